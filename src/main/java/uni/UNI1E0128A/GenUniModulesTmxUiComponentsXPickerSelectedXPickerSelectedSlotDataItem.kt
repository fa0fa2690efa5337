/*
 * Slot data for an item slot, carrying the item as one UTSJSONObject marked non-null for JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.SlotData
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedSlotDataItem (
    @JsonNotNull
    open var item: UTSJSONObject
) : SlotData()
