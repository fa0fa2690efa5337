/*
 * Implements one draggable item that must sit inside a drag-and-drop container, whose context it
 * injects and shares with its sibling items. On mount it registers a rect-measuring function with
 * that context, and it keeps its disabled state registered there. Touch start (or a long press
 * when the context enables it) snapshots item rects via immediateStart and marks this item and the
 * context as dragging. Touch move passes deltas to moveDragItem and optionally autoscroll, and
 * touch end resets every item's offsets and calls drop when the target index differs from the
 * source. Base layout comes from computed styles, while a watchEffect writes the transform
 * straight onto the element.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math

/**
 * Prop fields read from the props declared in the companion object; i18n is component data seeded
 * from xConfig.
 */
open class GenUniModulesLimeDndComponentsLDndItemLDndItem : VueComponent, LimeDragItemProps {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    override var lClass: String? by `$props`
    override var lStyle: Any? by `$props`
    override var disabled: Boolean by `$props`
    override var index: Number by `$props`
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        var setup: (__props: GenUniModulesLimeDndComponentsLDndItemLDndItem) -> Any? = fun(__props): Any? {
val __ins = getCurrentInstance()!!
val _ctx = __ins.proxy as GenUniModulesLimeDndComponentsLDndItemLDndItem
val _cache = __ins.renderCache
// Throws when no ancestor provides "limeDragContext", so the item cannot be used without its
// container.
val dndContext = inject<LimeDragContext?>("limeDragContext", null) ?: throw UTSError("DragItem must be included in Drag.");
val dragItemRef = ref<UniElement?>(null);
val instance = getCurrentInstance();
val offsetX = ref<Number>(0);
val offsetY = ref<Number>(0);
val overTarget = ref<Any?>(null);
val dragIndex = ref<Number>(-1);
val targetIndex = ref<Number>(0);
val prevDragIndex = ref<Number>(-1);
val prevTargetIndex = ref<Number>(-1);
// Rect snapshot taken at drag start; while it is null, onDragMove ignores every move.
val rectInfoList = ref<UTSArray<LimeDragRectInfo>?>(null);
val touch = useTouch();
// Reads the context list entry at this item's index, so a changed index prop points the item at
// another entry.
val itemInfo = computed(fun(): LimeDragItemInfo {
    return dndContext.list.value[__props.index].itemInfo;
}
);
// Example: a container 300 wide with 3 columns gives cells 100 wide.
val cellWidth = computed(fun(): Number {
    return dndContext.containerWidth.value / dndContext.column.value;
}
);
// Rejects with "no size" when measuring fails; when dragItemRef is not set yet, neither resolve
// nor reject is called.
val measureRect = fun(): UTSPromise<DOMRect> {
    return UTSPromise(fun(resolve, reject) {
        dragItemRef.value?.getBoundingClientRectAsync()?.then(fun(rect: DOMRect){
            resolve(rect);
        }
)?.`catch`(fun(_err: Any?){
            reject("no size");
        }
);
    }
);
}
;
// Mount and unmount pass the same function reference, so the context can match it for removal.
onMounted(fun() {
    dndContext.addRectItem(measureRect);
    if (__props.disabled) {
        dndContext.registerDisabledItem(__props.index);
    }
}
);
onBeforeUnmount(fun() {
    dndContext.removeRectItem(measureRect);
    safeCancelAnimationFrame(dndContext);
    if (__props.disabled) {
        dndContext.unregisterDisabledItem(__props.index);
    }
}
);
// Called after the rect snapshot and touch.start, flagging both the shared context and this item's
// entry as dragging.
val start = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend {
        dndContext.dragging.value = true;
        itemInfo.value.dragging = true;
        safeCancelAnimationFrame(dndContext);
    }
);
}
;
// Keeps the disabled registration in step with the prop after mount, using the index current at
// the time of the change.
watch({ -> __props.disabled }, fun(isDisabled: Boolean){
    if (isDisabled) {
        dndContext.registerDisabledItem(__props.index);
    } else {
        dndContext.unregisterDisabledItem(__props.index);
    }
}
);
// Stores the raw deltas for this item's own transform, then lets moveDragItem update the target
// refs and the other items' offsets.
val onDragMove = fun(deltaX: Number, deltaY: Number) {
    val rects = rectInfoList.value;
    if (rects == null) {
        return;
    }
    offsetX.value = deltaX;
    offsetY.value = deltaY;
    moveDragItem(deltaX, deltaY, rects, dragIndex, targetIndex, prevTargetIndex, overTarget, itemInfo, dndContext);
}
;
val isDragging = computed(fun(): Boolean {
    return itemInfo.value.dragging;
}
);
// True only while another item, not this one, is being dragged.
val isPassiveDragging = computed(fun(): Boolean {
    return !isDragging.value && dndContext.dragging.value;
}
);
val classes = computed(fun(): Map<String, Any?> {
    return _uM("l-dnd-item--active" to isDragging.value, "l-dnd-item--passive" to isPassiveDragging.value);
}
);
// Holds left and top for this index; only grid mode applies them.
val position = computed(fun(): UTSArray<Number> {
    return calculateItemPosition(dndContext.containerWidth.value, dndContext.column.value, __props.index, dndContext.itemHeight.value);
}
);
val styles = computed(fun(): Map<String, Any?> {
    val style = Map<String, Any?>();
    style.set("padding", (dndContext.gap.value.toString(10) + "px"));
    // In single-column mode offsetY counts item heights: currentHeight 50 with offsetY -1 gives
    // translate(0, -50px).
    if (dndContext.column.value > 1) {
        // 网格模式：保持原有定位逻辑
        style.set("position", "absolute");
        style.set("width", (cellWidth.value.toString(10) + "px"));
        style.set("height", (dndContext.itemHeight.value.toString(10) + "px"));
        style.set("left", (position.value[0].toString(10) + "px"));
        style.set("top", (position.value[1].toString(10) + "px"));
        // 拖拽中的项使用JS动态更新，这里不需要默认的transform
        if (!itemInfo.value.dragging && !dndContext.dragging.value) {
            style.set("transform", "translate(0, 0)");
        }
    } else {
        // 单列模式：拖拽中的项不设置transform（使用JS动态更新）
        if (!itemInfo.value.dragging) {
            // 非拖拽项：应用偏移
            style.set("transform", ("translate(0, " + (dndContext.currentHeight.value * itemInfo.value.offsetY).toString(10) + "px)"));
        }
    }
    return style;
}
);
// Provided to descendants; when the context requires a handle, every handler returns early unless
// this flag is true.
val useHandle = ref(false);
// 长按后的拖拽状态标记
val isLongPressDrag = ref(false);
// 防止长按和滑动冲突的状态
val isSwiping = ref(false);
// SWIPE_THRESHOLD is compared with a Date.now difference in milliseconds, and MOVE_TOLERANCE with
// the vertical touch delta.
val SWIPE_THRESHOLD = 100;
val MOVE_TOLERANCE = 30;
val touchStartTime = ref<Number>(0);
// Long-press path: snapshots rects, starts touch tracking and begins the drag, but only when the
// context enables longpress.
val onLongPress = fun(e: UniTouchEvent): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{
    if (__props.disabled) {
        return@w;
    }
    if (dndContext.useHandle.value && !useHandle.value) {
        return@w;
    }
    // 检查是否启用长按
    if (!dndContext.longpress.value) {
        return@w;
    }
    isLongPressDrag.value = true;
    // 完全阻止默认行为,防止滚动和点击事件
    e.preventDefault();
    // 长按触发时,立即独占触摸事件,不再等待滑动检测
    val info = await(immediateStart(dndContext, cellWidth.value));
    rectInfoList.value = info;
    touch.start(e);
    start();
}
);
}
;
// In longpress mode this only resets the swipe state and records the start time, leaving the drag
// to onLongPress.
val onTouchStart = fun(e: UniTouchEvent): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{
    if (__props.disabled) {
        return@w;
    }
    if (dndContext.useHandle.value && !useHandle.value) {
        return@w;
    }
    isSwiping.value = false;
    touchStartTime.value = Date.now();
    if (dndContext.longpress.value) {
        isSwiping.value = false; // 长按模式下不触发常规拖拽,等待长按触发
        return@w;
    }
    // 防止默认行为,包括点击事件
    e.preventDefault();
    // 无论是否滚动,都立即开始拖拽
    val info = await(immediateStart(dndContext, cellWidth.value));
    rectInfoList.value = info;
    // 立即独占触摸事件
    touch.start(e);
    start();
}
);
}
;
// Moves are filtered by disabled and handle checks, then in longpress mode by the swipe and
// long-press state, before reaching onDragMove.
val onTouchMove = fun(event: UniTouchEvent){
    if (__props.disabled) {
        return;
    }
    if (dndContext.useHandle.value && !useHandle.value) {
        return;
    }
    touch.move(event);
    // 检测是否是滑动操作
    if (dndContext.longpress.value) {
        // Example: 500 ms after the start time with 10 px vertical movement marks swiping, and an
        // active long-press drag goes on; at 40 px with swiping unset, the timer restarts and the
        // event is dropped.
        val moveDistance = Math.abs(touch.deltaY.value);
        val timeSinceStart = Date.now() - touchStartTime.value;
        // 按住超过阈值时间且纵向移动较小时,标记为滑动状态
        if (timeSinceStart > SWIPE_THRESHOLD && moveDistance < MOVE_TOLERANCE) {
            isSwiping.value = true;
        } else if (!isSwiping.value) {
            // 还不确定是否是滑动,更新开始时间
            touchStartTime.value = Date.now();
            return;
        }
    }
    // 如果开启了长按模式
    if (dndContext.longpress.value) {
        // 长按拖拽未激活时
        if (!isLongPressDrag.value) {
            // 如果检测到是滑动操作,忽略移动事件
            if (isSwiping.value) {
                return;
            }
        }
    }
    // The vertical delta is reduced by the context's lastScrollDeltaY, which touch end resets to
    // 0.
    onDragMove(touch.deltaX.value, touch.deltaY.value - dndContext.lastScrollDeltaY.value);
    if (!dndContext.autoScroll.value) {
        return;
    }
    // Uses the first touch's clientY; onDragMove is passed along so autoscroll can move the item
    // as well.
    autoScrollIfNeeded(AutoScrollOptions(event.touches[0].clientY, touch.isUp, touch.isDown, touch.deltaX, touch.deltaY, dndContext, onDragMove));
}
;
// Clears every item's dragging flag and offsets before the disabled and handle checks, so even
// ignored ends reset the list.
val onTouchEnd = fun(event: UniTouchEvent){
    safeCancelAnimationFrame(dndContext);
    for (item in dndContext.list.value) {
        val info = item.itemInfo;
        info.dragging = false;
        info.offsetX = 0;
        info.offsetY = 0;
    }
    if (__props.disabled) {
        return;
    }
    if (dndContext.useHandle.value && !useHandle.value) {
        return;
    }
    // 如果开启了长按模式
    // 如果长按拖拽未激活,不处理结束事件
    if (dndContext.longpress.value && !isLongPressDrag.value) {
        return;
    }
    touch.end(event);
    // 重置状态
    isSwiping.value = false;
    isLongPressDrag.value = false;
    dndContext.lastScrollDeltaY.value = 0;
    // With dragIndex still -1 no drop is attempted; only the snapshot and the context's dragging
    // flag are cleared.
    if (numberEquals(dragIndex.value, -1)) {
        rectInfoList.value = null;
        dndContext.dragging.value = false;
        return;
    }
    // The target is targetIndex only while overTarget is set: dragIndex 2 over a target at 5 drops
    // (2, 5), and with no target both sides equal 2 and no drop happens.
    if (!numberEquals(dragIndex.value, (if (overTarget.value != null) {
        targetIndex.value;
    } else {
        dragIndex.value;
    }
    ))) {
        dndContext.drop(dragIndex.value, (if (overTarget.value != null) {
            targetIndex.value;
        } else {
            dragIndex.value;
        }
        ));
    }
    rectInfoList.value = null;
    overTarget.value = null;
    dndContext.dragging.value = false;
    itemInfo.value.dragging = false;
    offsetX.value = 0;
    offsetY.value = 0;
    dragIndex.value = -1;
    prevDragIndex.value = -1;
    prevTargetIndex.value = -1;
}
;
// Lets descendants, such as a handle, set useHandle and call the same handlers.
provide("limeDndItemContext", LimeDragItemContext(useHandle, onLongPress, onTouchStart, onTouchMove, onTouchEnd));
// 统一的transform更新逻辑，避免样式冲突
watchEffect(fun(){
    if (dragItemRef.value == null) {
        return;
    }
    // 根据列数决定更新方式
    val useGridMode = dndContext.column.value > 1;
    if (useGridMode) {
        // 网格模式：使用style更新transform
        if (itemInfo.value.dragging) {
            // 拖拽中：动态跟随手指
            dragItemRef.value?.style?.setProperty("transform", "translate(" + offsetX.value.toString(10) + "px, " + offsetY.value.toString(10) + "px)");
        } else if (dndContext.dragging.value) {
            // 其他项：相对位置（避让效果）
            dragItemRef.value?.style?.setProperty("transform", "translate(" + itemInfo.value.offsetX.toString(10) + "px, " + itemInfo.value.offsetY.toString(10) + "px)");
        } else {
            // 无拖拽
            dragItemRef.value?.style?.setProperty("transform", "translate(0px, 0px)");
        }
    } else {
        // 单列模式：拖拽中的项使用style动态更新transform
        if (itemInfo.value.dragging) {
            // 拖拽中：动态跟随手指移动
            dragItemRef.value?.style?.setProperty("transform", "translate(0px, " + offsetY.value.toString(10) + "px)");
        } else {
            // 非拖拽项：应用相对偏移
            val translateY = dndContext.currentHeight.value * itemInfo.value.offsetY;
            dragItemRef.value?.style?.setProperty("transform", "translate(0px, " + translateY.toString(10) + "px)");
        }
    }
}
);
// The root view takes the element ref, and touchcancel is routed to the same handler as touchend.
return fun(): Any? {
return _cE("view", _uM("class" to _nC(_uA("l-dnd-item", _uA(unref(classes), _ctx.lClass))), "ref_key" to "dragItemRef", "ref" to dragItemRef, "onTouchstart" to onTouchStart, "onLongpress" to onLongPress, "onTouchmove" to onTouchMove, "onTouchend" to onTouchEnd, "onTouchcancel" to onTouchEnd, "style" to _nS(_uA(unref(styles), _ctx.lStyle))), _uA(
_cE("view", _uM("class" to _nC(_uA("l-dnd-item__content", _uM("l-dnd-item__content--active" to unref(isDragging))))), _uA(
renderSlot(_ctx.`$slots`, "default", _uM("active" to unref(isDragging), "passive" to unref(isPassiveDragging)))
), 2)
), 38);
}
}

        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }

        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Active and base items have a 0 ms transition so the dragged item tracks the
                // finger, while passive items animate transform, top and left over 300 ms.
                return _uM("l-dnd-item" to _pS(_uM("boxSizing" to "border-box", "display" to "flex", "flexDirection" to "column", "position" to "relative", "overflow" to "visible", "zIndex" to 1, "transitionDuration" to "0ms")), "l-dnd-item--active" to _pS(_uM("zIndex" to 10, "transitionDuration" to "0ms")), "l-dnd-item--passive" to _pS(_uM("transitionProperty" to "transform,opacity,top,left", "transitionDuration" to "300ms")), "l-dnd-item__content" to _pS(_uM("height" to "100%", "overflow" to "visible")), "l-dnd-item__content--active" to _pS(_uM("boxShadow" to "0 6px 30px 5px rgba(0, 0, 0, 0.05)")), "@TRANSITION" to _uM("l-dnd-item" to _uM("duration" to "0ms"), "l-dnd-item--active" to _uM("duration" to "0ms"), "l-dnd-item--passive" to _uM("property" to "transform,opacity,top,left", "duration" to "300ms")))
            }

        var inheritAttrs = true

        var inject: Map<String, Map<String, Any?>> = _uM<String, Map<String, Any?>>()

        var emits: Map<String, Any?> = _uM()

        /**
         * disabled and index are required but carry defaults, and are listed in propsNeedCastKeys.
         */
        var props = _nP(_uM("lClass" to _uM("type" to "String", "required" to false), "lStyle" to _uM("type" to _uA(
            "String",
            "UTSJSONObject"
        ), "required" to false), "disabled" to _uM("type" to "Boolean", "required" to true, "default" to false), "index" to _uM("type" to "Number", "required" to true, "default" to 0)))

        var propsNeedCastKeys = _uA(
            "disabled",
            "index"
        )

        var components: Map<String, CreateVueComponent> = _uM()
    }
}
