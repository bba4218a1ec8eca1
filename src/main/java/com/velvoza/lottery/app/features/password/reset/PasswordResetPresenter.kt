/*
 * Keeps a reference to the screen's view only while the screen is started. onStart sets the view
 * from the constructor argument. onStop clears pending subscriptions and sets the view back to
 * null. Its thread and repository dependencies are injected lazily through Koin.
 */
package com.velvoza.lottery.app.features.password.reset

import io.reactivex.disposables.CompositeDisposable

import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository

import org.koin.core.KoinComponent
import org.koin.core.inject

class PasswordResetPresenter(private val _view: PasswordResetView) : KoinComponent {

    private var view: PasswordResetView? = null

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
}
