package uni.UNI1E0128A

import android.app.Application
import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.Screen
import io.dcloud.uts.EventLoop
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the started program as the start command's steps do (open, tap, input, answer, back, wait). */
object PageDriver {
    /** Starts the program, by default with a new account signed in; returns its id and mobile. */
    fun start(signedIn: Boolean = true): Pair<String, String> {
        val who = if (signedIn) TestBackend.signIn().also { markUserMobile(it.second) } else "" to ""
        Robolectric.buildActivity(HostActivity::class.java).setup()
        EventLoop.runUntilIdle()
        return who
    }

    fun open(url: String) {
        AppHost.navigateTo(url)
        EventLoop.runUntilIdle()
    }

    fun tap(target: String) {
        assertTrue("nothing to tap: $target\n" + Screen.text(), Screen.tap(target))
        EventLoop.runUntilIdle()
    }

    fun input(target: String, value: String) {
        assertTrue("no input: $target", Screen.input(target, value))
        EventLoop.runUntilIdle()
    }

    fun answer(value: String) {
        HostAnswers.answer(value)
        EventLoop.runUntilIdle()
    }

    fun back() {
        AppHost.navigateBack()
        EventLoop.runUntilIdle()
    }

    fun advance(ms: Long) = EventLoop.advance(ms)

    fun screen(): String = Screen.text()

    /** The route on top, a dialog page included. */
    fun top(): String = AppHost.current()!!.route

    fun recorded(line: String): Boolean = HostRecord.calls.contains(line)

    fun grant(permissions: List<String>) = shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(*permissions.toTypedArray())

    /** Forgets the answers, the popup queue (its dialog pages went with the last start) and the session. */
    fun end() {
        HostAnswers.reset()
        clearPromptState()
        TestBackend.signOut()
    }
}
