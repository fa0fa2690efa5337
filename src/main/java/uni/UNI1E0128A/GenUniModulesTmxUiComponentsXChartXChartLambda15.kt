/*
 * Wraps GenUniModulesTmxUiComponentsXChartXChart.lambda15Handler as a seven-argument function
 * object. The constructor captures the chart, Kotlin Ref cells, vue Refs, function blocks, a
 * number array and the component instance. invoke passes all of these to the handler in
 * constructor order, followed by its own seven arguments. The Ref.ObjectRef and Ref.BooleanRef
 * fields are mutable cells, so any write to them is seen by every holder of the same cell.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uts.UTSArray

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import kotlin.jvm.functions.Function7
import kotlin.jvm.internal.Ref

class GenUniModulesTmxUiComponentsXChartXChartLambda15 (
    val chart: GenUniModulesTmxUiComponentsXChartXChart,
    val ref1: Ref.ObjectRef<Any?>,
    val ref2: Ref.ObjectRef<Any?>,
    val ref3: Ref.ObjectRef<Any?>,
    val flag: Ref.BooleanRef,
    val block0: Function0<Any?>,
    val ref4: Ref.ObjectRef<Any?>,
    val block3: Function3<Any?, Any?, Any?, Any?>,
    val ref5: io.dcloud.uniapp.vue.Ref<Any?>,
    val block5: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    val block2: Function2<Any?, Any?, Any?>,
    val ref6: io.dcloud.uniapp.vue.Ref<Any?>,
    val block4: Function4<Any?, Any?, Any?, Any?, Any?>,
    val ref7: Ref.ObjectRef<Any?>,
    val block1: Function1<Any?, Any?>,
    val array: UTSArray<Number>,
    val instance: ComponentInternalInstance,
) : Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?): Any? {
        // Null arguments pass the casts, but a non-null value of another type throws
        // ClassCastException before the handler runs.
        return GenUniModulesTmxUiComponentsXChartXChart.lambda15Handler(chart, ref1, ref2, ref3, flag, block0, ref4, block3, ref5, block5, block2, ref6, block4, ref7, block1, array, instance, p1 as String?, p2 as Number?, p3 as Number?, p4 as Number?, p5 as String?, p6 as String?, p7 as String?)
    }
}
