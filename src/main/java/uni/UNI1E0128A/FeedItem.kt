/*
 * One show of the month feed held as a reactive object, with every field required and marked
 * @JsonNotNull; when the framework makes an item reactive, __v_create wraps it in a
 * FeedItemReactiveObject.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * One show in the month feed.
 */
open class FeedItem (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var image: String,
    @JsonNotNull
    open var date: String,
    @JsonNotNull
    open var location: String,
    @JsonNotNull
    open var rating: Number,
    @JsonNotNull
    open var mood: String,
    @JsonNotNull
    open var durationMinutes: Number,
    @JsonNotNull
    open var tags: UTSArray<String>,
    @JsonNotNull
    open var category: String
) : UTSReactiveObject() {
    /**
     * The readonly, shallow and skip flags pass through to the wrapper unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FeedItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
