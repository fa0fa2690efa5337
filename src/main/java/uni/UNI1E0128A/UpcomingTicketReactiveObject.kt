/*
 * Wraps an UpcomingTicket so every field read and write passes through reactivity hooks, while the
 * data itself stays in the wrapped raw object. Reads hand the raw value and the readonly and
 * shallow flags to _tRG. Writes first ask __v_canSet, then store the value and report the old and
 * new values to _tRS.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class UpcomingTicketReactiveObject : UpcomingTicket, IUTSReactive<UpcomingTicket> {
	override var __v_raw: UpcomingTicket
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	/**
	 * The clone shares the same raw ticket and differs only in its flags, so edits through either
	 * wrapper affect both.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UpcomingTicketReactiveObject {
		return UpcomingTicketReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var id: String
		get() {
			return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// A refused write returns silently, leaving the raw value unchanged and sending no
			// notification.
			if (!__v_canSet("id")) {
				return
			}
			// The old value must be read before it is overwritten so that _tRS receives both
			// values.
			var `_tRS_old` = __v_raw.id
			__v_raw.id = value
			_tRS(__v_raw, "id", `_tRS_old`, value)
		}
	override var title: String
		get() {
			return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("title")) {
				return
			}
			var `_tRS_old` = __v_raw.title
			__v_raw.title = value
			_tRS(__v_raw, "title", `_tRS_old`, value)
		}
	override var venue: String
		get() {
			return _tRG(__v_raw, "venue", __v_raw.venue, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("venue")) {
				return
			}
			var `_tRS_old` = __v_raw.venue
			__v_raw.venue = value
			_tRS(__v_raw, "venue", `_tRS_old`, value)
		}
	override var date: String
		get() {
			return _tRG(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("date")) {
				return
			}
			var `_tRS_old` = __v_raw.date
			__v_raw.date = value
			_tRS(__v_raw, "date", `_tRS_old`, value)
		}
	override var cover: String
		get() {
			return _tRG(__v_raw, "cover", __v_raw.cover, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("cover")) {
				return
			}
			var `_tRS_old` = __v_raw.cover
			__v_raw.cover = value
			_tRS(__v_raw, "cover", `_tRS_old`, value)
		}
	/**
	 * The values passed to super only fill the base copy; the overridden accessors always read and
	 * write __v_raw instead.
	 */
	constructor(__v_raw: UpcomingTicket, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.id, __v_raw.title, __v_raw.venue, __v_raw.date, __v_raw.cover) {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
}
