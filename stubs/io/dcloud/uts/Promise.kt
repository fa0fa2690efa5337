// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): JavaScript's Promise on the event loop,
// with async blocks (wrapUTSPromise) as coroutines and await as suspension.
package io.dcloud.uts

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** What await throws for a promise rejected with a value that is not itself an error. */
open class UTSPromiseRejection(val reason: Any?) : UTSError(
    if (reason is UTSJSONObject) (reason["errMsg"] ?: reason["message"] ?: JSON.stringify(reason)).toString() else jsString(reason)
)

open class UTSPromise<T>(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
    internal var state = PENDING
    private var value: Any? = null
    private val reactions = ArrayList<() -> Unit>()
    private var handled = false

    init {
        try {
            executor({ settle(FULFILLED, it) }, { settle(REJECTED, it) })
        } catch (e: Throwable) {
            settle(REJECTED, e)
        }
    }

    private fun settle(newState: Int, result: Any?) {
        if (state != PENDING) return
        if (newState == FULFILLED && result is UTSPromise<*>) {
            if (result === this) { settle(REJECTED, UTSError("Chaining cycle detected for promise")); return }
            state = ADOPTING
            result.subscribe({ state = PENDING; settle(FULFILLED, it) }, { state = PENDING; settle(REJECTED, it) })
            return
        }
        state = newState
        value = result
        val queued = ArrayList(reactions)
        reactions.clear()
        for (r in queued) EventLoop.post(r)
    }

    private fun subscribe(onFulfilled: (Any?) -> Unit, onRejected: (Any?) -> Unit) {
        handled = true
        val reaction = { if (state == FULFILLED) onFulfilled(value) else onRejected(value) }
        if (state == PENDING || state == ADOPTING) reactions.add(reaction) else EventLoop.post(reaction)
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> then(onFulfilled: (T) -> R, onRejected: ((Any?) -> R)? = null): UTSPromise<R> = UTSPromise { resolve, reject ->
        subscribe({ v ->
            try { resolve(onFulfilled(v as T)) } catch (e: Throwable) { reject(e) }
        }, { reason ->
            if (onRejected == null) reject(reason)
            else try { resolve(onRejected(reason)) } catch (e: Throwable) { reject(e) }
        })
    }

    fun then(onFulfilled: () -> Unit): UTSPromise<Unit> = then({ _: T -> onFulfilled() })

    /**
     * The handler's result is dropped and the new promise always fulfils with null, unlike
     * JavaScript, where p.catch(() => 5) fulfils with 5.
     */
    fun `catch`(onRejected: (Any?) -> Unit): UTSPromise<Any?> = UTSPromise { resolve, reject ->
        subscribe({ v -> resolve(v) }, { reason ->
            try { onRejected(reason); resolve(null) } catch (e: Throwable) { reject(e) }
        })
    }

    fun `catch`(onRejected: () -> Unit): UTSPromise<Any?> = `catch`({ _: Any? -> onRejected() })

    fun catch__2(onRejected: (Any?) -> Unit): UTSPromise<Any?> = `catch`(onRejected)

    /**
     * If onFinally throws, the exception escapes the posted reaction instead of rejecting the
     * returned promise, since the executor's try only covers its synchronous run; in JavaScript
     * the returned promise rejects with that error.
     */
    fun `finally`(onFinally: () -> Unit): UTSPromise<T> = UTSPromise { resolve, reject ->
        @Suppress("UNCHECKED_CAST")
        subscribe({ v -> onFinally(); resolve(v as T) }, { reason -> onFinally(); reject(reason) })
    }

    /** The settled value, or the rejection thrown; only for a promise that has settled. */
    @Suppress("UNCHECKED_CAST")
    internal fun settledValue(): T {
        handled = true
        if (state == REJECTED) throw asThrowable(value)
        return value as T
    }

    internal fun onSettled(callback: () -> Unit) = subscribe({ callback() }, { callback() })

    companion object {
        const val PENDING = 0
        const val FULFILLED = 1
        const val REJECTED = 2
        private const val ADOPTING = 3

        fun <T> resolve(value: T): UTSPromise<T> = UTSPromise { resolve, _ -> resolve(value) }

        fun resolve(): UTSPromise<Unit> = resolve(Unit)

        fun <T> reject(reason: Any?): UTSPromise<T> = UTSPromise { _, reject -> reject(reason) }

        fun <T> all(promises: UTSArray<UTSPromise<T>>): UTSPromise<UTSArray<T>> = UTSPromise { resolve, reject ->
            val results = UTSArray<T>()
            results.length = promises.size
            var left = promises.size
            if (left == 0) resolve(results)
            promises.forEachIndexed { i, p ->
                p.subscribe({ v ->
                    @Suppress("UNCHECKED_CAST")
                    results[i] = v as T
                    left--
                    if (left == 0) resolve(results)
                }, { reject(it) })
            }
        }

        fun asThrowable(reason: Any?): Throwable = reason as? Throwable ?: UTSPromiseRejection(reason)
    }
}

/** Waits for the promise; a rejection is thrown (its reason, or a UTSPromiseRejection holding it). */
suspend fun <T> UTSPromise<T>.await(): T = suspendCoroutine { c ->
    @Suppress("UNCHECKED_CAST")
    then({ v: T -> c.resume(v) }, { reason: Any? -> c.resumeWithException(UTSPromise.asThrowable(reason)) })
}

/** Runs an async block as a promise: it runs at once up to its first await, then on the event loop. */
fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> = UTSPromise { resolve, reject ->
    block.createCoroutineUnintercepted(Continuation(EventLoopDispatcher) { result ->
        result.fold({ resolve(it) }, { reject(it) })
    }).resume(Unit)
}
