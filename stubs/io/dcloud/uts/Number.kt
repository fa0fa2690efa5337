// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): numbers with JavaScript's rules.
// Integral results stay whole (Int, else Long) so that "" + n prints 3, not 3.0.
package io.dcloud.uts

import java.math.BigDecimal
import java.math.RoundingMode

typealias string = String
typealias number = Number
typealias boolean = Boolean

/** Normalises a double the way a JavaScript number prints: whole values become Int or Long. */
fun jsNumber(d: Double): Number {
    if (d.isNaN() || d.isInfinite()) return d
    if (d == kotlin.math.floor(d) && kotlin.math.abs(d) < 9.007199254740992E15) {
        // Negative zero also passes this test (-0.0 == 0.0), so it comes back as the Int 0 with
        // its sign lost, unlike JavaScript, where -0 keeps its sign.
        if (d == 0.0) return 0
        val l = d.toLong()
        return if (l >= Int.MIN_VALUE && l <= Int.MAX_VALUE) l.toInt() else l
    }
    return d
}

private fun isWhole(n: Number) = n is Int || n is Long || n is Short || n is Byte

operator fun Number.plus(other: Number): Number {
    if (isWhole(this) && isWhole(other)) return jsNumber(this.toLong().toDouble() + other.toLong().toDouble())
    return jsNumber(this.toDouble() + other.toDouble())
}

operator fun Number.minus(other: Number): Number = jsNumber(this.toDouble() - other.toDouble())

operator fun Number.times(other: Number): Number = jsNumber(this.toDouble() * other.toDouble())

operator fun Number.div(other: Number): Number = jsNumber(this.toDouble() / other.toDouble())

operator fun Number.rem(other: Number): Number = jsNumber(this.toDouble() % other.toDouble())

operator fun Number.inc(): Number = jsNumber(this.toDouble() + 1)

operator fun Number.dec(): Number = jsNumber(this.toDouble() - 1)

operator fun Number.unaryMinus(): Number = jsNumber(-this.toDouble())

operator fun Number.compareTo(other: Number): Int = this.toDouble().compareTo(other.toDouble())

/** JavaScript's == between a number and a number (1 == 1.0); other values compare with equals. */
fun numberEquals(a: Any?, b: Any?): Boolean {
    if (a is Number && b is Number) return a.toDouble() == b.toDouble()
    return a == b
}

/** How JavaScript prints a number. */
fun jsNumberToString(n: Number, radix: Int = 10): String {
    val d = n.toDouble()
    if (d.isNaN()) return "NaN"
    if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
    if (d == kotlin.math.floor(d) && kotlin.math.abs(d) < 1e21) {
        return if (radix == 10) BigDecimal(d).toBigInteger().toString() else java.lang.Long.toString(d.toLong(), radix)
    }
    if (radix != 10) {
        // the integer part, then fraction digits until the fraction is used up (at most 52 bits' worth)
        val sb = StringBuilder(if (d < 0 && d.toLong() == 0L) "-0" else java.lang.Long.toString(d.toLong(), radix)).append('.')
        var frac = kotlin.math.abs(d - d.toLong())
        var bits = 0
        while (frac > 0 && bits < 52) {
            frac *= radix
            val digit = frac.toInt()
            sb.append(Character.forDigit(digit, radix))
            frac -= digit
            bits += 32 - Integer.numberOfLeadingZeros(radix - 1)
        }
        return sb.toString()
    }
    val abs = kotlin.math.abs(d)
    if (abs >= 1e-6 && abs < 1e21) return BigDecimal(d.toString()).stripTrailingZeros().toPlainString()
    val s = d.toString().replace("E", "e")
    val i = s.indexOf('e')
    val mantissa = s.substring(0, i).removeSuffix(".0")
    val exp = s.substring(i + 1)
    return mantissa + "e" + (if (exp.startsWith("-")) exp else "+$exp")
}

fun Number.toString(radix: Number): String = jsNumberToString(this, radix.toInt())

fun Any?.toString(radix: Number): String = if (this is Number) jsNumberToString(this, radix.toInt()) else this.toString()

fun Any?.toString_number_nullable(radix: Number = 10): String =
    if (this is Number) jsNumberToString(this, radix.toInt()) else this.toString()

fun Number.toFixed(digits: Number = 0): String {
    val d = this.toDouble()
    if (d.isNaN() || d.isInfinite()) return jsNumberToString(d)
    // A value of 1e21 or more is written out in full digits here (1e21.toFixed(2) gives twenty-two
    // digits plus ".00"), while JavaScript returns "1e+21".
    return BigDecimal(d).setScale(digits.toInt(), RoundingMode.HALF_UP).toPlainString()
}

fun isNaN(n: Any?): Boolean = when (n) {
    // isNaN(null) is true in this stub, unlike JavaScript, where null converts to 0 and
    // isNaN(null) is false.
    null -> true
    is Number -> n.toDouble().isNaN()
    is Boolean -> false
    is String -> jsToNumber(n).toDouble().isNaN()
    else -> true
}

fun parseInt(s: Any?, radix: Number = 10): Number {
    // A number is truncated directly here, while JavaScript's parseInt first turns it into text:
    // parseInt(0.0000005) is 0 here but 5 in JavaScript, which reads "5e-7".
    if (s is Number && radix.toInt() == 10) return jsNumber(s.toDouble().let { if (it < 0) kotlin.math.ceil(it) else kotlin.math.floor(it) })
    val text = (s?.toString() ?: return Double.NaN).trim()
    var i = 0
    var negative = false
    if (i < text.length && (text[i] == '+' || text[i] == '-')) { negative = text[i] == '-'; i++ }
    var r = radix.toInt()
    if ((r == 16 || r == 0) && text.startsWith("0x", i, true)) { i += 2; r = 16 }
    if (r == 0) r = 10
    val start = i
    while (i < text.length && Character.digit(text[i], r) >= 0) i++
    if (i == start) return Double.NaN
    val value = java.math.BigInteger(text.substring(start, i), r).toDouble()
    return jsNumber(if (negative) -value else value)
}

private val FLOAT_PREFIX = Regex("^[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)")

fun parseFloat(s: Any?): Number {
    if (s is Number) return jsNumber(s.toDouble())
    val text = s?.toString()?.trim() ?: return Double.NaN
    val m = FLOAT_PREFIX.find(text) ?: return Double.NaN
    val v = m.value
    if (v.endsWith("Infinity")) return if (v.startsWith("-")) Double.NEGATIVE_INFINITY else Double.POSITIVE_INFINITY
    return jsNumber(v.toDouble())
}

object UTSNumber {
    fun isFinite(x: Any?): Boolean = x is Number && !x.toDouble().isNaN() && !x.toDouble().isInfinite()
}

/** JavaScript's Number(x). */
fun jsToNumber(x: Any?): Number = when (x) {
    null -> 0
    is Number -> jsNumber(x.toDouble())
    is Boolean -> if (x) 1 else 0
    is String -> if (x.trim().isEmpty()) 0 else x.trim().toDoubleOrNull()?.let { jsNumber(it) } ?: Double.NaN
    else -> Double.NaN
}
