/*
 * Wraps one ShareTicketData object as a reactive view. Every property getter and setter forwards
 * to the wrapped `__v_raw` instance instead of keeping its own value. Reads go through `_tRG` with
 * the property name, the raw value and the readonly and shallow flags, and the getter returns
 * whatever `_tRG` gives back. Writes first ask `__v_canSet` with the property name, then store
 * into `__v_raw` and report the old and new values to `_tRS`. State lives only in `__v_raw`, so
 * wrappers made by `__v_clone` over the same raw object share it.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass constructor receives copies of the raw object's values, but the overridden
 * accessors below never read those copies. Each accessor reads and writes `__v_raw`, so changes
 * made directly on the raw object also show through this wrapper.
 */
class ShareTicketDataReactiveObject(
	`__v_raw`: ShareTicketData,
	`__v_isReadonly`: Boolean,
	`__v_isShallow`: Boolean,
	`__v_skip`: Boolean
) : ShareTicketData(`__v_raw`.`image`, `__v_raw`.`title`, `__v_raw`.`author`, `__v_raw`.`venue`, `__v_raw`.`date`, `__v_raw`.`time`, `__v_raw`.`weekday`, `__v_raw`.`year`, `__v_raw`.`month`, `__v_raw`.`day`, `__v_raw`.`seat`, `__v_raw`.`seatRow`, `__v_raw`.`seatNo`, `__v_raw`.`review`, `__v_raw`.`tags`, `__v_raw`.`priceText`, `__v_raw`.`channel`, `__v_raw`.`rating`, `__v_raw`.`mood`, `__v_raw`.`moodLabel`, `__v_raw`.`moodIcon`, `__v_raw`.`appIcon`, `__v_raw`.`downloadUrl`), IUTSReactive<ShareTicketData> {
	/**
	 * This is the object every accessor forwards to. It and the three flags are set in init, and
	 * `__v_clone` keeps it while replacing the flags with its own arguments.
	 */
	open override var `__v_raw`: ShareTicketData
	open override var `__v_isReadonly`: Boolean
	open override var `__v_isShallow`: Boolean
	open override var `__v_skip`: Boolean
	init {
		this.`__v_raw` = `__v_raw`
		this.`__v_isReadonly` = `__v_isReadonly`
		this.`__v_isShallow` = `__v_isShallow`
		this.`__v_skip` = `__v_skip`
	}
	/**
	 * Builds a second wrapper over the same `__v_raw` with new flags. For example, a title written
	 * through this wrapper is also seen by a readonly clone, but reads on the clone pass readonly
	 * true to `_tRG`.
	 */
	override fun `__v_clone`(`__v_isReadonly`: Boolean, `__v_isShallow`: Boolean, `__v_skip`: Boolean): ShareTicketDataReactiveObject {
		return ShareTicketDataReactiveObject(this.`__v_raw`, `__v_isReadonly`, `__v_isShallow`, `__v_skip`)
	}
	/**
	 * The value handed to `_tRG` is read from `__v_raw` at call time. The getter returns `_tRG`'s
	 * result rather than that value directly, so what callers receive depends on `_tRG` together
	 * with the readonly and shallow flags.
	 */
	override var image: String
		get() {
			return _tRG(this.`__v_raw`, "image", this.`__v_raw`.`image`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			// When `__v_canSet("image")` is false, the setter returns quietly: the raw value stays
			// as it was, nothing is thrown and `_tRS` is not called. The same guard heads every
			// setter, each with its own property name.
			if (!__v_canSet("image")) {
				return
			}
			// The old value must be read before the assignment; read afterwards, old and value
			// would be equal. Example: with raw image "a.png", setting "b.png" stores "b.png" and
			// then passes old "a.png" and new "b.png" to `_tRS`.
			val old = this.`__v_raw`.`image`
			this.`__v_raw`.`image` = value
			_tRS(this.`__v_raw`, "image", old, value)
		}
	override var title: String
		get() {
			return _tRG(this.`__v_raw`, "title", this.`__v_raw`.`title`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("title")) {
				return
			}
			val old = this.`__v_raw`.`title`
			this.`__v_raw`.`title` = value
			_tRS(this.`__v_raw`, "title", old, value)
		}
	override var author: String
		get() {
			return _tRG(this.`__v_raw`, "author", this.`__v_raw`.`author`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("author")) {
				return
			}
			val old = this.`__v_raw`.`author`
			this.`__v_raw`.`author` = value
			_tRS(this.`__v_raw`, "author", old, value)
		}
	override var venue: String
		get() {
			return _tRG(this.`__v_raw`, "venue", this.`__v_raw`.`venue`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("venue")) {
				return
			}
			val old = this.`__v_raw`.`venue`
			this.`__v_raw`.`venue` = value
			_tRS(this.`__v_raw`, "venue", old, value)
		}
	override var date: String
		get() {
			return _tRG(this.`__v_raw`, "date", this.`__v_raw`.`date`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("date")) {
				return
			}
			val old = this.`__v_raw`.`date`
			this.`__v_raw`.`date` = value
			_tRS(this.`__v_raw`, "date", old, value)
		}
	override var time: String
		get() {
			return _tRG(this.`__v_raw`, "time", this.`__v_raw`.`time`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("time")) {
				return
			}
			val old = this.`__v_raw`.`time`
			this.`__v_raw`.`time` = value
			_tRS(this.`__v_raw`, "time", old, value)
		}
	override var weekday: String
		get() {
			return _tRG(this.`__v_raw`, "weekday", this.`__v_raw`.`weekday`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("weekday")) {
				return
			}
			val old = this.`__v_raw`.`weekday`
			this.`__v_raw`.`weekday` = value
			_tRS(this.`__v_raw`, "weekday", old, value)
		}
	override var year: String
		get() {
			return _tRG(this.`__v_raw`, "year", this.`__v_raw`.`year`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("year")) {
				return
			}
			val old = this.`__v_raw`.`year`
			this.`__v_raw`.`year` = value
			_tRS(this.`__v_raw`, "year", old, value)
		}
	override var month: String
		get() {
			return _tRG(this.`__v_raw`, "month", this.`__v_raw`.`month`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("month")) {
				return
			}
			val old = this.`__v_raw`.`month`
			this.`__v_raw`.`month` = value
			_tRS(this.`__v_raw`, "month", old, value)
		}
	override var day: String
		get() {
			return _tRG(this.`__v_raw`, "day", this.`__v_raw`.`day`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("day")) {
				return
			}
			val old = this.`__v_raw`.`day`
			this.`__v_raw`.`day` = value
			_tRS(this.`__v_raw`, "day", old, value)
		}
	override var seat: String
		get() {
			return _tRG(this.`__v_raw`, "seat", this.`__v_raw`.`seat`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("seat")) {
				return
			}
			val old = this.`__v_raw`.`seat`
			this.`__v_raw`.`seat` = value
			_tRS(this.`__v_raw`, "seat", old, value)
		}
	override var seatRow: String
		get() {
			return _tRG(this.`__v_raw`, "seatRow", this.`__v_raw`.`seatRow`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("seatRow")) {
				return
			}
			val old = this.`__v_raw`.`seatRow`
			this.`__v_raw`.`seatRow` = value
			_tRS(this.`__v_raw`, "seatRow", old, value)
		}
	override var seatNo: String
		get() {
			return _tRG(this.`__v_raw`, "seatNo", this.`__v_raw`.`seatNo`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("seatNo")) {
				return
			}
			val old = this.`__v_raw`.`seatNo`
			this.`__v_raw`.`seatNo` = value
			_tRS(this.`__v_raw`, "seatNo", old, value)
		}
	override var review: String
		get() {
			return _tRG(this.`__v_raw`, "review", this.`__v_raw`.`review`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("review")) {
				return
			}
			val old = this.`__v_raw`.`review`
			this.`__v_raw`.`review` = value
			_tRS(this.`__v_raw`, "review", old, value)
		}
	/**
	 * The setter replaces the whole array reference, so `_tRS` sees the swap from one array to
	 * another. Changes made inside the existing array never pass through this setter.
	 */
	override var tags: UTSArray<ShareTicketTag>
		get() {
			return _tRG(this.`__v_raw`, "tags", this.`__v_raw`.`tags`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("tags")) {
				return
			}
			val old = this.`__v_raw`.`tags`
			this.`__v_raw`.`tags` = value
			_tRS(this.`__v_raw`, "tags", old, value)
		}
	override var priceText: String
		get() {
			return _tRG(this.`__v_raw`, "priceText", this.`__v_raw`.`priceText`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("priceText")) {
				return
			}
			val old = this.`__v_raw`.`priceText`
			this.`__v_raw`.`priceText` = value
			_tRS(this.`__v_raw`, "priceText", old, value)
		}
	override var channel: String
		get() {
			return _tRG(this.`__v_raw`, "channel", this.`__v_raw`.`channel`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("channel")) {
				return
			}
			val old = this.`__v_raw`.`channel`
			this.`__v_raw`.`channel` = value
			_tRS(this.`__v_raw`, "channel", old, value)
		}
	/**
	 * `rating` is the only property here typed Number rather than String or UTSArray, but it takes
	 * the same get and set path as the others.
	 */
	override var rating: Number
		get() {
			return _tRG(this.`__v_raw`, "rating", this.`__v_raw`.`rating`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("rating")) {
				return
			}
			val old = this.`__v_raw`.`rating`
			this.`__v_raw`.`rating` = value
			_tRS(this.`__v_raw`, "rating", old, value)
		}
	override var mood: String
		get() {
			return _tRG(this.`__v_raw`, "mood", this.`__v_raw`.`mood`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("mood")) {
				return
			}
			val old = this.`__v_raw`.`mood`
			this.`__v_raw`.`mood` = value
			_tRS(this.`__v_raw`, "mood", old, value)
		}
	override var moodLabel: String
		get() {
			return _tRG(this.`__v_raw`, "moodLabel", this.`__v_raw`.`moodLabel`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("moodLabel")) {
				return
			}
			val old = this.`__v_raw`.`moodLabel`
			this.`__v_raw`.`moodLabel` = value
			_tRS(this.`__v_raw`, "moodLabel", old, value)
		}
	override var moodIcon: String
		get() {
			return _tRG(this.`__v_raw`, "moodIcon", this.`__v_raw`.`moodIcon`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("moodIcon")) {
				return
			}
			val old = this.`__v_raw`.`moodIcon`
			this.`__v_raw`.`moodIcon` = value
			_tRS(this.`__v_raw`, "moodIcon", old, value)
		}
	override var appIcon: String
		get() {
			return _tRG(this.`__v_raw`, "appIcon", this.`__v_raw`.`appIcon`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("appIcon")) {
				return
			}
			val old = this.`__v_raw`.`appIcon`
			this.`__v_raw`.`appIcon` = value
			_tRS(this.`__v_raw`, "appIcon", old, value)
		}
	/**
	 * The string literal in each accessor matches its property name. That string is all that tells
	 * `__v_canSet`, `_tRG` and `_tRS` which property was touched.
	 */
	override var downloadUrl: String
		get() {
			return _tRG(this.`__v_raw`, "downloadUrl", this.`__v_raw`.`downloadUrl`, this.`__v_isReadonly`, this.`__v_isShallow`)
		}
		set(value) {
			if (!__v_canSet("downloadUrl")) {
				return
			}
			val old = this.`__v_raw`.`downloadUrl`
			this.`__v_raw`.`downloadUrl` = value
			_tRS(this.`__v_raw`, "downloadUrl", old, value)
		}
}
