/*
 * Presents an Announcement through a reactive view. Each property getter and setter forwards to
 * the wrapped raw object. Reads pass through _tRG with the readonly and shallow flags. Every
 * permitted write is reported to _tRS with its old and new values.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("invisible_member", "invisible_reference")
internal class AnnouncementReactiveObject(__v_raw: Announcement, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : Announcement(__v_raw.id, __v_raw.title, __v_raw.action, __v_raw.content, __v_raw.enabled), IUTSReactive<Announcement> {
    /**
     * This is the wrapped object that all five properties read and write, so the values copied
     * into the Announcement constructor are not what the accessors return.
     */
    override var __v_raw: Announcement
    /**
     * The readonly and shallow flags go to _tRG on every read, while the skip flag is only stored
     * here.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds a new wrapper over the same raw object with other flags, so changes made through
     * either wrapper reach the same Announcement.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AnnouncementReactiveObject {
        return AnnouncementReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            // The raw value is fetched first and handed to _tRG, and the result of _tRG is what
            // callers see.
            return `_tRG`(__v_raw, "id", __v_raw!!.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet rejects the key, the write is dropped silently, with no error and no
            // call to _tRS.
            if (!__v_canSet("id")) {
                return
            }
            // The old value is read before the write, so that _tRS receives both the previous
            // value and the new one.
            val oldValue = __v_raw!!.id
            __v_raw!!.id = value
            `_tRS`(__v_raw, "id", oldValue, value)
        }
    override var title: String
        get() {
            return `_tRG`(__v_raw, "title", __v_raw!!.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw!!.title
            __v_raw!!.title = value
            `_tRS`(__v_raw, "title", oldValue, value)
        }
    override var action: String
        get() {
            return `_tRG`(__v_raw, "action", __v_raw!!.action, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("action")) {
                return
            }
            val oldValue = __v_raw!!.action
            __v_raw!!.action = value
            `_tRS`(__v_raw, "action", oldValue, value)
        }
    override var content: String
        get() {
            return `_tRG`(__v_raw, "content", __v_raw!!.content, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("content")) {
                return
            }
            val oldValue = __v_raw!!.content
            __v_raw!!.content = value
            `_tRS`(__v_raw, "content", oldValue, value)
        }
    override var enabled: Boolean
        get() {
            return `_tRG`(__v_raw, "enabled", __v_raw!!.enabled, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("enabled")) {
                return
            }
            val oldValue = __v_raw!!.enabled
            __v_raw!!.enabled = value
            `_tRS`(__v_raw, "enabled", oldValue, value)
        }
}
