/*
 * Smaller reactive profile with avatar, nickname and bio, all three marked non-null for JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class UserInfoType__1 (
    @JsonNotNull
    open var avatar: String
    ,
    @JsonNotNull
    open var nickname: String
    ,
    @JsonNotNull
    open var bio: String
) : UTSReactiveObject() {
    /**
     * Wraps this instance as the raw target of UserInfoType__1ReactiveObject with the given flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserInfoType__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
