/*
 * Wraps a UserStore so that userInfo reads pass through _tRG and writes pass through __v_canSet
 * and _tRS, always acting on __v_raw.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class UserStoreReactiveObject(__v_raw: UserStore, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : UserStore(__v_raw.userInfo), IUTSReactive<UserStore> {
    override var __v_raw: UserStore = __v_raw;
    override var __v_isReadonly: Boolean = __v_isReadonly;
    override var __v_isShallow: Boolean = __v_isShallow;
    override var __v_skip: Boolean = __v_skip;
    /**
     * Produces a new wrapper around the same raw store, so changes made through any clone reach
     * every other clone.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserStoreReactiveObject {
        return UserStoreReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var userInfo: UserInfo__1
    get() {
        return _tRG(__v_raw, "userInfo", __v_raw.userInfo, __v_isReadonly, __v_isShallow)
    }
    set(value) {
        if (!__v_canSet("userInfo")) {
            return
        }
        // Captured before the write so that _tRS gets both old and new userInfo; a refused set
        // leaves both untouched.
        val __v_oldValue = __v_raw.userInfo
        __v_raw.userInfo = value
        _tRS(__v_raw, "userInfo", __v_oldValue, value)
    }
}
