/*
 * Sends a password change on the injected background scheduler and delivers the result on the main
 * scheduler. Success and failure are routed to the view. The subscription is kept in a
 * CompositeDisposable that onStop clears, so stopping disposes a request in flight.
 */
package com.velvoza.lottery.app.features.password.change

import com.velvoza.lottery.data.model.PasswordChangeRequest
import com.velvoza.lottery.data.model.PasswordChangeResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The view is held only between onStart and onStop; results arriving outside that window are
 * dropped.
 */
class PasswordChangePresenter(private val _view: PasswordChangeView) : KoinComponent {

    /**
     * Null until onStart and again after onStop; every call below goes through ?., so it does
     * nothing while stopped.
     */
    private var view: PasswordChangeView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear disposes the current subscriptions but leaves the container usable for later
        // requests.
        compositeDisposable.clear()
        view = null
    }

    fun postPasswordChange(request: PasswordChangeRequest) {
        // If called while stopped, no spinner appears, but the request is still sent.
        view?.showLoading()
        compositeDisposable.add(apiRepository.postPasswordChange(request)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<PasswordChangeResponse>() {
                override fun onComplete() {
                }

                override fun onNext(result: PasswordChangeResponse) {
                    view?.hideLoading()
                    view?.showPasswordChangeSuccess(result)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // IOException (no connection, timeout) gets the network-error view. Anything
                    // else shows the throwable's message, or the fixed text when it has none.
                    when (t) {
                        is IOException -> view?.showNetworkError()
                        else -> view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }
                }
            }))
    }
}
