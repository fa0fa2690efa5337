/*
 * Runs one frame of edge auto-scroll during a drag. It stops when dragging has ended, when the
 * pointer has left the edge band in the scroll direction, or when the container edge is within 10
 * units of the node's edge. Otherwise it scrolls one step, keeps the dragged item under the
 * pointer, and schedules the next frame through raf. That next frame calls whatever autoScrollStep
 * currently holds.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.vue.Ref as VueRef
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.times
import kotlin.jvm.internal.Ref

internal suspend fun _autoScrollIfNeededStep(
    dndContext: LimeDragContext,
    clientY: Number,
    direction: Ref.ObjectRef<Number>,
    edgeThreshold: Number,
    move: (x: Number, y: Number) -> Unit,
    deltaX: VueRef<Number>,
    deltaY: VueRef<Number>,
    autoScrollStep: Ref.ObjectRef<(() -> UTSPromise<Any?>)?>
): Unit {
    if (!dndContext.dragging.value) {
        safeCancelAnimationFrame(dndContext)
        return
    }
    val rect: DOMRect = await(dndContext.getNodeRect())
    val containerRect = await(dndContext.getContainerRect()) as UTSJSONObject
    val containerTop = containerRect.get("top") as Number
    val containerBottom = containerRect.get("bottom") as Number
    // These are the pointer's distances from the container edges; for example, top 100 and clientY
    // 130 give distanceTop 30.
    val distanceTop = clientY - containerTop
    val distanceBottom = containerBottom - clientY
    // pointer has left the edge zone in the scroll direction
    if (numberEquals(direction.element, -1) && distanceTop >= edgeThreshold || numberEquals(direction.element, 1) && distanceBottom >= edgeThreshold) {
        safeCancelAnimationFrame(dndContext)
        return
    }
    // container has reached the node's top or bottom
    if (numberEquals(direction.element, -1) && containerTop - rect.top <= 10 || numberEquals(direction.element, 1) && rect.bottom - containerBottom <= 10) {
        safeCancelAnimationFrame(dndContext)
        return
    }
    // Direction -1 scrolls up and 1 scrolls down, and a null scrollDiff falls back to 1; for
    // example, direction 1 with scrollDiff 4 gives 4.
    val scrollAmount = direction.element * (dndContext.scrollDiff.value ?: 1)
    dndContext.scrollDelta(scrollAmount)
    // Subtracting each step keeps a running total, so the offset passed to move cancels out
    // everything scrolled so far.
    dndContext.lastScrollDeltaY.value = dndContext.lastScrollDeltaY.value - scrollAmount
    move(deltaX.value, deltaY.value - dndContext.lastScrollDeltaY.value)
    dndContext.rafScroll.value = raf(fun() {
        autoScrollStep.element?.invoke()
    })
}
