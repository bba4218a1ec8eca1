/*
 * Sends a friend code update request and routes its outcome back to a FriendCodeUpdateView. The
 * constructor view is only used after onStart copies it into view. onStop clears pending requests
 * and sets view to null, so the null-safe calls drop every callback after that. Requests run on
 * the background scheduler and report on the main scheduler, and each one is tracked in
 * compositeDisposable.
 */
package com.velvoza.lottery.app.features.code.friendcode

import com.velvoza.lottery.data.model.FriendCodeUpdateRequest
import com.velvoza.lottery.data.model.FriendCodeUpdateResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import java.io.IOException

import org.koin.core.KoinComponent
import org.koin.core.inject

class FriendCodeUpdatePresenter(private val _view: FriendCodeUpdateView): KoinComponent {

    /**
     * Null before onStart and after onStop, and showLoading is skipped if postFriendCodeUpdate is
     * called during that time.
     */
    private var view: FriendCodeUpdateView? = null
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    fun onStart() {
        view = _view
    }

    fun onStop() {
        // Clearing disposes pending requests, and a request cancelled this way never calls
        // hideLoading, so the loading dialog is hidden here.
        compositeDisposable.clear()
        view?.hideLoading()
        view = null
    }

    fun postFriendCodeUpdate(request: FriendCodeUpdateRequest) {
        view?.showLoading()
        val disposable = apiRepository.postFriendCodeUpdate(request)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<FriendCodeUpdateResponse>() {
                override fun onNext(result: FriendCodeUpdateResponse) {
                    view?.hideLoading()
                    view?.showFriendCodeUpdateSuccess(result)
                }

                // Nothing to do here, because onNext already hid the loading dialog and reported
                // success.
                override fun onComplete() {
                }

                override fun onError(throwable: Throwable) {
                    view?.hideLoading()
                    // An IOException is shown as a network error. Any other error shows its
                    // message, with a fixed text used when both messages are null.
                    when (throwable) {
                        is IOException -> {
                            view?.showNetworkError()
                        }
                        else -> {
                            view?.showMessage(throwable.message ?: throwable.localizedMessage ?: "Something went wrong!")
                        }
                    }
                }

            })
        // Added so that onStop can dispose it.
        compositeDisposable.add(disposable)
    }
}
