/*
 * Bundles the searchKey ref and the inputConfirm function into a no-argument callable that
 * forwards both, in that order, to setupLambda59GenClearSearchKeyFn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedClearSearchKey (private val searchKey: Ref<String>, private val inputConfirm: KFunction<Unit>): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenClearSearchKeyFn(searchKey, inputConfirm)
    }
}
