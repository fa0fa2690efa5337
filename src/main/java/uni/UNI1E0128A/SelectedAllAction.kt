/*
 * A zero-argument callable that runs the picker component's selectedAll helper on the captured
 * computed list, the props and the current-value ref.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class SelectedAllAction (private val list: ComputedRef<UTSArray<xPickerSelectedListyType>>, private val props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, private val nowValue: Ref<UTSArray<xPickerSelectedListyType>>): () -> Unit {
    override fun invoke() {
        // The helper gets the ref objects themselves, so each call sees their current values.
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.`setup$lambda$59$gen_selectedAll_fn`(list, props, nowValue)
    }
}
