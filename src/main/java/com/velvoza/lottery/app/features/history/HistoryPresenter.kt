/*
 * Loads bet-history pages from ApiRepository on the background scheduler and delivers the results
 * on the main scheduler to a HistoryView. onStart attaches the view, and onStop disposes pending
 * requests and detaches it; results that arrive with no view attached are dropped by the null-safe
 * calls. getHistoryList fetches the first page of a type, which replaces the list, and
 * getMoreHistory follows a next-page URL, which appends to it.
 */
package com.velvoza.lottery.app.features.history

import com.velvoza.lottery.data.model.HistoryListResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.io.IOException

import org.koin.core.KoinComponent
import org.koin.core.inject

class HistoryPresenter(private val historyView: HistoryView) : KoinComponent {

    private val mainThread by inject<MainThread>()
    private val backgroundThread by inject<BackgroundThread>()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository by inject<ApiRepository>()

    /**
     * This stays null until onStart, so any request made earlier shows nothing.
     */
    private var view: HistoryView? = null

    fun getHistoryList(type: String) {
        view?.showLoading()
        compositeDisposable.add(
            apiRepository.getHistory(type)
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<HistoryListResponse>() {
                    override fun onComplete() {
                    }

                    override fun onNext(result: HistoryListResponse) {
                        view?.hideLoading()
                        view?.setHistoryItems(result.data, result.links.next)
                    }

                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        // An IOException gets the retry dialog; any other error shows its message,
                        // or a fixed fallback when both message fields are null.
                        if (t is IOException)
                            view?.showNetworkError()
                        else
                            view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }
                })
        )
    }

    /**
     * Shows no loading indicator of its own, but still calls hideLoading on a result or a failure.
     */
    fun getMoreHistory(url: String) {
        compositeDisposable.add(
            apiRepository.getHistoryMore(url)
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<HistoryListResponse>() {
                    override fun onComplete() {
                    }

                    override fun onNext(result: HistoryListResponse) {
                        view?.hideLoading()
                        view?.addHistoryItems(result.data, result.links.next)
                    }

                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        if (t is IOException)
                            view?.showNetworkError()
                        else
                            view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }
                })
        )
    }


    fun onStart() {
        view = historyView
    }

    fun onStop() {
        // clear disposes the pending subscriptions but leaves the container usable, so a later
        // onStart can bind again and new requests still run.
        compositeDisposable.clear()
        view = null
    }

}
