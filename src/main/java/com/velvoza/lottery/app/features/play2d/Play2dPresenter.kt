/*
 * Loads the 2D play settings for a section and passes the outcome to the view. The view is
 * attached only between onStart and onStop, and every callback goes through the nullable
 * reference, so results arriving after onStop are dropped. The request runs on the background
 * scheduler, delivers on the main thread, and is held in the disposable set that onStop clears.
 */
package com.velvoza.lottery.app.features.play2d

import com.velvoza.lottery.data.model.PlaySettingsResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.io.IOException

import org.koin.core.KoinComponent
import org.koin.core.inject

class Play2dPresenter(private val betting2dView: Play2dView) : KoinComponent {

    /**
     * Null while stopped; onStart sets it from the constructor argument.
     */
    private var view: Play2dView? = null
    private val mainThread by inject<MainThread>()
    private val backgroundThread by inject<BackgroundThread>()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val apiRepository by inject<ApiRepository>()

    fun onStart() {
        this.view = betting2dView
    }

    fun onStop() {
        // clear disposes pending requests but leaves the set usable after the next onStart.
        compositeDisposable.clear()
        this.view = null
    }

    fun getPlay2dSettings(section: String) {
        view?.showLoading()
        val disposable = apiRepository.getPlay2dSettings(section)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<PlaySettingsResponse>() {
                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // I/O failures get the dedicated network error; other errors show their
                    // message, or a fixed fallback text.
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else
                        view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                }

                override fun onComplete() {
                }

                override fun onNext(result: PlaySettingsResponse) {
                    view?.hideLoading()
                    // A missing status counts as success, the same as 200.
                    if (result.status == null) {
                        view?.show2dItemList(result)
                    } else if (result.status == 200) {
                        view?.show2dItemList(result)
                    } else {
                        var message = result.message ?: "Something went wrong!"
                        // Numbers in a failed response are appended; e.g. message "Closed" with
                        // numbers 12 and 34 gives "Closed 12, 34.".
                        if (!result.numbers.isNullOrEmpty()) message += " ${result.numbers?.joinToString(", ") { it.number }}."
                        view?.showMessage(message)
                    }

                }

            })
        compositeDisposable.add(disposable)
    }

}
