// Stand-in for the uni-app X runtime (io.dcloud.uniapp.vue): reactivity. Reads inside an effect are
// tracked per (object, key); writes trigger the effects that read them. Watchers and watchEffect
// re-run as jobs on the event loop; computed values recompute on every read.
package io.dcloud.uniapp.vue

import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import java.util.Collections
import java.util.IdentityHashMap
import java.util.WeakHashMap

class ReactiveEffect(private val fn: () -> Any?, val scheduler: (() -> Unit)? = null) {
    internal val deps = ArrayList<MutableSet<ReactiveEffect>>()
    var active = true

    fun run(): Any? {
        cleanup()
        val previous = Reactivity.activeEffect
        Reactivity.activeEffect = this
        try {
            return fn()
        } finally {
            Reactivity.activeEffect = previous
        }
    }

    private fun cleanup() {
        for (d in deps) d.remove(this)
        deps.clear()
    }

    fun stop() {
        active = false
        cleanup()
    }
}

object Reactivity {
    internal var activeEffect: ReactiveEffect? = null
    private val targets = Collections.synchronizedMap(WeakHashMap<Any, HashMap<String, MutableSet<ReactiveEffect>>>())
    private val pending = LinkedHashSet<ReactiveEffect>()
    private var flushQueued = false

    /** Set by every reactive write; the host renders a frame when it is set (StepRunner's wait). */
    var changed = false

    fun track(target: Any, key: String) {
        val effect = activeEffect ?: return
        val keys = targets.getOrPut(target) { HashMap() }
        val set = keys.getOrPut(key) { Collections.newSetFromMap(IdentityHashMap()) }
        if (set.add(effect)) effect.deps.add(set)
    }

    /** The raw object behind a proxy. */
    fun rawOf(proxy: Any): Any? = (proxy as IUTSReactive<*>).__v_raw

    fun trigger(target: Any, key: String) {
        changed = true
        val set = targets[target]?.get(key) ?: return
        for (effect in ArrayList(set)) {
            if (effect === activeEffect || !effect.active) continue
            val scheduler = effect.scheduler
            if (scheduler != null) scheduler() else queue(effect)
        }
    }

    /** Queues an effect to re-run once in the next job flush. */
    fun queue(effect: ReactiveEffect) {
        pending.add(effect)
        if (!flushQueued) {
            flushQueued = true
            EventLoop.post { flush() }
        }
    }

    /** Runs the queued jobs now (as Vue runs a child's pre-flush watchers when its props change, before it renders). */
    internal fun flush() {
        flushQueued = false
        var rounds = 0
        while (pending.isNotEmpty() && rounds++ < 100) {
            val jobs = ArrayList(pending)
            pending.clear()
            for (job in jobs) if (job.active) job.run()
        }
    }

    /** JavaScript's Object.is as Vue compares values: numbers by value, strings by content, objects by identity. */
    fun hasChanged(a: Any?, b: Any?): Boolean = when {
        a is Number && b is Number -> a.toDouble() != b.toDouble() && !(a.toDouble().isNaN() && b.toDouble().isNaN())
        a is String || a is Boolean || a is Char -> a != b
        else -> a !== b
    }

    private val proxies = Collections.synchronizedMap(WeakHashMap<Any, Any>())

    /** The reactive proxy of a typed object (made once), or the value itself. */
    @Suppress("UNCHECKED_CAST")
    fun <T> toReactive(value: T, readonly: Boolean = false): T {
        if (value !is UTSReactiveObject || value is IUTSReactive<*>) return value
        if (readonly) return value.__v_create(true, false, false) as T
        return proxies.getOrPut(value) { value.__v_create(false, false, false) } as T
    }
}

/** Base of the app's reactive data classes; each makes its own proxy class in __v_create. */
open class UTSReactiveObject : UTSObject() {
    open fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject = this
}

/** A reactive proxy: reads and writes go to __v_raw through _tRG/_tRS. */
interface IUTSReactive<T> : UTSReactiveJSON {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean

    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>

    /**
     * A readonly proxy refuses every write; so does a proxy still being built (no raw object yet),
     * whose base constructor assigns the fields through the proxy's setters.
     */
    fun __v_canSet(key: String): Boolean = (__v_raw as Any?) != null && !__v_isReadonly
}

/** A tracked read of raw[key]; a nested reactive object comes back as its proxy unless shallow. */
fun <V> _tRG(raw: Any, key: String, value: V, isReadonly: Boolean, isShallow: Boolean): V {
    Reactivity.track(raw, key)
    return if (isShallow) value else Reactivity.toReactive(value, isReadonly)
}

/** A write of raw[key] from oldValue to newValue: triggers the effects that read it. */
fun <T, V> _tRS(raw: T, key: String, oldValue: V, newValue: V) {
    if (raw != null && Reactivity.hasChanged(oldValue, newValue)) Reactivity.trigger(raw, key)
}

open class Ref<T>(initial: T) {
    private var raw: T = initial

    open var value: T
        get() {
            Reactivity.track(this, "value")
            return Reactivity.toReactive(raw)
        }
        set(newValue) {
            val plain = toRaw(newValue)
            if (!Reactivity.hasChanged(raw, plain)) return
            raw = plain
            Reactivity.trigger(this, "value")
        }

    internal val rawValue: T get() = raw

    override fun toString(): String = "Ref(${raw})"
}

/** A value computed from others; it recomputes on every read, so it is never stale. */
@Suppress("UNCHECKED_CAST")
open class ComputedRef<T>(private val getter: () -> T, private val setter: ((T) -> Unit)? = null) : Ref<T>(null as T) {
    override var value: T
        get() = getter()
        set(v) {
            val s = setter ?: throw IllegalStateException("computed value is readonly")
            s(v)
        }
}

fun <T> ref(value: T): Ref<T> = Ref(value)

fun <T> ref(): Ref<T?> = Ref(null)

fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)

fun <T> computed(getter: () -> T, setter: (T) -> Unit): ComputedRef<T> = ComputedRef(getter, setter)

fun <T> reactive(value: T): T = Reactivity.toReactive(value)

@Suppress("UNCHECKED_CAST")
fun <T> unref(value: Ref<T>): T = value.value as T

fun <T> unref(value: T): T = if (value is Ref<*>) {
    @Suppress("UNCHECKED_CAST")
    value.value as T
} else value

@Suppress("UNCHECKED_CAST")
fun <T> toRaw(value: T): T = when (value) {
    is IUTSReactive<*> -> value.__v_raw as T
    else -> value
}

fun isProxy(value: Any?): Boolean = value is IUTSReactive<*>

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Collection<T>.toTypedArray(): Array<T> = ArrayList(this).toArray(arrayOfNulls<T>(size)) as Array<T>

/** Runs the callback (and resolves) once the jobs queued so far have run. */
fun nextTick(callback: (() -> Unit)? = null): UTSPromise<Unit> = UTSPromise { resolve, _ ->
    EventLoop.post {
        EventLoop.post {
            callback?.invoke()
            resolve(Unit)
        }
    }
}

private fun <T> startWatch(getter: () -> T, onChange: (T, T) -> Unit): () -> Unit {
    var effect: ReactiveEffect? = null
    var old: T? = null
    effect = ReactiveEffect({ getter() }, {
        Reactivity.queue(ReactiveEffect({
            val e = effect!!
            if (!e.active) return@ReactiveEffect null
            @Suppress("UNCHECKED_CAST")
            val newValue = e.run() as T
            val previous = old
            if (Reactivity.hasChanged(previous, newValue) || newValue is Collection<*> || newValue is UTSObject) {
                old = newValue
                @Suppress("UNCHECKED_CAST")
                onChange(newValue, previous as T)
            }
        }))
    })
    @Suppress("UNCHECKED_CAST")
    old = effect.run() as T
    currentInstanceOrNull()?.effects?.add(effect)
    return { effect.stop() }
}

fun <T> watch(source: Ref<T>, callback: (T) -> Unit): () -> Unit = startWatch({ source.value }) { n, _ -> callback(n) }

fun <T> watch(source: Ref<T>, callback: (T, T) -> Unit): () -> Unit = startWatch({ source.value }, callback)

fun <T> watch(source: () -> T, callback: (T) -> Unit): () -> Unit = startWatch(source) { n, _ -> callback(n) }

fun <T> watch(source: () -> T, callback: (T, T) -> Unit): () -> Unit = startWatch(source, callback)

fun <T> watch(source: () -> T, callback: () -> Unit): () -> Unit = startWatch(source) { _, _ -> callback() }

fun watchEffect(effectFn: () -> Unit): () -> Unit {
    var effect: ReactiveEffect? = null
    effect = ReactiveEffect({ effectFn() }, { Reactivity.queue(effect!!) })
    effect.run()
    currentInstanceOrNull()?.effects?.add(effect)
    return { effect.stop() }
}

/** Writes a ref, or leaves a non-ref alone. */
fun trySetRefValue(target: Any?, value: Any?) {
    @Suppress("UNCHECKED_CAST")
    if (target is Ref<*>) (target as Ref<Any?>).value = value
}

/** Writes an exposed binding: through its ref when it is one, else in place. */
fun setRefValue(target: Any?, key: String, value: Any?) {
    @Suppress("UNCHECKED_CAST")
    val map = target as? MutableMap<String, Any?> ?: return
    val current = map[key]
    if (current is Ref<*>) trySetRefValue(current, value) else map[key] = value
}

/** A map whose reads are tracked and writes trigger: a component's props and data. */
open class ReactiveMap : io.dcloud.uts.Map<String, Any?>() {
    // One map is one reactive target: its effects are found by identity, not by its changing content.
    override fun hashCode(): Int = System.identityHashCode(this)

    override fun equals(other: Any?): Boolean = this === other

    override fun get(key: String): Any? {
        Reactivity.track(this, key)
        return super.get(key)
    }

    override fun put(key: String, value: Any?): Any? {
        val old = super.put(key, value)
        if (Reactivity.hasChanged(old, value)) Reactivity.trigger(this, key)
        return old
    }

    override fun containsKey(key: String): Boolean {
        Reactivity.track(this, key)
        return super.containsKey(key)
    }
}
