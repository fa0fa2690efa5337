package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * One photo of an experience; assetId is null for a photo known only by its URL.
 */
open class DbPhotoItem (
    open var assetId: String? = null,
    @JsonNotNull
    open var url: String,
    @JsonNotNull
    open var isCover: Boolean = false,
    @JsonNotNull
    open var createdAt: Number,
    @JsonNotNull
    open var updatedAt: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DbPhotoItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
