/*
 * Wraps a component instance as a no-argument callable; each call hands that same instance to
 * setupLambda59GenBottomLoadRefresFn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedBottomLoadRefres (private val instance: ComponentInternalInstance): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenBottomLoadRefresFn(instance)
    }
}
