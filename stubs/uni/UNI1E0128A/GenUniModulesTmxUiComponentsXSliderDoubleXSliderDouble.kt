// Stand-in for the tmx-ui component x-slider-double (a third-party UI part the pages use): a box
// whose two thumbs are slider nodes (#x-slider-double-0, #x-slider-double-1) showing their values,
// and with show-label the range as text. A value is kept as a percentage of the range and as the
// thumb's left offset in the box (measured when mounted and when resized; a thumb is 24 wide).
// Input on a thumb and a click on the box (the thumb nearest the click) each end on the nearest
// step between min and max and emit the two values, low first, with update:modelValue.
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniResizeObserver
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.jsNumberToString
import kotlin.reflect.KFunction
import kotlin.jvm.internal.Ref as KRef

open class GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var modelValue: UTSArray<Number> by `$props`
    open var min: Number by `$props`
    open var max: Number by `$props`
    open var step: Number by `$props`
    open var showLabel: Boolean by `$props`

    companion object {
        @Suppress("UNCHECKED_CAST")
        private fun call(f: KFunction<Number>, a: Number): Number = (f as (Number) -> Number)(a)

        @Suppress("UNCHECKED_CAST")
        private fun tick(f: KFunction<Number>, max: Number, min: Number, step: Number, v: Number): Number = (f as (Number, Number, Number, Number) -> Number)(max, min, step, v)

        /** Sets index i of the ref's array to v, in a new array so that its watchers see the change. */
        private fun put(a: Ref<UTSArray<Number>>, i: Int, v: Number) {
            val out = UTSArray<Number>(a.value)
            out[i] = v
            a.value = out
        }

        /** The length a thumb's left offset runs over: the box less one thumb. */
        private fun track(boxwidth: KRef.ObjectRef<Number>, btnSize: ComputedRef<Number>): Double = boxwidth.element.toDouble() - btnSize.value.toDouble()

        /** Puts thumb i on value v (its percentage and offset follow) and emits the two values, low first. */
        private fun settle(i: Int, v: Number, _val: Ref<UTSArray<Number>>, _moving_val: Ref<UTSArray<Number>>, percentage: Ref<UTSArray<Number>>, boxLeft: Ref<UTSArray<Number>>, valueToPro: KFunction<Number>, proToWidthByval: KFunction<Number>, ins: ComponentInternalInstance?) {
            put(_val, i, v)
            put(_moving_val, i, v)
            put(percentage, i, call(valueToPro, v))
            put(boxLeft, i, call(proToWidthByval, percentage.value[i]))
            ins?.emit("update:modelValue", UTSArray<Number>(_val.value.sortedBy { it.toDouble() }))
        }

        fun gen_valueToPro_fn(props: GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble, v: Number): Number {
            val range = props.max.toDouble() - props.min.toDouble()
            return if (range <= 0) 0 else tmxNumber((v.toDouble() - props.min.toDouble()) / range * 100)
        }

        fun `setup$lambda$26$gen_proToValue_fn`(props: GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble, per: Number): Number =
            tmxNumber(props.min.toDouble() + per.toDouble() / 100 * (props.max.toDouble() - props.min.toDouble()))

        fun gen_widthToPro_fn(boxwidth: KRef.ObjectRef<Number>, btnSize: ComputedRef<Number>, width: Number): Number {
            val track = track(boxwidth, btnSize)
            return if (track <= 0) 0 else tmxNumber((width.toDouble() / track * 100).coerceIn(0.0, 100.0))
        }

        fun `setup$lambda$26$gen_ProToWidthByval_fn`(boxwidth: KRef.ObjectRef<Number>, btnSize: ComputedRef<Number>, per: Number): Number =
            tmxNumber(maxOf(0.0, track(boxwidth, btnSize)) * per.toDouble() / 100)

        /** The step between min and max nearest to a value. */
        fun `setup$lambda$26$gen_getNearestTick_fn`(max: Number, min: Number, step: Number, _val: Number): Number {
            val v = _val.toDouble().coerceIn(min.toDouble(), max.toDouble())
            if (step.toDouble() <= 0) return tmxNumber(v)
            return tmxNumber((min.toDouble() + Math.round((v - min.toDouble()) / step.toDouble()) * step.toDouble()).coerceIn(min.toDouble(), max.toDouble()))
        }

        /** Which thumb (0 or 1, their left offsets given) is nearer the point downLeft, a thumb being downWidth wide. */
        fun `setup$lambda$26$gen_isLeftOrRight_fn`(downLeft: Number, downWidth: Number, boxDownLeft: Number, boxDownRight: Number): Number {
            val half = downWidth.toDouble() / 2
            val toLeft = Math.abs(downLeft.toDouble() - (boxDownLeft.toDouble() + half))
            val toRight = Math.abs(downLeft.toDouble() - (boxDownRight.toDouble() + half))
            return if (toRight < toLeft) 1 else 0
        }

        /** Measures the box (the component's root node) and puts the thumbs at their percentages. */
        fun `setup$lambda$26$gen_getNodes_fn`(instance: ComponentInternalInstance, boxwidth: KRef.ObjectRef<Number>, boxheight: KRef.ObjectRef<Number>, boxLeft: Ref<UTSArray<Number>>, ProToWidthByval: KFunction<Number>, percentage: Ref<UTSArray<Number>>) {
            val rect = instance.subTree?.el?.getBoundingClientRect() ?: return
            boxwidth.element = rect.width
            boxheight.element = rect.height
            boxLeft.value = UTSArray<Number>(percentage.value.map { call(ProToWidthByval, it) })
        }

        /** A click on the box moves the thumb nearest to it there, on the nearest step. */
        fun gen_sliderClick_fn(props: GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble, xSliderRef: Ref<UniElement>, btnSize: ComputedRef<Number>, proToWidthByval: KFunction<Number>, percentage: Ref<UTSArray<Number>>, proToValue: KFunction<Number>, widthToPro: KFunction<Number>, getNearestTick: KFunction<Number>, valueToPro: KFunction<Number>, _val: Ref<UTSArray<Number>>, _moving_val: Ref<UTSArray<Number>>, boxLeft: Ref<UTSArray<Number>>, instance: ComponentInternalInstance?, e: UniPointerEvent) {
            val box = xSliderRef.value.getBoundingClientRect()
            val left = e.clientX.toDouble() - box.x.toDouble() - btnSize.value.toDouble() / 2
            val i = `setup$lambda$26$gen_isLeftOrRight_fn`(left, btnSize.value, boxLeft.value[0], boxLeft.value[1]).toInt()
            val v = tick(getNearestTick, props.max, props.min, props.step, call(proToValue, call(widthToPro, left)))
            settle(i, v, _val, _moving_val, percentage, boxLeft, valueToPro, proToWidthByval, instance)
        }

        var setup: (__props: GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val values = fun(): UTSArray<Number> {
                val v = __props.modelValue
                return _uA(v.getOrNull(0) ?: __props.min, v.getOrNull(1) ?: __props.max)
            }
            @Suppress("UNCHECKED_CAST")
            val xSliderRef = ref<UniElement?>(null) as Ref<UniElement>
            val btnSize = computed<Number> { 24 }
            val boxwidth = KRef.ObjectRef<Number>().also { it.element = 0 }
            val boxheight = KRef.ObjectRef<Number>().also { it.element = 0 }
            val _val = ref(values())
            val _moving_val = ref(values())
            fun valueToPro(v: Number): Number = gen_valueToPro_fn(__props, v)
            fun proToValue(per: Number): Number = `setup$lambda$26$gen_proToValue_fn`(__props, per)
            fun widthToPro(w: Number): Number = gen_widthToPro_fn(boxwidth, btnSize, w)
            fun proToWidthByval(per: Number): Number = `setup$lambda$26$gen_ProToWidthByval_fn`(boxwidth, btnSize, per)
            fun getNearestTick(max: Number, min: Number, step: Number, v: Number): Number = `setup$lambda$26$gen_getNearestTick_fn`(max, min, step, v)
            val percentage = ref(UTSArray<Number>(_val.value.map { valueToPro(it) }))
            val boxLeft = ref(UTSArray<Number>(percentage.value.map { proToWidthByval(it) }))
            // The parent hands the values back on each render; only new ones move the thumbs.
            watch(values, fun(v: UTSArray<Number>) {
                if (v == _val.value) return
                _val.value = v
                _moving_val.value = UTSArray<Number>(v)
                percentage.value = UTSArray<Number>(v.map { valueToPro(it) })
                boxLeft.value = UTSArray<Number>(percentage.value.map { proToWidthByval(it) })
            })
            val getNodes = fun() { `setup$lambda$26$gen_getNodes_fn`(__ins, boxwidth, boxheight, boxLeft, ::proToWidthByval, percentage) }
            onMounted(fun() {
                getNodes()
                UniResizeObserver(fun(_) { getNodes() }).observe(xSliderRef.value)
            }, __ins)
            val move = fun(index: Int, text: String) {
                val typed = text.trim().toDoubleOrNull() ?: return
                settle(index, getNearestTick(__props.max, __props.min, __props.step, typed), _val, _moving_val, percentage, boxLeft, ::valueToPro, ::proToWidthByval, __ins)
            }
            val thumb = fun(i: Int): Any {
                return _cE("slider", _uM("id" to "x-slider-double-$i", "class" to "x-slider-double__thumb", "value" to _val.value[i], "onInput" to fun(e: UniInputEvent) { move(i, e.detail.value) }))
            }
            return fun(): Any? {
                val v = _val.value
                return _cE("view", _uM("ref" to xSliderRef, "class" to tmxClass(__ins, "x-slider-double"), "onClick" to fun(e: UniPointerEvent) {
                    gen_sliderClick_fn(__props, xSliderRef, btnSize, ::proToWidthByval, percentage, ::proToValue, ::widthToPro, ::getNearestTick, ::valueToPro, _val, _moving_val, boxLeft, __ins, e)
                }), _uA(
                    thumb(0),
                    thumb(1),
                    if (__props.showLabel) _cE("text", _uM("class" to "x-slider-double__label"), jsNumberToString(v[0]) + " - " + jsNumberToString(v[1])) else _cC("v-if", true)
                ))
            }
        }
        var props: Map<String, Any?> = _uM(
            "modelValue" to _uM("type" to "Array", "default" to fun(): UTSArray<Number> { return _uA(0, 100) }),
            "min" to _uM("type" to "Number", "default" to 0),
            "max" to _uM("type" to "Number", "default" to 100),
            "step" to _uM("type" to "Number", "default" to 1),
            "showLabel" to _uM("type" to "Boolean", "default" to false),
            "color" to _uM("type" to "String", "default" to "")
        )
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
    }
}
