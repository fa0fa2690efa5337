/*
 * Captures props, the searchList ref, the computed list, the searchKey ref and the component
 * instance, and on each no-argument call forwards all five, in that order, to
 * setupLambda59GenInputConfirmFn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * The refs are held as objects, so changes the static function makes through them are seen by
 * every other holder of the same refs.
 */
internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedInputConfirm (private val props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, private val searchList: Ref<UTSArray<xPickerSelectedListyType>>, private val list: ComputedRef<UTSArray<xPickerSelectedListyType>>, private val searchKey: Ref<String>, private val instance: ComponentInternalInstance): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenInputConfirmFn(props, searchList, list, searchKey, instance)
    }
}
