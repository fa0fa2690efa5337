package uni.UNI1E0128A

import android.media.ExifInterface
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Pictures the tests make: a ticket with lines of text printed on it, and photos with EXIF dates and
 * GPS. Text is drawn with the Droid fonts Robolectric's runtime ships (Latin, and the CJK fallback),
 * so the glyphs are real on every machine.
 */
object TestImages {
    private fun font(name: String): Font = TestImages::class.java.getResourceAsStream("/fonts/$name")!!.use { Font.createFont(Font.TRUETYPE_FONT, it) }
    private val latin by lazy { font("DroidSans.ttf").deriveFont(28f) }
    private val cjk by lazy { font("DroidSansFallback.ttf").deriveFont(28f) }

    /** A white PNG with the lines printed in black. */
    fun ticket(file: File, vararg lines: String): String {
        val image = BufferedImage(520, 60 + 50 * lines.size, BufferedImage.TYPE_BYTE_GRAY)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.color = Color.WHITE
        g.fillRect(0, 0, image.width, image.height)
        g.color = Color.BLACK
        lines.forEachIndexed { i, line ->
            var x = 24
            for (c in line) {
                g.font = if (latin.canDisplay(c)) latin else cjk
                g.drawString(c.toString(), x, 50 + 50 * i)
                x += g.fontMetrics.charWidth(c)
            }
        }
        g.dispose()
        ImageIO.write(image, "png", file)
        return file.absolutePath
    }

    /** A small JPEG photo with, when given, its EXIF date ("yyyy:MM:dd HH:mm:ss") and GPS position. */
    fun photo(file: File, takenAt: String?, lat: Double? = null, lng: Double? = null): String {
        val image = BufferedImage(32, 24, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color(90, 120, 160)
        g.fillRect(0, 0, 32, 24)
        g.dispose()
        ImageIO.write(image, "jpg", file)
        val exif = ExifInterface(file.absolutePath)
        if (takenAt != null) exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, takenAt)
        exif.setAttribute(ExifInterface.TAG_MAKE, "TestCam")
        if (lat != null && lng != null) {
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, dms(lat))
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, if (lat < 0) "S" else "N")
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, dms(lng))
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, if (lng < 0) "W" else "E")
        }
        exif.saveAttributes()
        return file.absolutePath
    }

    private fun dms(value: Double): String {
        val v = Math.abs(value)
        val deg = v.toInt()
        val min = ((v - deg) * 60).toInt()
        val sec = Math.round(((v - deg) * 60 - min) * 60 * 10000)
        return "$deg/1,$min/1,$sec/10000"
    }
}
