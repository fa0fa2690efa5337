// Stand-in for the uni-app X runtime (io.dcloud.uniapp.runtime): the events that the host hands to the
// handlers bound on nodes (input, touch, pointer, image error). Every parameter is defaulted so that a
// host can build them.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.UTSArray

open class UniEvent(
    open var type: String = "",
    open var target: UniElement? = null,
    open var timeStamp: Number = 0
) {
    open var defaultPrevented: Boolean = false
    open var propagationStopped: Boolean = false

    open fun preventDefault() {
        defaultPrevented = true
    }

    open fun stopPropagation() {
        propagationStopped = true
    }
}

open class UniInputEventDetail(
    open var value: String = "",
    open var cursor: Number = 0
)

open class UniInputEvent(
    type: String = "input",
    open var detail: UniInputEventDetail = UniInputEventDetail()
) : UniEvent(type)

open class UniTouch(
    open var identifier: Number = 0,
    open var clientX: Number = 0,
    open var clientY: Number = 0,
    open var pageX: Number = 0,
    open var pageY: Number = 0,
    open var screenX: Number = 0,
    open var screenY: Number = 0
)

open class UniTouchEvent(
    type: String = "touchstart",
    open var touches: UTSArray<UniTouch> = UTSArray(),
    open var changedTouches: UTSArray<UniTouch> = UTSArray()
) : UniEvent(type)

open class UniPointerEvent(
    type: String = "click",
    open var clientX: Number = 0,
    open var clientY: Number = 0,
    open var pageX: Number = 0,
    open var pageY: Number = 0,
    open var x: Number = 0,
    open var y: Number = 0
) : UniEvent(type)

open class UniImageErrorEventDetail(
    open var errMsg: String = ""
)

open class UniImageErrorEvent(
    type: String = "error",
    open var detail: UniImageErrorEventDetail? = UniImageErrorEventDetail()
) : UniEvent(type)
