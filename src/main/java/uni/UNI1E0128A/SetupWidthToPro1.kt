/*
 * Binds the box width and computed button size to gen_widthToPro_fn, leaving one number argument.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import kotlin.jvm.internal.Ref

/**
 * boxwidth is a mutable box, so each call reads its current value.
 */
internal class SetupWidthToPro1 (private val boxwidth: Ref.ObjectRef<Number>, private val btnSize: ComputedRef<Number>): Function1<Number, Number> {
    override fun invoke(p0: Number): Number {
        return GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.gen_widthToPro_fn(boxwidth, btnSize, p0);
    }
}
