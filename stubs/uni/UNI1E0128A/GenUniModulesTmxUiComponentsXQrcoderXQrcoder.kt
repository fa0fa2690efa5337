// Stand-in for the tmx-ui component x-qrcoder (a third-party UI part the pages use): encodes its
// text as a real QR code (ZXing), in its colour on its background colour, written as a PNG file in
// the app's cache dir; shows that image, and hands its path to getQrImg's callback and
// toTempFilePath's promise ("" when there is no text or it can't be encoded).
package uni.UNI1E0128A

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uM
import io.dcloud.uts.setTimeout
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

open class GenUniModulesTmxUiComponentsXQrcoderXQrcoder(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var text: String by `$props`
    open var width: String by `$props`
    open var color: String by `$props`
    open var bgColor: String by `$props`

    /** Hands the path of the QR image of the current text to the callback, on the event loop. */
    open fun getQrImg(callback: (path: String) -> Unit) {
        setTimeout({
            callback(qrImagePath(this))
        }, 0)
    }

    /** The path of the QR image of the current text, on the event loop. */
    open fun toTempFilePath(): UTSPromise<String> {
        return UTSPromise { resolve, _ ->
            setTimeout({
                resolve(qrImagePath(this))
            }, 0)
        }
    }

    companion object {
        /** "#rgb" or "#rrggbb" as 0xRRGGBB, or the fallback. */
        private fun parseColor(value: String, fallback: Int): Int {
            val hex = value.trim().removePrefix("#")
            if (!value.trim().startsWith("#") || !hex.all { it in "0123456789abcdefABCDEF" }) return fallback
            return when (hex.length) {
                3 -> hex.map { "$it$it" }.joinToString("").toInt(16)
                6 -> hex.toInt(16)
                else -> fallback
            }
        }

        /** The PNG file of the component's QR code (written once per text, size and colours), or "". */
        private fun qrImagePath(qr: GenUniModulesTmxUiComponentsXQrcoderXQrcoder): String {
            val text = qr.text
            if (text == "") return ""
            val density = UTSAndroid.getAppContext()?.resources?.displayMetrics?.density?.toDouble() ?: 1.0
            val target = tmxCssNumber(qr.width, 100.0) * density
            val fg = parseColor(qr.color, 0x000000)
            val bg = parseColor(qr.bgColor, 0xffffff)
            val key = MessageDigest.getInstance("SHA-1").digest("$text|$target|$fg|$bg".toByteArray()).joinToString("") { "%02x".format(it) }
            val dir = File(UTSAndroid.getAppContext()?.cacheDir ?: File(System.getProperty("java.io.tmpdir")), "x-qrcoder")
            val file = File(dir, "qr_$key.png")
            if (file.exists()) return file.absolutePath
            return try {
                val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M, EncodeHintType.MARGIN to 2)
                val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints)
                val scale = maxOf(4, Math.ceil(target / matrix.width).toInt())
                dir.mkdirs()
                val part = File(dir, "qr_$key.part")
                writePng(part, matrix.width * scale, matrix.height * scale) { x, y -> if (matrix.get(x / scale, y / scale)) fg else bg }
                if (part.renameTo(file)) file.absolutePath else ""
            } catch (e: Exception) {
                ""
            }
        }

        /** A plain 8-bit RGB PNG: signature, IHDR, one deflated IDAT of unfiltered rows, IEND. */
        private fun writePng(file: File, width: Int, height: Int, pixel: (x: Int, y: Int) -> Int) {
            val rows = ByteArrayOutputStream()
            DeflaterOutputStream(rows).use { z ->
                val line = ByteArray(1 + width * 3)
                for (y in 0 until height) {
                    for (x in 0 until width) {
                        val c = pixel(x, y)
                        line[1 + x * 3] = (c shr 16).toByte()
                        line[2 + x * 3] = (c shr 8).toByte()
                        line[3 + x * 3] = c.toByte()
                    }
                    z.write(line)
                }
            }
            val header = ByteArrayOutputStream()
            DataOutputStream(header).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) }
            DataOutputStream(file.outputStream().buffered()).use { out ->
                out.write(byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a))
                for ((type, data) in listOf("IHDR" to header.toByteArray(), "IDAT" to rows.toByteArray(), "IEND" to ByteArray(0))) {
                    val crc = CRC32()
                    crc.update(type.toByteArray())
                    crc.update(data)
                    out.writeInt(data.size)
                    out.write(type.toByteArray())
                    out.write(data)
                    out.writeInt(crc.value.toInt())
                }
            }
        }

        var setup: (__props: GenUniModulesTmxUiComponentsXQrcoderXQrcoder) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                return _cE("image", _uM("class" to tmxClass(__ins, "x-qrcoder"), "src" to qrImagePath(__props)))
            }
        }
        var props: Map<String, Any?> = _uM(
            "text" to _uM("type" to "String", "default" to ""),
            "width" to _uM("type" to "String", "default" to "100px"),
            "height" to _uM("type" to "String", "default" to "100px"),
            "color" to _uM("type" to "String", "default" to "#000000"),
            "bgColor" to _uM("type" to "String", "default" to "#ffffff")
        )
        var emits: Map<String, Any?> = _uM()
    }
}
