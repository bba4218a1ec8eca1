/*
 * Fetches playable rounds from the API repository on a background scheduler and delivers the
 * result to the attached view on the main scheduler. The view sits in a nullable field that
 * onStart sets and onStop clears, so the safe calls drop any callback that arrives after stop.
 * onStop also clears the composite disposable, which disposes pending requests. Call onStart
 * before getPlayableRounds; otherwise the loading indicator and the result reach no view.
 */
package com.velvoza.lottery.app.features.play2d.choosesection

import com.velvoza.lottery.data.model.SectionListResponse
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent

class ChooseSectionPresenter(private val _view: ChooseSectionView): KoinComponent {

    /**
     * The scheduler and repository dependencies are resolved from the Koin root scope lazily, the
     * first time each is used.
     */
    private val rootScope = getKoin().rootScope
    private val mainThread: MainThread by lazy { rootScope.get() }
    private val backgroundThread: BackgroundThread by lazy { rootScope.get() }
    private val compositeDisposable = CompositeDisposable()
    private val apiRepository: ApiRepository by lazy { rootScope.get() }

    private var view: ChooseSectionView? = null

    fun onStart() {
        view = _view
    }

    fun onStop() {
        compositeDisposable.clear()
        view = null
    }

    fun getPlayableRounds() {
        view?.showLoading()
        val disposable =
            apiRepository.getPlayableRounds().subscribeOn(backgroundThread.scheduler)
                .observeOn(mainThread.scheduler)
                .subscribeWith(object : DisposableObserver<SectionListResponse>() {
                    override fun onComplete() {
                    }

                    override fun onNext(t: SectionListResponse) {
                        view?.hideLoading()
                        view?.showChooseSectionResponse(t)
                    }

                    override fun onError(e: Throwable) {
                        view?.hideLoading()
                        // An IOException is shown as a network error. Any other error shows its
                        // message, then its localized message, and falls back to fixed text if
                        // both are null.
                        when (e) {
                            is IOException -> view?.showNetworkError()
                            else -> view?.showMessage(
                                e.message ?: e.localizedMessage ?: "Something went wrong!"
                            )
                        }
                    }
                })
        // The subscription is tracked here so that onStop can dispose it.
        compositeDisposable.add(disposable)
    }
}
