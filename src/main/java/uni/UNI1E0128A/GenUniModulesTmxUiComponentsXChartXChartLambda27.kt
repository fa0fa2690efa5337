/*
 * Adapts GenUniModulesTmxUiComponentsXChartXChart.lambda27Handler into a one-argument function
 * object. The captured state includes three Ref.BooleanRef flags and five Ref.ObjectRef cells. It
 * is handed to the handler in constructor order, followed by the single argument.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Ref

class GenUniModulesTmxUiComponentsXChartXChartLambda27 (
    val chart: GenUniModulesTmxUiComponentsXChartXChart,
    val flag1: Ref.BooleanRef,
    val flag2: Ref.BooleanRef,
    val block0: Function0<Any?>,
    val ref1: Ref.ObjectRef<Any?>,
    val ref2: Ref.ObjectRef<Any?>,
    val ref3: Ref.ObjectRef<Any?>,
    val ref4: Ref.ObjectRef<Any?>,
    val block5: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    val ref5: Ref.ObjectRef<Any?>,
    val flag3: Ref.BooleanRef,
    val block2: Function2<Any?, Any?, Any?>,
    val block4: Function4<Any?, Any?, Any?, Any?, Any?>,
    val instance: ComponentInternalInstance,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument is cast to ICanvasEvent?, so null passes through, while any other value
        // that is not an ICanvasEvent throws ClassCastException.
        return GenUniModulesTmxUiComponentsXChartXChart.lambda27Handler(chart, flag1, flag2, block0, ref1, ref2, ref3, ref4, block5, ref5, flag3, block2, block4, instance, p1 as ICanvasEvent?)
    }
}
