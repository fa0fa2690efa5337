/*
 * Captures props, the yanchiDuration ref and the component instance so that each no-argument call
 * can forward them, in that order, to setupLambda59GenOnCloseFn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedOnClose (private val props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, private val yanchiDuration: Ref<Boolean>, private val instance: ComponentInternalInstance): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenOnCloseFn(props, yanchiDuration, instance)
    }
}
