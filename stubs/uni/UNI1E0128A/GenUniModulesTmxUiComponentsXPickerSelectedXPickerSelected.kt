// Stand-in for the tmx-ui component x-picker-selected (a third-party UI part; no page renders it):
// its list item type and the steps of its setup that the app's wrapper classes call. Tapping an
// item selects it (toggles it with multiple), select-all and clear-all set the whole selection,
// typing filters the list by title after a pause, opening shows the list once the open animation
// has run, confirm emits the selected ids (update:modelValue, confirm) and their titles
// (update:modelStr), cancel puts the selection back to modelValue.
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.includes
import io.dcloud.uts.jsString
import io.dcloud.uts.setTimeout
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction

open class xPickerSelectedListyType(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var title: String
) : UTSObject()

open class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var list: UTSArray<xPickerSelectedListyType> by `$props`
    open var modelValue: UTSArray<Any> by `$props`
    open var multiple: Boolean by `$props`
    open var disabled: Boolean by `$props`
    open var duration: Number by `$props`

    companion object {
        /** The pause after the last keystroke before the search runs (ms). */
        private const val SEARCH_DELAY = 300

        private fun call(function: KFunction<Unit>) = (function as () -> Unit)()

        fun setupLambda59GenBottomLoadRefresFn(instance: ComponentInternalInstance) {
            instance.emit("bottomLoadRefres")
        }

        fun setupLambda59GenLoadRefresFn(instance: ComponentInternalInstance) {
            instance.emit("loadRefres")
        }

        fun setupLambda59GenClearAllFn(nowValue: Ref<UTSArray<xPickerSelectedListyType>>) {
            nowValue.value = UTSArray()
        }

        fun setupLambda59GenClearSearchKeyFn(searchKey: Ref<String>, inputConfirm: KFunction<Unit>) {
            searchKey.value = ""
            call(inputConfirm)
        }

        fun setupLambda59GenIdsToXPickerSelectedListyTypeArFn(props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, ids: UTSArray<Any>): UTSArray<xPickerSelectedListyType> {
            val out = UTSArray<xPickerSelectedListyType>()
            ids.forEach { id ->
                val item = props.list.find { it.id == jsString(id) }
                if (item != null) out.push(item)
            }
            return out
        }

        fun setupLambda59GenInpuEventFn(searchKey: Ref<String>, tid34: ObjectRef<Number?>, inputConfirm: KFunction<Unit>, e: UniInputEvent) {
            searchKey.value = e.detail.value
            clearTimeout(tid34.element)
            tid34.element = setTimeout(fun() { call(inputConfirm) }, SEARCH_DELAY)
        }

        fun setupLambda59GenInputConfirmFn(props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, searchList: Ref<UTSArray<xPickerSelectedListyType>>, list: ComputedRef<UTSArray<xPickerSelectedListyType>>, searchKey: Ref<String>, instance: ComponentInternalInstance) {
            val key = searchKey.value.trim()
            searchList.value = if (key == "") UTSArray() else list.value.filter { it.title.includes(key) }
            instance.emit("search", key)
        }

        fun setupLambda59GenIsSelectedFn(selectedIdMap: ComputedRef<Map<String, Boolean>>, item: xPickerSelectedListyType): Boolean {
            return selectedIdMap.value.get(item.id) == true
        }

        fun setupLambda59GenOnclikFn(props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, nowValue: Ref<UTSArray<xPickerSelectedListyType>>, item: xPickerSelectedListyType) {
            if (!props.multiple) {
                nowValue.value = UTSArray(listOf(item))
                return
            }
            val rest = nowValue.value.filter { it.id != item.id }
            if (rest.size == nowValue.value.size) rest.push(item)
            nowValue.value = rest
        }

        fun `setup$lambda$59$gen_selectedAll_fn`(list: ComputedRef<UTSArray<xPickerSelectedListyType>>, props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, nowValue: Ref<UTSArray<xPickerSelectedListyType>>) {
            if (!props.multiple) return
            nowValue.value = UTSArray(list.value)
        }

        fun `setup$lambda$59$gen_updateModelStr_fn`(nowValue: Ref<UTSArray<xPickerSelectedListyType>>, ins: ComponentInternalInstance) {
            ins.emit("update:modelStr", nowValue.value.map { it.title }.join(","))
        }

        fun `setup$lambda$59$gen_openShow_fn`(props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, show: Ref<Boolean>, ins: ComponentInternalInstance) {
            if (props.disabled) return
            show.value = true
            ins.emit("update:show", true)
        }

        fun setupLambda59GenOnOpenFn(tid: ObjectRef<Number?>, props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, yanchiDuration: Ref<Boolean>) {
            clearTimeout(tid.element)
            tid.element = setTimeout(fun() { yanchiDuration.value = true }, props.duration)
        }

        fun setupLambda59GenOnCloseFn(props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, yanchiDuration: Ref<Boolean>, instance: ComponentInternalInstance) {
            yanchiDuration.value = false
            instance.emit("update:show", false)
            instance.emit("close")
        }

        fun setupLambda59GenOnConfirmFn(nowValue: Ref<UTSArray<xPickerSelectedListyType>>, updateModelStr: KFunction<Unit>, instance: ComponentInternalInstance) {
            val ids = nowValue.value.map { it.id }
            instance.emit("update:modelValue", ids)
            call(updateModelStr)
            instance.emit("confirm", ids)
        }

        fun setupLambda59GenOnCancelFn(nowValue: Ref<UTSArray<xPickerSelectedListyType>>, idsToXPickerSelectedListYTypeAr: KFunction<UTSArray<xPickerSelectedListyType>>, props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, updateModelStr: KFunction<Unit>, instance: ComponentInternalInstance) {
            @Suppress("UNCHECKED_CAST")
            nowValue.value = (idsToXPickerSelectedListYTypeAr as (UTSArray<Any>) -> UTSArray<xPickerSelectedListyType>)(props.modelValue)
            call(updateModelStr)
            instance.emit("cancel")
        }

    }
}
