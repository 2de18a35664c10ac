/*
 * Periodically asks RouterRepository for the router so that its cached connection state is
 * refreshed, and discards each result. start schedules the task at a fixed rate with no initial
 * delay, and the running flag stops repeated calls from stacking schedules.
 */
package com.syrovik.samtools.routers

import com.syrovik.samtools.Objects.Router
import com.syrovik.samtools.Objects.SamError
import com.syrovik.samtools.SamListener
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Refreshes the cached router state at a fixed interval.
 */

class RouterPoller(
    private val repository: RouterRepository,
    private val executor: ScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(1),
    private val intervalMillis: Long = 60_000L
) {
    private var running = false
    private var future: ScheduledFuture<*>? = null
    private val task = Runnable { refresh() }

    fun start() {
        if (!running) {
            running = true
            future = executor.scheduleAtFixedRate(task, 0L, intervalMillis, TimeUnit.MILLISECONDS)
        }
    }


    fun stop() {
        // cancel(false) lets a refresh that is already running finish; the executor stays alive,
        // so start can schedule again later.
        future?.cancel(false)
        running = false
    }

    private fun refresh() {
        repository.getRouter(NoOpRouterListener)
    }

    private object NoOpRouterListener : SamListener<Router?> {
        override fun onResult(router: Router?, error: SamError) = Unit
    }
}
