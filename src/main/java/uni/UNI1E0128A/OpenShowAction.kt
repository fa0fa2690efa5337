/*
 * A zero-argument callable that runs the picker component's openShow helper with the captured
 * props, show flag and component instance.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

internal class OpenShowAction (private val props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, private val show: Ref<Boolean>, private val ins: ComponentInternalInstance): () -> Unit {
    override fun invoke() {
        // Each call passes the same captured references and returns Unit.
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.`setup$lambda$59$gen_openShow_fn`(props, show, ins)
    }
}
