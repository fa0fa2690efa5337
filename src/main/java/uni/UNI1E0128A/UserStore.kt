/*
 * Holds a single non-null userInfo. __v_create wraps this same instance in a
 * UserStoreReactiveObject using the flags it is given.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class UserStore (
    @JsonNotNull
    open var userInfo: UserInfo__1
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserStoreReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
