package com.velvoza.lottery.domain.executor

import io.reactivex.Scheduler

/**
 * Represents the main thread of an application. This is the UI thread.
 */
interface MainThread {
    /**
     * Scheduler used to deliver results on the UI thread.
     */
    val scheduler: Scheduler
}
