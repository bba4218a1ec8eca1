/*
 * Drives a login screen. login sends a request through the injected repository on the background
 * scheduler. Its result comes back on the main scheduler as a success, an invalid-login notice, a
 * network error or a plain message. Calls reach the view only between onStart and onStop, which
 * attach and detach it and cancel pending requests.
 */
package com.velvoza.lottery.app.features.registerlogin

import com.velvoza.lottery.data.model.LoginRequest
import com.velvoza.lottery.data.model.LoginResponse
import com.velvoza.lottery.data.model.exceptions.InvalidLoginException
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The constructor's view is only stored; onStart copies it into view, and every callback goes
 * through that nullable copy.
 */
class RegisterLoginPresenter(
    private var _view: RegisterLoginView
) : KoinComponent {
    private var view: RegisterLoginView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()
    
    fun onStart() {
        view = _view
    }

    /**
     * clear disposes every pending request but keeps the container reusable, so a later onStart
     * and login still work; a null view turns late callbacks into no-ops.
     */
    fun onStop() {
        compositeDisposable.clear()
        view = null
    }
    
    /**
     * Before onStart the request still runs, but nothing reaches the view because view is null.
     */
    fun login(request: LoginRequest) {
        view?.showLoading()
        val disposableObserver = object : DisposableObserver<LoginResponse>() {
            override fun onComplete() {

            }

            override fun onNext(result: LoginResponse) {
                view?.hideLoading()
                view?.showLoginSuccess(result)
            }

            override fun onError(t: Throwable) {
                view?.hideLoading()
                // Cases are checked in order: any IOException, then InvalidLoginException, else
                // the message, falling back to localizedMessage and then a fixed text when both
                // are null.
                when(t) {
                    is IOException -> {
                        view?.showNetworkError()
                    }
                    is InvalidLoginException -> {
                        view?.showInvalidLogin()
                    }
                    else -> view?.showMessage((t.message ?: t.localizedMessage) ?: "Something went wrong!")
                }
            }
        }
        // Adding the subscription to compositeDisposable is what lets onStop cancel this request.
        compositeDisposable.add(apiRepository.postLogin(request)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(disposableObserver))
    }
}
