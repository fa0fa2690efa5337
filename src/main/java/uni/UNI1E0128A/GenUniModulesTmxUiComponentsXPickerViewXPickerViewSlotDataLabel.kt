/*
 * Slot data for a label slot: a non-null value string and a checked flag that defaults to false
 * when omitted.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.SlotData
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenUniModulesTmxUiComponentsXPickerViewXPickerViewSlotDataLabel (
    @JsonNotNull
    open var checked: Boolean = false,
    @JsonNotNull
    open var value: String
) : SlotData()
