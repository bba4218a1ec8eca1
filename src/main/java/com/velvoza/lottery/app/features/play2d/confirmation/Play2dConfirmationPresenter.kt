/*
 * Submits a 2D play request and routes the outcome to the confirmation view. The view is attached
 * in onStart and detached in onStop, and onStop also clears the disposables, so a request still in
 * flight no longer delivers to the view. The request runs on the injected background scheduler and
 * is observed on the main scheduler. Both the result path and the error path hide loading before
 * reporting success, a message or a network error.
 */
package com.velvoza.lottery.app.features.play2d.confirmation

import com.velvoza.lottery.data.model.BaseResponse
import com.velvoza.lottery.data.model.PlayRequest
import com.velvoza.lottery.domain.executor.BackgroundThread
import com.velvoza.lottery.domain.executor.MainThread
import com.velvoza.lottery.domain.repository.ApiRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import org.koin.core.KoinComponent
import org.koin.core.inject

class Play2dConfirmationPresenter(private val _view: Play2dConfirmationView) : KoinComponent{
    private val mainThread: MainThread by inject()
    private val backgroundThread: BackgroundThread by inject()
    private val apiRepository: ApiRepository by inject()
    private val compositeDisposable : CompositeDisposable = CompositeDisposable()
    private var view: Play2dConfirmationView? = null

    fun onStart() {
        view = _view
    }

    fun onStop(){
        compositeDisposable.clear()
        view = null
    }

    /**
     * While view is null, the view calls are skipped, but the request is still sent and tracked.
     */
    fun postPlay2D(request: PlayRequest){
        view?.showLoading()
        compositeDisposable.add(
            apiRepository.postPlay2d(request).subscribeOn(backgroundThread.scheduler).observeOn(mainThread.scheduler)
                .subscribeWith(object :
                    DisposableObserver<BaseResponse>() {
                    override fun onNext(result: BaseResponse) {
                        view?.hideLoading()
                        when(result.status){
                            // Only status 200 counts as success; any other status, including other
                            // 2xx values, falls through to the message branch.
                            200 -> {
                                view?.showPlaySuccess()
                            }
                            else ->{
                                var message = result.message ?: "Something went wrong!"
                                // Appends one line per listed number showing max_amount minus
                                // current_amount, so max 5000 with current 3500 for number 27 adds
                                // the line "27 = 1500".
                                result.numbers?.let { numbers->
                                    if(numbers.isNotEmpty()){
                                        message += "\n" + numbers.joinToString(separator = "\n") {
                                            "${it.number} = ${it.max_amount - it.current_amount}"
                                        }
                                    }
                                }
                                view?.showMessage(message)
                            }
                        }
                    }
                    override fun onError(t: Throwable) {
                        view?.hideLoading()
                        // IOException gets the dedicated network error; any other throwable shows
                        // its message, then its localized message, then the fallback text.
                        when(t){
                            is IOException->{
                                view?.showNetworkError()
                            }
                            else->{
                                view?.showMessage(t.message ?: t.localizedMessage ?: "Something went wrong!")
                            }
                        }
                    }
                    override fun onComplete() {}
                })
            )
    }
}
