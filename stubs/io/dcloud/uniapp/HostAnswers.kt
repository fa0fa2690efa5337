// Stand-in for the uni-app X host: the answers a person would give. Modals, action sheets and
// image/file choices wait for the start's steps (answer, pick) or a test's call; location and the
// privacy state are settings of the run.
package io.dcloud.uniapp

import io.dcloud.uts.EventLoop

object HostAnswers {
    private val answers = ArrayDeque<String>()
    private val picks = ArrayDeque<List<String>>()
    private var pendingAnswer: ((String) -> Unit)? = null
    private var pendingPick: ((List<String>?) -> Unit)? = null

    /** Where getLocation says the device is (latitude, longitude); null refuses. */
    var location: Pair<Double, Double>? = null

    /** Whether the platform asks the app to show its privacy notice. */
    var privacyNeedsAuthorization = true

    var clipboard = ""

    /** Answers the waiting (or the next) modal or action sheet: "confirm", "cancel" or an item index. */
    fun answer(value: String) {
        val waiting = pendingAnswer
        if (waiting != null) {
            pendingAnswer = null
            EventLoop.post { waiting(value) }
        } else {
            answers.addLast(value)
        }
    }

    /** Picks files for the waiting (or the next) image or file choice; none cancels it. */
    fun pick(paths: List<String>) {
        val waiting = pendingPick
        if (waiting != null) {
            pendingPick = null
            EventLoop.post { waiting(paths) }
        } else {
            picks.addLast(paths)
        }
    }

    fun ask(onAnswer: (String) -> Unit) {
        val ready = answers.removeFirstOrNull()
        if (ready != null) EventLoop.post { onAnswer(ready) } else pendingAnswer = onAnswer
    }

    fun choose(onPick: (List<String>?) -> Unit) {
        val ready = picks.removeFirstOrNull()
        if (ready != null) EventLoop.post { onPick(ready) } else pendingPick = onPick
    }

    fun hasPendingAnswer(): Boolean = pendingAnswer != null

    fun reset() {
        answers.clear()
        picks.clear()
        pendingAnswer = null
        pendingPick = null
        location = null
        privacyNeedsAuthorization = true
        clipboard = ""
    }
}
