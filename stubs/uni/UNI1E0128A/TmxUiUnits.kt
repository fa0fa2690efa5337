// Stand-in for tmx-ui's style helpers (a third-party UI part the tree lacks): a size given as a bare
// number takes the configured unit, the theme's primary colour is the configured main colour, and
// rpx2px is uni.rpx2px.
package uni.UNI1E0128A

/** "280" with unit "px" gives "280px"; a size that already has a unit ("100%", "280px") is kept. */
fun checkIsCssUnit(value: String, unit: String): String {
    val text = value.trim()
    return if (Regex("^-?\\d+(\\.\\d+)?$").matches(text)) text + unit else text
}

fun getThemePrimary(): String = xConfig.color

fun rpx2px(rpx: Number): Number = io.dcloud.uniapp.extapi.rpx2px(rpx)
