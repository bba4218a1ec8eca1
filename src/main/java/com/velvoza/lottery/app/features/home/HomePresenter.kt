/*
 * Loads the banner list and the user profile from the API repository on the background scheduler
 * and hands results to the home view on the main scheduler. The view is attached only between
 * onStart and onStop, and every callback goes through the nullable view field, so results that
 * arrive while detached are dropped. Each request's subscription joins one shared
 * CompositeDisposable, which onStop clears to cancel pending requests. The schedulers and
 * repository are resolved lazily from Koin's root scope on first use.
 */
package com.velvoza.lottery.app.features.home

import com.velvoza.lottery.data.model.BannerListResponse
import com.velvoza.lottery.data.model.LoginResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent

class HomePresenter(private val homeView: HomeView) : KoinComponent {
    private val mainThread:MainThread by lazy {
        getKoin().rootScope.get()
    }

    private val backgroundThread:BackgroundThread by lazy {
        getKoin().rootScope.get()
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until onStart. The constructor's homeView is kept apart so the presenter can
     * detach without losing it.
     */
    private var view: HomeView? = null
    private val apiRepository: ApiRepository by lazy {
        getKoin().rootScope.get()
    }

    fun getBannerList() {
        view?.showLoading()
        val disposable = apiRepository.getBannerList().subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<BannerListResponse>() {
                override fun onComplete() {
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // An IOException gets the dedicated network error. Any other error shows its
                    // message, then its localized message, then fixed text if both are null.
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        // Falls back to fixed text so a throwable with no message still tells the
                        // user something.
                        view?.showMessage(t.message ?: t.localizedMessage ?:"Something went wrong!")
                    }
                }

                override fun onNext(result: BannerListResponse) {
                    view?.hideLoading()
                    view?.showBannerListResult(result)
                }
            })
        compositeDisposable.add(disposable)
    }

    fun getProfile() {
        view?.showLoading()
        val disposable = apiRepository.getProfile().subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<LoginResponse>() {
                override fun onComplete() {
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(t.message ?: t.localizedMessage ?:"Something went wrong!")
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
        view = homeView
    }

    fun onStop() {
        // clear() disposes the current subscriptions but leaves the container usable, so requests
        // made after the next onStart are still tracked.
        compositeDisposable.clear()
        view = null
    }
}
