// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): JavaScript's Math, and console as logging.
package io.dcloud.uts

object Math {
    val PI: Number = kotlin.math.PI
    val E: Number = kotlin.math.E

    fun floor(x: Number): Number = jsNumber(kotlin.math.floor(x.toDouble()))
    /**
     * Math.ceil(-0.5) gives the Int 0 here, because jsNumber drops the sign of zero, while
     * JavaScript gives -0; trunc and round behave the same way on small negative values.
     */
    fun ceil(x: Number): Number = jsNumber(kotlin.math.ceil(x.toDouble()))
    /** JavaScript rounds halves up (towards +Infinity). */
    fun round(x: Number): Number = jsNumber(kotlin.math.floor(x.toDouble() + 0.5))
    fun trunc(x: Number): Number = jsNumber(kotlin.math.truncate(x.toDouble()))
    fun abs(x: Number): Number = jsNumber(kotlin.math.abs(x.toDouble()))
    fun sign(x: Number): Number = jsNumber(kotlin.math.sign(x.toDouble()))
    fun sqrt(x: Number): Number = jsNumber(kotlin.math.sqrt(x.toDouble()))
    fun pow(x: Number, y: Number): Number = jsNumber(java.lang.Math.pow(x.toDouble(), y.toDouble()))
    fun sin(x: Number): Number = jsNumber(kotlin.math.sin(x.toDouble()))
    fun cos(x: Number): Number = jsNumber(kotlin.math.cos(x.toDouble()))
    fun tan(x: Number): Number = jsNumber(kotlin.math.tan(x.toDouble()))
    fun atan2(y: Number, x: Number): Number = jsNumber(kotlin.math.atan2(y.toDouble(), x.toDouble()))
    fun log(x: Number): Number = jsNumber(kotlin.math.ln(x.toDouble()))
    fun log10(x: Number): Number = jsNumber(kotlin.math.log10(x.toDouble()))
    fun exp(x: Number): Number = jsNumber(kotlin.math.exp(x.toDouble()))
    fun random(): Number = java.lang.Math.random()

    fun max(vararg values: Number): Number {
        var r = Double.NEGATIVE_INFINITY
        for (v in values) { val d = v.toDouble(); if (d.isNaN()) return Double.NaN; if (d > r) r = d }
        return jsNumber(r)
    }

    fun min(vararg values: Number): Number {
        var r = Double.POSITIVE_INFINITY
        for (v in values) { val d = v.toDouble(); if (d.isNaN()) return Double.NaN; if (d < r) r = d }
        return jsNumber(r)
    }
}

object console {
    private fun line(args: Array<out Any?>): String = args.joinToString(" ") {
        when (it) {
            is String -> it
            is Number -> jsNumberToString(it)
            is Throwable -> it.toString()
            null -> "null"
            else -> try { JSON.stringify(it) ?: it.toString() } catch (e: Exception) { it.toString() }
        }
    }

    fun log(vararg args: Any?) = println("[log] " + line(args))
    fun info(vararg args: Any?) = println("[info] " + line(args))
    fun debug(vararg args: Any?) = println("[debug] " + line(args))
    fun warn(vararg args: Any?) = System.err.println("[warn] " + line(args))
    fun error(vararg args: Any?) = System.err.println("[error] " + line(args))
}
