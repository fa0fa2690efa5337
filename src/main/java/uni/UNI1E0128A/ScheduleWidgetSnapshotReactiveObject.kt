/*
 * Wraps one ScheduleWidgetSnapshot as a reactive view: each of its nine properties is overridden
 * so that reads go through _tRG and writes go through _tRS, always against the wrapped __v_raw
 * instance. The readonly, shallow and skip flags are fixed for each wrapper, and the readonly and
 * shallow flags are passed to _tRG on every read. Writes are first gated by __v_canSet. Because
 * __v_clone builds a new wrapper around the same __v_raw, several views with different flags share
 * one underlying snapshot, and a write through any of them is seen by all.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class ScheduleWidgetSnapshotReactiveObject : ScheduleWidgetSnapshot, IUTSReactive<ScheduleWidgetSnapshot> {
    override var __v_raw: ScheduleWidgetSnapshot;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * Super receives the current values of __v_raw only to satisfy the ScheduleWidgetSnapshot
     * constructor; the overridden accessors below never read these inherited copies and use
     * __v_raw directly.
     */
    constructor(__v_raw: ScheduleWidgetSnapshot, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.state, __v_raw.recordId, __v_raw.title, __v_raw.venueText, __v_raw.countdownText, __v_raw.footerText, __v_raw.yearTotalCount, __v_raw.yearCompareText, __v_raw.launchTarget) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Returns a fresh wrapper with new flags but the same __v_raw, so a readonly clone and the
     * original writable wrapper both see one shared title value.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ScheduleWidgetSnapshotReactiveObject {
        return ScheduleWidgetSnapshotReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var state: String
        get() {
            // Returns whatever _tRG yields for the key "state", given the current raw value and
            // this wrapper's readonly and shallow flags; every property below repeats this
            // pattern.
            return _tRG(__v_raw, "state", __v_raw.state, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet rejects the key, the assignment is dropped silently, so __v_raw
            // stays unchanged and _tRS is not called.
            if (!__v_canSet("state")) {
                return
            }
            // The old value is read before the write so that _tRS receives both the previous value
            // and the new one; reading it after the write would pass the new value twice.
            val oldValue = __v_raw.state
            __v_raw.state = value
            _tRS(__v_raw, "state", oldValue, value)
        }
    override var recordId: String?
        get() {
            // The raw value handed to _tRG can be null here, because recordId is the nullable
            // property.
            return _tRG(__v_raw, "recordId", __v_raw.recordId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("recordId")) {
                return
            }
            val oldValue = __v_raw.recordId
            __v_raw.recordId = value
            _tRS(__v_raw, "recordId", oldValue, value)
        }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    override var venueText: String
        get() {
            return _tRG(__v_raw, "venueText", __v_raw.venueText, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("venueText")) {
                return
            }
            val oldValue = __v_raw.venueText
            __v_raw.venueText = value
            _tRS(__v_raw, "venueText", oldValue, value)
        }
    override var countdownText: String
        get() {
            return _tRG(__v_raw, "countdownText", __v_raw.countdownText, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("countdownText")) {
                return
            }
            val oldValue = __v_raw.countdownText
            __v_raw.countdownText = value
            _tRS(__v_raw, "countdownText", oldValue, value)
        }
    override var footerText: String
        get() {
            return _tRG(__v_raw, "footerText", __v_raw.footerText, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("footerText")) {
                return
            }
            val oldValue = __v_raw.footerText
            __v_raw.footerText = value
            _tRS(__v_raw, "footerText", oldValue, value)
        }
    override var yearTotalCount: Number
        get() {
            // yearTotalCount is typed as the Kotlin Number, so any numeric subclass, such as Int
            // or Double, can be stored and returned.
            return _tRG(__v_raw, "yearTotalCount", __v_raw.yearTotalCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("yearTotalCount")) {
                return
            }
            val oldValue = __v_raw.yearTotalCount
            __v_raw.yearTotalCount = value
            _tRS(__v_raw, "yearTotalCount", oldValue, value)
        }
    override var yearCompareText: String
        get() {
            return _tRG(__v_raw, "yearCompareText", __v_raw.yearCompareText, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("yearCompareText")) {
                return
            }
            val oldValue = __v_raw.yearCompareText
            __v_raw.yearCompareText = value
            _tRS(__v_raw, "yearCompareText", oldValue, value)
        }
    override var launchTarget: WidgetLaunchTarget
        get() {
            return _tRG(__v_raw, "launchTarget", __v_raw.launchTarget, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("launchTarget")) {
                return
            }
            val oldValue = __v_raw.launchTarget
            __v_raw.launchTarget = value
            _tRS(__v_raw, "launchTarget", oldValue, value)
        }
}
