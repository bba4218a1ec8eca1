/*
 * Hands each Runnable to a fixed pool of three threads fed by an unbounded queue. Jobs beyond
 * three wait in FIFO order instead of being rejected.
 */
package com.velvoza.lottery.data.executor

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs background jobs on a small pool of daemon threads.
 */
class JobsExecutor : Executor {

    /**
     * Core and maximum sizes are equal, so the pool never grows past three. Without
     * allowCoreThreadTimeOut, the keep-alive does not retire core threads.
     */
    private val threadPoolExecutor = ThreadPoolExecutor(
        POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, LinkedBlockingQueue(), JobThreadFactory()
    )

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    private class JobThreadFactory : ThreadFactory {
        private val counter = AtomicInteger()

        override fun newThread(runnable: Runnable): Thread =
            Thread(runnable, "velvoza_job_" + counter.getAndIncrement()).apply { isDaemon = true }
    }

    companion object {
        private const val POOL_SIZE = 3
        private const val KEEP_ALIVE_SECONDS = 10L
    }
}
