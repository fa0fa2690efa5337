// Stand-in for the uni-app X runtime (io.dcloud.uniapp.vue): the render helpers. Rendering is a
// plain stand-in: render functions build a tree of VNodes that the host prints as text and
// delivers taps and input to; nothing is drawn.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

open class VNode(
    val type: Any,
    val props: kotlin.collections.Map<String, Any?>?,
    val children: Any?
) {
    val key: Any? get() = props?.get("key")
    var hidden = false
    /** The instance a component node mounted. */
    var component: ComponentInternalInstance? = null
    var el: UniElement? = null

    val tag: String get() = when (type) {
        is String -> type
        is CreateVueComponent -> type.name
        else -> if (type === Fragment) "#fragment" else if (type === Comment) "#comment" else type.toString()
    }

    override fun toString(): String = "VNode($tag)"
}

val Fragment: Any = object { override fun toString() = "Fragment" }
val Comment: Any = object { override fun toString() = "Comment" }
val vShow: Any = object { override fun toString() = "vShow" }

fun _cE(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, children)

fun _cV(type: Any, props: kotlin.collections.Map<String, Any?>? = null, slots: kotlin.collections.Map<String, Any?>? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null, isBlock: Boolean = false): VNode =
    VNode(type, props, slots)

fun _cC(text: String = "", isBlock: Boolean = false): VNode = VNode(Comment, null, text)

object RenderHelpers {
    fun <T> renderList(source: UTSArray<T>, renderItem: (T, Number, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        for (i in 0 until source.size) out.add(renderItem(source[i], i, i, null))
        return out
    }

    fun renderList(source: Number, renderItem: (Number, Number, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        for (i in 0 until source.toInt()) out.add(renderItem(i + 1, i, i, null))
        return out
    }

    fun <K, V> renderList(source: Map<K, V>, renderItem: (V, K, Number, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        var i = 0
        for ((k, v) in LinkedHashMap(source)) out.add(renderItem(v, k, i++, null))
        return out
    }
}

fun withSlotCtx(slot: () -> UTSArray<Any>, ctx: Any? = null): Any = slot

/** The nodes a slot gives (or the fallback's, or none), as one fragment. */
fun renderSlot(slots: kotlin.collections.Map<String, Any?>?, name: String, props: Any? = null, fallback: (() -> UTSArray<Any>)? = null): VNode {
    val slot = slots?.get(name)
    val content: Any? = when {
        slot != null -> invokeHandler(slot, props)
        fallback != null -> fallback()
        else -> null
    }
    return VNode(Fragment, null, content)
}

/** v-show: a false condition hides the node. */
fun withDirectives(vnode: VNode, directives: UTSArray<UTSArray<Any?>>): VNode {
    for (d in directives) if (d.size > 1 && d[0] === vShow && !io.dcloud.uniapp.vue.shared.isTrue(d[1])) vnode.hidden = true
    return vnode
}

/** .stop stops the event going up to the handlers above; the other modifiers need nothing here. */
fun withModifiers(handler: Any, modifiers: UTSArray<String>): Any = { event: Any? -> if (modifiers.contains("stop")) (event as? io.dcloud.uniapp.runtime.UniEvent)?.stopPropagation(); invokeHandler(handler, event); Unit }

fun resolveEasyComponent(name: String, component: Any): Any = component

/** Built-in tags (checkbox, web-view, ...) render as elements of that name. */
fun resolveComponent(name: String): Any = name

/** A class's style, under the selector context "" (plain), as the styles maps nest them. */
fun <T> _pS(style: Map<String, T>): Map<String, Map<String, T>> {
    val out = Map<String, Map<String, T>>()
    out[""] = style
    return out
}

fun <T> _nCS(list: UTSArray<Map<String, Map<String, Map<String, T>>>>): Map<String, Map<String, Map<String, T>>> {
    val out = Map<String, Map<String, Map<String, T>>>()
    for (m in list) out.putAll(m)
    return out
}

fun <T : kotlin.collections.Map<String, Any?>> _nP(props: T): T = props
