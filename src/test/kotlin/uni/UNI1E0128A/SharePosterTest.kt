/*
 * Renders a saved record as a ticket poster in three templates, then decodes the poster's QR code
 * image with ZXing to check the link it encodes. It also checks that saving the poster writes a
 * non-empty file and that the same file is then shared. Simulated time is advanced after each
 * template switch so that the preview finishes rendering.
 */
package uni.UNI1E0128A

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.calls
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class SharePosterTest {
    @After
    fun signOut() = TestBackend.signOut()

    /** The text of the QR code the poster's template shows. */
    private fun posterQrText(): String {
        // The text dump shows the image inside the stub-qr view with its file path in angle
        // brackets. If no such image is shown, the test fails with the whole screen text.
        val path = Regex("view\\.stub-qr\\s+image\\.[\\w.-]+ <([^>]+)>").find(screen())?.groupValues?.get(1) ?: throw AssertionError(screen())
        val image = ImageIO.read(File(path))
        // Reads every pixel as ARGB in row-major order, which is the layout RGBLuminanceSource
        // expects. The reader throws if no QR code can be found.
        val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels)))).text
    }

    @Test
    fun postersInThreeTemplatesWithAQrCodeSavedToTheAlbumAndShared() {
        PageDriver.start()
        val r = PageDriver.save("哈姆雷特", 1741174200000, venue = "国家大剧院", price = 280, notes = "谢幕时全场起立")
        open("/pages/content/detail?id=" + r.id)
        tap("下载电子票据")
        PageDriver.advance(300)
        // The first template shown is the receipt, with the title and venue on it.
        assertTrue(screen().contains("ticket-preview-receipt") && screen().contains("哈姆雷特") && screen().contains("国家大剧院"))
        tap("柔和票卡")
        PageDriver.advance(200)
        // The card template shows the notes.
        assertTrue(screen().contains("ticket-preview-card") && screen().contains("谢幕时全场起立"))
        tap("横向入场券")
        PageDriver.advance(200)
        // The admit template shows the price.
        assertTrue(screen().contains("ticket-preview-admit") && screen().contains("¥280"))
        // The link is the website URL with fixed tracking parameters; the content parameter names
        // the admit poster.
        assertEquals(WEBSITE_URL + "?utm_source=app_share&utm_medium=qr&utm_campaign=ticket_holder_share&utm_content=admit_poster", posterQrText())
        tap("保存票根")
        PageDriver.advance(500)
        // The path of the saved image is taken from the first recorded save call.
        val saved = calls().first { it.startsWith("saveImageToPhotosAlbum: ") }.removePrefix("saveImageToPhotosAlbum: ")
        assertTrue(File(saved).length() > 0)
        // The share call must carry the title, an image MIME type and the same saved file.
        assertTrue(calls().contains("share: 我的观演票根 [image/*] $saved"))
    }
}
