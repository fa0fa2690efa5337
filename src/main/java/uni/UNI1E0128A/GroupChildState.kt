/*
 * Records a shape with its local x and y, scale on both axes, rotation and x and y offsets, all
 * required to be non-null; __v_create wraps this instance in a GroupChildStateReactiveObject for
 * reactive use.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class GroupChildState(
    @JsonNotNull
    open var shape: Shape,
    @JsonNotNull
    open var localX: Number,
    @JsonNotNull
    open var localY: Number,
    @JsonNotNull
    open var localScaleX: Number,
    @JsonNotNull
    open var localScaleY: Number,
    @JsonNotNull
    open var localRotation: Number,
    @JsonNotNull
    open var localOffsetX: Number,
    @JsonNotNull
    open var localOffsetY: Number
) : UTSReactiveObject() {
    /**
     * The wrapper gets this instance together with the readonly, shallow and skip flags the caller
     * passes in.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return GroupChildStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
