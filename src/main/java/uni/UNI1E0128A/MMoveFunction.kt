/*
 * Adapts the slider's touch-move handler into a callback taking the event and a Number index. It
 * carries the widest captured state of the three touch handlers. That state includes the ObjectRef
 * boxes _x, _now_x and boxwidth, the read-only ComputedRefs _btnSize and _step, and the reactive
 * Refs boxLeft, percentage and _moving_val. The helpers isLeftOrRight, widthToPro, proToValue and
 * getNearestTick are passed as function references.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref as KRef
import kotlin.reflect.KFunction

/**
 * Fifteen captured values are forwarded on every move event, so a wrong holder passed here affects
 * every move event.
 */
internal class MMoveFunction(
    val props: GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble,
    val isMoveIndex: Ref<Number>,
    val _x: KRef.ObjectRef<UTSArray<Number>>,
    val _now_x: KRef.ObjectRef<UTSArray<Number>>,
    val boxwidth: KRef.ObjectRef<Number>,
    val _btnSize: ComputedRef<Number>,
    val _step: ComputedRef<Number>,
    val isLeftOrRight: KFunction<Number>,
    val boxLeft: Ref<UTSArray<Number>>,
    val percentage: Ref<UTSArray<Number>>,
    val widthToPro: KFunction<Number>,
    val proToValue: KFunction<Number>,
    val getNearestTick: KFunction<Number>,
    val _moving_val: Ref<UTSArray<Number>>,
    val __ins: ComponentInternalInstance
) : FunctionReferenceImpl(
    2,
    Intrinsics.Kotlin::class.java,
    "gen_mMove_fn",
    "setup\$lambda\$26\$gen_mMove_fn(Luni/UNI1E0128A/GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/ComputedRef;Lio/dcloud/uniapp/vue/ComputedRef;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lkotlin/reflect/KFunction;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/ComponentInternalInstance;Lio/dcloud/uniapp/runtime/UniTouchEvent;Ljava/lang/Number;)V",
    0
), (UniTouchEvent, Number) -> Unit {
    /**
     * The event and index are appended after the captured values, in the order the signature
     * string declares them.
     */
    open override fun invoke(e: UniTouchEvent, index: Number): Unit {
        GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.`setup$lambda$26$gen_mMove_fn`(
            props, isMoveIndex, _x, _now_x, boxwidth, _btnSize, _step, isLeftOrRight,
            boxLeft, percentage, widthToPro, proToValue, getNearestTick, _moving_val,
            __ins, e, index
        )
    }
}
