// Stand-in for Google ML Kit's Chinese text recognizer options: Tesseract's simplified Chinese and
// English data (Chinese tickets carry Latin letters and digits too, which ML Kit's Chinese model reads).
package com.google.mlkit.vision.text.chinese

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

class ChineseTextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {
    override val tesseractLanguages = "chi_sim+eng"

    class Builder {
        fun build() = ChineseTextRecognizerOptions()
    }
}
