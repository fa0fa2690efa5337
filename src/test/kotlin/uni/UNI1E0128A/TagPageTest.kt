package uni.UNI1E0128A

import io.dcloud.uts.EventLoop
import io.dcloud.uts.encodeURIComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.advance
import uni.UNI1E0128A.PageDriver.answer
import uni.UNI1E0128A.PageDriver.calls
import uni.UNI1E0128A.PageDriver.input
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class TagPageTest {
    @After
    fun signOut() {
        clearPromptState()
        TestBackend.signOut()
    }

    private fun becomePro() {
        TestBackend.start().setPaid(resolveCurrentUserId())
        assertTrue(EventLoop.runUntilSettled(refreshMembershipStateForCurrentUser()))
    }


    @Test
    fun tagsAndGroupsAreCreatedRenamedMovedSearchedAndDeleted() {
        PageDriver.start()
        becomePro()
        open("/pages/tag/index")
        tap("新建标签")
        advance(0)
        input("请输入标签名称", "音乐剧")
        tap("保存")
        advance(100)
        // The first tag earns a medal: its dialog closes first, then the tag popup, which stays open.
        assertTrue(screen().contains("恭喜获得新勋章"))
        tap("close-line")
        tap("close-line")
        tap("新建分组")
        advance(0)
        input("请输入分组名称", "百老汇")
        tap("保存")
        advance(100)
        tap("close-line")
        assertTrue(screen().contains("百老汇"))
        // Rename the tag and move it into the group (the group picker is an action sheet).
        tap("音乐剧")
        advance(0)
        input("请输入标签名称", "经典音乐剧")
        // Searching for the group hides the ungrouped card, so the popup's group field is found.
        input("搜索标签或分组...", "百老汇")
        tap("未分组")
        answer("1")
        tap("保存")
        advance(100)
        tap("close-line")
        val tag = db.tag.findAll()[0]
        assertEquals("经典音乐剧", tag.name)
        assertEquals(db.tagGroup.findAll()[0].id, tag.groupId)
        input("搜索标签或分组...", "没有这个")
        assertTrue(screen().contains("暂无标签"))
        input("搜索标签或分组...", "")
        // Edit the group, then delete it: its tag stays, ungrouped.
        tap("edit-line")
        advance(0)
        input("请输入分组名称", "伦敦西区")
        tap("保存")
        advance(100)
        assertEquals("伦敦西区", db.tagGroup.findAll()[0].name)
        tap("删除分组")
        answer("confirm")
        advance(100)
        assertEquals(0, db.tagGroup.findAll().length.toInt())
        tap("经典音乐剧")
        advance(0)
        tap("删除标签")
        answer("confirm")
        advance(100)
        assertEquals(0, db.tag.findAll().length.toInt())
        assertTrue(calls().contains("toast: 已删除标签"))
    }

    @Test
    fun aFreeUserIsSentToTheProPageForGroupsAndPastTheTagLimit() {
        PageDriver.start()
        open("/pages/tag/index")
        tap("新建分组")
        assertTrue(calls().contains("navigateTo: /pages/user/pro?feature=" + encodeURIComponent("标签分组")))
        var n = 0
        while (n < FREE_TAG_LIMIT.toInt()) {
            EventLoop.runUntilSettled(db.createTag("标签" + n))
            n++
        }
        open("/pages/tag/index")
        tap("新建标签")
        assertTrue(calls().contains("navigateTo: /pages/user/pro?feature=" + encodeURIComponent("无限标签")))
        assertFalse(screen().contains("请输入标签名称"))
    }
}
