/*
 * Gives a GroupItem reactive access: every property read or write on this wrapper goes to the
 * GroupItem held in __v_raw, through _tRG and _tRS. Reads hand the raw value, the property name
 * and the readonly and shallow flags to _tRG. Writes must pass __v_canSet, then update the raw
 * item, then report the old and new values to _tRS. GroupItem.__v_create builds one of these over
 * itself, and __v_clone builds another over the same item, so all such wrappers share state.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.number

class GroupItemReactiveObject: GroupItem, IUTSReactive<GroupItem> {
    /**
     * The GroupItem whose fields every accessor here reads and writes; it is held by reference.
     */
    override var __v_raw: GroupItem;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): GroupItemReactiveObject {
        // Keeps this.__v_raw, so the new wrapper differs only in its flags and shares every field
        // with this one.
        return GroupItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    @Suppress("USELESS_CAST")
    constructor(__v_raw: GroupItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.name, __v_raw.date, __v_raw.price, __v_raw.mood, __v_raw.rating, __v_raw.photos, __v_raw.manualTitle, __v_raw.manualDate, __v_raw.manualPrice) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override var name: String
        get() = _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        set(value) {
            // A refused write returns silently, leaving name on __v_raw unchanged and triggering
            // nothing.
            if (!__v_canSet("name")) {
                return;
            }
            val oldValue = __v_raw.name;
            __v_raw.name = value;
            _tRS(__v_raw, "name", oldValue, value);
        }
    override var date: String
        get() = _tRG(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("date")) {
                return;
            }
            val oldValue = __v_raw.date;
            __v_raw.date = value;
            _tRS(__v_raw, "date", oldValue, value);
        }
    override var price: number
        get() = _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("price")) {
                return;
            }
            // The old value is read first. For example, changing price from 20 to 35 sends old 20
            // and new 35 to _tRS after __v_raw already holds 35.
            val oldValue = __v_raw.price;
            __v_raw.price = value;
            _tRS(__v_raw, "price", oldValue, value);
        }
    override var mood: String
        get() = _tRG(__v_raw, "mood", __v_raw.mood, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("mood")) {
                return;
            }
            val oldValue = __v_raw.mood;
            __v_raw.mood = value;
            _tRS(__v_raw, "mood", oldValue, value);
        }
    override var rating: number
        get() = _tRG(__v_raw, "rating", __v_raw.rating, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("rating")) {
                return;
            }
            val oldValue = __v_raw.rating;
            __v_raw.rating = value;
            _tRS(__v_raw, "rating", oldValue, value);
        }
    override var photos: UTSArray<PhotoItem>
        get() = _tRG(__v_raw, "photos", __v_raw.photos, __v_isReadonly, __v_isShallow)
        set(value) {
            // Replaces the whole array reference; pushing into the array returned by the getter
            // does not pass through this setter.
            if (!__v_canSet("photos")) {
                return;
            }
            val oldValue = __v_raw.photos;
            __v_raw.photos = value;
            _tRS(__v_raw, "photos", oldValue, value);
        }
    override var manualTitle: Boolean
        get() = _tRG(__v_raw, "manualTitle", __v_raw.manualTitle, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("manualTitle")) {
                return;
            }
            val oldValue = __v_raw.manualTitle;
            __v_raw.manualTitle = value;
            _tRS(__v_raw, "manualTitle", oldValue, value);
        }
    override var manualDate: Boolean
        get() = _tRG(__v_raw, "manualDate", __v_raw.manualDate, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("manualDate")) {
                return;
            }
            val oldValue = __v_raw.manualDate;
            __v_raw.manualDate = value;
            _tRS(__v_raw, "manualDate", oldValue, value);
        }
    override var manualPrice: Boolean
        get() = _tRG(__v_raw, "manualPrice", __v_raw.manualPrice, __v_isReadonly, __v_isShallow)
        set(value) {
            // As with the other flags, the Boolean is stored as given, and both the old and new
            // values go to _tRS even when they are equal.
            if (!__v_canSet("manualPrice")) {
                return;
            }
            val oldValue = __v_raw.manualPrice;
            __v_raw.manualPrice = value;
            _tRS(__v_raw, "manualPrice", oldValue, value);
        }
}
