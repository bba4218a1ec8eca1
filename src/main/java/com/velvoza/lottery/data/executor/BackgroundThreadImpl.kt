package com.velvoza.lottery.data.executor

import com.velvoza.lottery.domain.executor.BackgroundThread

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class BackgroundThreadImpl(private val jobsExecutor: JobsExecutor) : BackgroundThread {

    // Each read wraps the same executor in a new Scheduler, so work always runs on the threads
    // of jobsExecutor.
    override val scheduler: Scheduler
        get() = Schedulers.from(jobsExecutor)
}
