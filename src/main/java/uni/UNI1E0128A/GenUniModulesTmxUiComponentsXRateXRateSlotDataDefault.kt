/*
 * Slot data for a default slot, carrying one non-null score typed as a general Number.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.SlotData
import io.dcloud.uts.JsonNotNull

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenUniModulesTmxUiComponentsXRateXRateSlotDataDefault (
    @JsonNotNull
    open var score: Number
) : SlotData()
