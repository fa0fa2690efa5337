/*
 * Wraps the computed selectedIdMap as a predicate over list items; each call forwards the map and
 * the item to setupLambda59GenIsSelectedFn and returns its Boolean unchanged.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uts.Map

internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedIsSelected (private val selectedIdMap: ComputedRef<Map<String, Boolean>>): Function1<xPickerSelectedListyType, Boolean> {
    override fun invoke(item: xPickerSelectedListyType): Boolean {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenIsSelectedFn(selectedIdMap, item)
    }
}
