// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): the JavaScript array.
package io.dcloud.uts

open class UTSArray<E>() : ArrayList<E>() {

    constructor(items: Collection<E>) : this() {
        addAll(items)
    }

    /** JavaScript's length; writing it truncates (or pads with null, as JavaScript's holes). */
    @Suppress("UNCHECKED_CAST")
    open var length: Number
        get() = size
        set(value) {
            val n = value.toInt()
            while (size > n) removeAt(size - 1)
            while (size < n) add(null as E)
        }

    operator fun get(index: Number): E = super.get(index.toInt())

    operator fun set(index: Number, element: E): E {
        val i = index.toInt()
        @Suppress("UNCHECKED_CAST")
        while (size <= i) add(null as E)
        return super.set(i, element)
    }

    fun push(vararg items: E): Number {
        for (item in items) add(item)
        return size
    }

    fun pop(): E? = if (isEmpty()) null else removeAt(size - 1)

    fun shift(): E? = if (isEmpty()) null else removeAt(0)

    fun unshift(vararg items: E): Number {
        addAll(0, items.toList())
        return size
    }

    fun <R> map(callback: (E) -> R): UTSArray<R> {
        val out = UTSArray<R>()
        // Walks a copy taken when called, so an item that the callback changes further along the
        // array is seen with its old value, unlike JavaScript's map, which reads each index when
        // it reaches it.
        for (item in ArrayList(this)) out.add(callback(item))
        return out
    }

    fun filter(predicate: (E) -> Boolean): UTSArray<E> {
        val out = UTSArray<E>()
        for (item in ArrayList(this)) if (predicate(item)) out.add(item)
        return out
    }

    fun find(predicate: (E) -> Boolean): E? {
        for (item in ArrayList(this)) if (predicate(item)) return item
        return null
    }

    fun findIndex(predicate: (E) -> Boolean): Number {
        for (i in 0 until size) if (predicate(super.get(i))) return i
        return -1
    }

    fun every(predicate: (E) -> Boolean): Boolean {
        for (item in ArrayList(this)) if (!predicate(item)) return false
        return true
    }

    fun some(predicate: (E) -> Boolean): Boolean {
        for (item in ArrayList(this)) if (predicate(item)) return true
        return false
    }

    fun forEach(callback: (E) -> Unit) {
        for (item in ArrayList(this)) callback(item)
    }

    /** Sorts in place, stably; with no comparator, by the items' strings as JavaScript does. */
    fun sort(compareFn: ((E, E) -> Number)? = null): UTSArray<E> {
        val comparator: Comparator<E> = if (compareFn != null) {
            Comparator { a, b -> val r = compareFn(a, b).toDouble(); if (r < 0) -1 else if (r > 0) 1 else 0 }
        } else {
            Comparator { a, b -> jsString(a).compareTo(jsString(b)) }
        }
        val sorted = ArrayList(this).sortedWith(comparator)
        clear()
        addAll(sorted)
        return this
    }

    fun reverse(): UTSArray<E> {
        val items = ArrayList(this).asReversed()
        val copy = ArrayList(items)
        clear()
        addAll(copy)
        return this
    }

    /** JavaScript's includes: numbers match by value (1 and 1.0 alike). */
    fun includes(element: E): Boolean {
        // Two NaN numbers never compare equal here, so includes(NaN) gives false, unlike
        // JavaScript's includes, which finds NaN.
        for (i in 0 until size) if (jsStrictEquals(super.get(i), element)) return true
        return false
    }

    fun join(separator: String = ","): String = joinToString(separator) { if (it == null) "" else jsString(it) }

    fun slice(start: Number = 0, end: Number? = null): UTSArray<E> {
        val (from, to) = sliceRange(size, start, end)
        val out = UTSArray<E>()
        for (i in from until to) out.add(super.get(i))
        return out
    }

    fun splice(start: Number, deleteCount: Number? = null, vararg items: E): UTSArray<E> {
        val from = relativeIndex(size, start)
        val count = (deleteCount?.toInt() ?: (size - from)).coerceIn(0, size - from)
        val removed = UTSArray<E>()
        repeat(count) { removed.add(removeAt(from)) }
        addAll(from, items.toList())
        return removed
    }

    fun concat(vararg others: Any?): UTSArray<E> {
        val out = UTSArray<E>(this)
        @Suppress("UNCHECKED_CAST")
        for (other in others) if (other is Collection<*>) out.addAll(other as Collection<E>) else out.add(other as E)
        return out
    }

    fun <R> reduce(callback: (R, E) -> R, initial: R): R {
        var acc = initial
        for (item in ArrayList(this)) acc = callback(acc, item)
        return acc
    }

    override fun toString(): String = join(",")

    companion object {
        fun isArray(value: Any?): Boolean = value is UTSArray<*>
    }
}

internal fun relativeIndex(size: Int, index: Number): Int {
    val i = index.toDouble()
    if (i.isNaN()) return 0
    val r = if (i < 0) size + i.toInt() else i.toInt().coerceAtMost(size)
    return r.coerceIn(0, size)
}

internal fun sliceRange(size: Int, start: Number, end: Number?): Pair<Int, Int> {
    val from = relativeIndex(size, start)
    val to = if (end == null) size else relativeIndex(size, end)
    return Pair(from, maxOf(from, to))
}

/** JavaScript's ===: numbers by value, other things by equals. */
fun jsStrictEquals(a: Any?, b: Any?): Boolean =
    if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

/** How JavaScript turns a value into a string (String(x)). */
fun jsString(v: Any?): String = when (v) {
    null -> "null"
    is Number -> jsNumberToString(v)
    else -> v.toString()
}

fun <T> _uA(vararg items: T): UTSArray<T> {
    val out = UTSArray<T>()
    for (item in items) out.add(item)
    return out
}

fun <T> utsArrayOf(vararg items: T): UTSArray<T> = _uA(*items)

/** Iterates an array, a map's values or a string's characters, as for..of does. */
@Suppress("UNCHECKED_CAST")
fun <T> resolveUTSValueIterator(value: Any?): Iterable<T> = when (value) {
    null -> emptyList()
    is kotlin.collections.Map<*, *> -> value.values as Iterable<T>
    is Iterable<*> -> value as Iterable<T>
    is Array<*> -> value.asIterable() as Iterable<T>
    is String -> value.map { it.toString() } as Iterable<T>
    else -> emptyList()
}
