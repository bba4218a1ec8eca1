/*
 * Sends a cash-in request to the API on a background scheduler and reports the result to a view on
 * the main scheduler. onStart attaches the view given to the constructor, and onStop detaches it
 * and clears pending subscriptions, so late results are dropped. Every view call uses a safe call,
 * so nothing reaches the view while it is detached. postCashIn shows loading, then hides it on
 * either the success or the error path.
 */
package com.velvoza.lottery.app.features.cash_in.bank

import com.velvoza.lottery.data.model.BaseResponse
import com.velvoza.lottery.data.model.CashInRequest
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.io.IOException

import org.koin.core.KoinComponent

class CashInByBankPresenter(private val _view: CashInByBankView) : KoinComponent {

    /**
     * Non-null only between onStart and onStop.
     */
    private var view: CashInByBankView? = null

    /**
     * Resolved from Koin's root scope on first use, not at construction.
     */
    private val mainThread: MainThread by lazy { getKoin().rootScope.get<MainThread>() }

    private val backgroundThread: BackgroundThread by lazy { getKoin().rootScope.get<BackgroundThread>() }

    private val compositeDisposable = CompositeDisposable()

    private val apiRepository: ApiRepository by lazy { getKoin().rootScope.get<ApiRepository>() }
    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear disposes the held subscriptions but keeps the set usable, so postCashIn still
        // works after a later onStart.
        compositeDisposable.clear()
        view = null
    }

    fun postCashIn(request: CashInRequest) {
        // Before onStart the view is null, so the request still runs with no loading shown.
        view?.showLoading()
        val disposable = apiRepository.postCashIn(request)
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<BaseResponse>() {
                    override fun onComplete() {

                    }

                    override fun onNext(t: BaseResponse) {
                        view?.hideLoading()
                        view?.showTransactionSuccess(t.message.toString())
                    }

                    override fun onError(e: Throwable) {
                        view?.hideLoading()
                        // An IOException is shown as a network error. Other errors show their
                        // message, then the localized message, then fixed text.
                        if (e is IOException) {
                            view?.showNetworkError()
                        } else {
                            view?.showMessage(e.message ?: e.localizedMessage ?: "Something went wrong!")
                        }
                    }
                })

        // Held in the disposable set so that onStop disposes the request with the others.
        compositeDisposable.add(disposable)

    }
}
