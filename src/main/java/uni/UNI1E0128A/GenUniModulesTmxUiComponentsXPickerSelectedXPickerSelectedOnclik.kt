/*
 * Adapts setupLambda59GenOnclikFn to a one-argument item handler: props and the nowValue ref are
 * fixed at construction, and each item argument is passed after them.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedOnclik (private val props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, private val nowValue: Ref<UTSArray<xPickerSelectedListyType>>): Function1<xPickerSelectedListyType, Unit> {
    override fun invoke(item: xPickerSelectedListyType) {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenOnclikFn(props, nowValue, item)
    }
}
