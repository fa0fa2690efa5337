/*
 * Slot data for a default slot, carrying one label string marked non-null for JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.SlotData
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedSlotDataDefault (
    @JsonNotNull
    open var label: String
) : SlotData()
