/*
 * Reactive wrapper for one ShareTicketTag that keeps no state of its own. Both properties read and
 * write `__v_raw`: reads pass through `_tRG` with the flags, while writes are gated by
 * `__v_canSet` and then reported to `_tRS`.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The name and highlight passed to the superclass are copies that the accessors below do not use.
 */
class ShareTicketTagReactiveObject(
	`__v_raw`: ShareTicketTag,
	`__v_isReadonly`: Boolean,
	`__v_isShallow`: Boolean,
	`__v_skip`: Boolean
) : ShareTicketTag(`__v_raw`.`name`, `__v_raw`.`highlight`), IUTSReactive<ShareTicketTag> {
	open override var `__v_raw`: ShareTicketTag
	open override var `__v_isReadonly`: Boolean
	open override var `__v_isShallow`: Boolean
	open override var `__v_skip`: Boolean
	init {
		this.`__v_raw` = `__v_raw`
		this.`__v_isReadonly` = `__v_isReadonly`
		this.`__v_isShallow` = `__v_isShallow`
		this.`__v_skip` = `__v_skip`
	}
	override fun `__v_clone`(`__v_isReadonly`: Boolean, `__v_isShallow`: Boolean, `__v_skip`: Boolean): ShareTicketTagReactiveObject {
		return ShareTicketTagReactiveObject(this.`__v_raw`, `__v_isReadonly`, `__v_isShallow`, `__v_skip`)
	}
	override var name: String
		get() {
			return _tRG(this.`__v_raw`, "name", this.`__v_raw`.`name`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("name")) {
				return
			}
			val old = this.`__v_raw`.`name`
			this.`__v_raw`.`name` = value
			_tRS(this.`__v_raw`, "name", old, value)
		}
	/**
	 * Example: with highlight false and `__v_canSet("highlight")` allowing it, setting true stores
	 * true in `__v_raw` and reports old false and new true to `_tRS`. When the check refuses,
	 * nothing changes.
	 */
	override var highlight: Boolean
		get() {
			return _tRG(this.`__v_raw`, "highlight", this.`__v_raw`.`highlight`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("highlight")) {
				return
			}
			val old = this.`__v_raw`.`highlight`
			this.`__v_raw`.`highlight` = value
			_tRS(this.`__v_raw`, "highlight", old, value)
		}
}
