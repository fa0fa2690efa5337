/*
 * Holds a tag's name and highlight flag, and `__v_create` wraps this object in a
 * ShareTicketTagReactiveObject carrying the given flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ShareTicketTag (
	@JsonNotNull
	open var `name`: String,
	@JsonNotNull
	open var `highlight`: Boolean = false
): UTSReactiveObject() {
	override fun `__v_create`(`__v_isReadonly`: Boolean, `__v_isShallow`: Boolean, `__v_skip`: Boolean): UTSReactiveObject {
		return ShareTicketTagReactiveObject(this, `__v_isReadonly`, `__v_isShallow`, `__v_skip`)
	}
}
