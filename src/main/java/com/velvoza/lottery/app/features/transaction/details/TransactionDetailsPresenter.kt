/*
 * Presenter for the details screen. It holds its view only between onStart and onStop. Its thread
 * and repository dependencies are pulled lazily from Koin's root scope, so each is looked up only
 * on first use. onStop clears any subscriptions added to the composite and drops the view.
 */
package com.velvoza.lottery.app.features.transaction.details

import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.Koin
import org.koin.core.KoinComponent

class TransactionDetailsPresenter(private val _view: TranscationDetailsView) : KoinComponent {
    /**
     * Set to _view by onStart and back to null by onStop. It is null outside that window.
     */
    private var view: TranscationDetailsView? = null

    private val mainThread: MainThread by lazy {
        getKoin().rootScope.get<MainThread>()
    }

    private val backgroundThread: BackgroundThread by lazy {
        getKoin().rootScope.get<BackgroundThread>()
    }

    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by lazy {
        getKoin().rootScope.get<ApiRepository>()
    }

    fun onStart() {
        this.view = this._view
    }

    fun onStop() {
        compositeDisposable.clear()
        view = null
    }
}
