/*
 * Describes one content entry through sixteen required fields, all marked @JsonNotNull and none
 * with a default. These include nested seat, price and tag objects and a list of image strings.
 * Because it extends UTSReactiveObject, it can be wrapped for reactive access.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
open class ContentDetail (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var rating: Number,
    @JsonNotNull
    open var location: String,
    @JsonNotNull
    open var locationSub: String,
    @JsonNotNull
    open var date: String,
    @JsonNotNull
    open var time: String,
    @JsonNotNull
    open var duration: Number,
    @JsonNotNull
    open var mood: String,
    @JsonNotNull
    open var moodValue: String,
    @JsonNotNull
    open var seat: SeatInfo,
    @JsonNotNull
    open var price: PriceInfo,
    @JsonNotNull
    open var images: UTSArray<String>,
    @JsonNotNull
    open var contentP1: String,
    @JsonNotNull
    open var contentP2: String,
    @JsonNotNull
    open var tags: UTSArray<TagInfo>,
) : UTSReactiveObject() {
    /**
     * Builds the reactive wrapper around this same instance and passes the readonly, shallow and
     * skip flags through unchanged; each call creates a new wrapper.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ContentDetailReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
