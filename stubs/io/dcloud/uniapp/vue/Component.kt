// Stand-in for the uni-app X runtime (io.dcloud.uniapp.vue): components. A component class is
// registered as a CreateVueComponent; its companion's setup, props and emits are read by
// reflection. An instance keeps its props, data, slots, hooks and child instances.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

typealias GenericComponentInstance = ComponentInternalInstance

/** A component (or page) class as the render functions name it. */
open class CreateVueComponent(val type: Class<*>) {
    private val companion: Any? by lazy {
        try { type.getDeclaredField("Companion").also { it.isAccessible = true }.get(null) } catch (e: Exception) { null }
    }

    val name: String get() = type.simpleName

    /** A value of the companion (setup, props, emits, ...), or null where the class has none. */
    fun option(name: String): Any? {
        val c = companion ?: return null
        val getter = "get" + name.replaceFirstChar { it.uppercase() }
        var k: Class<*>? = c.javaClass
        while (k != null) {
            k.declaredMethods.firstOrNull { it.name == getter && it.parameterCount == 0 }?.let {
                it.isAccessible = true
                return it.invoke(c)
            }
            k = k.superclass
        }
        return null
    }

    /** The declared props: name to its definition (type, default, required). */
    @Suppress("UNCHECKED_CAST")
    val propDefinitions: kotlin.collections.Map<String, Any?> by lazy {
        (option("props") as? kotlin.collections.Map<String, Any?>) ?: emptyMap()
    }

    override fun toString(): String = name
}

/** One mounted component or page. */
open class ComponentInternalInstance(val type: CreateVueComponent, val parent: ComponentInternalInstance? = null) {
    var proxy: VueComponent? = null
    val renderCache = UTSArray<Any?>()
    val props: ReactiveMap = ReactiveMap()
    val data: ReactiveMap = ReactiveMap()
    val attrs = Map<String, Any?>()
    var vnodeProps: kotlin.collections.Map<String, Any?> = emptyMap()
    var slots: Map<String, Any?> = Map()
    val exposed = Map<String, Any?>()
    var render: (() -> Any?)? = null
    var subTree: VNode? = null
    val hooks = HashMap<String, ArrayList<Any>>()
    internal val effects = ArrayList<ReactiveEffect>()
    internal val children = LinkedHashMap<String, ComponentInternalInstance>()
    internal val elements = HashMap<String, UniElement>()
    internal val provides = HashMap<String, Any?>()
    var page: UniPage? = parent?.page
    var isMounted = false
    var isUnmounted = false

    /** Calls the listener the parent bound for the event ("update:modelValue" -> onUpdate:modelValue). */
    fun emit(event: String, vararg args: Any?) {
        val handler = vnodeProps[listenerKey(event)] ?: vnodeProps[listenerKey(camelize(event))] ?: return
        invokeHandler(handler, *args)
    }

    val expose: (kotlin.collections.Map<String, Any?>) -> Unit = { exposed.putAll(it) }

    fun addHook(name: String, fn: Any) {
        hooks.getOrPut(name) { ArrayList() }.add(fn)
    }

    /** Runs this instance's hooks of that name. */
    fun callHook(name: String, vararg args: Any?) {
        for (fn in ArrayList(hooks[name] ?: return)) invokeHandler(fn, *args)
    }

    /** Runs the hooks of that name on this instance and, children first, on every child instance. */
    fun callHookDeep(name: String, vararg args: Any?) {
        for (child in ArrayList(children.values)) child.callHookDeep(name, *args)
        callHook(name, *args)
    }

    override fun toString(): String = "instance of ${type.name}"

    companion object {
        fun listenerKey(event: String): String = "on" + event.replaceFirstChar { it.uppercase() }
    }
}

/** The second parameter of setup in the components that take one. */
typealias SetupContext = ComponentInternalInstance

/** Base of the app's components: props and data are maps the properties delegate to. */
open class VueComponent(__ins: ComponentInternalInstance) {
    val `$`: ComponentInternalInstance = __ins
    val `$props`: ReactiveMap = __ins.props
    val `$data`: ReactiveMap = __ins.data
    val `$attrs`: Map<String, Any?> get() = `$`.attrs
    val `$slots`: Map<String, Any?> get() = `$`.slots
    val `$exposed`: Map<String, Any?> get() = `$`.exposed
    open val `$page`: UniPage? get() = `$`.page

    open fun data(): Map<String, Any?> = Map()

    /** Calls an exposed function, or a method of the class, by name. */
    fun `$callMethod`(methodName: String, vararg args: Any?): Any? {
        val exposedValue = unref(`$`.exposed[methodName])
        if (exposedValue != null) return invokeHandler(exposedValue, *args)
        val method = javaClass.methods.firstOrNull { it.name == methodName && it.parameterCount == args.size }
            ?: throw IllegalArgumentException("no method $methodName on ${javaClass.simpleName}")
        return method.invoke(this, *args)
    }
}

/** Base of the slot-scope data classes. */
open class SlotData

internal object Current {
    var instance: ComponentInternalInstance? = null
}

fun getCurrentInstance(): ComponentInternalInstance? = Current.instance

internal fun currentInstanceOrNull(): ComponentInternalInstance? = Current.instance

internal fun <T> withInstance(instance: ComponentInternalInstance?, block: () -> T): T {
    val previous = Current.instance
    Current.instance = instance
    try {
        return block()
    } finally {
        Current.instance = previous
    }
}

internal fun hookTarget(instance: ComponentInternalInstance?, hook: String): ComponentInternalInstance =
    instance ?: Current.instance ?: throw IllegalStateException("$hook is called outside a component's setup")

fun onMounted(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onMounted").addHook("mounted", hook)

fun onUnmounted(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onUnmounted").addHook("unmounted", hook)

fun onBeforeUnmount(hook: () -> Unit, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onBeforeUnmount").addHook("beforeUnmount", hook)

fun provide(key: String, value: Any?) {
    hookTarget(null, "provide").provides[key] = value
}

@Suppress("UNCHECKED_CAST")
fun <T> inject(key: String, defaultValue: T): T {
    var i = Current.instance?.parent
    while (i != null) {
        if (i.provides.containsKey(key)) return i.provides[key] as T
        i = i.parent
    }
    return defaultValue
}

/** "font-size" -> "fontSize". */
fun camelize(name: String): String = Regex("-([a-z0-9])").replace(name) { it.groupValues[1].uppercase() }

/** Calls a handler with as many of the arguments as it takes. */
@Suppress("UNCHECKED_CAST")
fun invokeHandler(handler: Any?, vararg args: Any?): Any? {
    fun arg(i: Int) = if (i < args.size) args[i] else null
    return when (handler) {
        null -> null
        is Function0<*> -> handler()
        is Function1<*, *> -> (handler as Function1<Any?, Any?>)(arg(0))
        is Function2<*, *, *> -> (handler as Function2<Any?, Any?, Any?>)(arg(0), arg(1))
        is Function3<*, *, *, *> -> (handler as Function3<Any?, Any?, Any?, Any?>)(arg(0), arg(1), arg(2))
        is Function4<*, *, *, *, *> -> (handler as Function4<Any?, Any?, Any?, Any?, Any?>)(arg(0), arg(1), arg(2), arg(3))
        is UTSArray<*> -> { for (h in handler) invokeHandler(h, *args); null }
        else -> throw IllegalArgumentException("not a handler: $handler")
    }
}
