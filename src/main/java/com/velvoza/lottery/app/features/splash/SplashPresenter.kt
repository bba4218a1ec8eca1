/*
 * Fetches the app settings from ApiRepository on the background scheduler and hands the reply to
 * the view on the main scheduler. From the reported version code it chooses either an update
 * prompt or the landing screen. The view reference is set by onStart and cleared by onStop, which
 * also disposes pending requests. IOException failures lead to the retryable network error, and
 * any other failure shows its message.
 */
package com.velvoza.lottery.app.features.splash

import com.velvoza.lottery.data.model.SettingsResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class SplashPresenter(private val _view: SplashView): KoinComponent {
    /**
     * Stays null outside onStart/onStop, so every callback below uses a safe call and does nothing
     * while detached.
     */
    private var view: SplashView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear rather than dispose keeps the composite usable, so a later onStart and getSettings
        // can still add requests.
        compositeDisposable.clear()
        view = null
    }

    fun getSettings() {
        view?.showLoading()
        val disposable = apiRepository.getSettings()
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<SettingsResponse>() {
                override fun onNext(result: SettingsResponse) {
                    view?.hideLoading()
                    // If reading version_code throws, 9 is used, which is not above 9 and so leads
                    // to landing.
                    val versionCode = try {
                        result.data.version_code
                    } catch (e: Exception) {
                        9
                    }
                    // A newer version than this build requires an update
                    if (versionCode > 9) {
                        view?.showUpdateDialog()
                    } else {
                        view?.goToLanding()
                    }
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        // Uses the message, then the localized message, then a fixed text if both
                        // are null.
                        view?.showMessage(
                            t.message ?: t.localizedMessage ?: "Something went wrong!"
                        )
                    }
                }

                override fun onComplete() {

                }
            })
        compositeDisposable.add(disposable)
    }
}
