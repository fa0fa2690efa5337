/*
 * Tests the profile edit and share pages. One test types a nickname and bio, picks a copied avatar
 * after granting photo-library permissions, saves, and then reads the profile from the backend and
 * from authState. The other checks the clipboard through HostAnswers and the openSchema call
 * through HostRecord. PageDriver.end runs after each test.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.HostRecord
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.answer
import uni.UNI1E0128A.PageDriver.input
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.tap

/** The "me" pages: profile editing and sharing the app. */
@RunWith(RobolectricTestRunner::class)
class UserPagesTest {
    @After
    fun end() = PageDriver.end()

    @Test
    fun nicknameBioAndAPickedAvatarAreSaved() {
        PageDriver.start()
        // Grants permissions before the picker opens, since the avatar is chosen from the photo
        // library.
        PageDriver.grant(PHOTO_LIBRARY_PERMISSIONS.toList())
        // The example image is read by a path relative to the working directory and copied to a
        // temp file.
        val image = File.createTempFile("avatar", ".png").apply { writeBytes(File("examples/avatar.png").readBytes()) }
        open("/pages/user/profile-edit")
        input("请输入昵称", "小林")
        input("分享你的观剧感言...", "一年看了二十场戏")
        tap("edit-line")
        answer("0")
        PageDriver.pick(image.path)
        assertTrue(PageDriver.recorded("toast: 头像已更新"))
        tap("保存修改")
        val profile = TestBackend.await(getUserProfile())
        assertEquals("小林", profile.nickname)
        assertEquals("一年看了二十场戏", profile.bio)
        // The uploaded avatar is served from the backend's assets/files path under API_BASE.
        assertTrue(profile.avatar, profile.avatar.startsWith(API_BASE + "/assets/files/"))
        // The local session user picks up the saved nickname too.
        assertEquals("小林", authState.user!!.nickname)
    }

    @Test
    fun theShareTextIsCopiedAndThePostLinkOpened() {
        PageDriver.start()
        open("/pages/user/share-app")
        tap("一键复制分享文案")
        assertTrue(HostAnswers.clipboard.contains("观演票夹"))
        tap("参与小红书体验官招募")
        assertTrue(HostRecord.calls.contains("openSchema: " + XHS_EXPERIENCE_POST_URL))
    }
}
