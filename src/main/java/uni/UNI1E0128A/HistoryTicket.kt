/*
 * Holds one ticket's id, title, venue, yearsAgo and cover, each marked @JsonNotNull, and
 * __v_create wraps this very instance in a HistoryTicketReactiveObject with the given readonly,
 * shallow and skip flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class HistoryTicket(id: String, title: String, venue: String, yearsAgo: Number, cover: String) : UTSReactiveObject() {
    @JsonNotNull
    open var id: String = id;
    @JsonNotNull
    open var title: String = title;
    @JsonNotNull
    open var venue: String = venue;
    @JsonNotNull
    open var yearsAgo: Number = yearsAgo;
    @JsonNotNull
    open var cover: String = cover;
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HistoryTicketReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
