/*
 * Supplies the Android main-thread RxJava scheduler wherever the domain layer asks for a
 * MainThread.
 */
package com.velvoza.lottery.app.executor

import com.velvoza.lottery.domain.executor.MainThread
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

class UiThread : MainThread {

    override val scheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

}
