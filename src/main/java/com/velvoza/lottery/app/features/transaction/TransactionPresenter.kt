/*
 * Loads the transaction history one page at a time and passes each page to TransactionView. The
 * first page is requested by type and replaces what the view shows. Later pages are requested by
 * the next-page URL from the previous response and are appended. Both requests run on the
 * background scheduler, are observed on the main scheduler and are tracked in one composite.
 * onStop clears that composite and detaches the view, so results arriving before onStart or after
 * onStop are dropped.
 */
package com.velvoza.lottery.app.features.transaction

import com.velvoza.lottery.data.model.TransactionListResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class TransactionPresenter(private val transactionView: TransactionView) : KoinComponent {
    private var view: TransactionView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun getTransactionList(type: String) {
        view?.showLoading()
        val disposable = apiRepository.getTransaction(type)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<TransactionListResponse>() {
                override fun onNext(result: TransactionListResponse) {
                    view?.hideLoading()
                    // Passes the response's next link along with the items so the view can later
                    // hand it to getMoreHistory.
                    view?.setTransactionItems(result.data, result.links.next)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // A network failure gets the retryable error, and any other failure shows its
                    // message text with the same fallbacks as the splash presenter.
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(
                            t.message ?: t.localizedMessage ?: "Something went wrong!"
                        )
                    }
                }

                override fun onComplete() {}
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Fetches the page at a next-page URL taken from a previous response and appends its items
     * through addTransactionItems; it does not call showLoading first.
     */
    fun getMoreHistory(url: String) {
        val disposable = apiRepository.getTransactionMore(url)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<TransactionListResponse>() {
                override fun onNext(result: TransactionListResponse) {
                    view?.hideLoading()
                    view?.addTransactionItems(result.data, result.links.next)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(
                            t.message ?: t.localizedMessage ?: "Something went wrong!"
                        )
                    }
                }

                override fun onComplete() {}
            })
        compositeDisposable.add(disposable)
    }

    fun onStart() {
        view = transactionView
    }

    fun onStop() {
        // Disposes any in-flight page requests so their callbacks never reach a stopped view;
        // clear keeps the composite usable after a later onStart.
        compositeDisposable.clear()
        view = null
    }
}
