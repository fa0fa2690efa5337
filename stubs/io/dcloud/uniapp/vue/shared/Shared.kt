// Stand-in for the uni-app X runtime (io.dcloud.uniapp.vue.shared): text, class and style
// normalisers of the render functions, and JavaScript truthiness.
package io.dcloud.uniapp.vue.shared

import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.jsNumberToString

/** The text a template shows for a value: null is empty, numbers print as JavaScript does. */
fun _tD(value: Any?): String = when (value) {
    null -> ""
    is String -> value
    is Number -> jsNumberToString(value)
    is Boolean, is Char -> value.toString()
    is Collection<*>, is kotlin.collections.Map<*, *>, is UTSJSONObject -> JSON.stringify(value)
    else -> value.toString()
}

/** A class binding (string, list or map of name to flag) as one space-separated string. */
fun _nC(value: Any?): String = when (value) {
    null -> ""
    is String -> value.trim()
    is Collection<*> -> value.map { _nC(it) }.filter { it.isNotEmpty() }.joinToString(" ")
    is kotlin.collections.Map<*, *> -> value.filter { isTrue(it.value) }.keys.joinToString(" ")
    is UTSJSONObject -> _nC(value.toMap())
    else -> value.toString()
}

/** A style binding (map, "a: b; c: d" string, or list of them) as one map. */
fun _nS(value: Any?): Map<String, Any?> {
    val out = Map<String, Any?>()
    when (value) {
        null -> {}
        is kotlin.collections.Map<*, *> -> for ((k, v) in value) out[k.toString()] = v
        is String -> for (part in value.split(';')) {
            val i = part.indexOf(':')
            if (i > 0) out[part.substring(0, i).trim()] = part.substring(i + 1).trim()
        }
        is Collection<*> -> for (v in value) out.putAll(_nS(v))
    }
    return out
}

/** JavaScript truthiness: false, null, 0, NaN and "" are false. */
fun isTrue(value: Any?): Boolean = when (value) {
    null -> false
    is Boolean -> value
    is Number -> value.toDouble() != 0.0 && !value.toDouble().isNaN()
    is String -> value.isNotEmpty()
    else -> true
}
