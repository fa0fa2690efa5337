/*
 * Holds one group entry (name, date, price, mood, rating and photos) plus three manual flags, as a
 * reactive-capable object whose fields are all marked @JsonNotNull. The constructor stores its
 * arguments, and __v_create returns a GroupItemReactiveObject bound to this instance.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.number

open class GroupItem: UTSReactiveObject {
    @JsonNotNull
    open var name: String;
    @JsonNotNull
    open var date: String;
    @JsonNotNull
    open var price: number;
    @JsonNotNull
    open var mood: String;
    @JsonNotNull
    open var rating: number;
    @JsonNotNull
    open var photos: UTSArray<PhotoItem>;
    @JsonNotNull
    open var manualTitle: Boolean;
    @JsonNotNull
    open var manualDate: Boolean;
    @JsonNotNull
    open var manualPrice: Boolean;
    /**
     * The three manual flags default to false, so six arguments are enough to build an item.
     */
    @Suppress("USELESS_CAST")
    constructor(name: String, date: String, price: number, mood: String, rating: number, photos: UTSArray<PhotoItem>, manualTitle: Boolean = false, manualDate: Boolean = false, manualPrice: Boolean = false) : super() {
        this.name = name;
        this.date = date;
        this.price = price;
        this.mood = mood;
        this.rating = rating;
        this.photos = photos;
        this.manualTitle = manualTitle;
        this.manualDate = manualDate;
        this.manualPrice = manualPrice;
    }
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // Passes this instance itself, so writes made through the wrapper land in this object's
        // fields.
        return GroupItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
