// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): JavaScript's single event loop. Promise
// callbacks and coroutine resumptions are microtasks; setTimeout/setInterval run on a virtual clock
// that the host and the tests move forward (advance), so runs are deterministic, and Date reads it;
// HTTP work in flight is waited for before the clock moves.
package io.dcloud.uts

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.PriorityQueue
import kotlin.coroutines.CoroutineContext

object EventLoop {
    private class Timer(val id: Int, var due: Long, val interval: Long, val seq: Long, val callback: () -> Unit)

    private val lock = Object()
    private val microtasks = ArrayDeque<() -> Unit>()
    private val timers = PriorityQueue<Timer>(compareBy<Timer>({ it.due }, { it.seq }))
    private var nextId = 1
    private var seq = 0L

    /** Virtual time in ms since the loop started. */
    var now: Long = 0
        private set

    /** The real time when the loop started. */
    private val startTime = System.currentTimeMillis()

    /** The clock the app reads (Date): the real time at the start plus the virtual time since. */
    fun clock(): Long = startTime + now

    /** Queues a task to run before the next timer; safe from any thread. */
    fun post(task: () -> Unit) {
        synchronized(lock) {
            microtasks.addLast(task)
            lock.notifyAll()
        }
    }

    fun addTimer(callback: () -> Unit, delay: Number?, repeat: Boolean): Number {
        synchronized(lock) {
            val ms = maxOf(0L, delay?.toDouble()?.takeIf { !it.isNaN() }?.toLong() ?: 0L)
            val timer = Timer(nextId++, now + ms, if (repeat) maxOf(1L, ms) else -1L, seq++, callback)
            timers.add(timer)
            return timer.id
        }
    }

    fun clearTimer(id: Number?) {
        if (id == null) return
        synchronized(lock) { timers.removeIf { it.id == id.toInt() } }
    }

    private fun takeMicrotask(): (() -> Unit)? = synchronized(lock) { microtasks.removeFirstOrNull() }

    /** Work running off the loop (an HTTP request, an upload) that posts its result back to it. */
    private var external = 0

    fun beginExternal() = synchronized(lock) { external++ }

    fun endExternal() = synchronized(lock) {
        external--
        lock.notifyAll()
    }

    /**
     * While work off the loop runs and nothing is queued, waits for it (real time, 30 s at most), so
     * an answer arrives before the clock moves on; true when a task came in.
     */
    private fun awaitExternal(): Boolean = synchronized(lock) {
        val deadline = System.currentTimeMillis() + 30_000
        while (external > 0 && microtasks.isEmpty()) {
            val left = deadline - System.currentTimeMillis()
            if (left <= 0) break
            lock.wait(minOf(left, 50L))
        }
        microtasks.isNotEmpty()
    }

    private fun runMicrotasks() {
        while (true) {
            val task = takeMicrotask() ?: return
            runGuarded(task)
        }
    }

    private fun runGuarded(task: () -> Unit) {
        try {
            task()
        } catch (e: Throwable) {
            globalError[Thread.currentThread().name] = e
            console.error("Uncaught", e)
            e.printStackTrace()
        }
    }

    /** Runs the queued tasks and the timers already due, without moving the clock. */
    fun runUntilIdle() = advance(0)

    /** Moves the clock forward by ms, running every task and timer that falls due on the way. */
    fun advance(ms: Number) {
        val target = now + ms.toLong()
        while (true) {
            runMicrotasks()
            if (awaitExternal()) continue
            val timer = synchronized(lock) {
                val t = timers.peek()
                if (t != null && t.due <= target) timers.poll() else null
            } ?: break
            if (timer.due > now) now = timer.due
            if (timer.interval > 0) synchronized(lock) {
                timers.add(Timer(timer.id, now + timer.interval, timer.interval, seq++, timer.callback))
            }
            runGuarded(timer.callback)
        }
        if (target > now) now = target
        runMicrotasks()
    }

    /** True while a task or timer is waiting. */
    fun hasPending(): Boolean = synchronized(lock) { microtasks.isNotEmpty() || timers.isNotEmpty() }

    /**
     * Runs the loop until the promise settles, moving the clock to each next timer (at most maxMs of
     * virtual time) and waiting up to realMs for work posted from other threads; returns its value or
     * throws its rejection.
     */
    fun <T> runUntilSettled(promise: UTSPromise<T>, maxMs: Long = 600_000, realMs: Long = 30_000): T {
        val deadline = now + maxMs
        val realDeadline = System.currentTimeMillis() + realMs
        while (promise.state == UTSPromise.PENDING) {
            runUntilIdle()
            if (promise.state != UTSPromise.PENDING) break
            val next = synchronized(lock) { if (microtasks.isNotEmpty()) now else timers.peek()?.due }
            if (next != null && next <= deadline) {
                advance(maxOf(0L, next - now))
                continue
            }
            synchronized(lock) {
                if (microtasks.isEmpty()) {
                    val left = realDeadline - System.currentTimeMillis()
                    if (left <= 0) throw IllegalStateException("promise still pending")
                    lock.wait(minOf(left, 50L))
                }
            }
        }
        return promise.settledValue()
    }

    /** Forgets every task and timer (a new start of the app). */
    fun reset() {
        synchronized(lock) {
            microtasks.clear()
            timers.clear()
        }
    }
}

/** Resumes the app's coroutines on the event loop; kotlinx delay becomes a timer there. */
@OptIn(InternalCoroutinesApi::class)
object EventLoopDispatcher : CoroutineDispatcher(), Delay {
    override fun dispatch(context: CoroutineContext, block: Runnable) = EventLoop.post { block.run() }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val id = EventLoop.addTimer({ continuation.resumeWith(Result.success(Unit)) }, timeMillis, false)
        continuation.invokeOnCancellation { EventLoop.clearTimer(id) }
    }
}

fun setTimeout(callback: () -> Unit, delay: Number = 0): Number = EventLoop.addTimer(callback, delay, false)

fun setInterval(callback: () -> Unit, delay: Number = 0): Number = EventLoop.addTimer(callback, delay, true)

fun clearTimeout(id: Number?) = EventLoop.clearTimer(id)

fun clearInterval(id: Number?) = EventLoop.clearTimer(id)
