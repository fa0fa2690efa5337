package uni.UNI1E0128A

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.tap
import uni.UNI1E0128A.PageDriver.screen

@RunWith(RobolectricTestRunner::class)
class RecordEditorTest {
    @After
    fun signOut() = TestBackend.signOut()

    @Test
    fun debugMood() {
        PageDriver.start()
        val f = io.dcloud.uniapp.vue.Reactivity::class.java.getDeclaredField("flushQueued"); f.isAccessible = true
        println("FLUSHQUEUED " + f.get(io.dcloud.uniapp.vue.Reactivity))
        open("/pages/content/edit")
        tap("mood-pick")
        println(screen())
        fun dump(i: io.dcloud.uniapp.vue.ComponentInternalInstance, d: String) {
            for ((k, c) in i.children) { println(d + k + " props=" + c.props.entries.joinToString { it.key + "=" + it.value }); dump(c, d + "  ") }
        }
        dump(io.dcloud.uniapp.framework.AppHost.stack.last().instance!!, "")
    }
}
