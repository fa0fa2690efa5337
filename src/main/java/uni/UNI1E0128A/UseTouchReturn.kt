/*
 * Groups what a touch-tracking helper returns: start, move and end handlers that each take a
 * UniTouchEvent, plus reactive state for coordinates, deltas, offsets, movement, direction and tap
 * detection. The handlers are the functions to bind to touch events; the other fields are Refs and
 * ComputedRefs.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Coordinates, movements, direction strings and isTap are writable Refs, while the six isUp-style
 * direction flags are ComputedRefs, which are derived values and read-only in Vue.
 */
open class UseTouchReturn(
	@JsonNotNull
	var start: (event: UniTouchEvent) -> Unit,
	@JsonNotNull
	var move: (event: UniTouchEvent) -> Unit,
	@JsonNotNull
	var end: (event: UniTouchEvent) -> Unit,
	@JsonNotNull
	var startX: Ref<Number>,
	@JsonNotNull
	var startY: Ref<Number>,
	@JsonNotNull
	var deltaX: Ref<Number>,
	@JsonNotNull
	var deltaY: Ref<Number>,
	@JsonNotNull
	var offsetX: Ref<Number>,
	@JsonNotNull
	var offsetY: Ref<Number>,
	@JsonNotNull
	var direction: Ref<String>,
	@JsonNotNull
	var detailedDirection: Ref<String>,
	@JsonNotNull
	var isVertical: ComputedRef<Boolean>,
	@JsonNotNull
	var isHorizontal: ComputedRef<Boolean>,
	@JsonNotNull
	var isUp: ComputedRef<Boolean>,
	@JsonNotNull
	var isDown: ComputedRef<Boolean>,
	@JsonNotNull
	var isLeft: ComputedRef<Boolean>,
	@JsonNotNull
	var isRight: ComputedRef<Boolean>,
	@JsonNotNull
	var isTap: Ref<Boolean>,
	@JsonNotNull
	var lastX: Ref<Number>,
	@JsonNotNull
	var lastY: Ref<Number>,
	@JsonNotNull
	var movementX: Ref<Number>,
	@JsonNotNull
	var movementY: Ref<Number>
) : UTSObject()
