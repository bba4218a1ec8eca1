package com.velvoza.lottery.domain.executor

import io.reactivex.Scheduler

/**
 * Represents a background thread.
 */
interface BackgroundThread {
    /**
     * Scheduler used for work off the UI thread.
     */
    val scheduler: Scheduler
}
