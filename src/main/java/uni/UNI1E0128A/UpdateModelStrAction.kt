/*
 * A zero-argument callable that passes the captured current-value ref and component instance to
 * the picker component's updateModelStr helper on each call.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class UpdateModelStrAction (private val nowValue: Ref<UTSArray<xPickerSelectedListyType>>, private val ins: ComponentInternalInstance): () -> Unit {
    override fun invoke() {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.`setup$lambda$59$gen_updateModelStr_fn`(nowValue, ins)
    }
}
