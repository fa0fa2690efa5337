/*
 * Binds the nowValue ref, the updateModelStr function and the component instance into a
 * no-argument callable; each call forwards them to setupLambda59GenOnConfirmFn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

/**
 * updateModelStr is handed over uncalled, so whether it runs depends on the static function.
 */
internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedOnConfirm (private val nowValue: Ref<UTSArray<xPickerSelectedListyType>>, private val updateModelStr: KFunction<Unit>, private val instance: ComponentInternalInstance): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenOnConfirmFn(nowValue, updateModelStr, instance)
    }
}
