/*
 * Starts a drag when a long press lands on an item in the upload area. It refuses while an upload
 * is running, then converts the touch to coordinates relative to the upload element and places an
 * item-sized box centred on the finger. If that box hits an item, it writes the position into the
 * shared refs and callbacks, and sets the flag that lets handleMove act. It also rebuilds
 * dragOrder as the identity order and turns on dragging. It must run before handleMove, and every
 * exit yields false.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun handleLongStart(
    getUploadIngStatus: () -> Boolean,
    i18n: Tmui4xI18nTml,
    xUploadMediaRef: Ref<UniElement>,
    evt: UniTouchEvent,
    mouseX: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    mouseY: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    diffY: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    diffX: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    itemWidth: Ref<Number>,
    spaceGap: Number,
    itemHeight: ComputedRef<Number>,
    xyIsInItem: (x: Number,y: Number) -> Boolean,
    movexitemX: Ref<Number>,
    movexitemY: Ref<Number>,
    tempXy: (x: Number, y: Number) -> Unit,
    isLongPressCanDisableMove: kotlin.jvm.internal.Ref.BooleanRef,
    dragOrder: kotlin.jvm.internal.Ref.ObjectRef<UTSArray<Number>>,
    isDragging: Ref<Boolean>,
    nowFileList: Ref<UTSArray<XUPLOADFILE_FILE_INFO>>,
    showMoveItem: Ref<Boolean>
): Any {
    if (getUploadIngStatus()) {
        showToast(ShowToastOptions(title= i18n.t("tmui4x.uploadMedia.tips1"), icon="none"))
        // This exit returns a plain false, while every other exit returns a promise resolving to
        // false.
        return false;
    }
    val xrect = (xUploadMediaRef.value as UniElement).getBoundingClientRect();
    // Without a bounding rect no relative position can be computed, so no drag starts.
    if (xrect == null) return UTSPromise.resolve(false)
    // touch position relative to the upload area
    val mouseX0 = evt.changedTouches[0].clientX - xrect.left;
    val mouseY0 = evt.changedTouches[0].clientY - xrect.top;
    mouseX.element = mouseX0;
    mouseY.element = mouseY0;

    diffY.element = mouseY0
    diffX.element = mouseX0
    // The box's top-left is the touch point minus half the item size, plus half the gap; with
    // touch x 200, width 100 and gap 10, that gives 200 - 50 + 5 = 155.
    var currentItemTX =  mouseX0 - (itemWidth.value/2) + (spaceGap / 2)
    var currentItemTY =  mouseY0 - (itemHeight.value/2) + (spaceGap / 2)
    val isInXY = xyIsInItem(currentItemTX,currentItemTY)
    // Presses that do not fall on an item leave all drag state untouched.
    if (!isInXY) {
        return UTSPromise.resolve(false)
    }
    movexitemX.value = currentItemTX
    movexitemY.value = currentItemTY
    mouseX.element = currentItemTX
    mouseY.element = currentItemTY
    tempXy(mouseX.element,mouseY.element);
    // From here on, handleMove stops returning early.
    isLongPressCanDisableMove.element = true;
    // dragOrder starts as the unchanged file order, so three files give [0, 1, 2].
    dragOrder.element = UTSArray()
    var i: Number = 0
    while (i < nowFileList.value.length) {
        dragOrder.element.push(i)
        i++
    }
    isDragging.value = true
    // The moving item becomes visible only after the next render tick, after isDragging is already
    // true.
    nextTick(fun() {
        showMoveItem.value = true
    })

   
    return UTSPromise.resolve(false)
}
