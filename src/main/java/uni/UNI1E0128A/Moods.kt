package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA

/**
 * The moods a record can carry. A mood is stored as the code of its emoji image ("u1f601", the
 * code points of the emoji, "_200d_" joining a sequence); older records hold the image's file name
 * ("u1f601.png", ".svg") or its earlier Chinese name ("嘻嘻.png"), which normalizeMoodName maps back.
 */
private val moodCodes: UTSArray<String> = _uA(
    "u1f601", "u1f602", "u1f603", "u1f605", "u1f606", "u1f60b", "u1f60d", "u1f60e", "u1f611", "u1f613",
    "u1f615", "u1f621", "u1f623", "u1f62a", "u1f62d", "u1f633", "u1f634", "u1f635_200d_1f4ab", "u1f642", "u1f644",
    "u1f912", "u1f915", "u1f917", "u1f921", "u1f92c", "u1f92e", "u1f92f", "u1f97a", "u1fae3", "u1fae9", "u1faea"
)

private val moodLabels: UTSArray<String> = _uA(
    "嘻嘻", "笑哭", "哈哈", "尴尬", "开心", "好吃", "花痴", "酷", "无语", "流汗",
    "微微不满", "怒火中烧", "痛苦", "困", "放声大哭", "脸红", "睡着", "晕", "微笑", "白眼",
    "生病", "受伤", "抱抱", "小丑", "骂骂咧咧", "想吐", "震惊", "可怜", "偷看", "疲惫", "扭曲"
)

/** The earlier image names of some moods. */
private val legacyMoodNames: Map<String, String> = mapOf(
    "嘻嘻" to "u1f601", "哈哈" to "u1f603", "无语" to "u1f611", "微微不满" to "u1f615", "好吃" to "u1f60b",
    "花痴" to "u1f60d", "怒火中烧" to "u1f621", "痛苦" to "u1f623", "放声大哭" to "u1f62d", "受伤" to "u1f915"
)

/** The emoji of a mood code: "u1f601" is 😁, "u1f635_200d_1f4ab" is 😵‍💫. */
private fun emojiOfCode(code: String): String {
    if (!code.startsWith("u")) {
        return ""
    }
    val sb = StringBuilder()
    for (part in code.substring(1).split("_")) {
        val cp = part.toIntOrNull(16) ?: return ""
        sb.appendCodePoint(cp)
    }
    return sb.toString()
}

/**
 * A stored mood as its code: the file name or path of its image is cut to the name, and an
 * earlier Chinese name becomes its code. An unknown value comes back trimmed; blank gives "".
 */
fun normalizeMoodName(value: String): String {
    var name = value.trim()
    if (name == "") {
        return ""
    }
    val slash = name.lastIndexOf("/")
    if (slash >= 0) {
        name = name.substring(slash + 1)
    }
    val lower = name.lowercase()
    if (lower.endsWith(".png") || lower.endsWith(".svg")) {
        name = name.substring(0, name.length - 4)
    }
    return legacyMoodNames[name] ?: name
}

/** Every mood in the order the mood picker shows them. */
fun getAllMoodOptions(): UTSArray<MoodOption> {
    val list = UTSArray<MoodOption>()
    for (i in 0 until moodCodes.size) {
        list.push(MoodOption(moodCodes[i], emojiOfCode(moodCodes[i]), moodLabels[i]))
    }
    return list
}

/** The option of a stored mood, or null when it is none of the known moods. */
fun getMoodOption(value: String): MoodOption? {
    val code = normalizeMoodName(value)
    val index = moodCodes.indexOf(code)
    if (index < 0) {
        return null
    }
    return MoodOption(code, emojiOfCode(code), moodLabels[index])
}

/** The name of a mood; an unknown one shows as it is stored. */
fun getMoodLabel(mood: String): String {
    return getMoodOption(mood)?.label ?: mood.trim()
}

/** The emoji of a mood, or "" for an unknown one. */
fun getMoodEmoji(mood: String): String {
    return getMoodOption(mood)?.emoji ?: ""
}

/** The mood whose emoji this is (as a filter chip shows it), or "". */
fun getMoodValueByEmoji(emoji: String): String {
    if (emoji == "") {
        return ""
    }
    for (code in moodCodes) {
        if (emojiOfCode(code) == emoji) {
            return code
        }
    }
    return ""
}

/** The bundled image of a mood; "" for no mood. */
fun getMoodImageUrl(mood: String): String {
    val code = normalizeMoodName(mood)
    if (code == "") {
        return ""
    }
    return "/static/mood/" + code + ".png"
}
