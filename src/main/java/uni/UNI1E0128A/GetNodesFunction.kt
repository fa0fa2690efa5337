/*
 * Binds the slider's getNodes helper to one component instance and its size and position holders,
 * producing a no-argument callback. Each call runs the helper against whatever those holders
 * contain at that moment.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref as KRef
import kotlin.reflect.KFunction

/**
 * The fields hold references, not snapshots: boxwidth and boxheight are ObjectRef boxes and
 * boxLeft and percentage are reactive Refs. Any change made through them is visible to every other
 * function object built from the same holders.
 */
internal class GetNodesFunction(
    val instance: ComponentInternalInstance,
    val boxwidth: KRef.ObjectRef<Number>,
    val boxheight: KRef.ObjectRef<Number>,
    val boxLeft: Ref<UTSArray<Number>>,
    val ProToWidthByval: KFunction<Number>,
    val percentage: Ref<UTSArray<Number>>
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "gen_getNodes_fn",
    "setup\$lambda\$26\$gen_getNodes_fn(Lio/dcloud/uniapp/vue/ComponentInternalInstance;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;)V",
    0
), Function0<Unit> {
    open override fun invoke() {
        GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.`setup$lambda$26$gen_getNodes_fn`(
            instance, boxwidth, boxheight, boxLeft, ProToWidthByval, percentage
        )
    }
}
