/*
 * Gives the cash-out screen a view reference and lazily resolved thread executors and an API
 * repository. Each lazy delegate queries the Koin root scope on first access, not when the
 * presenter is built.
 */
package com.velvoza.lottery.app.features.cash_out

import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent

class CashOutPresenter(private val _view: CashOutView) : KoinComponent {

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

    /**
     * Null until onStart() copies _view into it.
     */
    private var view: CashOutView? = null

    fun onStart() {
        view = _view
    }
}
