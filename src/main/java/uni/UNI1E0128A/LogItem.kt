/*
 * Describes one log entry as a reactive record; details is the only nullable field and defaults to
 * null.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class LogItem(
    id: String,
    level: String,
    message: String,
    details: String? = null,
    timestamp: Number
) : UTSReactiveObject() {
    @JsonNotNull
    open var id: String = id
    @JsonNotNull
    open var level: String = level
    @JsonNotNull
    open var message: String = message
    open var details: String? = details
    @JsonNotNull
    open var timestamp: Number = timestamp

    /**
     * Wraps this item in a LogItemReactiveObject and passes the readonly, shallow and skip flags
     * through unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LogItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
