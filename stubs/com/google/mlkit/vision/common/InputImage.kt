// Stand-in for Google ML Kit's InputImage (com.google.mlkit.vision.common): the decoded picture of a
// local file, as the Tesseract-backed recognizer (TextRecognition.kt) reads it.
package com.google.mlkit.vision.common

import android.content.Context
import android.net.Uri
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO

class InputImage private constructor(val image: BufferedImage) {
    companion object {
        /** Reads and decodes the image the URI names; a missing or undecodable file throws IOException. */
        @JvmStatic
        fun fromFilePath(context: Context, uri: Uri): InputImage {
            val bytes = if (uri.scheme == null || uri.scheme == "file") {
                File(uri.path ?: "").readBytes()
            } else {
                (context.contentResolver.openInputStream(uri) ?: throw IOException("cannot open $uri")).use { it.readBytes() }
            }
            val image = ImageIO.read(ByteArrayInputStream(bytes)) ?: throw IOException("not an image: $uri")
            return InputImage(image)
        }
    }
}
