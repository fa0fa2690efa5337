/*
 * Wraps the slider click handler as a function object. The constructor captures the props, refs,
 * computed button size and four conversion functions, and each invoke passes them with the pointer
 * event to the static gen_sliderClick_fn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

internal class SetupSliderClick1 (private val props: GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble, private val xSliderRef: Ref<UniElement>, private val btnSize: ComputedRef<Number>, private val proToWidthByval: KFunction<Number>, private val percentage: Ref<UTSArray<Number>>, private val proToValue: KFunction<Number>, private val widthToPro: KFunction<Number>, private val getNearestTick: KFunction<Number>, private val valueToPro: KFunction<Number>, private val _val: Ref<UTSArray<Number>>, private val _moving_val: Ref<UTSArray<Number>>, private val boxLeft: Ref<UTSArray<Number>>, private val instance: ComponentInternalInstance?): Function1<UniPointerEvent, Unit> {
    override fun invoke(p0: UniPointerEvent) {
        // The argument order must match gen_sliderClick_fn's parameter list, with the event p0
        // last. The refs go in as references, not copies.
        GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.gen_sliderClick_fn(props, xSliderRef, btnSize, proToWidthByval, percentage, proToValue, widthToPro, getNearestTick, valueToPro, _val, _moving_val, boxLeft, instance, p0);
    }
}
