// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): JavaScript's Error and RegExp.
package io.dcloud.uts

open class UTSError(override val message: String = "") : Exception(message) {
    open var name: String = "Error"

    override fun toString(): String = if (message.isEmpty()) name else "$name: $message"
}

/** A JavaScript regular expression; "g" replaces every match, "i" ignores case. */
open class UTSRegExp(val source: String, val flags: String = "") {
    val global: Boolean get() = flags.contains("g")
    internal val regex: Regex = Regex(source, if (flags.contains("i")) setOf(RegexOption.IGNORE_CASE) else emptySet())

    fun test(text: String): Boolean = regex.containsMatchIn(text)

    override fun toString(): String = "/$source/$flags"
}
