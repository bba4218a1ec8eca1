package com.velvoza.lottery.app.features.calender2d

import com.velvoza.lottery.data.model.Calender2DByMonthResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent

/**
 * Holds the view permanently but exposes it through view only while started.
 */
class Calender2DPresenter(private var calender2DView: Calender2DView) : KoinComponent {

  private var view: Calender2DView? = null
  private val rootScope = getKoin().rootScope

  private val mainThread: MainThread by lazy { rootScope.get() }
  private val backgroundThread: BackgroundThread by lazy { rootScope.get() }

  private val compositeDisposable = CompositeDisposable()
  private val apiRepository: ApiRepository by lazy { rootScope.get() }

  /** The month whose answer is still awaited; asked for again when a stop dropped its request. */
  private var pendingMonth: String? = null

  fun getCalender2DByMonth(month: String) {
    // Does nothing visible if called before onStart, while view is still null.
    view?.showLoading()
    // Only the latest month's answer may reach the grid, so an earlier pending request is dropped.
    compositeDisposable.clear()
    pendingMonth = month

    val disposable = apiRepository.getCalender2DByMonth(month)
      .subscribeOn(backgroundThread.scheduler)
      .observeOn(mainThread.scheduler)
      .subscribeWith(object : DisposableObserver<Calender2DByMonthResponse>() {
        override fun onNext(t: Calender2DByMonthResponse) {
          pendingMonth = null
          view?.hideLoading()
          view?.showCalender2DResult(t)
        }

        override fun onError(e: Throwable) {
          pendingMonth = null
          view?.hideLoading()
          // IOException is treated as a connectivity failure and offers retry; any other error is
          // shown as its message.
          if (e is IOException) {
            view?.showNetworkError()
          } else {
            view?.showMessage(e.message ?: e.localizedMessage ?: "Something went wrong!")
          }
        }

        override fun onComplete() {

        }

      })
    compositeDisposable.add(disposable)
  }

  fun onStart() {
    view = calender2DView
    if (compositeDisposable.size() == 0) pendingMonth?.let { getCalender2DByMonth(it) }
  }

  fun onStop() {
    // clear disposes pending requests but keeps the container usable; onStart asks again for a
    // month whose request was dropped here.
    compositeDisposable.clear()
    view = null
  }
}
