/*
 * Sends a cash-in request through the repository on the background scheduler and reports loading,
 * success or error to the view on the main scheduler. onStart attaches the view and onStop
 * detaches it and clears pending subscriptions. Results arriving with no view attached are
 * dropped.
 */
package com.velvoza.lottery.app.features.cash_in.mobile_money

import com.velvoza.lottery.data.model.BaseResponse
import com.velvoza.lottery.data.model.CashInRequest
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class CashInByMobileMoneyPresenter(private val _view: CashInByMobileMoneyView): KoinComponent {

    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()
    /**
     * Holds _view only between onStart and onStop. Every callback reads it through ?., so a late
     * result after onStop does nothing.
     */
    private var view: CashInByMobileMoneyView? = null

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear disposes in-flight requests but keeps the container usable, so postCashIn still
        // works after a later onStart.
        compositeDisposable.clear()
        view = null
    }

    fun postCashIn(request: CashInRequest) {
        view?.showLoading()

        class PostCashInSubscriber: DisposableObserver<BaseResponse>() {
            override fun onComplete() {

            }

            override fun onError(t: Throwable) {
                view?.hideLoading()
                // IOException is treated as connectivity failure. Any other error shows its
                // message, or a fixed fallback when both messages are null.
                if (t is IOException) {
                    view?.showNetworkError()
                } else {
                    view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                }
            }

            override fun onNext(result: BaseResponse) {
                view?.hideLoading()
                view?.showTransactionSuccess(result.message.toString())
            }
        }

        // The subscription is added to compositeDisposable, which onStop clears.
        compositeDisposable.add(apiRepository.postCashIn(request)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(PostCashInSubscriber())
        )
    }
}
