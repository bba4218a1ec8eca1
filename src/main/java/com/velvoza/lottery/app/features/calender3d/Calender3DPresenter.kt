package com.velvoza.lottery.app.features.calender3d

import com.velvoza.lottery.data.model.Calender3DByMonthResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * The view passed in is only used between onStart and onStop; outside that window the nullable
 * view field drops all callbacks.
 */
class Calender3DPresenter(private val calender3DView: Calender3DView) : KoinComponent {
    private var view: Calender3DView? = null
    private val mainThread by inject<MainThread>()
    private val backgroundThread by inject<BackgroundThread>()
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by inject()

    /** The year whose answer is still awaited; asked for again when a stop dropped its request. */
    private var pendingMonth: String? = null

    fun getCalender3DByMonth(month: String) {
        // Does nothing if called before onStart, though the request still runs.
        view?.showLoading()
        // Only the latest year's answer may reach the grid, so an earlier pending request is
        // dropped.
        compositeDisposable.clear()
        pendingMonth = month
        val disposable = apiRepository.getCalender3DByMonth(month)
            .subscribeOn(backgroundThread.scheduler)
            .observeOn(mainThread.scheduler)
            .subscribeWith(object : DisposableObserver<Calender3DByMonthResponse>() {
                override fun onNext(result: Calender3DByMonthResponse) {
                    pendingMonth = null
                    view?.hideLoading()
                    view?.showCalender3DResult(result)
                }

                // IOException counts as a network failure; any other error shows its message,
                // falling back to a fixed text when both messages are null.
                override fun onError(e: Throwable) {
                    pendingMonth = null
                    view?.hideLoading()
                    when (e) {
                        is IOException -> view?.showNetworkError()
                        else -> view?.showMessage(e.message ?: e.localizedMessage ?: "Something went wrong!")
                    }
                }

                override fun onComplete() {}
            })

        // Kept so onStop can drop the subscription and no result reaches a stopped view.
        compositeDisposable.add(disposable)
    }


    fun onStart() {
        this.view = calender3DView
        if (compositeDisposable.size() == 0) pendingMonth?.let { getCalender3DByMonth(it) }
    }

    fun onStop() {
        // clear() disposes pending requests but keeps the container usable, so a later onStart
        // fetches a dropped year again.
        this.compositeDisposable.clear()
        this.view = null
    }

}
