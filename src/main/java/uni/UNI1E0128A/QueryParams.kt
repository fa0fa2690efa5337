package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/** "?, ?, ?" for three values. */
fun buildPlaceholders(count: Number): String {
    val marks = UTSArray<String>()
    var i = 0
    while (i < count.toInt()) {
        marks.push("?")
        i++
    }
    return marks.join(", ")
}

fun appendParams(params: UTSArray<Any>, values: UTSArray<String>) {
    for (value in values) {
        params.push(value)
    }
}

/** The trimmed, non-empty values once each, in order. */
fun normalizeQueryStringList(list: UTSArray<String>?): UTSArray<String> {
    val result = UTSArray<String>()
    if (list == null) {
        return result
    }
    for (item in list) {
        val value = item.trim()
        if (value != "" && !result.includes(value)) {
            result.push(value)
        }
    }
    return result
}

/** The non-empty "value" column of each row. */
fun rowsToStringList(rows: UTSArray<UTSJSONObject>): UTSArray<String> {
    val result = UTSArray<String>()
    for (row in rows) {
        val value = parseString(row.get("value"))
        if (value != null && value.trim() != "") {
            result.push(value)
        }
    }
    return result
}

/**
 * Each word of the keyword as a prefix term, all of them required: ham* let*. Only its letters and
 * digits are kept, so no word reads as query syntax; a Chinese word becomes the phrase of its
 * characters as the index's ICU tokenizer splits them (魅影* finds 歌剧魅影).
 */
fun buildFtsMatchQuery(keyword: String): String {
    val terms = UTSArray<String>()
    for (word in keyword.trim().split(Regex("\\s+"))) {
        val term = word.replace(Regex("[^\\p{L}\\p{N}]"), "").lowercase()
        if (term != "") {
            terms.push(term + "*")
        }
    }
    return terms.join(" ")
}
