/*
 * Runs database work one task at a time on a single named background thread and logs failures
 * instead of throwing them; invalidateSession bumps a counter so tasks queued earlier are dropped.
 */
package com.belbera.tejiebox.room

import com.belbera.tejiebox.utils.LogUtils
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

object DatabaseWork {
    @Volatile
    var sessionGeneration = 0L
        private set

    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "box-database")
    }

    /**
     * Rx scheduler over the same executor, so Rx work shares that one thread.
     */
    val scheduler: Scheduler = Schedulers.from(executor)

    fun invalidateSession() {
        sessionGeneration++
    }

    fun execute(work: () -> Unit) {
        // Snapshot taken when the task is queued; the task runs only if it is still current.
        val generation = sessionGeneration
        executor.execute {
            // Skip work queued before the session was invalidated
            if (generation != sessionGeneration) return@execute
            try {
                work()
            } catch (e: Exception) {
                LogUtils.d("Database operation failed: ${e.message}")
            }
        }
    }
}
