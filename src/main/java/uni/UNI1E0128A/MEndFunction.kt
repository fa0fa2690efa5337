/*
 * Turns the slider's touch-end handler into a one-argument callback that takes a UniTouchEvent.
 * The Refs isMoveing, isMoveIndex, percentage and boxLeft also appear in the start and move
 * wrappers. When all three are built from the same Ref objects, they share one drag state. The
 * conversion helpers proToValue, valueToPro, getNearestTick and ProToWidthByval arrive as function
 * references rather than being looked up.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

/**
 * Eleven values are fixed at construction; only the touch event varies per call.
 */
internal class MEndFunction(
    val isMoveing: Ref<Boolean>,
    val isMoveIndex: Ref<Number>,
    val proToValue: KFunction<Number>,
    val percentage: Ref<UTSArray<Number>>,
    val props: GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble,
    val getNearestTick: KFunction<Number>,
    val _val: Ref<UTSArray<Number>>,
    val valueToPro: KFunction<Number>,
    val boxLeft: Ref<UTSArray<Number>>,
    val ProToWidthByval: KFunction<Number>,
    val __ins: ComponentInternalInstance
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_mEnd_fn",
    "setup\$lambda\$26\$gen_mEnd_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Luni/UNI1E0128A/GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/ComponentInternalInstance;Lio/dcloud/uniapp/runtime/UniTouchEvent;)V",
    0
), (UniTouchEvent) -> Unit {
    /**
     * The event goes last, after the captured values, matching the trailing UniTouchEvent in the
     * signature string. Several arguments share a type, Ref or KFunction, so a swapped pair would
     * compile but feed the helper the wrong state.
     */
    open override fun invoke(e: UniTouchEvent): Unit {
        GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.`setup$lambda$26$gen_mEnd_fn`(
            isMoveing, isMoveIndex, proToValue, percentage, props, getNearestTick,
            _val, valueToPro, boxLeft, ProToWidthByval, __ins, e
        )
    }
}
