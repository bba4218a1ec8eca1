/*
 * Loads the 3D play settings and posts a play request through ApiRepository. Each call runs on the
 * backgroundThread scheduler and delivers on the mainThread scheduler. Results go to a Play3dView,
 * which is attached only between onStart and onStop. Every subscription is kept in one
 * CompositeDisposable, so onStop cancels whatever is still in flight. Both requests follow the
 * same pattern: show loading, hide it on any outcome, then branch on error type or response
 * status.
 */
package com.velvoza.lottery.app.features.play3d

import com.velvoza.lottery.data.model.BaseResponse
import com.velvoza.lottery.data.model.PlayRequest
import com.velvoza.lottery.data.model.PlaySettingsResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class Play3dPresenter(
    private val _view: Play3dView,
) : KoinComponent {

    /**
     * Null outside onStart..onStop, so the safe calls below quietly drop any result that arrives
     * while stopped.
     */
    private var view: Play3dView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // clear disposes the pending requests but leaves the composite usable, so later calls
        // after the next onStart can still add to it.
        compositeDisposable.clear()
        view = null
    }

    fun getPlay3dSettings() {
        view?.showLoading()
        compositeDisposable.add(
            apiRepository.getPlay3dSettings()
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<PlaySettingsResponse>() {
                    // Left empty because loading is already hidden in onNext or onError.
                    override fun onComplete() {
                    }

                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        // An IOException is treated as a connectivity failure. Any other error
                        // shows its message, or a generic text if it has none.
                        if (t is IOException) {
                            view?.showNetworkError()
                        } else {
                            view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                        }
                    }

                    override fun onNext(result: PlaySettingsResponse) {
                        view?.hideLoading()
                        when (result.status) {
                            // A missing status is treated exactly like 200, as success.
                            null -> {
                                view?.showPlaySettingsSuccess(result)
                            }
                            200 -> {
                                view?.showPlaySettingsSuccess(result)
                            }
                            else -> {
                                var message = result.message ?: "Something went wrong!"
                                // Adds one line per entry holding max_amount minus current_amount.
                                // For example, number 123 with max 500 and current 200 adds the
                                // line "123 = 300".
                                result.numbers.takeIf { !it.isNullOrEmpty() }?.let {
                                    message += "\n" + it.joinToString(separator = "\n") { limitData ->
                                        "${limitData.number} = ${(limitData.max_amount - limitData.current_amount)}"
                                    }
                                }
                                view?.showMessage(message)
                            }
                        }
                    }
                })
        )
    }

    fun postPlay3d(request: PlayRequest) {
        view?.showLoading()
        compositeDisposable.add(
            apiRepository.postPlay3d(request)
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<BaseResponse>() {
                    override fun onComplete() {
                    }

                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        if (t is IOException) {
                            view?.showNetworkError()
                        } else {
                            view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                        }
                    }

                    override fun onNext(result: BaseResponse) {
                        view?.hideLoading()
                        when (result.status) {
                            // Only status 200 counts as success here. Unlike the settings call, a
                            // null status falls through to the error message.
                            200 -> {
                                view?.showPlaySuccess()
                            }
                            else -> {
                                var message = result.message ?: "Something went wrong!"
                                // Builds the message in the same way as the settings response,
                                // adding the max_amount minus current_amount line for each listed
                                // number.
                                result.numbers.takeIf { !it.isNullOrEmpty() }?.let {
                                    message += "\n" + it.joinToString(separator = "\n") { limitData ->
                                        "${limitData.number} = ${(limitData.max_amount - limitData.current_amount)}"
                                    }
                                }
                                view?.showMessage(message)
                            }
                        }
                    }
                })
        )
    }
}
