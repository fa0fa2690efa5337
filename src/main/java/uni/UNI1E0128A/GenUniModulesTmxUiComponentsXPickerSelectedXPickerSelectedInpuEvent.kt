/*
 * Adapts an input-event handler: searchKey, the tid34 holder and inputConfirm are captured once,
 * and each UniInputEvent is passed after them to setupLambda59GenInpuEventFn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

/**
 * tid34 is a Kotlin ObjectRef box, so a Number? written into it during one call is still there for
 * later calls that share this box.
 */
internal class GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelectedInpuEvent (private val searchKey: Ref<String>, private val tid34: kotlin.jvm.internal.Ref.ObjectRef<Number?>, private val inputConfirm: KFunction<Unit>): Function1<UniInputEvent, Unit> {
    override fun invoke(e: UniInputEvent) {
        return GenUniModulesTmxUiComponentsXPickerSelectedXPickerSelected.setupLambda59GenInpuEventFn(searchKey, tid34, inputConfirm, e)
    }
}
