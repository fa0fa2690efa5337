/*
 * Holds transition settings: an element ref, enter and leave class names, flags, a duration, and
 * callbacks that supply the name and visibility, receive emitted strings and return a next-tick
 * promise. Every field is nullable with a null default, so callers set only what they need.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

open class UseTransitionOptions (
    var element: Ref<UniElement>? = null
    ,
    var enterClass: String? = null
    ,
    var enterActiveClass: String? = null
    ,
    var enterToClass: String? = null
    ,
    var leaveClass: String? = null
    ,
    var leaveActiveClass: String? = null
    ,
    var leaveToClass: String? = null
    ,
    var appear: Boolean? = null
    ,
    var defaultName: String? = null
    ,
    var name: (() -> String)? = null
    ,
    var visible: (() -> Boolean)? = null
    ,
    var emits: ((String) -> Unit)? = null
    ,
    var onNextTick: ((String) -> UTSPromise<Unit>)? = null
    ,
    var duration: Number? = null
    ,
    var removeClasses: Boolean? = null
) : UTSObject()
