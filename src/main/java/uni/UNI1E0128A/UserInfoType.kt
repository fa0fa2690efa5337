/*
 * Profile data that can be made reactive: __v_create wraps this instance in
 * UserInfoTypeReactiveObject, which serves the same five fields through accessors.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class UserInfoType (
    @JsonNotNull
    open var avatar: String
    ,
    @JsonNotNull
    open var nickname: String
    ,
    @JsonNotNull
    open var joinDays: Number
    ,
    @JsonNotNull
    open var signature: String
    ,
    @JsonNotNull
    open var isPro: Boolean = false
) : UTSReactiveObject() {
    /**
     * Passes this instance as the raw target and forwards the three flags unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserInfoTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
