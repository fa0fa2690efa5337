// Stand-in for the uni-app X runtime (io.dcloud.uniapp.vue): mounting. Each render of a component
// builds its VNode tree; child components are matched to their instances by type and position (or
// key), created and set up on first sight, given their props and slots, and unmounted when gone.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map

object Renderer {
    /** Element ids of everything on screen, for getElementById. */
    val elementsById = HashMap<String, UniElement>()

    /** Creates an instance of a component class: runs its constructor, data() and setup. */
    fun createInstance(type: CreateVueComponent, parent: ComponentInternalInstance?, vnodeProps: kotlin.collections.Map<String, Any?>, slots: kotlin.collections.Map<String, Any?>?, renderer: String? = null, page: UniPage? = null): ComponentInternalInstance {
        val instance = ComponentInternalInstance(type, parent)
        if (page != null) instance.page = page
        applyProps(instance, vnodeProps, slots, true)
        withInstance(instance) {
            val ctor = type.type.constructors.firstOrNull { it.parameterCount == 2 }
            val vm = if (ctor != null) ctor.newInstance(instance, renderer) else type.type.getConstructor(ComponentInternalInstance::class.java).newInstance(instance)
            instance.proxy = vm as VueComponent
            instance.data.putAll(vm.data())
            val setup = type.option("setup")
            val result = when (setup) {
                is Function2<*, *, *> -> invokeHandler(setup, vm, instance)
                is Function1<*, *> -> invokeHandler(setup, vm)
                else -> null
            }
            @Suppress("UNCHECKED_CAST")
            if (result is Function0<*>) instance.render = result as () -> Any?
        }
        return instance
    }

    /** Copies a parent's attributes to the declared props (camel-cased, with defaults) and the rest to attrs. */
    fun applyProps(instance: ComponentInternalInstance, vnodeProps: kotlin.collections.Map<String, Any?>, slots: kotlin.collections.Map<String, Any?>?, first: Boolean) {
        instance.vnodeProps = vnodeProps
        val declared = instance.type.propDefinitions
        val given = HashMap<String, Any?>()
        for ((k, v) in vnodeProps) {
            val name = camelize(k)
            if (declared.containsKey(name)) given[name] = v else instance.attrs[k] = v
        }
        for ((name, def) in declared) {
            if (given.containsKey(name)) {
                instance.props[name] = castProp(def, given[name])
            } else if (first || !instance.props.containsKey(name)) {
                instance.props[name] = defaultProp(def)
            }
        }
        val s = Map<String, Any?>()
        if (slots != null) for ((k, v) in slots) if (k != "_") s[k] = v
        instance.slots = s
    }

    private fun propType(def: Any?): Any? = (def as? kotlin.collections.Map<*, *>)?.get("type")

    private fun defaultProp(def: Any?): Any? {
        val m = def as? kotlin.collections.Map<*, *>
        if (m != null && m.containsKey("default")) {
            val d = m["default"]
            return if (d is Function0<*> && propType(def) != "Function") d() else d
        }
        return if (propType(def) == "Boolean") false else null
    }

    private fun castProp(def: Any?, value: Any?): Any? {
        val type = propType(def)
        return when {
            type == "Boolean" && value is String -> value != "false"
            type == "Number" && value is String -> io.dcloud.uts.parseFloat(value)
            type == "String" && value is Number -> io.dcloud.uts.jsNumberToString(value)
            else -> value
        }
    }

    /** Renders an instance and its children again; fires mounted hooks of the instances created on the way. */
    fun render(instance: ComponentInternalInstance): VNode {
        val created = ArrayList<ComponentInternalInstance>()
        val tree = renderInto(instance, created)
        for (c in created) {
            c.isMounted = true
            withInstance(c) { c.callHook("mounted") }
        }
        if (!instance.isMounted) {
            instance.isMounted = true
            withInstance(instance) { instance.callHook("mounted") }
        }
        return tree
    }

    private fun renderInto(instance: ComponentInternalInstance, created: MutableList<ComponentInternalInstance>): VNode {
        val output = withInstance(instance) { instance.render?.invoke() }
        val root = when (output) {
            is VNode -> output
            else -> VNode(Fragment, null, output)
        }
        val used = HashSet<String>()
        val counters = HashMap<String, Int>()
        expand(instance, root, "0", used, counters, created)
        for (key in ArrayList(instance.children.keys)) {
            if (key !in used) unmount(instance.children.remove(key)!!)
        }
        instance.subTree = root
        return root
    }

    private fun expand(owner: ComponentInternalInstance, node: VNode, path: String, used: MutableSet<String>, counters: MutableMap<String, Int>, created: MutableList<ComponentInternalInstance>) {
        val type = node.type
        if (type is CreateVueComponent) {
            val n = counters.getOrDefault(type.name, 0)
            counters[type.name] = n + 1
            // A key is unique among its siblings only, so a keyed child is found under its parent's path.
            val key = if (node.key != null) type.name + "@" + path.substringBeforeLast('.') + "#" + node.key.toString() else type.name + "#" + n.toString()
            used.add(key)
            var child = owner.children[key]
            @Suppress("UNCHECKED_CAST")
            val slots = node.children as? kotlin.collections.Map<String, Any?>
            val props = node.props ?: emptyMap()
            if (child == null) {
                child = createInstance(type, owner, props, slots)
                owner.children[key] = child
                renderInto(child, created)
                created.add(child)
            } else {
                applyProps(child, props, slots, false)
                Reactivity.flush()
                renderInto(child, created)
            }
            node.component = child
            bindRef(owner, node.props?.get("ref"), child.proxy)
            return
        }
        if (type is String) {
            val el = owner.elements.getOrPut(path) { UniElement(type, node.props?.get("id")?.toString()) }
            node.el = el
            val id = node.props?.get("id")
            if (id != null) elementsById[id.toString()] = el
            bindRef(owner, node.props?.get("ref"), el)
        }
        val kids = childNodes(node)
        for ((i, child) in kids.withIndex()) expand(owner, child, "$path.$i", used, counters, created)
    }

    private fun bindRef(owner: ComponentInternalInstance, ref: Any?, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (ref) {
            is Ref<*> -> if ((ref as Ref<Any?>).rawValue !== value) ref.value = value
            is String -> owner.exposed["\$ref:$ref"] = value
        }
    }

    /** The nodes under a node: its children, or for a component its rendered tree. */
    fun childNodes(node: VNode): List<VNode> {
        node.component?.let { c -> return listOfNotNull(c.subTree) }
        if (node.type is CreateVueComponent) return emptyList()
        val out = ArrayList<VNode>()
        flatten(node.children, out)
        return out
    }

    private fun flatten(children: Any?, out: MutableList<VNode>) {
        when (children) {
            is VNode -> out.add(children)
            is Collection<*> -> for (c in children) flatten(c, out)
            is Array<*> -> for (c in children) flatten(c, out)
        }
    }

    /** Fires the unmount hooks of an instance and everything under it, and stops its watchers. */
    fun unmount(instance: ComponentInternalInstance) {
        if (instance.isUnmounted) return
        withInstance(instance) { instance.callHook("beforeUnmount") }
        for (c in ArrayList(instance.children.values)) unmount(c)
        instance.children.clear()
        for (e in instance.effects) e.stop()
        instance.isUnmounted = true
        withInstance(instance) { instance.callHook("unmounted") }
    }

    /** The text of a node: its string children, or its text prop. */
    /** The node's text: its text child, or the texts among its children (a text beside elements). */
    fun ownText(node: VNode): String? = when (val c = node.children) {
        is String -> c
        is Number -> io.dcloud.uts.jsNumberToString(c)
        is Collection<*> -> c.filter { it is String || it is Number }.joinToString("") { if (it is Number) io.dcloud.uts.jsNumberToString(it) else it as String }.ifEmpty { null }
        else -> null
    }

    fun isVisible(node: VNode): Boolean = !node.hidden && node.type !== Comment && !(node.props?.get("hidden")?.let { isTrue(it) } ?: false)
}
