package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 自动滚动参数
 */
open class AutoScrollOptions(
    @JsonNotNull
    var clientY: Number,
    @JsonNotNull
    var isUp: ComputedRef<Boolean>,
    @JsonNotNull
    var isDown: ComputedRef<Boolean>,
    @JsonNotNull
    var deltaX: Ref<Number>,
    @JsonNotNull
    var deltaY: Ref<Number>,
    @JsonNotNull
    var dndContext: LimeDragContext,
    var move: (dX: Number, dY: Number) -> Unit
) : UTSObject() {
}
