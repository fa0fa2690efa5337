/*
 * SlotData subclass that carries a single mutable, non-null label string.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.SlotData
import io.dcloud.uts.JsonNotNull

open class GenUniModulesTmxUiComponentsXCellXCellSlotDataLabel(
    @JsonNotNull
    var label: String,
) : SlotData() {
}
