/*
 * Reactive view over a UserInfoType: each of the five properties reads from and writes to the
 * wrapped raw object, not its own inherited fields. Reads go through _tRG with the readonly and
 * shallow flags. Writes first ask __v_canSet, then store the value on the raw object and pass the
 * key, old value and new value to _tRS. __v_clone builds another view over the same raw object
 * with new flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The raw values fill the superclass constructor's required parameters, but the overridden
 * accessors below never read those inherited fields.
 */
class UserInfoTypeReactiveObject(__v_raw: UserInfoType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : UserInfoType(__v_raw.avatar, __v_raw.nickname, __v_raw.joinDays, __v_raw.signature, __v_raw.isPro), IUTSReactive<UserInfoType> {
    override var __v_raw: UserInfoType;
    override var __v_isReadonly: Boolean = false;
    override var __v_isShallow: Boolean = false;
    override var __v_skip: Boolean = false;
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * The clone shares the same raw object, so writes through either view change the same stored
     * values.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfoTypeReactiveObject {
        return UserInfoTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var avatar: String
        get() {
            return _tRG(__v_raw, "avatar", __v_raw.avatar, __v_isReadonly, __v_isShallow);
        }
        set(newValue) {
            // A refused write returns silently, with no exception, and leaves the raw value
            // unchanged.
            if (!__v_canSet("avatar")) {
                return;
            }
            // The old value must be read before the assignment, otherwise _tRS would receive the
            // new value twice.
            val oldValue = __v_raw.avatar;
            __v_raw.avatar = newValue;
            _tRS(__v_raw, "avatar", oldValue, newValue);
        }
    override var nickname: String
        get() {
            return _tRG(__v_raw, "nickname", __v_raw.nickname, __v_isReadonly, __v_isShallow);
        }
        set(newValue) {
            if (!__v_canSet("nickname")) {
                return;
            }
            val oldValue = __v_raw.nickname;
            __v_raw.nickname = newValue;
            _tRS(__v_raw, "nickname", oldValue, newValue);
        }
    override var joinDays: Number
        get() {
            return _tRG(__v_raw, "joinDays", __v_raw.joinDays, __v_isReadonly, __v_isShallow);
        }
        set(newValue) {
            if (!__v_canSet("joinDays")) {
                return;
            }
            val oldValue = __v_raw.joinDays;
            __v_raw.joinDays = newValue;
            _tRS(__v_raw, "joinDays", oldValue, newValue);
        }
    override var signature: String
        get() {
            return _tRG(__v_raw, "signature", __v_raw.signature, __v_isReadonly, __v_isShallow);
        }
        set(newValue) {
            if (!__v_canSet("signature")) {
                return;
            }
            val oldValue = __v_raw.signature;
            __v_raw.signature = newValue;
            _tRS(__v_raw, "signature", oldValue, newValue);
        }
    override var isPro: Boolean
        get() {
            return _tRG(__v_raw, "isPro", __v_raw.isPro, __v_isReadonly, __v_isShallow);
        }
        set(newValue) {
            if (!__v_canSet("isPro")) {
                return;
            }
            val oldValue = __v_raw.isPro;
            __v_raw.isPro = newValue;
            _tRS(__v_raw, "isPro", oldValue, newValue);
        }
}
