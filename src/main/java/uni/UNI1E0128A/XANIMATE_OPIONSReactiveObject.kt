/*
 * Wraps an XANIMATE_OPIONS object as a reactive view over its ten option properties. A read passes
 * the wrapped object's current value to _tRG, together with the key and the readonly and shallow
 * flags. A write first asks __v_canSet, then stores into the wrapped object and hands the key, old
 * value and new value to _tRS. The four __v_ fields hold the wrapped object and its flags, and
 * __v_clone builds a further view over that same object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Every property, the three callbacks included, reads and writes through __v_raw; the values copied
 * into the superclass constructor are a snapshot that these accessors never use.
 */
class XANIMATE_OPIONSReactiveObject(__v_raw: XANIMATE_OPIONS, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): XANIMATE_OPIONS(__v_raw.ele, __v_raw.duration, __v_raw.timingFunction, __v_raw.loop, __v_raw.tyty, __v_raw.isDescPlay, __v_raw.bezier, __v_raw.complete, __v_raw.start, __v_raw.frame), IUTSReactive<XANIMATE_OPIONS> {
    /**
     * The one object every accessor reads and writes; __v_clone passes this same reference on
     * rather than a copy.
     */
    override var __v_raw: XANIMATE_OPIONS
    /**
     * The readonly and shallow flags reach _tRG on every read; the setters here consult only
     * __v_canSet.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Returns a view over the same __v_raw with the given flags, so a value written through either
     * view is seen by the other.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): XANIMATE_OPIONSReactiveObject {
        return XANIMATE_OPIONSReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    /**
     * The overridden properties have no initialisers, so this block sets them from the constructor
     * arguments, after the superclass constructor has taken its snapshot.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var ele: String?
        get(): String? {
            // Whatever _tRG returns is what callers see, not necessarily the raw value itself.
            return _tRG(__v_raw, "ele", __v_raw.ele, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the write is dropped without notice: __v_raw keeps
            // its value and _tRS is not called. The nine setters below follow the same steps.
            if (!__v_canSet("ele")) {
                return
            }
            // The old value is read before the write so _tRS can receive both.
            val oldValue = __v_raw.ele;
            __v_raw.ele = value;
            _tRS(__v_raw, "ele", oldValue, value);
        }
    override var duration: Number?
        get(): Number? {
            return _tRG(__v_raw, "duration", __v_raw.duration, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("duration")) {
                return
            }
            val oldValue = __v_raw.duration;
            __v_raw.duration = value;
            _tRS(__v_raw, "duration", oldValue, value);
        }
    override var timingFunction: String?
        get(): String? {
            return _tRG(__v_raw, "timingFunction", __v_raw.timingFunction, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("timingFunction")) {
                return
            }
            val oldValue = __v_raw.timingFunction;
            __v_raw.timingFunction = value;
            _tRS(__v_raw, "timingFunction", oldValue, value);
        }
    override var loop: Number?
        get(): Number? {
            return _tRG(__v_raw, "loop", __v_raw.loop, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("loop")) {
                return
            }
            val oldValue = __v_raw.loop;
            __v_raw.loop = value;
            _tRS(__v_raw, "loop", oldValue, value);
        }
    override var tyty: Boolean?
        get(): Boolean? {
            return _tRG(__v_raw, "tyty", __v_raw.tyty, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tyty")) {
                return
            }
            val oldValue = __v_raw.tyty;
            __v_raw.tyty = value;
            _tRS(__v_raw, "tyty", oldValue, value);
        }
    override var isDescPlay: Boolean?
        get(): Boolean? {
            return _tRG(__v_raw, "isDescPlay", __v_raw.isDescPlay, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isDescPlay")) {
                return
            }
            val oldValue = __v_raw.isDescPlay;
            __v_raw.isDescPlay = value;
            _tRS(__v_raw, "isDescPlay", oldValue, value);
        }
    override var bezier: UTSArray<Number>?
        get(): UTSArray<Number>? {
            return _tRG(__v_raw, "bezier", __v_raw.bezier, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("bezier")) {
                return
            }
            val oldValue = __v_raw.bezier;
            __v_raw.bezier = value;
            _tRS(__v_raw, "bezier", oldValue, value);
        }
    /**
     * The three callbacks pass through the same getter and setter steps as the data fields;
     * setting one replaces the function held in __v_raw.
     */
    override var complete: (() -> Unit)?
        get(): (() -> Unit)? {
            return _tRG(__v_raw, "complete", __v_raw.complete, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("complete")) {
                return
            }
            val oldValue = __v_raw.complete;
            __v_raw.complete = value;
            _tRS(__v_raw, "complete", oldValue, value);
        }
    override var start: (() -> Unit)?
        get(): (() -> Unit)? {
            return _tRG(__v_raw, "start", __v_raw.start, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("start")) {
                return
            }
            val oldValue = __v_raw.start;
            __v_raw.start = value;
            _tRS(__v_raw, "start", oldValue, value);
        }
    override var frame: ((percent: Number) -> Unit)?
        get(): ((percent: Number) -> Unit)? {
            return _tRG(__v_raw, "frame", __v_raw.frame, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("frame")) {
                return
            }
            val oldValue = __v_raw.frame;
            __v_raw.frame = value;
            // As in every setter here, _tRS runs only after __v_raw already holds the new value.
            _tRS(__v_raw, "frame", oldValue, value);
        }
}
