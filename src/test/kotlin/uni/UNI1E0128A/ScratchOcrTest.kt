package uni.UNI1E0128A

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import uts.sdk.modules.xOcrS.*

@RunWith(RobolectricTestRunner::class)
class ScratchOcrTest {
    @Test
    fun scratch() {
        val dir = File(System.getProperty("java.io.tmpdir"), "scratch").apply { mkdirs() }
        val t = TestImages.ticket(File(dir, "t.png"), "话剧《茶馆》", "2025年03月14日 19:30", "票价：¥380.00")
        val p = TestImages.photo(File(dir, "p.jpg"), "2025:03:14 18:02:00", 39.9042, 116.4074)
        val e = android.media.ExifInterface(p)
        println("EXIF " + e.getAttribute(android.media.ExifInterface.TAG_DATETIME_ORIGINAL) + " " + (FloatArray(2).let { if (e.getLatLong(it)) it.toList() else null }))
        val s = System.currentTimeMillis()
        xOcrPare(XOcrOpts(t, "zh", null, success = { r -> println("OK " + r.text.toString() + " " + r.textBlock.toString()) }, fail = { f -> println("FAIL " + f.errCode) }))
        println("ms " + (System.currentTimeMillis() - s))
    }
}
