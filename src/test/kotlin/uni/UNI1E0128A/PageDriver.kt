package uni.UNI1E0128A

import android.app.Application
import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.Screen
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSArray
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives the started program as the start command's steps do, each action settled before the next. */
object PageDriver {
    /**
     * Starts the program signed in as a new user (its mobile kept, as a sign-in does), its local
     * database ready, no popup of an earlier start waiting; returns the user's id and mobile.
     */
    fun start(): Pair<String, String> {
        clearPromptState()
        TestBackend.start()
        restoreAuthSession()
        val who = TestBackend.signIn()
        markUserMobile(who.second)
        Robolectric.buildActivity(HostActivity::class.java).setup()
        EventLoop.runUntilSettled(db.init(false))
        return who
    }

    fun open(url: String) {
        AppHost.navigateTo(url)
        EventLoop.runUntilIdle()
    }

    /** Taps, and looks at the screen (which renders what the tap changed) as the start command prints it. */
    fun tap(target: String) {
        assertTrue("nothing to tap: $target\n" + Screen.text(), Screen.tap(target))
        EventLoop.runUntilIdle()
        Screen.text()
    }

    fun input(target: String, value: String) {
        assertTrue("no input: $target\n" + Screen.text(), Screen.input(target, value))
        EventLoop.runUntilIdle()
    }

    fun pick(vararg paths: String) {
        HostAnswers.pick(paths.toList())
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

    fun advance(ms: Long) {
        EventLoop.advance(ms)
        EventLoop.runUntilIdle()
    }

    fun screen(): String = Screen.text()

    /** Closes the medal dialogs a save earned (first record, first tag), one after another. */
    fun closeMedalDialogs() {
        while (Screen.text().contains("-- dialog /pages/dialog/medal-got")) tap("close-line")
    }

    /** A tag saved through the app's own data layer. */
    fun tag(name: String): DbTag {
        val saved = EventLoop.runUntilSettled(db.createTag(name))
        EventLoop.runUntilIdle()
        return saved
    }

    fun route(): String = AppHost.stack.last().route

    /** The route on top, a dialog page included. */
    fun top(): String = AppHost.current()!!.route

    fun calls(): List<String> = HostRecord.calls

    fun recorded(line: String): Boolean = HostRecord.calls.contains(line)

    fun grant(permissions: List<String>) = shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(*permissions.toTypedArray())

    /** Forgets the answers, the popup queue (its dialog pages went with the last start) and the session. */
    fun end() {
        HostAnswers.reset()
        clearPromptState()
        TestBackend.signOut()
    }

    /** A record saved through the app's own data layer (the server first, then the local database). */
    fun save(title: String, showTime: Number, venue: String = "", price: Number? = null, mood: String? = null, notes: String? = null, tagIds: UTSArray<String> = UTSArray(), photos: UTSArray<String>? = null): DbExperience {
        val saved = EventLoop.runUntilSettled(db.createExperience(ExperienceUpsertPayload(title = title, showTime = showTime, theaterName = venue, price = price, currency = "CNY", mood = mood, notes = notes, photos = photos, tagIds = tagIds)))
        EventLoop.runUntilIdle()
        return saved
    }
}
