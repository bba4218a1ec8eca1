/*
 * Fetches the numbers of one bet from ApiRepository and reports progress, results and errors to a
 * HistoryDetailsView. Its dependencies come lazily from Koin's root scope, so they are first
 * resolved on the first request. The request runs on the background scheduler and delivers on the
 * main scheduler, and each subscription is kept in a CompositeDisposable. Callbacks reach the view
 * only between onStart and onStop, because view is null outside that window.
 */
package com.velvoza.lottery.app.features.history.details

import com.velvoza.lottery.data.model.HistoryDetailsResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent

class HistoryDetailsPresenter(private val _view :HistoryDetailsView) :KoinComponent {

    private val mainThread by lazy { getKoin().rootScope.get<MainThread>() }
    private val backgroundThread by lazy { getKoin().rootScope.get<BackgroundThread>() }
    private val compositeDisposable by lazy { CompositeDisposable() }
    private val apiRepository by lazy { getKoin().rootScope.get<ApiRepository>() }
    /**
     * A nullable copy of _view, so callbacks after onStop are dropped by the safe calls.
     */
    private var view: HistoryDetailsView? = null

    fun onStart() {
        this.view = _view
    }

    fun onStop() {
        // clear disposes requests still in flight but leaves the container usable, so a later
        // onStart and a new request still work.
        compositeDisposable.clear()
        this.view = null
    }
    fun getHistoryDetails(id:String){
        // Loading is shown before subscribing. onNext and onError hide it, but onComplete does
        // not.
        view?.showLoading()
        val disposableObserver = object : DisposableObserver<HistoryDetailsResponse>() {

            override fun onError(e: Throwable) {
                view?.hideLoading()
                // An IOException counts as a connectivity failure and leads to the retry dialog.
                // Other errors show their message, falling back to localizedMessage and then a
                // fixed text.
                if (e is IOException) {
                    view?.showNetworkError()
                } else {
                    e.message.let { errorMessage ->
                        view?.showMessage(errorMessage ?: e.localizedMessage ?: "Something went wrong!")
                    }
                }
            }

            override fun onComplete() {
            }

            override fun onNext(t: HistoryDetailsResponse) {
                view?.hideLoading()
                view?.showHistoryItems(t.data)
            }
        }

        // subscribeWith returns the observer itself, which goes into the composite so onStop can
        // dispose it.
        apiRepository.getHistoryDetails(id)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(disposableObserver)
            .also { compositeDisposable.add(it) }
    }

}
