/*
 * Captures the tid holder, props and the yanchiDuration ref; each no-argument call forwards them
 * to setupLambda59GenOnOpenFn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

/**
 * tid is a Kotlin ObjectRef box, so a value written into it persists across calls.
 */
internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedOnOpen (private val tid: kotlin.jvm.internal.Ref.ObjectRef<Number?>, private val props: GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected, private val yanchiDuration: Ref<Boolean>): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenOnOpenFn(tid, props, yanchiDuration)
    }
}
