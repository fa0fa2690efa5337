package uni.UNI1E0128A

import java.text.Collator
import java.util.Locale

private val pinyinCollator: Collator = Collator.getInstance(Locale.CHINA)

/** Orders two names as a Chinese reader would look them up: Chinese by pinyin, latin letters alphabetically. */
fun compareByPinyin(a: String, b: String): Number {
    return pinyinCollator.compare(a, b)
}
