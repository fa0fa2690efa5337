/*
 * Keeps an in-memory reactive list of log entries, newest first, and mirrors it to storage under
 * STORAGE_KEY. getInstance creates one shared instance lazily, and its constructor loads any
 * stored entries. info, warn and error all go through addLog, which builds the entry, caps the
 * list at MAX_LOGS and echoes it to the console. Only error writes to storage, so info and warn
 * entries are persisted only when a later error saves the whole list. clear empties the list in
 * place and deletes the stored copy.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.toString

@Suppress("USELESS_CAST")
open class Logger {
    public open lateinit var logs: UTSArray<LogItem>

    private constructor() {
        // The array is made reactive before loadFromStorage runs, so entries loaded from storage
        // land in the reactive array.
        this.logs = reactive(UTSArray<LogItem>())
        this.loadFromStorage()
    }

    public open fun info(message: String, details: Any? = null) {
        this.addLog("INFO", message, details)
    }

    public open fun warn(message: String, details: Any? = null) {
        this.addLog("WARN", message, details)
    }

    public open fun error(message: String, details: Any? = null) {
        this.addLog("ERROR", message, details)
        this.saveToStorage()
    }

    /**
     * Popping until empty keeps the same array object, so anything already holding logs sees it
     * become empty rather than keeping a stale array.
     */
    public open fun clear() {
        while (this.logs.length > 0) {
            this.logs.pop()
        }
        uni_removeStorageSync(STORAGE_KEY)
    }

    private fun addLog(level: String, message: String, details: Any?) {
        // The id joins the current millisecond time and a random number, so two logs in the same
        // millisecond still differ. details is stored as JSON text, not as the original object.
        val logItem = LogItem(id = Date.now().toString(10) + "_" + Math.random().toString(10), level = level, message = message, details = if (details != null) {
            JSON.stringify(details)
        } else {
            null
        }, timestamp = Date.now())
        // unshift puts the newest entry at index 0. When the length then exceeds MAX_LOGS, pop
        // removes the oldest entry from the end.
        this.logs.unshift(logItem)
        if (this.logs.length > MAX_LOGS) {
            this.logs.pop()
        }
        val prefix = "[" + level + "]"
        if (level == "ERROR") {
            if (details != null) {
                console.error(prefix, message, details)
            } else {
                console.error(prefix, message)
            }
        } else if (level == "WARN") {
            if (details != null) {
                console.warn(prefix, message, details)
            } else {
                console.warn(prefix, message)
            }
        } else {
            if (details != null) {
                console.log(prefix, message, details)
            } else {
                console.log(prefix, message)
            }
        }
    }

    private fun loadFromStorage() {
        try {
            // A missing or empty stored value skips parsing, so the list stays empty.
            val stored = uni_getStorageSync(STORAGE_KEY) as String?
            if (stored != null && stored != "") {
                val parsedData = JSON.parse<UTSArray<LogItem>>(stored)
                if (parsedData != null) {
                    // toRaw unwraps the parsed array before its items are spread into logs. Stored
                    // order is kept, which is newest first.
                    this.logs.push(*toRaw(parsedData).toTypedArray())
                }
            }
        } catch (e: Throwable) {
            // A parse or storage failure is only printed, so construction still succeeds with
            // whatever was loaded.
            console.error("Failed to load logs:", if (e is UTSError) e.message else "" + e)
        }
    }

    private fun saveToStorage() {
        try {
            val json = JSON.stringify(this.logs)
            uni_setStorageSync(STORAGE_KEY, json)
        } catch (e: Throwable) {
            console.error("Failed to save logs:", if (e is UTSError) e.message else "" + e)
        }
    }

    companion object {
        private var instance: Logger? = null

        fun getInstance(): Logger {
            if (instance == null) {
                instance = Logger()
            }
            return instance!!
        }
    }
}
