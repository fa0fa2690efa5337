/*
 * Binds the slider props to gen_valueToPro_fn, giving a one-argument function from Number to
 * Number.
 */
package uni.UNI1E0128A

internal class SetupValueToPro1 (private val props: GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble): Function1<Number, Number> {
    override fun invoke(p0: Number): Number {
        return GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.gen_valueToPro_fn(props, p0);
    }
}
