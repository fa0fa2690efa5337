package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

// The fields are initialised directly (not through their setters), since the reactive wrapper
// overrides the setters and calls this constructor before its own raw object is set.
open class UserInfo__1(nickname: String, avatar: String, isPro: Boolean = false, joinDays: Number, signature: String, signatureOwnerId: String, proExpireTime: String? = null, recordPreference: String? = null): UTSReactiveObject() {
    @JsonNotNull
    open var nickname: String = nickname
    @JsonNotNull
    open var avatar: String = avatar
    @JsonNotNull
    open var isPro: Boolean = isPro
    @JsonNotNull
    open var joinDays: Number = joinDays
    @JsonNotNull
    open var signature: String = signature
    @JsonNotNull
    open var signatureOwnerId: String = signatureOwnerId
    open var proExpireTime: String? = proExpireTime
    open var recordPreference: String? = recordPreference
    /**
     * The proxy wraps this very instance, not a copy, so writes through it change this object.
     */
    override fun `__v_create`(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserInfo__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
