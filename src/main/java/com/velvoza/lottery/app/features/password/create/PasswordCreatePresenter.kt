/*
 * Runs the registration call for the password-creation view: the request runs on the background
 * scheduler, its result is delivered on the main scheduler, and it is turned into loading, error
 * or success callbacks. The view reference is set in onStart and cleared in onStop, and pending
 * subscriptions are disposed in onStop as well.
 */
package com.velvoza.lottery.app.features.password.create

import com.velvoza.lottery.data.model.RegisterRequest
import com.velvoza.lottery.data.model.RegisterResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import org.koin.core.KoinComponent
import java.io.IOException

class PasswordCreatePresenter(private val _view: PasswordCreateView) : KoinComponent {
    /**
     * Null outside onStart and onStop, and every callback uses safe calls, so late results are
     * ignored.
     */
    private var view: PasswordCreateView? = null
    private val mainThread: MainThread by getKoin().rootScope.inject()
    private val backgroundThread: BackgroundThread by getKoin().rootScope.inject()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by getKoin().rootScope.inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear disposes current subscriptions but leaves the container usable for later register
        // calls.
        compositeDisposable.clear()
        view = null
    }

    fun register(request: RegisterRequest) {
        view?.showLoading()
        compositeDisposable.add(apiRepository.postRegister(request)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<RegisterResponse>() {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    view?.hideLoading()
                    // An IOException is reported as a network error; any other error shows its
                    // message, or a generic text when both message sources are null.
                    if (e is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(e.message ?: e.localizedMessage
                        ?: "Something went wrong!")
                    }
                }

                override fun onNext(response: RegisterResponse) {
                    view?.hideLoading()
                    view?.showRegisterSuccess(response)
                }
            }))
    }
}
