/*
 * A selectable tag record holding an id and name, an optional group id, and an isActive flag that
 * starts false.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.boolean

open class SelectableTagItem(
	@JsonNotNull
	open var id: String,

	@JsonNotNull
	open var name: String,

	open var groupId: String? = null,

	@JsonNotNull
	open var isActive: Boolean = false
) : UTSReactiveObject() {

    /**
     * Builds the reactive proxy around this instance and passes the readonly, shallow and skip
     * flags through unchanged.
     */
    override fun __v_create(__v_isReadonly: boolean, __v_isShallow: boolean, __v_skip: boolean): UTSReactiveObject {
        return SelectableTagItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
