// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): objects, maps, sets and their builders.
package io.dcloud.uts

/** Base of the app's typed objects; JSON.stringify writes their fields. */
open class UTSObject

/** A JavaScript object literal: string keys in insertion order. */
open class UTSJSONObject() : UTSObject() {
    internal val entries = LinkedHashMap<String, Any?>()

    /** Copies the keys of a map, another object, or a typed object's fields. */
    constructor(source: Any) : this() {
        when (source) {
            is UTSJSONObject -> entries.putAll(source.entries)
            is kotlin.collections.Map<*, *> -> for ((k, v) in source) entries[k.toString()] = v
            else -> {
                val model = JSON.toModel(source)
                if (model is UTSJSONObject) entries.putAll(model.entries)
            }
        }
    }

    open operator fun get(key: String): Any? = entries[key]

    open operator fun set(key: String, value: Any?) {
        entries[key] = value
    }

    fun hasOwnProperty(key: String): Boolean = entries.containsKey(key)

    fun toMap(): kotlin.collections.Map<String, Any?> = LinkedHashMap(entries)

    override fun toString(): String = "[object Object]"
}

fun _uO(vararg pairs: Pair<String, Any?>): UTSJSONObject {
    val obj = UTSJSONObject()
    for ((k, v) in pairs) obj[k] = v
    return obj
}

/** JavaScript's Map, usable as a Kotlin map (the props and data delegation read through it). */
open class Map<K, V>() : LinkedHashMap<K, V>() {

    constructor(entries: UTSArray<UTSArray<Any?>>) : this() {
        @Suppress("UNCHECKED_CAST")
        for (entry in entries) put(entry[0] as K, entry[1] as V)
    }

    operator fun set(key: K, value: V): Map<K, V> {
        put(key, value)
        return this
    }

    fun has(key: K): Boolean = containsKey(key)

    fun delete(key: K): Boolean {
        val had = containsKey(key)
        remove(key)
        return had
    }

    fun forEach(callback: (V, K) -> Unit) {
        for ((k, v) in LinkedHashMap(this)) callback(v, k)
    }
}

fun <K, V> _uM(vararg pairs: Pair<K, V>): Map<K, V> {
    val map = Map<K, V>()
    for ((k, v) in pairs) map.put(k, v)
    return map
}

fun <K, V> utsMapOf(vararg pairs: Pair<K, V>): Map<K, V> = _uM(*pairs)

/** JavaScript's Set, in insertion order. */
open class Set<E>() : LinkedHashSet<E>() {
    fun has(element: E): Boolean = contains(element)

    fun delete(element: E): Boolean = remove(element)
}

/** Marks a property that JSON.parse<T> requires; a missing one fails the parse. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull

open class ArrayBuffer(val byteLength: Number = 0)

/** The last error seen on each thread. */
val globalError: MutableMap<String, Throwable?> = java.util.Collections.synchronizedMap(HashMap())
