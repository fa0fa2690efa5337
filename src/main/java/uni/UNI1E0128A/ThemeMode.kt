package uni.UNI1E0128A

import android.content.res.Configuration
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.UTSAndroid

/** The theme the person chose on the settings page: "light", "dark" or "auto" (follow the system). */
val THEME_MODE_KEY: String = "app_theme_mode_v1"

/** The saved theme mode; "auto" until one was chosen. */
fun getSavedThemeMode(): String {
    val saved = getStorageSync(THEME_MODE_KEY)
    return if (saved == "light" || saved == "dark") saved as String else "auto"
}

fun saveThemeMode(mode: String) {
    setStorageSync(THEME_MODE_KEY, mode)
}

fun getThemeModeLabel(mode: String): String {
    if (mode == "light") {
        return "浅色"
    }
    if (mode == "dark") {
        return "深色"
    }
    return "跟随系统"
}

/** Whether a mode shows dark: "dark" always, "auto" when the system is in night mode. */
fun isThemeDark(mode: String): Boolean {
    if (mode == "dark") {
        return true
    }
    if (mode != "auto") {
        return false
    }
    val uiMode = UTSAndroid.getAppContext()?.resources?.configuration?.uiMode ?: return false
    return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/** The record preference as the settings row names it. */
fun getRecordPreferenceLabel(value: String?): String {
    if (value == "general_minimal") {
        return "通用极简"
    }
    if (value == "performance_ticket") {
        return "演出票据"
    }
    return "未设置"
}
