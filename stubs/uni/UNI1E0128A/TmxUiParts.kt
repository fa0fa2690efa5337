// Stand-in for the tmx-ui UI library: what its component stand-ins share here. A slot's nodes (its
// bare text wrapped in text nodes so the screen shows it), the root class joined with the class
// the caller puts on the component, and CSS sizes ("39px") as numbers.
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM

/** The nodes of a slot (given its slot data), or the fallback's, as one fragment; bare text becomes text nodes. */
internal fun tmxSlot(ins: ComponentInternalInstance, name: String, slotProps: Any? = null, fallback: (() -> Any?)? = null): VNode {
    val slot = ins.slots[name]
    val content = if (slot != null) invokeHandler(slot, slotProps) else fallback?.invoke()
    return VNode(Fragment, null, tmxWrapText(content))
}

private fun tmxWrapText(content: Any?): Any? = when (content) {
    is String -> _cE("text", _uM("class" to "x-text"), content)
    is Number -> _cE("text", _uM("class" to "x-text"), io.dcloud.uts.jsNumberToString(content))
    is Collection<*> -> UTSArray(content.map { tmxWrapText(it) })
    else -> content
}

/** The component's own class and the class the caller put on it. */
internal fun tmxClass(ins: ComponentInternalInstance, vararg own: String): String =
    (own.toList() + _nC(ins.attrs["class"])).filter { it.isNotEmpty() }.joinToString(" ")

/** Whether the caller listens to the event ("click" -> onClick). */
internal fun tmxListens(ins: ComponentInternalInstance, event: String): Boolean =
    ins.vnodeProps.containsKey(ComponentInternalInstance.listenerKey(event))

/** The leading number of a CSS size ("39px" -> 39, 24 -> 24), or the fallback. */
internal fun tmxCssNumber(value: Any?, fallback: Double): Double = when (value) {
    is Number -> value.toDouble()
    is String -> Regex("^\\s*(-?\\d+(?:\\.\\d+)?)").find(value)?.groupValues?.get(1)?.toDouble() ?: fallback
    else -> fallback
}

/** A whole number as Int, else as Double (the app's numbers keep whole numbers whole). */
internal fun tmxNumber(value: Double): Number = if (value == Math.floor(value) && Math.abs(value) < 1e15) value.toInt() else value
