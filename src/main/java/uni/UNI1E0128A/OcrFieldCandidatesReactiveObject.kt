/*
 * Wraps an OcrFieldCandidates object so that its five candidate lists are read and written through
 * the uni-app reactivity helpers. Each getter passes the raw object, the key, the current raw
 * value and the readonly and shallow flags to _tRG, then casts the result. Each setter checks
 * __v_canSet, writes to the raw object and reports the old and new values to _tRS. All state lives
 * in __v_raw, which clones share.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * UNCHECKED_CAST covers the getters' casts to UTSArray<OcrCandidate>. The element type cannot be
 * checked at run time because of generic erasure.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class OcrFieldCandidatesReactiveObject: OcrFieldCandidates, IUTSReactive<OcrFieldCandidates> {
    override var __v_raw: OcrFieldCandidates
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The raw values go to the parent constructor only because it requires them; every overridden
     * accessor below reads and writes through __v_raw instead.
     */
    constructor(__v_raw: OcrFieldCandidates, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.title, __v_raw.venue, __v_raw.date, __v_raw.seat, __v_raw.price)  {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds a new wrapper over the same raw object with different flags, so a readonly or shallow
     * view never copies the candidate lists.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OcrFieldCandidatesReactiveObject {
        return OcrFieldCandidatesReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var title: UTSArray<OcrCandidate>
        get() {
            return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow) as UTSArray<OcrCandidate>
        }
        set(value) {
            if (!this.__v_canSet("title")) {
                return;
            }
            // The old value is read before the write so that _tRS receives the previous list
            // rather than the new list twice.
            val oldValue = this.__v_raw.title;
            this.__v_raw.title = value;
            _tRS(this.__v_raw, "title", oldValue, value)
        }
    override var venue: UTSArray<OcrCandidate>
        get() {
            return _tRG(this.__v_raw, "venue", this.__v_raw.venue, this.__v_isReadonly, this.__v_isShallow) as UTSArray<OcrCandidate>
        }
        set(value) {
            if (!this.__v_canSet("venue")) {
                return;
            }
            val oldValue = this.__v_raw.venue;
            this.__v_raw.venue = value;
            _tRS(this.__v_raw, "venue", oldValue, value)
        }
    override var date: UTSArray<OcrCandidate>
        get() {
            return _tRG(this.__v_raw, "date", this.__v_raw.date, this.__v_isReadonly, this.__v_isShallow) as UTSArray<OcrCandidate>
        }
        set(value) {
            if (!this.__v_canSet("date")) {
                return;
            }
            val oldValue = this.__v_raw.date;
            this.__v_raw.date = value;
            _tRS(this.__v_raw, "date", oldValue, value)
        }
    override var seat: UTSArray<OcrCandidate>
        get() {
            return _tRG(this.__v_raw, "seat", this.__v_raw.seat, this.__v_isReadonly, this.__v_isShallow) as UTSArray<OcrCandidate>
        }
        set(value) {
            if (!this.__v_canSet("seat")) {
                return;
            }
            val oldValue = this.__v_raw.seat;
            this.__v_raw.seat = value;
            _tRS(this.__v_raw, "seat", oldValue, value)
        }
    override var price: UTSArray<OcrCandidate>
        get() {
            return _tRG(this.__v_raw, "price", this.__v_raw.price, this.__v_isReadonly, this.__v_isShallow) as UTSArray<OcrCandidate>
        }
        set(value) {
            if (!this.__v_canSet("price")) {
                return;
            }
            val oldValue = this.__v_raw.price;
            this.__v_raw.price = value;
            _tRS(this.__v_raw, "price", oldValue, value)
        }
}
