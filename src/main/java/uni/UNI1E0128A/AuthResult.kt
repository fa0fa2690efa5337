/*
 * Auth result in which only refreshToken is required; both token fields, both expiry fields and
 * userInfo default to null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AuthResult (
    open var accessToken: String? = null,
    open var token: String? = null,
    @JsonNotNull
    open var refreshToken: String,
    open var expiresAt: Number? = null,
    open var expiresIn: Number? = null,
    open var userInfo: UserInfo? = null,
) : UTSObject()
