/*
 * Wraps an OcrCandidate for the reactive runtime: every property read goes through _tRG and every
 * write through _tRS, both against the raw candidate held in __v_raw. A setter first asks
 * __v_canSet and returns silently when it refuses, so a refused write never changes the raw
 * object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class OcrCandidateReactiveObject(__v_raw: OcrCandidate, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) :
    OcrCandidate(value = __v_raw.value, confidence = __v_raw.confidence, original = __v_raw.original), IUTSReactive<OcrCandidate> {
    override var __v_raw: OcrCandidate = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Builds a second wrapper over the same raw candidate with new flags, so writes through either
     * wrapper land on one object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OcrCandidateReactiveObject {
        return OcrCandidateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var value: String
        get() = _tRG(__v_raw, "value", __v_raw.value, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("value")) {
                return
            }
            // The old value is read before the write so _tRS receives both the previous and the
            // new value.
            val oldValue = __v_raw.value
            __v_raw.value = value
            _tRS(__v_raw, "value", oldValue, value)
        }
    override var confidence: Number
        get() = _tRG(__v_raw, "confidence", __v_raw.confidence, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("confidence")) {
                return
            }
            val oldValue = __v_raw.confidence
            __v_raw.confidence = value
            _tRS(__v_raw, "confidence", oldValue, value)
        }
    override var original: String
        get() = _tRG(__v_raw, "original", __v_raw.original, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("original")) {
                return
            }
            val oldValue = __v_raw.original
            __v_raw.original = value
            _tRS(__v_raw, "original", oldValue, value)
        }
}
