/*
 * Wraps a UserInfo__1 so that all eight of its properties are read from and written to the wrapped
 * object instead of the wrapper's own fields. Each getter returns what _tRG yields for the current
 * raw value and this wrapper's readonly and shallow flags. Each setter first asks __v_canSet, then
 * writes the raw object and reports the old and new values to _tRS. Instances are built by
 * UserInfo__1.__v_create, and __v_clone makes siblings over the same raw object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: reads and writes go through the raw object so changes are tracked.
internal class UserInfo__1ReactiveObject: UserInfo__1, IUTSReactive<UserInfo__1> {
    override var `__v_raw`: UserInfo__1
    override var `__v_isReadonly`: Boolean
    override var `__v_isShallow`: Boolean
    override var `__v_skip`: Boolean
    /**
     * Arguments are positional and must stay in UserInfo__1's parameter order, or values land in
     * the wrong fields. isPro, proExpireTime and recordPreference are passed explicitly, so the
     * superclass defaults never apply here. Those superclass copies are never read again, since
     * every accessor below goes to __v_raw.
     */
    constructor(__v_raw: UserInfo__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.nickname, __v_raw.avatar, __v_raw.isPro, __v_raw.joinDays, __v_raw.signature, __v_raw.signatureOwnerId, __v_raw.proExpireTime, __v_raw.recordPreference) {
        this.`__v_raw` = __v_raw
        this.`__v_isReadonly` = __v_isReadonly
        this.`__v_isShallow` = __v_isShallow
        this.`__v_skip` = __v_skip
    }
    override fun `__v_clone`(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfo__1ReactiveObject {
        // Only the flags differ, and the new wrapper reads and writes the same raw object.
        return UserInfo__1ReactiveObject(`__v_raw`, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var nickname: String
        get() {
            return _tRG(`__v_raw`, "nickname", `__v_raw`.nickname, `__v_isReadonly`, `__v_isShallow`);
        }
        set(value) {
            if (!__v_canSet("nickname")) {
                return;
            }
            var oldValue = `__v_raw`.nickname;
            `__v_raw`.nickname = value;
            _tRS(`__v_raw`, "nickname", oldValue, value);
        }
    override var avatar: String
        get() {
            return _tRG(`__v_raw`, "avatar", `__v_raw`.avatar, `__v_isReadonly`, `__v_isShallow`);
        }
        set(value) {
            if (!__v_canSet("avatar")) {
                return;
            }
            var oldValue = `__v_raw`.avatar;
            `__v_raw`.avatar = value;
            _tRS(`__v_raw`, "avatar", oldValue, value);
        }
    override var isPro: Boolean
        get() {
            return _tRG(`__v_raw`, "isPro", `__v_raw`.isPro, `__v_isReadonly`, `__v_isShallow`);
        }
        set(value) {
            if (!__v_canSet("isPro")) {
                return;
            }
            var oldValue = `__v_raw`.isPro;
            `__v_raw`.isPro = value;
            _tRS(`__v_raw`, "isPro", oldValue, value);
        }
    override var joinDays: Number
        get() {
            return _tRG(`__v_raw`, "joinDays", `__v_raw`.joinDays, `__v_isReadonly`, `__v_isShallow`);
        }
        set(value) {
            // joinDays accepts any Number, and no range is checked before the write.
            if (!__v_canSet("joinDays")) {
                return;
            }
            var oldValue = `__v_raw`.joinDays;
            `__v_raw`.joinDays = value;
            _tRS(`__v_raw`, "joinDays", oldValue, value);
        }
    override var signature: String
        get() {
            return _tRG(`__v_raw`, "signature", `__v_raw`.signature, `__v_isReadonly`, `__v_isShallow`);
        }
        set(value) {
            if (!__v_canSet("signature")) {
                return;
            }
            var oldValue = `__v_raw`.signature;
            `__v_raw`.signature = value;
            _tRS(`__v_raw`, "signature", oldValue, value);
        }
    override var signatureOwnerId: String
        get() {
            return _tRG(`__v_raw`, "signatureOwnerId", `__v_raw`.signatureOwnerId, `__v_isReadonly`, `__v_isShallow`);
        }
        set(value) {
            // Nothing here ties this field to signature, so the two can be set independently.
            if (!__v_canSet("signatureOwnerId")) {
                return;
            }
            var oldValue = `__v_raw`.signatureOwnerId;
            `__v_raw`.signatureOwnerId = value;
            _tRS(`__v_raw`, "signatureOwnerId", oldValue, value);
        }
    override var proExpireTime: String?
        get() {
            return _tRG(`__v_raw`, "proExpireTime", `__v_raw`.proExpireTime, `__v_isReadonly`, `__v_isShallow`);
        }
        set(value) {
            // Null is a valid value for this field, so both oldValue and value may reach _tRS as
            // null.
            if (!__v_canSet("proExpireTime")) {
                return;
            }
            var oldValue = `__v_raw`.proExpireTime;
            `__v_raw`.proExpireTime = value;
            _tRS(`__v_raw`, "proExpireTime", oldValue, value);
        }
    override var recordPreference: String?
        get() {
            return _tRG(`__v_raw`, "recordPreference", `__v_raw`.recordPreference, `__v_isReadonly`, `__v_isShallow`);
        }
        set(value) {
            // No equality check is made, so assigning the current value still writes the raw
            // object and still calls _tRS.
            if (!__v_canSet("recordPreference")) {
                return;
            }
            var oldValue = `__v_raw`.recordPreference;
            `__v_raw`.recordPreference = value;
            _tRS(`__v_raw`, "recordPreference", oldValue, value);
        }
}
