/*
 * Loads the customer profile from ApiRepository on the background scheduler and hands the result
 * or error to a WalletView on the main scheduler. The view is live only between onStart and
 * onStop; outside that window callbacks hit a null view and are dropped, and onStop disposes
 * pending requests.
 */
package com.velvoza.lottery.app.features.wallet

import com.velvoza.lottery.data.model.LoginResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.io.IOException

import org.koin.core.KoinComponent
import org.koin.core.inject

class WalletPresenter(private var _view: WalletView) : KoinComponent {
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()
    /**
     * Null before onStart and after onStop; _view is only copied here.
     */
    private var view: WalletView? = null

    fun getProfile() {
        view?.showLoading()
        val disposable = apiRepository.getProfile()
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<LoginResponse>() {
                override fun onComplete() {}
                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // An IOException leads to the retry dialog; other errors show as text, with a
                    // fixed fallback when both message strings are null.
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }
                }

                override fun onNext(result: LoginResponse) {
                    view?.hideLoading()
                    view?.showProfileResult(result)
                }
            })
        compositeDisposable.add(disposable)
    }

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear disposes pending requests but keeps the container usable for later calls.
        compositeDisposable.clear()
        view = null
    }
}
