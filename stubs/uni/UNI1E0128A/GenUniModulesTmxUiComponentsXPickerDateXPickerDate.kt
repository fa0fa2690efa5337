// Stand-in for the tmx-ui component x-picker-date (a third-party UI part the pages use): while
// model-show is true it shows its title, the date being picked in an input (#x-picker-date-input,
// starting from model-value, else now, kept between start and end) and its cancel and confirm
// buttons. Confirm reads the date typed (year, month, day, hour, minute, second in that order),
// keeps it between start and end, and emits it as text of the picker's type ("day": YYYY-MM-DD,
// "minute": YYYY-MM-DD HH:mm, ...) with update:modelValue and confirm; both buttons close it
// (update:modelShow false).
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXPickerDateXPickerDate(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var modelShow: Boolean by `$props`
    open var modelValue: String by `$props`
    open var type: String by `$props`
    open var title: String by `$props`
    open var start: String by `$props`
    open var end: String by `$props`

    companion object {
        /** The date in a text's numbers (year, month, day, hour, minute, second), or null when it has none. */
        private fun parseDate(text: String): Date? {
            val n = Regex("\\d+").findAll(text).map { it.value.toInt() }.toList()
            if (n.isEmpty()) return null
            val date = Date(n[0], n.getOrElse(1) { 1 } - 1, n.getOrElse(2) { 1 }, n.getOrElse(3) { 0 }, n.getOrElse(4) { 0 }, n.getOrElse(5) { 0 })
            return if (date.getTime().toDouble().isNaN()) null else date
        }

        private fun formatDate(date: Date, type: String): String {
            fun p(v: Number) = v.toInt().toString().padStart(2, '0')
            val day = date.getFullYear().toInt().toString() + "-" + p(date.getMonth().toInt() + 1) + "-" + p(date.getDate())
            return when (type) {
                "year" -> date.getFullYear().toInt().toString()
                "month" -> day.substring(0, day.length - 3)
                "hour" -> day + " " + p(date.getHours())
                "minute" -> day + " " + p(date.getHours()) + ":" + p(date.getMinutes())
                "second" -> day + " " + p(date.getHours()) + ":" + p(date.getMinutes()) + ":" + p(date.getSeconds())
                else -> day
            }
        }

        /** The date kept between start and end (where they are given). */
        private fun clamp(date: Date, start: String, end: String): Date {
            val lo = parseDate(start)
            val hi = parseDate(end)
            if (lo != null && date.getTime().toDouble() < lo.getTime().toDouble()) return lo
            if (hi != null && date.getTime().toDouble() > hi.getTime().toDouble()) return hi
            return date
        }

        var setup: (__props: GenUniModulesTmxUiComponentsXPickerDateXPickerDate) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            // The text typed since the picker opened; null shows the starting date.
            val draft = ref<String?>(null)
            val startText = fun(): String {
                return formatDate(clamp(parseDate(__props.modelValue) ?: Date(), __props.start, __props.end), __props.type)
            }
            val close = fun() {
                draft.value = null
                __ins.emit("update:modelShow", false)
            }
            val onInput = fun(e: UniInputEvent) {
                draft.value = e.detail.value
            }
            val onConfirm = fun() {
                val picked = parseDate(draft.value ?: startText()) ?: parseDate(startText())!!
                val value = formatDate(clamp(picked, __props.start, __props.end), __props.type)
                __ins.emit("update:modelValue", value)
                __ins.emit("confirm", value)
                close()
            }
            val onCancel = fun() {
                __ins.emit("cancel")
                close()
            }
            return fun(): Any? {
                if (!__props.modelShow) return _cC("v-if", true)
                return _cE("view", _uM("class" to tmxClass(__ins, "x-picker-date")), _uA(
                    _cE("view", _uM("class" to "x-picker-date__overlay", "onClick" to onCancel)),
                    _cE("view", _uM("class" to "x-picker-date__content"), _uA(
                        _cE("text", _uM("class" to "x-picker-date__title"), __props.title),
                        _cE("input", _uM("id" to "x-picker-date-input", "class" to "x-picker-date__input", "value" to (draft.value ?: startText()), "onInput" to onInput)),
                        _cE("view", _uM("class" to "x-picker-date__footer"), _uA(
                            _cE("text", _uM("id" to "x-picker-date-cancel", "class" to "x-picker-date__cancel", "onClick" to onCancel), "取消"),
                            _cE("text", _uM("id" to "x-picker-date-confirm", "class" to "x-picker-date__confirm", "onClick" to onConfirm), "确定")
                        ))
                    ))
                ))
            }
        }
        var props: Map<String, Any?> = _uM(
            "modelShow" to _uM("type" to "Boolean", "default" to false),
            "modelValue" to _uM("type" to "String", "default" to ""),
            "type" to _uM("type" to "String", "default" to "day"),
            "title" to _uM("type" to "String", "default" to "选择日期"),
            "start" to _uM("type" to "String", "default" to ""),
            "end" to _uM("type" to "String", "default" to "")
        )
        var emits: Map<String, Any?> = _uM("update:modelShow" to null, "update:modelValue" to null, "confirm" to null, "cancel" to null)
    }
}
