/*
 * Holds a tag's non-null display text and icon; when made reactive, it is wrapped in a
 * TagInfoReactiveObject that carries the readonly, shallow and skip flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.boolean
import io.dcloud.uts.string

open class TagInfo (
	@JsonNotNull 
	open var text: string,

	@JsonNotNull 
	open var icon: string
) : UTSReactiveObject() {

    override fun __v_create(__v_isReadonly: boolean, __v_isShallow: boolean, __v_skip: boolean): UTSReactiveObject {
        return TagInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
