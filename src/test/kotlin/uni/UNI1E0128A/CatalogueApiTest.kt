/*
 * Calls theater search, the served data files and asset uploads against the backend replacement
 * and checks the decoded results. The server starts in init for each test instance; tests that
 * need an account sign in first, and every test signs out afterwards.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import java.io.File
import java.net.URI
import java.security.MessageDigest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.TestBackend.await

/** Theaters, the data files and uploads through the app's API functions against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CatalogueApiTest {
    init {
        TestBackend.start()
    }

    @After
    fun signOut() = TestBackend.signOut()

    @Suppress("UNCHECKED_CAST")
    private fun names(list: Any?): List<Any?> = (list as UTSArray<UTSJSONObject>).map { it["name"] }

    @Test
    fun theatersAreFoundByPlaceAndKeyword() {
        TestBackend.signIn()
        // The nearby search runs from a point whose nearest expected theater comes first; the same
        // point must resolve to its city.
        val nearby = await(listNearbyTheaters(QueryNearbyTheatersParams(39.9037, 116.3895, null, 20, 10)))
        assertEquals("国家大剧院", names(nearby).first())
        assertEquals("北京市", (await(resolveTheaterLocation(39.9037, 116.3895)) as UTSJSONObject)["city"])
        assertEquals(listOf<Any?>("上海大剧院"), names(await(listTheaters(QueryTheatersParams(keyword = "大剧院", city = "上海", limit = 20)))))
    }

    @Test
    fun theDataFilesAreServed() {
        assertEquals("欢迎使用观演日记", await(fetchAnnouncement())!!.title)
        assertTrue(await(getThanksList()).names.contains("小林"))
        // Version 4.1.0 / 410 is behind the served version, while 4.2.0 / 420 is current.
        assertEquals("update_available", await(fetchAppVersion(CurrentAppVersionInfo("android", "4.1.0", "410"))).status)
        assertEquals("latest", await(fetchAppVersion(CurrentAppVersionInfo("android", "4.2.0", "420"))).status)
    }

    @Test
    fun anUploadedFileIsStoredOnceAndServed() {
        TestBackend.signIn()
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        // Hex-encodes the SHA-256 of the five bytes with two lowercase digits per byte, the form
        // the token request takes together with the size 5.
        val sha = MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
        val token = await(requestAssetUploadToken("USER_AVATAR", sha, 5, null, null))
        val url = await(uploadAssetFile(file.path, token))
        // The returned URL must serve exactly the uploaded bytes back.
        assertArrayEquals(file.readBytes(), URI(url).toURL().readBytes())
        // A second request with the same hash and size reports the asset as existing at the same
        // URL, so the content is stored once.
        val again = await(requestAssetUploadToken("USER_AVATAR", sha, 5, null, null))
        assertTrue(again.exists)
        assertEquals(url, again.url)
    }
}
