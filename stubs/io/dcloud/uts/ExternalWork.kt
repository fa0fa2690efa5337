// Stand-in for the uni-app X runtime (io.dcloud.uts): the work the app started on other threads
// (HTTP requests, uploads) whose callbacks come back to the event loop. The start command's steps
// let it finish, as a person waits for the screen to settle, before the next step.
package io.dcloud.uts

import java.util.concurrent.atomic.AtomicInteger

object ExternalWork {
    private val inFlight = AtomicInteger()

    fun begin() {
        inFlight.incrementAndGet()
    }

    /** Called after the work has posted its callbacks to the event loop. */
    fun end() {
        inFlight.decrementAndGet()
    }

    /** Runs the event loop until no work is in flight and its callbacks have run (at most realMs of real time). */
    fun settle(realMs: Long = 30_000) {
        val deadline = System.currentTimeMillis() + realMs
        while (true) {
            EventLoop.runUntilIdle()
            if (inFlight.get() == 0) {
                EventLoop.runUntilIdle()
                if (inFlight.get() == 0) return
            }
            if (System.currentTimeMillis() > deadline) return
            Thread.sleep(5)
        }
    }
}
