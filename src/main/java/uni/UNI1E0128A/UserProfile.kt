/*
 * Holds a user's account record as a plain UTSObject with no __v_create override, and its
 * constructor copies every argument into the matching field.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class UserProfile: UTSObject {
    @JsonNotNull
    open var id: String
    @JsonNotNull
    open var username: String
    @JsonNotNull
    open var nickname: String
    @JsonNotNull
    open var avatar: String
    @JsonNotNull
    open var bio: String
    @JsonNotNull
    open var mobile: String
    @JsonNotNull
    open var hasPassword: Boolean
    open var recordPreference: String?
    @JsonNotNull
    open var createdAt: Number
    @JsonNotNull
    open var updatedAt: Number
    /**
     * hasPassword defaults to false when omitted, while createdAt and updatedAt have no default
     * and must be given.
     */
    constructor(id: String, username: String, nickname: String, avatar: String, bio: String, mobile: String, hasPassword: Boolean = false, recordPreference: String? = null, createdAt: Number, updatedAt: Number): super() {
        this.id = id
        this.username = username
        this.nickname = nickname
        this.avatar = avatar
        this.bio = bio
        this.mobile = mobile
        this.hasPassword = hasPassword
        this.recordPreference = recordPreference
        this.createdAt = createdAt
        this.updatedAt = updatedAt
    }
}
