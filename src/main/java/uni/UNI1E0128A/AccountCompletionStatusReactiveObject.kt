/*
 * Wraps an AccountCompletionStatus so that every property override reads from and writes to
 * `__v_raw` instead of the proxy's own fields. The superclass constructor copies raw's values into
 * the proxy, but the overridden accessors never use those copies. Each getter passes the readonly
 * and shallow flags along with the raw value. Each setter checks `__v_canSet`, saves the old
 * value, writes the raw field and only then reports old and new together.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: reads are tracked and writes go to the raw object and trigger updates.
class AccountCompletionStatusReactiveObject(
	__v_raw: AccountCompletionStatus,
	__v_isReadonly: Boolean,
	__v_isShallow: Boolean,
	__v_skip: Boolean
): AccountCompletionStatus(__v_raw.userId, __v_raw.username, __v_raw.nickname, __v_raw.avatar, __v_raw.hasNickname, __v_raw.hasPassword, __v_raw.hasAvatar, __v_raw.recordPreference, __v_raw.hasRecordPreference, __v_raw.needsCompletion, __v_raw.dismissedInSession, __v_raw.loaded), IUTSReactive<AccountCompletionStatus> {
	/**
	 * The single store of state: `__v_clone` reuses it, so every clone sees the same values.
	 */
	override var __v_raw: AccountCompletionStatus
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	/**
	 * The constructor parameters are assigned to the overriding properties here because those
	 * properties declare no initializers.
	 */
	init {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	/**
	 * Changes only the flags and keeps the same raw target, so a readonly clone still shows writes
	 * made through a writable proxy.
	 */
	override fun `__v_clone`(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AccountCompletionStatusReactiveObject {
		return AccountCompletionStatusReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var userId: String
		get() {
			// The raw value is read fresh on each access, and the readonly and shallow flags go to
			// `_tRG` with it, so two proxies over one raw can return different results.
			return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// When the key is refused, the setter returns before writing, so the raw object is
			// unchanged and `_tRS` is not called.
			if (!__v_canSet("userId")) {
				return
			}
			// The old value must be captured before the next line overwrites it; changing userId
			// from "a" to "b" reports old "a" and new "b".
			val oldValue = __v_raw.userId
			__v_raw.userId = value
			_tRS(__v_raw, "userId", oldValue, value)
		}
	override var username: String
		get() {
			return _tRG(__v_raw, "username", __v_raw.username, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("username")) {
				return
			}
			val oldValue = __v_raw.username
			__v_raw.username = value
			_tRS(__v_raw, "username", oldValue, value)
		}
	override var nickname: String
		get() {
			return _tRG(__v_raw, "nickname", __v_raw.nickname, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("nickname")) {
				return
			}
			val oldValue = __v_raw.nickname
			__v_raw.nickname = value
			_tRS(__v_raw, "nickname", oldValue, value)
		}
	override var avatar: String
		get() {
			return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("avatar")) {
				return
			}
			val oldValue = __v_raw.avatar
			__v_raw.avatar = value
			_tRS(__v_raw, "avatar", oldValue, value)
		}
	override var hasNickname: Boolean
		get() {
			return _tRG(__v_raw, "hasNickname", __v_raw.hasNickname, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("hasNickname")) {
				return
			}
			val oldValue = __v_raw.hasNickname
			__v_raw.hasNickname = value
			_tRS(__v_raw, "hasNickname", oldValue, value)
		}
	override var hasPassword: Boolean
		get() {
			return _tRG(__v_raw, "hasPassword", __v_raw.hasPassword, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("hasPassword")) {
				return
			}
			val oldValue = __v_raw.hasPassword
			__v_raw.hasPassword = value
			_tRS(__v_raw, "hasPassword", oldValue, value)
		}
	override var hasAvatar: Boolean
		get() {
			return _tRG(__v_raw, "hasAvatar", __v_raw.hasAvatar, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("hasAvatar")) {
				return
			}
			val oldValue = __v_raw.hasAvatar
			__v_raw.hasAvatar = value
			_tRS(__v_raw, "hasAvatar", oldValue, value)
		}
	/**
	 * Null passes through both accessors unchanged, matching the nullable field on the raw object.
	 */
	override var recordPreference: String?
		get() {
			return _tRG(__v_raw, "recordPreference", __v_raw.recordPreference, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("recordPreference")) {
				return
			}
			val oldValue = __v_raw.recordPreference
			__v_raw.recordPreference = value
			_tRS(__v_raw, "recordPreference", oldValue, value)
		}
	override var hasRecordPreference: Boolean
		get() {
			return _tRG(__v_raw, "hasRecordPreference", __v_raw.hasRecordPreference, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("hasRecordPreference")) {
				return
			}
			val oldValue = __v_raw.hasRecordPreference
			__v_raw.hasRecordPreference = value
			_tRS(__v_raw, "hasRecordPreference", oldValue, value)
		}
	override var needsCompletion: Boolean
		get() {
			return _tRG(__v_raw, "needsCompletion", __v_raw.needsCompletion, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("needsCompletion")) {
				return
			}
			val oldValue = __v_raw.needsCompletion
			__v_raw.needsCompletion = value
			_tRS(__v_raw, "needsCompletion", oldValue, value)
		}
	override var dismissedInSession: Boolean
		get() {
			return _tRG(__v_raw, "dismissedInSession", __v_raw.dismissedInSession, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("dismissedInSession")) {
				return
			}
			val oldValue = __v_raw.dismissedInSession
			__v_raw.dismissedInSession = value
			_tRS(__v_raw, "dismissedInSession", oldValue, value)
		}
	override var loaded: Boolean
		get() {
			return _tRG(__v_raw, "loaded", __v_raw.loaded, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("loaded")) {
				return
			}
			// The same capture, write, report order as every other setter; reordering would report
			// the new value as the old one.
			val oldValue = __v_raw.loaded
			__v_raw.loaded = value
			_tRS(__v_raw, "loaded", oldValue, value)
		}
}
