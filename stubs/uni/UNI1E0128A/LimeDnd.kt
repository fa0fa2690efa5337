// Stand-in for the lime-dnd library (a third-party UI part; its item l-dnd-item is in the tree): the
// drag container's shared state (LimeDragContext, provided as "limeDragContext"), the helpers the
// item calls (touch tracking, measuring, moving the dragged item over its neighbours, auto-scroll
// frames), and the container l-dnd, which shows its slot and, on a drop, emits change with its list
// reordered (and the indices moved from and to).
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.provide
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import kotlin.jvm.internal.Ref as KRef

interface LimeDragItemProps {
    var lClass: String?
    var lStyle: Any?
    var disabled: Boolean
    var index: Number
}

/** Per item: whether it is the one dragged, and how far it stands aside (rows in one column, px in a grid). */
open class LimeDragItemInfo(
    open var index: Number,
    open var dragging: Boolean = false,
    open var offsetX: Number = 0,
    open var offsetY: Number = 0
)

/** An item's measured box. */
open class LimeDragRectInfo(
    open var index: Number,
    open var left: Number,
    open var top: Number,
    open var width: Number,
    open var height: Number
)

open class LimeDragListItem(
    open var data: Any?,
    open var itemInfo: LimeDragItemInfo
)

/** What an item gives a drag handle inside it. */
open class LimeDragItemContext(
    open var useHandle: Ref<Boolean>,
    open var onLongPress: (e: UniTouchEvent) -> UTSPromise<Unit>,
    open var onTouchStart: (e: UniTouchEvent) -> UTSPromise<Unit>,
    open var onTouchMove: (e: UniTouchEvent) -> Unit,
    open var onTouchEnd: (e: UniTouchEvent) -> Unit
)

open class LimeDragContext(
    open var list: Ref<UTSArray<LimeDragListItem>>,
    open var containerWidth: Ref<Number>,
    open var column: Ref<Number>,
    open var itemHeight: Ref<Number>,
    open var gap: Ref<Number>,
    open var currentHeight: Ref<Number>,
    open var dragging: Ref<Boolean>,
    open var longpress: Ref<Boolean>,
    open var useHandle: Ref<Boolean>,
    open var autoScroll: Ref<Boolean>,
    open var lastScrollDeltaY: Ref<Number>,
    open var scrollDiff: Ref<Number?>,
    open var rafScroll: Ref<Number?>,
    open var scrollDelta: (delta: Number) -> Unit,
    open var getNodeRect: () -> UTSPromise<DOMRect>,
    open var getContainerRect: () -> UTSPromise<Any>,
    open var drop: (from: Number, to: Number) -> Unit
) {
    val rectItems = ArrayList<() -> UTSPromise<DOMRect>>()
    val disabledItems = ArrayList<Int>()

    fun addRectItem(measure: () -> UTSPromise<DOMRect>) {
        rectItems.add(measure)
    }

    fun removeRectItem(measure: () -> UTSPromise<DOMRect>) {
        rectItems.remove(measure)
    }

    fun registerDisabledItem(index: Number) {
        if (!disabledItems.contains(index.toInt())) disabledItems.add(index.toInt())
    }

    fun unregisterDisabledItem(index: Number) {
        disabledItems.remove(index.toInt())
    }
}

/** The next animation frame (16 ms). */
fun raf(callback: () -> Unit): Number = setTimeout(callback, 16)

fun safeCancelAnimationFrame(ctx: LimeDragContext) {
    val id = ctx.rafScroll.value
    if (id != null) {
        clearTimeout(id)
        ctx.rafScroll.value = null
    }
}

/** The top-left corner of the item at index: its column times the cell width, its row times the item height. */
fun calculateItemPosition(containerWidth: Number, column: Number, index: Number, itemHeight: Number): UTSArray<Number> {
    val columns = maxOf(1, column.toInt())
    val i = index.toInt()
    return _uA((i % columns) * (containerWidth.toDouble() / columns), (i / columns) * itemHeight.toDouble())
}

/** Measures every item for a drag that starts now. */
fun immediateStart(ctx: LimeDragContext, cellWidth: Number): UTSPromise<UTSArray<LimeDragRectInfo>> {
    return wrapUTSPromise(suspend {
        val rects = UTSArray<LimeDragRectInfo>()
        ctx.rectItems.forEachIndexed { i, measure ->
            val rect = io.dcloud.uts.await(measure())
            val width = if (rect.width.toDouble() > 0) rect.width else cellWidth
            val height = if (rect.height.toDouble() > 0) rect.height else ctx.itemHeight.value
            // Unmeasured boxes (no layout) take their place in the grid.
            val position = calculateItemPosition(ctx.containerWidth.value, ctx.column.value, i, ctx.itemHeight.value)
            val measured = rect.width.toDouble() > 0 && rect.height.toDouble() > 0
            rects.push(LimeDragRectInfo(i, if (measured) rect.left else position[0], if (measured) rect.top else position[1], width, height))
        }
        rects
    })
}

/**
 * Moves the dragged item by the finger's delta: the item under its centre becomes the target, and
 * the items between the dragged one and the target stand aside by one place.
 */
fun moveDragItem(deltaX: Number, deltaY: Number, rects: UTSArray<LimeDragRectInfo>, dragIndex: Ref<Number>, targetIndex: Ref<Number>, prevTargetIndex: Ref<Number>, overTarget: Ref<Any?>, itemInfo: ComputedRef<LimeDragItemInfo>, ctx: LimeDragContext) {
    if (dragIndex.value.toInt() == -1) {
        dragIndex.value = itemInfo.value.index
    }
    val from = dragIndex.value.toInt()
    if (from < 0 || from >= rects.size) return
    val dragged = rects[from]
    val cx = dragged.left.toDouble() + dragged.width.toDouble() / 2 + deltaX.toDouble()
    val cy = dragged.top.toDouble() + dragged.height.toDouble() / 2 + deltaY.toDouble()
    val hit = rects.firstOrNull { r ->
        !ctx.disabledItems.contains(r.index.toInt()) && cx >= r.left.toDouble() && cx < r.left.toDouble() + r.width.toDouble() && cy >= r.top.toDouble() && cy < r.top.toDouble() + r.height.toDouble()
    }
    overTarget.value = hit
    if (hit == null) return
    targetIndex.value = hit.index
    if (prevTargetIndex.value.toInt() == hit.index.toInt()) return
    prevTargetIndex.value = hit.index
    val to = hit.index.toInt()
    val grid = ctx.column.value.toInt() > 1
    ctx.list.value.forEachIndexed { k, item ->
        if (k == from) return@forEachIndexed
        val shift = if (from < k && k <= to) -1 else if (to <= k && k < from) 1 else 0
        if (grid) {
            val now = calculateItemPosition(ctx.containerWidth.value, ctx.column.value, k, ctx.itemHeight.value)
            val next = calculateItemPosition(ctx.containerWidth.value, ctx.column.value, k + shift, ctx.itemHeight.value)
            item.itemInfo.offsetX = next[0].toDouble() - now[0].toDouble()
            item.itemInfo.offsetY = next[1].toDouble() - now[1].toDouble()
        } else {
            item.itemInfo.offsetX = 0
            item.itemInfo.offsetY = shift
        }
    }
}

/** Scrolls the container frame by frame while the finger stays at its top or bottom edge. */
fun autoScrollIfNeeded(options: AutoScrollOptions) {
    val ctx = options.dndContext
    if (ctx.rafScroll.value != null) return
    val direction = KRef.ObjectRef<Number>()
    direction.element = if (options.isUp.value) -1 else if (options.isDown.value) 1 else 0
    if (direction.element.toInt() == 0) return
    val step = KRef.ObjectRef<(() -> UTSPromise<Any?>)?>()
    step.element = fun(): UTSPromise<Any?> {
        return wrapUTSPromise(suspend {
            _autoScrollIfNeededStep(ctx, options.clientY, direction, 50, options.move, options.deltaX, options.deltaY, step)
            null
        })
    }
    step.element!!.invoke()
}

/** A finger's way from where it touched: deltas, how far, which way. */
fun useTouch(): UseTouchReturn {
    val startX = ref<Number>(0)
    val startY = ref<Number>(0)
    val deltaX = ref<Number>(0)
    val deltaY = ref<Number>(0)
    val offsetX = ref<Number>(0)
    val offsetY = ref<Number>(0)
    val direction = ref("")
    val detailedDirection = ref("")
    val isTap = ref(true)
    val lastX = ref<Number>(0)
    val lastY = ref<Number>(0)
    val movementX = ref<Number>(0)
    val movementY = ref<Number>(0)
    val start = fun(e: UniTouchEvent) {
        val t = e.touches.firstOrNull() ?: return
        startX.value = t.clientX
        startY.value = t.clientY
        lastX.value = t.clientX
        lastY.value = t.clientY
        deltaX.value = 0
        deltaY.value = 0
        offsetX.value = 0
        offsetY.value = 0
        movementX.value = 0
        movementY.value = 0
        direction.value = ""
        detailedDirection.value = ""
        isTap.value = true
    }
    val move = fun(e: UniTouchEvent) {
        val t = e.touches.firstOrNull() ?: return
        movementX.value = t.clientX.toDouble() - lastX.value.toDouble()
        movementY.value = t.clientY.toDouble() - lastY.value.toDouble()
        lastX.value = t.clientX
        lastY.value = t.clientY
        deltaX.value = t.clientX.toDouble() - startX.value.toDouble()
        deltaY.value = t.clientY.toDouble() - startY.value.toDouble()
        offsetX.value = Math.abs(deltaX.value.toDouble())
        offsetY.value = Math.abs(deltaY.value.toDouble())
        if (offsetX.value.toDouble() > 10 || offsetY.value.toDouble() > 10) {
            isTap.value = false
            if (direction.value == "") {
                direction.value = if (offsetX.value.toDouble() > offsetY.value.toDouble()) "horizontal" else "vertical"
            }
        }
        val mx = movementX.value.toDouble()
        val my = movementY.value.toDouble()
        if (mx != 0.0 || my != 0.0) {
            detailedDirection.value = if (Math.abs(my) >= Math.abs(mx)) (if (my < 0) "up" else "down") else (if (mx < 0) "left" else "right")
        }
    }
    val end = fun(_: UniTouchEvent) {}
    return UseTouchReturn(start, move, end, startX, startY, deltaX, deltaY, offsetX, offsetY, direction, detailedDirection,
        computed { direction.value == "vertical" }, computed { direction.value == "horizontal" },
        computed { detailedDirection.value == "up" }, computed { detailedDirection.value == "down" },
        computed { detailedDirection.value == "left" }, computed { detailedDirection.value == "right" },
        isTap, lastX, lastY, movementX, movementY)
}

open class GenUniModulesLimeDndComponentsLDndLDnd(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var list: UTSArray<Any?> by `$props`
    open var column: Number by `$props`
    open var itemHeight: Number by `$props`
    open var gap: Number by `$props`
    open var longpress: Boolean by `$props`
    open var useHandle: Boolean by `$props`
    open var autoScroll: Boolean by `$props`

    companion object {
        var setup: (__props: GenUniModulesLimeDndComponentsLDndLDnd) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val containerRef = ref<UniElement?>(null)
            // One entry per element of the list prop, kept (with its drag state) while the element stays.
            val entries = java.util.IdentityHashMap<Any?, LimeDragListItem>()
            val items = computed(fun(): UTSArray<LimeDragListItem> {
                val next = UTSArray<LimeDragListItem>()
                __props.list.forEachIndexed { i, data ->
                    val entry = entries.getOrPut(data) { LimeDragListItem(data, LimeDragItemInfo(i)) }
                    entry.itemInfo.index = i
                    next.push(entry)
                }
                return next
            })
            val column = computed { __props.column }
            val itemHeight = computed { __props.itemHeight }
            val measureContainer = fun(): DOMRect = containerRef.value?.getBoundingClientRect() ?: DOMRect(0, 0, getWindowInfo().windowWidth, getWindowInfo().windowHeight)
            val ctx = LimeDragContext(
                list = items,
                containerWidth = ref(getWindowInfo().windowWidth),
                column = ref(column.value),
                itemHeight = ref(itemHeight.value),
                gap = ref(__props.gap),
                currentHeight = ref(itemHeight.value),
                dragging = ref(false),
                longpress = ref(__props.longpress),
                useHandle = ref(__props.useHandle),
                autoScroll = ref(__props.autoScroll),
                lastScrollDeltaY = ref<Number>(0),
                scrollDiff = ref<Number?>(null),
                rafScroll = ref<Number?>(null),
                scrollDelta = fun(_: Number) {},
                getNodeRect = fun(): UTSPromise<DOMRect> { return UTSPromise.resolve(measureContainer()) },
                getContainerRect = fun(): UTSPromise<Any> {
                    val rect = measureContainer()
                    return UTSPromise.resolve(_uO("top" to rect.top, "bottom" to rect.bottom))
                },
                drop = fun(from: Number, to: Number) {
                    val next = UTSArray<Any?>()
                    next.addAll(__props.list)
                    if (from.toInt() !in next.indices || to.toInt() !in next.indices) return
                    next.add(to.toInt(), next.removeAt(from.toInt()))
                    __ins.emit("change", next, from, to)
                }
            )
            provide("limeDragContext", ctx)
            return fun(): Any? {
                return _cE("view", _uM("class" to "l-dnd", "ref" to containerRef), _uA(renderSlot(__ins.slots, "default")))
            }
        }
        var props: Map<String, Any?> = _uM(
            "list" to _uM("type" to "Array", "default" to fun(): UTSArray<Any?> { return UTSArray() }),
            "column" to _uM("type" to "Number", "default" to 1),
            "itemHeight" to _uM("type" to "Number", "default" to 80),
            "gap" to _uM("type" to "Number", "default" to 0),
            "longpress" to _uM("type" to "Boolean", "default" to false),
            "useHandle" to _uM("type" to "Boolean", "default" to false),
            "autoScroll" to _uM("type" to "Boolean", "default" to false)
        )
        var emits: Map<String, Any?> = _uM("change" to null)
    }
}
