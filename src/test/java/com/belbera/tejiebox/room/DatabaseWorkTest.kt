/*
 * Checks that DatabaseWork drops tasks queued before invalidateSession and runs tasks queued after
 * it.
 */
package com.belbera.tejiebox.room

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class DatabaseWorkTest {

    @Test
    fun workQueuedBeforeInvalidateSessionIsDropped() {
        val gate = CountDownLatch(1)
        val ran = AtomicInteger()
        // Holds the worker until the gate opens, or for at most 5 s, so the next task is still
        // queued when the session is invalidated.
        DatabaseWork.execute { gate.await(5, TimeUnit.SECONDS) }
        DatabaseWork.execute { ran.addAndGet(1) }
        DatabaseWork.invalidateSession()
        val done = CountDownLatch(1)
        DatabaseWork.execute { ran.addAndGet(10); done.countDown() }
        gate.countDown()
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // 10 rather than 11 shows that the +1 task never ran.
        assertEquals(10, ran.get())
    }
}
