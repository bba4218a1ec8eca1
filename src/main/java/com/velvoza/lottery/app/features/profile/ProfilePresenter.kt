/*
 * Uploads a new profile picture and reports progress and outcome to a ProfileView. The view is
 * attached in onStart and detached in onStop. onStop also disposes any running upload, so later
 * callbacks reach no view. updateProfilePicture runs the repository call on the background
 * scheduler and delivers the result on the main scheduler.
 */
package com.velvoza.lottery.app.features.profile

import com.velvoza.lottery.data.model.ProfileUpdateRequest
import com.velvoza.lottery.data.model.UpdateProfileResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.File
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class ProfilePresenter(private var _view: ProfileView) : KoinComponent {
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()

    private val apiRepository: ApiRepository by inject()

    /**
     * Null while stopped, and every view call goes through ?. so results after onStop are dropped.
     * showLoading is skipped if updateProfilePicture runs before onStart.
     */
    private var view: ProfileView? = null

    fun onStart() {
        this.view = _view
    }

    fun onStop() {
        // clear() disposes the tracked uploads but keeps the composite usable for uploads started
        // after the next onStart.
        compositeDisposable.clear()
        view = null
    }

    fun updateProfilePicture(image: File) {
        view?.showLoading()
        val subscription = apiRepository.updateProfile(ProfileUpdateRequest(image))
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<UpdateProfileResponse>() {
                override fun onNext(result: UpdateProfileResponse) {
                    view?.hideLoading()
                    view?.showProfilePictureSuccess()
                }

                override fun onError(t: Throwable) {
                    view?.hideLoading()
                    // An IOException is treated as a connectivity problem. Any other error shows
                    // its own message, or a fixed text when it has none.
                    if (t is IOException) {
                        view?.showNetworkError()
                    } else {
                        view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                    }
                }

                override fun onComplete() {}
            })

        compositeDisposable.add(subscription)
    }

}
