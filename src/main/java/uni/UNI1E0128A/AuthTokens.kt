/*
 * Holds an access token, a refresh token and an expiry number; __v_create wraps this object in
 * AuthTokensReactiveObject with the given readonly, shallow and skip flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("USELESS_CAST")
open class AuthTokens(
    @JsonNotNull
    open var accessToken: String,
    @JsonNotNull
    open var refreshToken: String,
    @JsonNotNull
    open var expiresAt: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AuthTokensReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
