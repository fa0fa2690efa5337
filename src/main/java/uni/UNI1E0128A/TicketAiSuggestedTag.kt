/*
 * Carries the id and name of one tag suggested by ticket recognition, both required and non-null.
 * It derives from UTSReactiveObject, and __v_create supplies its reactive wrapper.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * A tag the ticket recognition suggests.
 */
open class TicketAiSuggestedTag (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var name: String
) : UTSReactiveObject() {
    /**
     * Returns a TicketAiSuggestedTagReactiveObject over this instance with the three flags passed
     * through unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TicketAiSuggestedTagReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
