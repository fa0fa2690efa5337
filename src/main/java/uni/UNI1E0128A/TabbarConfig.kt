package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uO

/**
 * The app's tab bar: home, calendar, the raised "+" button, month stats and the Me tab. The "+" item
 * has no url, so it never switches pages; its tap and long press open the add sheet or the camera.
 */
val tabbarList: UTSArray<TABBAR_ITEM_INFO> = _uA(
    TABBAR_ITEM_INFO(title = "首页", icon = "home-5-line", selectedIcon = "home-5-fill", url = "/pages/index/index"),
    TABBAR_ITEM_INFO(title = "日历", icon = "calendar-line", selectedIcon = "calendar-fill", url = "/pages/calendar/calendar"),
    TABBAR_ITEM_INFO(title = "记一场", icon = "add-line", selectedIcon = "add-line"),
    TABBAR_ITEM_INFO(title = "统计", icon = "bar-chart-box-line", selectedIcon = "bar-chart-box-fill", url = "/pages/stats/stats-month"),
    TABBAR_ITEM_INFO(title = "我的", icon = "user-3-line", selectedIcon = "user-3-fill", url = "/pages/user/index")
)

/** Index of the raised centre button in tabbarList. */
val outIndex: Number = 2

/** The hint above the centre button, shown on the home tab until the button has been long-pressed once. */
val tabbarBubble: UTSJSONObject = _uO("bgColor" to "#111827", "textColor" to "#ffffff", "text" to "长按拍照识别")
