// Stand-in for the uni-app X host: what the plain stand-ins (toasts, dialogs, clipboard, share,
// web pages, vibration, ...) were asked to do, in order, for the start command and the tests to read.
package io.dcloud.uniapp

object HostRecord {
    val calls = ArrayList<String>()

    /** Records one request, as "kind: detail". */
    fun add(kind: String, detail: Any? = null) {
        val line = if (detail == null) kind else "$kind: $detail"
        calls.add(line)
        println("[host] $line")
    }

    fun clear() = calls.clear()
}
