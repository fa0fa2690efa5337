/*
 * Adapts the slider's touch-start handler into a callback taking the event and a Number index. Its
 * isMoveIndex, boxLeft, _x, _now_x and isMoveing also appear in the move or end wrappers. When
 * built from the same objects, values set at touch start are what those later handlers read.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref as KRef

/**
 * Six values are captured; _x and _now_x are mutable ObjectRef boxes rather than reactive Refs.
 */
internal class MStartFunction(
    val props: GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble,
    val isMoveIndex: Ref<Number>,
    val boxLeft: Ref<UTSArray<Number>>,
    val _x: KRef.ObjectRef<UTSArray<Number>>,
    val _now_x: KRef.ObjectRef<UTSArray<Number>>,
    val isMoveing: Ref<Boolean>
) : FunctionReferenceImpl(
    2,
    Intrinsics.Kotlin::class.java,
    "gen_mStart_fn",
    "setup\$lambda\$26\$gen_mStart_fn(Luni/UNI1E0128A/GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/runtime/UniTouchEvent;Ljava/lang/Number;)V",
    0
), (UniTouchEvent, Number) -> Unit {
    /**
     * Arguments go to the helper in the declared order, with the event and index last.
     */
    open override fun invoke(e: UniTouchEvent, index: Number): Unit {
        GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.`setup$lambda$26$gen_mStart_fn`(
            props, isMoveIndex, boxLeft, _x, _now_x, isMoveing, e, index
        )
    }
}
