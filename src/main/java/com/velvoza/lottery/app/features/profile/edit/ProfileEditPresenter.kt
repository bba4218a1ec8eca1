/*
 * Sends a profile update request through the API repository on a background scheduler and reports
 * loading, success, network failure or other errors to a ProfileEditView on the main scheduler.
 * The view passed in at construction is only reachable between onStart and onStop; outside that
 * window `view` is null and callbacks are dropped. Each request's subscription is kept in a
 * CompositeDisposable, which onStop clears so pending requests stop delivering results.
 */
package com.velvoza.lottery.app.features.profile.edit

import com.velvoza.lottery.data.model.ProfileUpdateRequest
import com.velvoza.lottery.data.model.UpdateProfileResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class ProfileEditPresenter(private val _view: ProfileEditView) : KoinComponent {

    /**
     * Set by onStart and cleared by onStop; every call on it uses ?. so results arriving while
     * stopped do nothing.
     */
    private var view: ProfileEditView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        this.view = this._view
    }

    fun onStop() {
        // clear() disposes pending subscriptions but leaves the container usable, so updateProfile
        // works again after the next onStart.
        compositeDisposable.clear()
        this.view = null
    }

    fun updateProfile(request: ProfileUpdateRequest) {
        // If called before onStart, no loading is shown, yet the request still runs.
        view?.showLoading()
        val disposable = apiRepository.updateProfile(request)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<UpdateProfileResponse>() {
                override fun onComplete() {

                }

                override fun onNext(result: UpdateProfileResponse) {
                    view?.hideLoading()
                    view?.showProfileUpdateSuccess()
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // IOException subclasses get the generic network message; any other error
                    // shows its message, then localizedMessage, then a fixed fallback text.
                    when (t) {
                        is IOException -> {
                            view?.showNetworkError()
                        }
                        else -> {
                            view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                        }
                    }
                }

            })
        compositeDisposable.add(disposable)
    }

}
