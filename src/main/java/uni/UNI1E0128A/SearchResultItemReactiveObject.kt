/*
 * Gives SearchResultItem a reactive view: each of its five properties reads through _tRG and
 * writes through _tRS, always on the wrapped __v_raw. Writes are first allowed or refused by
 * __v_canSet. The readonly, shallow and skip flags belong to the wrapper, while __v_clone reuses
 * the same __v_raw, so all clones share one underlying item.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class SearchResultItemReactiveObject : SearchResultItem, IUTSReactive<SearchResultItem> {
    override var __v_raw: SearchResultItem;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The values handed to super are copies taken at construction time; the accessors ignore them
     * and use __v_raw.
     */
    constructor(__v_raw: SearchResultItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.name, __v_raw.address, __v_raw.city, __v_raw.isAdded) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SearchResultItemReactiveObject {
        return SearchResultItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns without touching __v_raw or calling _tRS, so the id keeps
            // its old value.
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
    override var address: String
        get() {
            return _tRG(__v_raw, "address", __v_raw.address, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("address")) {
                return
            }
            val oldValue = __v_raw.address
            __v_raw.address = value
            _tRS(__v_raw, "address", oldValue, value)
        }
    override var city: String
        get() {
            return _tRG(__v_raw, "city", __v_raw.city, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("city")) {
                return
            }
            val oldValue = __v_raw.city
            __v_raw.city = value
            _tRS(__v_raw, "city", oldValue, value)
        }
    override var isAdded: Boolean
        get() {
            return _tRG(__v_raw, "isAdded", __v_raw.isAdded, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isAdded")) {
                return
            }
            // The old value is captured before the assignment so that _tRS receives both values;
            // switching isAdded from false to true, for example, passes false and then true.
            val oldValue = __v_raw.isAdded
            __v_raw.isAdded = value
            _tRS(__v_raw, "isAdded", oldValue, value)
        }
}
