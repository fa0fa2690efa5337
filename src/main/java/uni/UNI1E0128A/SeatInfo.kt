/*
 * Holds one seat description as a reactive object. It keeps the raw text alongside separate floor,
 * row and seat parts, a display string, and a hasStructured flag that defaults to false;
 * __v_create wraps the object in a SeatInfoReactiveObject.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class SeatInfo(rawText: String, floor: String, row: String, seat: String, displayText: String, hasStructured: Boolean = false) : UTSReactiveObject() {
    @JsonNotNull
    open var rawText = rawText;
    @JsonNotNull
    open var floor = floor;
    @JsonNotNull
    open var row = row;
    @JsonNotNull
    open var seat = seat;
    @JsonNotNull
    open var displayText = displayText;
    @JsonNotNull
    open var hasStructured = hasStructured;
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SeatInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
