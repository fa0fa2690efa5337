// Stand-in for the uni-app X host: runs a file of steps against the started program and prints
// each screen. Steps: open ROUTE?QUERY, tap TEXT-OR-ID, input TEXT-OR-ID VALUE, wait MS,
// confirm TEXT-OR-ID, answer confirm|cancel|INDEX, pick FILE..., locate LAT LNG, back, print, and
// the steps the start command adds (more: hide and show, the home-screen widgets). A text with
// spaces goes in double quotes.
package io.dcloud.uniapp.host

import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniInputEventDetail
import io.dcloud.uniapp.vue.Reactivity
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uts.EventLoop

object StepRunner {
    private var lastScreen = ""

    /** Steps the start command adds by name (hide, show, widgets, tapwidget); each gets the step's arguments. */
    val more = HashMap<String, (List<String>) -> Unit>()

    private fun words(line: String): List<String> {
        val out = ArrayList<String>()
        val m = Regex("\"([^\"]*)\"|(\\S+)").findAll(line)
        for (w in m) out.add(w.groups[1]?.value ?: w.value)
        return out
    }

    fun printScreen(force: Boolean = false) {
        val text = Screen.text()
        if (force || text != lastScreen) {
            print(text)
            lastScreen = text
        }
    }

    /** The keyboard's confirm key in the input found: its confirm handler gets the input's value. */
    private fun pressConfirm(target: String) {
        val props = Screen.find(target)?.lastOrNull()?.props
        val handler = props?.get("onConfirm")
        if (handler == null) {
            println("(no confirm: $target)")
            return
        }
        invokeHandler(handler, UniInputEvent("confirm", UniInputEventDetail(value = props["modelValue"]?.toString() ?: "")))
    }

    /** Runs the steps after the program has started; returns the last screen. */
    fun run(steps: List<String>): String {
        lastScreen = ""
        EventLoop.runUntilIdle()
        printScreen()
        for (raw in steps) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val w = words(line)
            val args = w.drop(1)
            when (w[0]) {
                "open" -> AppHost.later { AppHost.navigateTo(args[0]) }
                "tap" -> if (!Screen.tap(args[0])) println("(nothing to tap: ${args[0]})")
                "longpress" -> if (!Screen.longPress(args[0])) println("(nothing to long-press: ${args[0]})")
                "input" -> if (!Screen.input(args[0], args.getOrElse(1) { "" })) println("(no input: ${args[0]})")
                // Time passes in frames of 16 ms; a frame after a change renders the screen, as the
                // host does, so what mounts on the way (a chart's canvas) starts in the same wait.
                "wait" -> {
                    var left = args[0].toLong()
                    do {
                        EventLoop.advance(minOf(left, 16L))
                        left -= 16
                        if (Reactivity.changed) {
                            Screen.trees()
                            Reactivity.changed = false
                            EventLoop.runUntilIdle()
                        }
                    } while (left > 0)
                }
                "confirm" -> pressConfirm(args[0])
                "answer" -> HostAnswers.answer(args.joinToString(" "))
                // A picker hands the app absolute paths; the steps name files from the working directory.
                "pick" -> HostAnswers.pick(args.map { java.io.File(it).absolutePath })
                "locate" -> HostAnswers.location = args[0].toDouble() to args[1].toDouble()
                "back" -> AppHost.later { AppHost.navigateBack() }
                "print" -> { EventLoop.runUntilIdle(); printScreen(true); continue }
                else -> more[w[0]]?.invoke(args) ?: println("(unknown step: ${w[0]})")
            }
            EventLoop.runUntilIdle()
            printScreen()
        }
        return Screen.text()
    }
}
