package uni.UNI1E0128A

import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.Screen
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSArray
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** Drives the started program as the start command's steps do, each action settled before the next. */
object PageDriver {
    /** Starts the program signed in as a new user, its local database ready. */
    fun start() {
        TestBackend.start()
        restoreAuthSession()
        TestBackend.signIn()
        Robolectric.buildActivity(HostActivity::class.java).setup()
        EventLoop.runUntilSettled(db.init(false))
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

    fun calls(): List<String> = HostRecord.calls

    /** A record saved through the app's own data layer (the server first, then the local database). */
    fun save(title: String, showTime: Number, venue: String = "", price: Number? = null, mood: String? = null, notes: String? = null, tagIds: UTSArray<String> = UTSArray(), photos: UTSArray<String>? = null): DbExperience {
        val saved = EventLoop.runUntilSettled(db.createExperience(ExperienceUpsertPayload(title = title, showTime = showTime, theaterName = venue, price = price, currency = "CNY", mood = mood, notes = notes, photos = photos, tagIds = tagIds)))
        EventLoop.runUntilIdle()
        return saved
    }
}
