// Stand-in for the uni-app X host: the screen as text. It renders the top page (and its dialog
// pages) and prints the node tree indented: tag, #id, .classes, the text, and the value of inputs.
// It also finds nodes by their text or id to deliver taps and input to the handlers bound on them; a
// tap bubbles from the node up to the root until a handler stops it.
package io.dcloud.uniapp.host

import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Renderer
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD

object Screen {
    /** The trees on screen: the top page, then its dialog pages. */
    fun trees(): List<VNode> {
        val page = AppHost.stack.lastOrNull() ?: return emptyList()
        val out = ArrayList<VNode>()
        for (p in listOf<UniPage>(page) + page.dialogPages) {
            val instance = p.instance ?: continue
            out.add(Renderer.render(instance))
        }
        return out
    }

    fun text(): String {
        val page = AppHost.stack.lastOrNull() ?: return if (AppHost.exited) "(the app has exited)" else "(no page)"
        val sb = StringBuilder()
        sb.append("== /").append(page.route)
        if (page.options.isNotEmpty()) sb.append("?").append(page.options.entries.joinToString("&") { "${it.key}=${it.value}" })
        sb.append('\n')
        for ((i, tree) in trees().withIndex()) {
            if (i > 0) sb.append("-- dialog /").append(page.dialogPages[i - 1].route).append('\n')
            describe(tree, 1, sb)
        }
        return sb.toString()
    }

    private fun describe(node: VNode, depth: Int, sb: StringBuilder) {
        if (!Renderer.isVisible(node)) return
        val tag = node.type
        if (tag is String) {
            sb.append("  ".repeat(depth)).append(tag)
            node.props?.get("id")?.let { sb.append('#').append(it) }
            val cls = _nC(node.props?.get("class"))
            if (cls.isNotEmpty()) sb.append('.').append(cls.replace(' ', '.'))
            Renderer.ownText(node)?.let { if (it.isNotEmpty()) sb.append(" \"").append(it).append('"') }
            if (tag == "input" || tag == "textarea" || tag == "switch" || tag == "checkbox" || tag == "radio" || tag == "slider") {
                val v = node.props?.get("value") ?: node.props?.get("modelValue") ?: node.props?.get("checked")
                sb.append(" [").append(_tD(v)).append(']')
                node.props?.get("placeholder")?.let { sb.append(" (").append(it).append(')') }
            }
            if (node.props?.get("src") != null && (tag == "image" || tag == "web-view")) sb.append(" <").append(node.props["src"]).append('>')
            sb.append('\n')
            for (c in Renderer.childNodes(node)) describe(c, depth + 1, sb)
        } else {
            for (c in Renderer.childNodes(node)) describe(c, depth, sb)
        }
    }

    /**
     * The path from a tree's root to the first visible node whose id is target, or whose text (an
     * image's src) is (or else holds) it, or else whose tag is it (a node without text or id, such as
     * "checkbox"); ".name" finds a node of that class.
     */
    fun find(target: String): List<VNode>? {
        for (pass in 0..2) {
            for (tree in trees().asReversed()) {
                val path = ArrayList<VNode>()
                if (search(tree, target, pass, path)) return path
            }
        }
        return null
    }

    private fun search(node: VNode, target: String, pass: Int, path: MutableList<VNode>): Boolean {
        if (!Renderer.isVisible(node)) return false
        path.add(node)
        val id = node.props?.get("id")?.toString()
        val text = Renderer.ownText(node) ?: node.props?.get("placeholder")?.toString() ?: (if (node.type == "image") node.props?.get("src")?.toString() else null)
        val hit = node.type is String && (id == target || (target.startsWith(".") && _nC(node.props?.get("class")).split(' ').contains(target.substring(1))) || (if (pass == 2) node.type == target else text != null && (if (pass == 0) text.trim() == target else text.contains(target))))
        if (hit) return true
        for (c in Renderer.childNodes(node)) if (search(c, target, pass, path)) return true
        path.removeAt(path.size - 1)
        return false
    }

    /**
     * Calls each click handler from the node found up to the root, one event going up, until a handler
     * stops it. A component's listener for an event it declares is reached through its emit instead.
     */
    fun tap(target: String): Boolean {
        val path = find(target) ?: return false
        var event: Any? = null
        var called = false
        for (node in path.asReversed()) {
            val type = node.type
            if (type is CreateVueComponent && (type.option("emits") as? kotlin.collections.Map<*, *>)?.containsKey("click") == true) continue
            val handler = node.props?.get("onClick") ?: node.props?.get("onTap") ?: continue
            val e = eventFor(handler, shared = event)
            if (event == null) event = e
            invokeHandler(handler, e)
            called = true
            if ((e as? io.dcloud.uniapp.runtime.UniEvent)?.propagationStopped == true) break
        }
        return called
    }

    /** Types a value into the input found: its input handler and its model update get it. */
    fun input(target: String, value: String): Boolean {
        val path = find(target) ?: return false
        val node = path.last()
        val props = node.props ?: return false
        var delivered = false
        for (key in listOf("onInput", "onUpdate:modelValue", "onUpdate:value", "onChange")) {
            val handler = props[key] ?: continue
            delivered = true
            if (key == "onInput" || key == "onChange") invokeHandler(handler, eventFor(handler, value)) else invokeHandler(handler, value)
        }
        return delivered
    }

    /** An event object of the type the handler takes (the shared one if it is of that type, else created with its defaults), with the value in its detail. */
    private fun eventFor(handler: Any, value: String? = null, shared: Any? = null): Any? {
        val method = handler.javaClass.declaredMethods.firstOrNull { it.name == "invoke" && it.parameterCount == 1 && it.parameterTypes[0] != Any::class.java }
            ?: return shared ?: if (value != null) io.dcloud.uniapp.runtime.UniInputEvent(detail = io.dcloud.uniapp.runtime.UniInputEventDetail(value = value)) else io.dcloud.uniapp.runtime.UniPointerEvent()
        val type = method.parameterTypes[0]
        if (type.isInstance(shared)) return shared
        if (type == String::class.java) return value ?: ""
        if (value != null && type.isAssignableFrom(io.dcloud.uniapp.runtime.UniInputEvent::class.java)) {
            return io.dcloud.uniapp.runtime.UniInputEvent(detail = io.dcloud.uniapp.runtime.UniInputEventDetail(value = value))
        }
        return try { type.getConstructor().newInstance() } catch (e: Exception) { null }
    }
}
