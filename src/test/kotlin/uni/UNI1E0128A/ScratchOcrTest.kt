package uni.UNI1E0128A

import io.dcloud.uts.EventLoop
import io.dcloud.uts._uA
import io.dcloud.uts.JSON
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScratchOcrTest {
    @Test
    fun scratch() {
        val dir = File(System.getProperty("java.io.tmpdir"), "scratch").apply { mkdirs() }
        val t = TestImages.ticket(File(dir, "t.png"), "话剧《茶馆》", "北京人民艺术剧院首都剧场", "2025年03月14日 19:30", "1楼 5排12号", "票价：¥380.00")
        val p = TestImages.photo(File(dir, "p.jpg"), "2025:03:14 18:02:00", 39.9042, 116.4074)
        val r = EventLoop.runUntilSettled(ocrImagesWithCandidates(_uA(t)))
        println(JSON.stringify(r))
        val b = collectOcrCandidates(r)
        println(JSON.stringify(b))
        println(JSON.stringify(EventLoop.runUntilSettled(analyzeImportPhotos(_uA(p, t)))))
        println(JSON.stringify(EventLoop.runUntilSettled(getExif(p))))
    }
}
