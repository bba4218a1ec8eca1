/*
 * Fetches commission pages from ApiRepository with RxJava, running each request on the background
 * scheduler and delivering results on the main scheduler. Every subscription joins one
 * CompositeDisposable. onStart attaches the view, and onStop clears the subscriptions and detaches
 * it. Every callback goes through the nullable view field, so a callback that fires while the view
 * is detached reaches no screen.
 */
package com.velvoza.lottery.app.features.commission

import com.velvoza.lottery.data.model.CommissionListResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.io.IOException

import org.koin.core.KoinComponent

class CommissionPresenter(private val commissionView: CommissionView): KoinComponent {

    /**
     * These dependencies are resolved lazily from Koin's root scope on first use, so they must be
     * registered before the first request.
     */
    private val mainThread: MainThread by lazy { getKoin().rootScope.get<MainThread>() }
    private val backgroundThread: BackgroundThread by lazy { getKoin().rootScope.get<BackgroundThread>() }
    private val compositeDisposable = CompositeDisposable()

    private val apiRepository: ApiRepository by lazy { getKoin().rootScope.get<ApiRepository>() }
    /**
     * Stays null until onStart. The constructor's view is kept in a separate field, so the
     * presenter can detach and reattach without losing it.
     */
    private var view: CommissionView? = null

    fun getCommissionList() {
        view?.showLoading()
        val disposable = apiRepository.getCommission()
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<CommissionListResponse>() {
                override fun onError(throwable: Throwable) {
                    view?.hideLoading()
                    // An IOException is treated as a connectivity failure and gets a retry dialog.
                    // Any other error shows its message, or a fixed text when it has none.
                    when (throwable) {
                        is IOException -> view?.showNetworkError()
                        else -> {
                            view?.showMessage(throwable.message ?: throwable.localizedMessage ?: "Something went wrong!")
                        }
                    }
                }

                override fun onComplete() {
                }

                override fun onNext(result: CommissionListResponse) {
                    view?.hideLoading()
                    // The response's data becomes the whole list, and links.next becomes the
                    // next-page URL, which may be null on the last page.
                    view?.setCommissionItems(result.data, result.links.next)
                }
            })
        compositeDisposable.add(disposable)
    }
    /**
     * Loads the page at a URL taken from an earlier response and appends it. Unlike
     * getCommissionList, it does not show the loading indicator.
     */
    fun getMoreCommission(url: String) {
        val disposable = apiRepository.getCommissionMore(url)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<CommissionListResponse>() {
                override fun onError(throwable: Throwable) {
                    view?.hideLoading()
                    when (throwable) {
                        is IOException -> view?.showNetworkError()
                        else -> {
                            view?.showMessage(throwable.message ?: throwable.localizedMessage ?: "Something went wrong!")
                        }
                    }
                }

                override fun onComplete() {
                }

                override fun onNext(result: CommissionListResponse) {
                    view?.hideLoading()
                    view?.addCommissionItems(result.data, result.links.next)
                }
            })
        compositeDisposable.add(disposable)
    }

    fun onStart() {
        view = commissionView
    }

    fun onStop() {
        // clear disposes in-flight requests but keeps the container usable, so requests made after
        // the next onStart are still tracked.
        compositeDisposable.clear()
        view = null
    }
}
