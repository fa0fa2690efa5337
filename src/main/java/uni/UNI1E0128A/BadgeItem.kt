package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 静态徽章配置项（badges）
 */
open class BadgeItem(
    @JsonNotNull
    var id: String,
    @JsonNotNull
    var code: String,
    @JsonNotNull
    var name: String,
    @JsonNotNull
    var description: String,
    @JsonNotNull
    var icon: String,
    @JsonNotNull
    var rarity: String,
    @JsonNotNull
    var criteria: Any,
    @JsonNotNull
    var sort: Number
) : UTSObject() {
}
