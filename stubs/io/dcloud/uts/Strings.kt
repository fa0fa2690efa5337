// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): string methods with JavaScript's rules
// (Number indices, clamping, first-match replace for a plain pattern).
package io.dcloud.uts

fun String.charAt(index: Number): String {
    val i = index.toInt()
    return if (i < 0 || i >= length) "" else this[i].toString()
}

fun String.charCodeAt(index: Number): Number {
    val i = index.toInt()
    return if (i < 0 || i >= length) Double.NaN else this[i].code
}

/** JavaScript's substring: indices clamp to the string, and swap when start is past end. */
fun String.substring(start: Number, end: Number? = null): String {
    fun clamp(n: Number): Int {
        val d = n.toDouble()
        return if (d.isNaN() || d < 0) 0 else if (d > length) length else d.toInt()
    }
    var a = clamp(start)
    var b = if (end == null) length else clamp(end)
    if (a > b) { val t = a; a = b; b = t }
    return (this as java.lang.String).substring(a, b)
}

fun String.slice(start: Number = 0, end: Number? = null): String {
    val (from, to) = sliceRange(length, start, end)
    return (this as java.lang.String).substring(from, to)
}

fun String.split(separator: String): UTSArray<String> {
    val out = UTSArray<String>()
    if (separator.isEmpty()) {
        for (c in this) out.add(c.toString())
        return out
    }
    var from = 0
    while (true) {
        val at = (this as java.lang.String).indexOf(separator, from)
        if (at < 0) break
        out.add((this as java.lang.String).substring(from, at))
        from = at + separator.length
    }
    out.add((this as java.lang.String).substring(from))
    return out
}

/**
 * Capture groups in the separator are left out of the result here, whereas JavaScript splices them
 * into the array.
 */
fun String.split(separator: UTSRegExp): UTSArray<String> = UTSArray(separator.regex.split(this))

/** A plain pattern replaces its first occurrence only, as in JavaScript. */
fun String.replace(pattern: String, replacement: String): String {
    // Unlike JavaScript, a $& or other $ pattern in the replacement is inserted literally here,
    // not expanded.
    val at = (this as java.lang.String).indexOf(pattern)
    if (at < 0) return this
    return (this as java.lang.String).substring(0, at) + replacement + (this as java.lang.String).substring(at + pattern.length)
}

/** A regular expression replaces every match with the "g" flag, else the first; $1 names a group. */
fun String.replace(pattern: UTSRegExp, replacement: String): String {
    // Unlike JavaScript, $$ gives two dollar signs here instead of one, and a $1 naming a group
    // the pattern lacks makes the Java matcher throw instead of staying as text.
    val javaReplacement = StringBuilder()
    var i = 0
    while (i < replacement.length) {
        val c = replacement[i]
        val next = if (i + 1 < replacement.length) replacement[i + 1] else ' '
        when {
            c == '\\' -> javaReplacement.append("\\\\")
            c == '$' && next.isDigit() -> javaReplacement.append('$')
            c == '$' && next == '&' -> { javaReplacement.append("\$0"); i++ }
            c == '$' -> javaReplacement.append("\\$")
            else -> javaReplacement.append(c)
        }
        i++
    }
    val matcher = pattern.regex.toPattern().matcher(this)
    return if (pattern.global) matcher.replaceAll(javaReplacement.toString()) else matcher.replaceFirst(javaReplacement.toString())
}

fun String.indexOf(search: String, fromIndex: Number = 0): Number =
    (this as java.lang.String).indexOf(search, fromIndex.toInt().coerceAtLeast(0))

fun String.includes(search: String): Boolean = (this as java.lang.String).contains(search)

fun String.padStart(targetLength: Number, padString: String = " "): String {
    val n = targetLength.toInt()
    if (length >= n || padString.isEmpty()) return this
    val pad = StringBuilder()
    while (pad.length < n - length) pad.append(padString)
    return pad.substring(0, n - length) + this
}

fun String.padEnd(targetLength: Number, padString: String = " "): String {
    val n = targetLength.toInt()
    if (length >= n || padString.isEmpty()) return this
    val pad = StringBuilder()
    while (pad.length < n - length) pad.append(padString)
    return this + pad.substring(0, n - length)
}

fun String.toLowerCase(): String = (this as java.lang.String).toLowerCase(java.util.Locale.ROOT)

fun String.toUpperCase(): String = (this as java.lang.String).toUpperCase(java.util.Locale.ROOT)

private val UNRESERVED_URI_COMPONENT = "-_.!~*'()"

/** JavaScript's encodeURIComponent: UTF-8 bytes of all but the unreserved characters, %-escaped. */
fun encodeURIComponent(text: String): String? {
    // An unpaired surrogate comes out as %3F here, where JavaScript throws a URIError.
    val out = StringBuilder()
    for (b in text.toByteArray(Charsets.UTF_8)) {
        val c = (b.toInt() and 0xff).toChar()
        if (c.isLetterOrDigit() && c.code < 128 || UNRESERVED_URI_COMPONENT.indexOf(c) >= 0) out.append(c)
        else out.append('%').append(String.format("%02X", b.toInt() and 0xff))
    }
    return out.toString()
}

/** JavaScript's decodeURIComponent; a malformed escape throws, as in JavaScript. */
fun decodeURIComponent(text: String): String? {
    val bytes = java.io.ByteArrayOutputStream()
    var i = 0
    while (i < text.length) {
        val c = text[i]
        if (c == '%') {
            if (i + 2 >= text.length) throw UTSError("URI malformed")
            val v = (text as java.lang.String).substring(i + 1, i + 3).toIntOrNull(16) ?: throw UTSError("URI malformed")
            bytes.write(v)
            i += 3
        } else {
            bytes.write(c.toString().toByteArray(Charsets.UTF_8))
            i++
        }
    }
    val decoder = Charsets.UTF_8.newDecoder()
    return try {
        decoder.decode(java.nio.ByteBuffer.wrap(bytes.toByteArray())).toString()
    } catch (e: java.nio.charset.CharacterCodingException) {
        throw UTSError("URI malformed")
    }
}
