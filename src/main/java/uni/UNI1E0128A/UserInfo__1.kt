package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class UserInfo__1: UTSReactiveObject {
    @JsonNotNull
    open var nickname: String
    @JsonNotNull
    open var avatar: String
    @JsonNotNull
    open var isPro: Boolean
    @JsonNotNull
    open var joinDays: Number
    @JsonNotNull
    open var signature: String
    @JsonNotNull
    open var signatureOwnerId: String
    open var proExpireTime: String?
    open var recordPreference: String?
    constructor(nickname: String, avatar: String, isPro: Boolean = false, joinDays: Number, signature: String, signatureOwnerId: String, proExpireTime: String? = null, recordPreference: String? = null): super() {
        this.nickname = nickname
        this.avatar = avatar
        this.isPro = isPro
        this.joinDays = joinDays
        this.signature = signature
        this.signatureOwnerId = signatureOwnerId
        this.proExpireTime = proExpireTime
        this.recordPreference = recordPreference
    }
    /**
     * The proxy wraps this very instance, not a copy, so writes through it change this object.
     */
    override fun `__v_create`(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserInfo__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
