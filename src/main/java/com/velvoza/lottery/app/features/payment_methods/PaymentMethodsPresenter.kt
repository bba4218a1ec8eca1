/*
 * Loads the payment-method list for one type and hands the result to a view. getPaymentMethods
 * fetches on the background scheduler and delivers on the main scheduler, where the observer hides
 * loading and then shows either the list or an error. onStart attaches the view, and onStop
 * detaches it and drops pending subscriptions, so results that arrive outside that window reach no
 * view.
 */
package com.velvoza.lottery.app.features.payment_methods

import com.velvoza.lottery.data.model.PaymentListResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class PaymentMethodsPresenter(private val paymentMethodsView: PaymentMethodsView) : KoinComponent {

    private val mainThread by inject<MainThread>()
    private val backgroundThread by inject<BackgroundThread>()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()
    /**
     * Null until onStart and again after onStop; every view call uses ?. so that late results are
     * silently dropped.
     */
    private var view: PaymentMethodsView? = null

    fun getPaymentMethods(type: Int) {
        view?.showLoading()

        val disposable = apiRepository.getPaymentMethods(type)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<PaymentListResponse>() {
                override fun onComplete() {

                }

                override fun onNext(result: PaymentListResponse) {
                    view?.hideLoading()
                    view?.showPaymentMethods(result)
                }

                override fun onError(e: Throwable) {
                    view?.hideLoading()
                    // An IOException shows the network-error screen; any other error shows its
                    // message, then its localized message, then a fixed fallback text.
                    when (e) {
                        is IOException -> view?.showNetworkError()
                        else -> view?.showMessage(e.message ?: e.localizedMessage ?: "Something went wrong!")
                    }
                }
            })

        compositeDisposable.add(disposable)
    }

    fun onStart() {
        view = paymentMethodsView
    }

    fun onStop() {
        // clear disposes the current subscriptions but keeps the composite usable, so a later
        // getPaymentMethods can still add to it.
        compositeDisposable.clear()
        view = null
    }

}
