// Stand-in for Google ML Kit text recognition (com.google.mlkit.vision.text), which no registry here
// serves: the recognizer hands the image on to Tesseract (tess4j over the system's libtesseract,
// Debian's tesseract-ocr with its chi_sim, jpn and eng data), and its word boxes come back as ML
// Kit's blocks, lines and elements, confidences scaled to 0..1.
package com.google.mlkit.vision.text

import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import java.awt.image.BufferedImage
import java.io.File
import net.sourceforge.tess4j.Tesseract

interface TextRecognizerOptionsInterface {
    /** Tesseract's language list for this recognizer, e.g. "chi_sim+eng". */
    val tesseractLanguages: String
}

class Text(val textBlocks: List<TextBlock>) {
    class TextBlock(val lines: List<Line>)
    class Line(val elements: List<Element>)
    class Element(val text: String, val confidence: Float, val boundingBox: Rect?)
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = TextRecognizer(options.tesseractLanguages)
}

class TextRecognizer internal constructor(private val languages: String) : java.io.Closeable {
    private var closed = false

    fun process(image: InputImage): Task<Text> = Task.of {
        check(!closed) { "the recognizer is closed" }
        parseTsv(TsvReader(tessdataDir(languages), languages).read(image.image))
    }

    /** Each read frees its own Tesseract handle; a closed recognizer takes no more images. */
    override fun close() {
        closed = true
    }

    /** Tesseract's TSV rows: level, page, block, paragraph, line, word, left, top, width, height, conf, text. */
    private fun parseTsv(tsv: String): Text {
        val blocks = LinkedHashMap<String, LinkedHashMap<String, MutableList<Text.Element>>>()
        for (row in tsv.lines()) {
            val cols = row.split('\t')
            if (cols.size < 12 || cols[0] != "5" || cols[11].isBlank()) continue
            val (left, top, width, height) = cols.subList(6, 10).map { it.toInt() }
            val element = Text.Element(cols[11].trim(), (cols[10].toFloat() / 100f).coerceIn(0f, 1f), Rect(left, top, left + width, top + height))
            blocks.getOrPut(cols[2]) { LinkedHashMap() }.getOrPut(cols[3] + "." + cols[4]) { mutableListOf() }.add(element)
        }
        return Text(blocks.values.map { lines -> Text.TextBlock(lines.values.map { Text.Line(it) }) })
    }

    private fun tessdataDir(languages: String): String {
        val candidates = listOfNotNull(System.getProperty("tessdata"), System.getenv("TESSDATA_PREFIX"), "/usr/share/tesseract-ocr/5/tessdata", "/usr/share/tesseract-ocr/4.00/tessdata", "/usr/share/tessdata")
        val needed = languages.split('+')
        // Tesseract brings the process down when a language fails to load, so a missing one fails here.
        return candidates.firstOrNull { dir -> needed.all { File(dir, "$it.traineddata").isFile } }
            ?: throw IllegalStateException("Tesseract data for $languages not found (install tesseract-ocr-chi-sim, tesseract-ocr-jpn)")
    }

    private class TsvReader(dataPath: String, languages: String) : Tesseract() {
        init {
            setDatapath(dataPath)
            setLanguage(languages)
        }

        fun read(image: BufferedImage): String {
            init()
            try {
                setVariables()
                setImage(image)
                val text = getAPI().TessBaseAPIGetTsvText(getHandle(), 0) ?: throw IllegalStateException("recognition failed")
                try {
                    return text.getString(0, "UTF-8")
                } finally {
                    getAPI().TessDeleteText(text)
                }
            } finally {
                dispose()
            }
        }
    }
}
