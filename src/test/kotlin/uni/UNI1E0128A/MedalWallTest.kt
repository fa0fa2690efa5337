package uni.UNI1E0128A

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.advance
import uni.UNI1E0128A.PageDriver.calls
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class MedalWallTest {
    @After
    fun signOut() {
        clearPromptState()
        TestBackend.signOut()
    }

    @Test
    fun theWallShowsEarnedAndLockedMedalsAndAWriteThatEarnsOneShowsItsDialog() {
        PageDriver.start()
        PageDriver.save("茶馆", 1714995000000L, "国家大剧院")
        // The record's write earned the first medal: its dialog leads to the wall.
        assertTrue(screen().contains("初次入场"))
        tap("查看勋章墙")
        advance(100)
        val wall = screen()
        assertTrue(wall.contains("我的成就") && wall.contains("待解锁荣誉") && wall.contains("常客"))
        tap("初次入场")
        assertTrue(screen().contains("累计观演 1 场"))
        tap("close-line")
        tap("常客")
        assertTrue(calls().contains("toast: 累计观演 10 场"))
    }
}
