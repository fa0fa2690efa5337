package uni.UNI1E0128A

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromiseRejection
import io.dcloud.uts.jsNumber
import io.dcloud.uts.jsNumberToString

// Readers of JSON payloads and database rows for the data layer, and the sync sequence helpers.
// Sequences are decimal strings ("0" when unknown), so they compare without losing precision.

/** Text of a string, number or boolean value; null for anything else. */
private fun textOf(value: Any?): String? {
    if (value == null) {
        return null
    }
    if (value is String) {
        return value
    }
    if (value is Number) {
        return jsNumberToString(value)
    }
    if (value is Boolean) {
        return value.toString()
    }
    return null
}

/** A string as it is, a number or boolean as text, anything else null. */
fun parseString(value: Any?): String? {
    return textOf(value)
}

/** A number, or the number a numeric string holds; null for anything else (including ""). */
fun parseNumber(value: Any?): Number? {
    if (value is Number) {
        return value
    }
    if (value is String) {
        val parsed = value.trim().toDoubleOrNull() ?: return null
        return jsNumber(parsed)
    }
    return null
}

fun parseNumber__1(value: Any?): Number? {
    return parseNumber(value)
}

fun parseNumberOrNull(value: Any?): Number? {
    return parseNumber(value)
}

fun readAny(source: UTSJSONObject, key: String): Any? {
    return source.get(key)
}

fun hasKey(source: UTSJSONObject?, key: String): Boolean {
    return source != null && source.hasOwnProperty(key)
}

/** "" when the key is missing or holds no text. */
fun readString(source: UTSJSONObject, key: String): String {
    return textOf(source.get(key)) ?: ""
}

fun readNullableString(source: UTSJSONObject, key: String): String? {
    return textOf(source.get(key))
}

/** 0 when the key is missing or holds no number. */
fun readNumber(source: UTSJSONObject, key: String): Number {
    return parseNumber(source.get(key)) ?: 0
}

fun readNullableNumber(source: UTSJSONObject, key: String): Number? {
    return parseNumber(source.get(key))
}

fun readBoolean(source: UTSJSONObject, key: String): Boolean {
    val value = source.get(key)
    return value == true || value == "true"
}

/**
 * The value as a JSON object: maps and typed objects are copied, a rejected request's reason is
 * unwrapped; strings, numbers, arrays and null give null.
 */
fun toJsonObjectOrNull(value: Any?): UTSJSONObject? {
    if (value == null) {
        return null
    }
    if (value is UTSJSONObject) {
        return value
    }
    if (value is UTSPromiseRejection) {
        return toJsonObjectOrNull(value.reason)
    }
    if (value is Map<*, *>) {
        return UTSJSONObject(value)
    }
    if (value is UTSObject) {
        return JSON.toModel(value) as? UTSJSONObject
    }
    return null
}

/** The array itself, a list copied, anything else an empty array. */
@Suppress("UNCHECKED_CAST")
fun <T> toArrayOrEmpty(value: Any?): UTSArray<T> {
    if (value is UTSArray<*>) {
        return value as UTSArray<T>
    }
    if (value is List<*>) {
        val copy = UTSArray<T>()
        for (item in value) {
            copy.push(item as T)
        }
        return copy
    }
    return UTSArray()
}

/** The data of a {data: ...} response, or the value itself. */
fun resolveDataPayload(raw: Any?): Any? {
    val source = toJsonObjectOrNull(raw)
    if (source != null && source.hasOwnProperty("data")) {
        return source.get("data")
    }
    return raw
}

/** A sequence as decimal digits without leading zeros; "0" for an empty or unreadable one. */
fun normalizeSeq(value: Any?): String {
    val text = (textOf(value) ?: "").trim()
    if (text == "" || !text.all { it in '0'..'9' }) {
        return "0"
    }
    val trimmed = text.trimStart('0')
    return if (trimmed == "") "0" else trimmed
}

/** -1, 0 or 1 as sequence a is below, equal to or above b. */
fun compareSeq(a: String, b: String): Number {
    val left = normalizeSeq(a)
    val right = normalizeSeq(b)
    if (left.length != right.length) {
        return if (left.length < right.length) -1 else 1
    }
    val order = left.compareTo(right)
    return if (order < 0) -1 else if (order > 0) 1 else 0
}

fun maxSeq(a: String, b: String): String {
    return if (compareSeq(a, b).toInt() >= 0) normalizeSeq(a) else normalizeSeq(b)
}

/** The entity names of the sync protocol: experience, tag, tag_group, theater. */
fun normalizeEntity(entity: String): String {
    val name = entity.trim().replace(Regex("([a-z])([A-Z])"), "$1_$2").replace("-", "_").lowercase()
    if (name == "experiences") {
        return "experience"
    }
    if (name == "tags") {
        return "tag"
    }
    if (name == "tag_groups") {
        return "tag_group"
    }
    if (name == "theaters") {
        return "theater"
    }
    return name
}
