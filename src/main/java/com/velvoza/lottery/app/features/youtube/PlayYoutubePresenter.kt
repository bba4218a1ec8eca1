/*
 * Keeps a view only between onStart and onStop, with injected schedulers, a repository and a
 * subscription composite that onStop clears.
 */
package com.velvoza.lottery.app.features.youtube

import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

class PlayYoutubePresenter(private val _view: PlayYoutubeView) : KoinComponent {
    private var view : PlayYoutubeView? = null
    private val mainThread by inject<MainThread>()
    private val backgroundThread by inject<BackgroundThread>()
    private val compositeDisposable = CompositeDisposable()

    private val apiRepository by inject<ApiRepository>()

    fun onStart() {
        this.view = _view
    }

    fun onStop() {
        // Clearing comes before dropping the view, while the composite stays reusable.
        compositeDisposable.clear()
        this.view = null
    }
}
