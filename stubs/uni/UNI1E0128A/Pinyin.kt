// Stand-in for the pinyin-pro uni_module's entry function pinyin(text, options) (third-party; its
// option and result types are in the tree): Chinese characters become their pinyin through ICU's
// Han-Latin transliteration (android.icu, part of Android); other characters stay as they are.
// toneType "none" drops the tone marks; type "array" gives the syllables, else one string with the
// syllables separated by spaces.
package uni.UNI1E0128A

import android.icu.text.Transliterator
import io.dcloud.uts.UTSArray

private val hanToLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin") }
private val dropTones: Transliterator by lazy { Transliterator.getInstance("NFD; [:Nonspacing Mark:] Remove; NFC") }

fun pinyin(text: String, options: CompleteOptions): Any {
    var latin = hanToLatin.transliterate(text)
    if (options.toneType == "none") {
        latin = dropTones.transliterate(latin)
    }
    val syllables = latin.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    if (options.type == "array") {
        return UTSArray(syllables)
    }
    return syllables.joinToString(options.separator ?: " ")
}
