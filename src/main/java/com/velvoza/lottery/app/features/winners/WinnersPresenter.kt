/*
 * Loads the first page of winners and then further pages from the repository, running each request
 * on the background scheduler and delivering results on the main scheduler to the view. The view
 * is reachable only between onStart and onStop, and null-safe calls skip callbacks outside that
 * window. Every subscription goes into one composite so that onStop cancels requests still
 * running. Each response's next link goes to the view, and a caller can pass it to getMoreWinners
 * for the following page.
 */
package com.velvoza.lottery.app.features.winners

import com.velvoza.lottery.data.model.WinnerListResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class WinnersPresenter(private val _view: WinnersView) : KoinComponent {
    /**
     * Set from _view in onStart and cleared in onStop, so late results never reach a stopped
     * screen.
     */
    private var view : WinnersView? = null
    private val mainThread by inject<MainThread>()
    private val backgroundThread by inject<BackgroundThread>()
    private val compositeDisposable = CompositeDisposable()

    private val apiRepository by inject<ApiRepository>()

    fun onStart() {
        this.view = _view
    }

    fun onStop() {
        // clear disposes the current subscriptions but leaves the composite reusable after a later
        // onStart.
        compositeDisposable.clear()
        this.view = null
    }

    fun getWinners() {
        // The indicator shown here is hidden in onNext or onError.
        view?.showLoading()
        val disposable = apiRepository.getWinnerList()
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<WinnerListResponse>() {
                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // IOException gets the network error screen; other errors use message, then
                    // localizedMessage, then a fixed text.
                    if (t is IOException)
                        view?.showNetworkError()
                    else
                        view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                }

                override fun onComplete() {

                }

                override fun onNext(result: WinnerListResponse) {
                    view?.hideLoading()
                    // Replaces the list; nextUrl may be null.
                    view?.setWinnerList(result.data, result.links.next)
                }
            })

        compositeDisposable.add(disposable)
    }

    fun getMoreWinners(url : String) {
        // url is a next link taken from an earlier response.
        val disposable = apiRepository.getWinnerMore(url)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<WinnerListResponse>() {
                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    if (t is IOException)
                        view?.showNetworkError()
                    else
                        view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                }

                override fun onComplete() {

                }

                override fun onNext(result: WinnerListResponse) {
                    view?.hideLoading()
                    // Appends this page rather than replacing the list.
                    view?.addWinnerList(result.data, result.links.next)
                }
            })

        compositeDisposable.add(disposable)
    }
}
