/*
 * Bundles a transition's results as refs for state, display, inited, classes and name, plus a
 * finished callback and a toggle that takes an optional Boolean.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class UseTransitionReturn (
    @JsonNotNull
    var state: Ref<Boolean>
    ,
    @JsonNotNull
    var display: Ref<Boolean>
    ,
    @JsonNotNull
    var inited: Ref<Boolean>
    ,
    @JsonNotNull
    var classes: Ref<String>
    ,
    @JsonNotNull
    var name: Ref<String>
    ,
    var finished: () -> Unit
    ,
    var toggle: (Boolean?) -> Unit
) : UTSObject()
