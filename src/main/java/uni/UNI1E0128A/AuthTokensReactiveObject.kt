/*
 * Wraps an AuthTokens instance so that every read and write of its three fields goes through the
 * _tRG and _tRS helpers. Each property reads from and writes to __v_raw, not to the values copied
 * into the superclass constructor, so the wrapper and the raw object always stay in step.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("USELESS_CAST")
class AuthTokensReactiveObject(
    __v_raw: AuthTokens,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : AuthTokens(__v_raw.accessToken, __v_raw.refreshToken, __v_raw.expiresAt), IUTSReactive<AuthTokens> {
    override var __v_raw: AuthTokens = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Builds a new wrapper over the same raw object with different flags, so clones share state.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AuthTokensReactiveObject {
        return AuthTokensReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var accessToken: String
        get() = _tRG(__v_raw, "accessToken", __v_raw.accessToken, __v_isReadonly, __v_isShallow)
        set(value) {
            // If __v_canSet refuses the key, the setter returns without writing to the raw object
            // or calling _tRS.
            if (!__v_canSet("accessToken")) {
                return
            }
            // The old value is read before the write so that _tRS gets both the previous and the
            // new value.
            val oldValue = __v_raw.accessToken
            __v_raw.accessToken = value
            _tRS(__v_raw, "accessToken", oldValue, value)
        }
    override var refreshToken: String
        get() = _tRG(__v_raw, "refreshToken", __v_raw.refreshToken, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("refreshToken")) {
                return
            }
            val oldValue = __v_raw.refreshToken
            __v_raw.refreshToken = value
            _tRS(__v_raw, "refreshToken", oldValue, value)
        }
    override var expiresAt: Number
        get() = _tRG(__v_raw, "expiresAt", __v_raw.expiresAt, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("expiresAt")) {
                return
            }
            val oldValue = __v_raw.expiresAt
            __v_raw.expiresAt = value
            _tRS(__v_raw, "expiresAt", oldValue, value)
        }
}
