/*
 * Loads data for a result screen. getResult fetches the current result and getPlayableRounds
 * fetches a section list, each on the background scheduler with callbacks on the main scheduler.
 * Both requests share one CompositeDisposable and the nullable view, so they reach the view only
 * between onStart and onStop, and onStop cancels both. An IOException is shown as a network error;
 * any other error is shown as a message.
 */
package com.velvoza.lottery.app.features.result

import com.velvoza.lottery.data.model.ResultResponse
import com.velvoza.lottery.data.model.SectionListResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class ResultPresenter(
    private var resultView: ResultView
) : KoinComponent {

    private var view: ResultView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    /**
     * Shows loading, then hides it on the first emitted result or on error; setResult gets no
     * animate argument, so the interface default of false applies.
     */
    fun getResult() {
        view?.showLoading()
        val disposableObserver = object : DisposableObserver<ResultResponse>() {
            override fun onComplete() {
            }

            override fun onNext(result: ResultResponse) {
                view?.hideLoading()
                view?.setResult(result)
            }

            override fun onError(t: Throwable) {
                view?.hideLoading()
                // Unlike login, no specific exception gets its own case beyond IOException; the
                // message fallback chain ends in a fixed text when both messages are null.
                when(t) {
                    is IOException -> {
                        view?.showNetworkError()
                    }
                    else -> view?.showMessage((t.message ?: t.localizedMessage) ?: "Something went wrong!")
                }
            }
        }

        compositeDisposable.add(apiRepository.getResult()
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(disposableObserver))
    }

    /**
     * Same flow as getResult, but the response goes to showChooseSectionResponse; if both requests
     * run at once, whichever finishes first calls hideLoading while the other is still pending.
     */
    fun getPlayableRounds() {
        view?.showLoading()
        val disposableObserver = object : DisposableObserver<SectionListResponse>() {
            override fun onComplete() {
            }

            override fun onNext(result: SectionListResponse) {
                view?.hideLoading()
                view?.showChooseSectionResponse(result)
            }

            override fun onError(t: Throwable) {
                view?.hideLoading()
                when(t) {
                    is IOException -> {
                        view?.showNetworkError()
                    }
                    else -> view?.showMessage((t.message ?: t.localizedMessage) ?: "Something went wrong!")
                }
            }
        }

        compositeDisposable.add(apiRepository.getPlayableRounds()
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(disposableObserver))
    }

    fun onStart() {
        view = resultView
    }

    /**
     * clear rather than dispose keeps the container usable, so requests made after the next
     * onStart are still tracked.
     */
    fun onStop() {
        compositeDisposable.clear()
        view = null
    }
}
