/*
 * Routes cash-in, cash-out and profile-update calls through one send helper. It shows loading,
 * subscribes on the background scheduler and observes on the main scheduler. Each emitted value
 * goes to that call's own success callback. An IOException becomes a network error and any other
 * failure a message. Subscriptions sit in a CompositeDisposable that onStop clears along with the
 * view.
 */
package com.velvoza.lottery.app.features.transaction.otp

import com.velvoza.lottery.data.model.BaseResponse
import com.velvoza.lottery.data.model.CashInRequest
import com.velvoza.lottery.data.model.CashOutRequest
import com.velvoza.lottery.data.model.ProfileUpdateRequest
import com.velvoza.lottery.data.model.UpdateProfileResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Sends the password-confirmed request of PasswordDialogFragment. The view is only reachable
 * between onStart and onStop.
 */
class TransactionOTPPresenter(private val _view: TransactionOTPView) : KoinComponent {

    /**
     * Null until onStart and after onStop; every view call goes through ?., so it does nothing
     * while stopped.
     */
    private var view: TransactionOTPView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        compositeDisposable.clear()
        view = null
    }

    fun postCashIn(request: CashInRequest) {
        // The response is ignored; only the success callback is triggered.
        send(apiRepository.postCashIn(request)) { view?.showTransactionSuccess() }
    }

    fun postCashOut(request: CashOutRequest) {
        // A response with no message gives the view an empty string.
        send(apiRepository.postCashOut(request)) { result: BaseResponse -> view?.showCashOutSuccess(result.message ?: "") }
    }

    fun updateProfile(request: ProfileUpdateRequest) {
        // The updated profile is discarded; success looks the same as cash-in.
        send(apiRepository.updateProfile(request)) { _: UpdateProfileResponse -> view?.showTransactionSuccess() }
    }

    /**
     * T is bound to Any because RxJava 2 streams cannot emit null.
     */
    private fun <T : Any> send(observable: Observable<T>, onSuccess: (T) -> Unit) {
        view?.showLoading()
        compositeDisposable.add(observable
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<T>() {
                override fun onComplete() {
                }

                override fun onNext(result: T) {
                    view?.hideLoading()
                    // Loading is hidden before the success callback, so a screen the callback
                    // opens or closes is not left under the spinner.
                    onSuccess(result)
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    when (t) {
                        is IOException -> view?.showNetworkError()
                        else -> view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }
                }
            }))
    }
}
