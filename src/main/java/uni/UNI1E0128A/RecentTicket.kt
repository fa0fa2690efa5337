package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * 最近记录卡片
 */
open class RecentTicket (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var title: String,
    /**
     * 场馆名，空串时卡片不显示场馆行
     */
    @JsonNotNull
    open var venue: String,
    @JsonNotNull
    open var date: String,
    open var cover: String? = null,
    @JsonNotNull
    open var comment: String,
    @JsonNotNull
    open var tags: UTSArray<String>
) : UTSReactiveObject()
