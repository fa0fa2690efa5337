/*
 * Turns the nowValue ref into a no-argument callable; each call passes that same ref, not a copy
 * of its array, to setupLambda59GenClearAllFn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedClearAll (private val nowValue: Ref<UTSArray<xPickerSelectedListyType>>): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenClearAllFn(nowValue)
    }
}
