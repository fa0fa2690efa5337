/*
 * Gathers nowValue, the idsToXPickerSelectedListYTypeAr function, props, updateModelStr and the
 * instance into a no-argument callable that forwards them, unchanged and in that order, to
 * setupLambda59GenOnCancelFn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

/**
 * The two KFunction fields are passed on as function values rather than called here, so the static
 * function decides whether and when they run.
 */
internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedOnCancel (private val nowValue: Ref<UTSArray<xPickerSelectedListyType>>, private val idsToXPickerSelectedListYTypeAr: KFunction<UTSArray<xPickerSelectedListyType>>, private val props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, private val updateModelStr: KFunction<Unit>, private val instance: ComponentInternalInstance): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenOnCancelFn(nowValue, idsToXPickerSelectedListYTypeAr, props, updateModelStr, instance)
    }
}
