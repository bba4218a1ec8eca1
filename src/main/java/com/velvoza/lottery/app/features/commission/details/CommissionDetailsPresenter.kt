/*
 * Fetches history details for a transaction number and passes the outcome to a
 * CommissionDetailsView. The view is attached in onStart and detached in onStop. Every callback
 * goes through the nullable view, so results that arrive while detached are dropped. onStop also
 * disposes pending requests.
 */
package com.velvoza.lottery.app.features.commission.details

import com.velvoza.lottery.data.model.HistoryDetailsResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class CommissionDetailsPresenter(private val _view: CommissionDetailsView) : KoinComponent {
    /**
     * Set from _view in onStart and cleared in onStop; all view calls go through it null-safely.
     */
    private var view: CommissionDetailsView? = null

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

    fun getHistoryDetails(id: String) {
        view?.showLoading()
        // The network call runs on the background scheduler and the callbacks on the main one, so
        // they can touch views.
        val disposable =
            apiRepository.getHistoryDetails(id)
                .subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<HistoryDetailsResponse>() {
                    override fun onComplete() {

                    }

                    override fun onNext(t: HistoryDetailsResponse) {
                        view?.hideLoading()
                        view?.showCommissionItems(t.data)
                    }

                    override fun onError(error: Throwable) {
                        view?.hideLoading()
                        // An IOException gets the retry dialog; any other error shows its message,
                        // else its localized message, else a fixed fallback text.
                        if (error is IOException) {
                            view?.showNetworkError()
                        } else {
                            view?.showMessage(
                                error.message ?: error.localizedMessage
                                ?: "Something went wrong!"
                            )
                        }
                    }

                })
        compositeDisposable.add(disposable)
    }
}
