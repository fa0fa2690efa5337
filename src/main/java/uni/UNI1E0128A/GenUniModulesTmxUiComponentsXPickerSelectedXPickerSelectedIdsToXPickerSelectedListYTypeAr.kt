/*
 * Adapts setupLambda59GenIdsToXPickerSelectedListyTypeArFn to a one-argument function: props is
 * fixed at construction, each call supplies the ids array, and the array the static function
 * builds is returned unchanged.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray

internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedIdsToXPickerSelectedListYTypeAr (private val props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected): Function1<UTSArray<Any>, UTSArray<xPickerSelectedListyType>> {
    override fun invoke(ids: UTSArray<Any>): UTSArray<xPickerSelectedListyType> {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenIdsToXPickerSelectedListyTypeArFn(props, ids)
    }
}
