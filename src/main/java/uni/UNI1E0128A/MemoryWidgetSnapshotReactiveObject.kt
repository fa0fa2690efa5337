/*
 * Proxies a MemoryWidgetSnapshot for reactive use. The instance passed in stays the real store as
 * __v_raw, along with readonly, shallow and skip flags. All six properties redirect there: reads
 * go through _tRG with the field name and the two flags, and writes go through __v_canSet and then
 * _tRS. Since nothing is copied, edits made through any wrapper of the same snapshot show up in
 * the snapshot and in every other wrapper of it.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The values passed to the MemoryWidgetSnapshot constructor only satisfy its required parameters;
 * each overridden property below reads __v_raw instead.
 */
class MemoryWidgetSnapshotReactiveObject(__v_raw: MemoryWidgetSnapshot, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MemoryWidgetSnapshot(__v_raw.state, __v_raw.recordId, __v_raw.title, __v_raw.subtitleText, __v_raw.coverUrl, __v_raw.launchTarget), IUTSReactive<MemoryWidgetSnapshot> {
    override var __v_raw: MemoryWidgetSnapshot
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Each this-qualified name is the overriding property, and the bare name is the constructor
     * argument that shadows it.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun toJSON(): Any? {
        // IUTSReactive's implementation is chosen by name instead of an inherited one, and the two
        // log methods below follow the same pattern.
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MemoryWidgetSnapshotReactiveObject {
        // Keeps the same __v_raw reference, so a readonly or shallow clone still reflects later
        // writes to the underlying snapshot.
        return MemoryWidgetSnapshotReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var state: String
        get() {
            return _tRG<String>(this.__v_raw, "state", this.__v_raw.state, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused key makes the setter return before touching __v_raw, so _tRS is not called
            // either.
            if (!__v_canSet("state")) {
                return
            }
            // The previous value must be captured before the raw field is overwritten, because
            // _tRS receives the old and new values side by side.
            val _oldValue_state = this.__v_raw.state
            this.__v_raw.state = value
            _tRS(this.__v_raw, "state", _oldValue_state, value)
        }
    override var recordId: String?
        get() {
            // recordId is nullable, so null is passed to _tRG like any other value, and the setter
            // below also accepts null.
            return _tRG<String?>(this.__v_raw, "recordId", this.__v_raw.recordId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("recordId")) {
                return
            }
            val _oldValue_recordId = this.__v_raw.recordId
            this.__v_raw.recordId = value
            _tRS(this.__v_raw, "recordId", _oldValue_recordId, value)
        }
    override var title: String
        get() {
            return _tRG<String>(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val _oldValue_title = this.__v_raw.title
            this.__v_raw.title = value
            _tRS(this.__v_raw, "title", _oldValue_title, value)
        }
    override var subtitleText: String
        get() {
            return _tRG<String>(this.__v_raw, "subtitleText", this.__v_raw.subtitleText, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("subtitleText")) {
                return
            }
            val _oldValue_subtitleText = this.__v_raw.subtitleText
            this.__v_raw.subtitleText = value
            _tRS(this.__v_raw, "subtitleText", _oldValue_subtitleText, value)
        }
    override var coverUrl: String
        get() {
            return _tRG<String>(this.__v_raw, "coverUrl", this.__v_raw.coverUrl, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("coverUrl")) {
                return
            }
            val _oldValue_coverUrl = this.__v_raw.coverUrl
            this.__v_raw.coverUrl = value
            _tRS(this.__v_raw, "coverUrl", _oldValue_coverUrl, value)
        }
    override var launchTarget: WidgetLaunchTarget
        get() {
            // The launchTarget object goes to _tRG together with the shallow flag, like the other
            // fields.
            return _tRG<WidgetLaunchTarget>(this.__v_raw, "launchTarget", this.__v_raw.launchTarget, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("launchTarget")) {
                return
            }
            val _oldValue_launchTarget = this.__v_raw.launchTarget
            // The new target object is stored by reference on the raw snapshot.
            this.__v_raw.launchTarget = value
            _tRS(this.__v_raw, "launchTarget", _oldValue_launchTarget, value)
        }
}
