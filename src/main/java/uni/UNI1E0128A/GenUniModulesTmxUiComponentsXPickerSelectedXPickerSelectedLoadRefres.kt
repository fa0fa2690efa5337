/*
 * Holds a component instance and, on each no-argument call, passes it to
 * setupLambda59GenLoadRefresFn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedLoadRefres (private val instance: ComponentInternalInstance): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenLoadRefresFn(instance)
    }
}
