/*
 * Wraps a UserInfoType__1. Each property read returns what _tRG yields for the raw value and the
 * readonly and shallow flags. Each write passes __v_canSet, updates __v_raw, then reports the old
 * and new values to _tRS. The wrapper keeps no values of its own, because all three properties
 * live on __v_raw.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy: reads and writes go through the raw object so changes are tracked.
internal class UserInfoType__1ReactiveObject: UserInfoType__1, IUTSReactive<UserInfoType__1> {
    override var `__v_raw`: UserInfoType__1
    override var `__v_isReadonly`: Boolean
    override var `__v_isShallow`: Boolean
    override var `__v_skip`: Boolean
    /**
     * The raw values only fill the superclass's backing fields, and the overriding accessors below
     * never read those copies.
     */
    constructor(__v_raw: UserInfoType__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.avatar, __v_raw.nickname, __v_raw.bio) {
        this.`__v_raw` = __v_raw
        this.`__v_isReadonly` = __v_isReadonly
        this.`__v_isShallow` = __v_isShallow
        this.`__v_skip` = __v_skip
    }
    override fun `__v_clone`(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfoType__1ReactiveObject {
        // The clone shares __v_raw, so writes through either wrapper change the same object.
        return UserInfoType__1ReactiveObject(`__v_raw`, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var avatar: String
        get() {
            return _tRG(`__v_raw`, "avatar", `__v_raw`.avatar, `__v_isReadonly`, `__v_isShallow`);
        }
        set(value) {
            // When the write is refused, the raw object keeps its value and _tRS is not called.
            if (!__v_canSet("avatar")) {
                return;
            }
            // This is read before the write so that _tRS receives the prior value, not the new one
            // twice.
            var oldValue = `__v_raw`.avatar;
            `__v_raw`.avatar = value;
            _tRS(`__v_raw`, "avatar", oldValue, value);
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
    override var bio: String
        get() {
            return _tRG(`__v_raw`, "bio", `__v_raw`.bio, `__v_isReadonly`, `__v_isShallow`);
        }
        set(value) {
            if (!__v_canSet("bio")) {
                return;
            }
            var oldValue = `__v_raw`.bio;
            `__v_raw`.bio = value;
            _tRS(`__v_raw`, "bio", oldValue, value);
        }
}
