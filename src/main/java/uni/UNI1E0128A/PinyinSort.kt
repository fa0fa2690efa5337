package uni.UNI1E0128A

import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.replace
import io.dcloud.uts.toLowerCase

private val pinyinSortOptions = CompleteOptions(toneType = "none", type = "string")

/** Orders names by their pinyin (Latin letters as they are), case-insensitive; equal pinyin by the names. */
fun compareByPinyin(a: String, b: String): Number {
    val keyA = (pinyin(a, pinyinSortOptions) as String).toLowerCase().replace(UTSRegExp("\\s+", "g"), "")
    val keyB = (pinyin(b, pinyinSortOptions) as String).toLowerCase().replace(UTSRegExp("\\s+", "g"), "")
    if (keyA != keyB) {
        return if (keyA < keyB) -1 else 1
    }
    return if (a == b) 0 else if (a < b) -1 else 1
}
