/*
 * Follows the finger while a drag is active. It does nothing until handleLongStart has set
 * isLongPressCanDisableMove. After that, it stops the touch event from bubbling or triggering
 * default behaviour, computes the touch position relative to the upload element, and writes the
 * item's centred top-left into the shared position refs and tempXy. Every path resolves to false.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.plus

suspend fun handleMove(
        isLongPressCanDisableMove: kotlin.jvm.internal.Ref.BooleanRef,
        evt: UniTouchEvent,
        xUploadMediaRef: Ref<UniElement>,
        itemWidth: Ref<Number>,
        spaceGap: Number,
        itemHeight: ComputedRef<Number>,
        movexitemX: Ref<Number>,
        movexitemY: Ref<Number>,
        mouseX: kotlin.jvm.internal.Ref.ObjectRef<Number>,
        mouseY: kotlin.jvm.internal.Ref.ObjectRef<Number>,
        tempXy: (x: Number, y: Number) -> Unit
): UTSPromise<Boolean> {    
    if (!isLongPressCanDisableMove.element) return UTSPromise.resolve(false)
    // Stopping propagation and default handling keeps the drag gesture from scrolling the page or
    // reaching parent handlers.
    evt.stopPropagation()
    evt.preventDefault()
    val xrect = (xUploadMediaRef.value as UniElement).getBoundingClientRect();
    if (xrect == null) return UTSPromise.resolve(false)
    val selectedLog0 = evt.changedTouches[0].clientX - xrect.left;
    val selectedLog1 = evt.changedTouches[0].clientY - xrect.top;

    // keep the dragged item centred under the finger
    var currentItemTX =  selectedLog0 - (itemWidth.value/2) + (spaceGap / 2)
    var currentItemTY =  selectedLog1 - (itemHeight.value/2) + (spaceGap / 2)

    // The same value goes to the rendered refs and to mouseX/mouseY, so both stay in step for
    // tempXy.
    movexitemX.value = currentItemTX
    movexitemY.value = currentItemTY
    mouseX.element = currentItemTX
    mouseY.element = currentItemTY
    tempXy(mouseX.element,mouseY.element);

    return UTSPromise.resolve(false)
}
