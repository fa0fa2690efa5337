/*
 * Represents one search result entry as a reactive object with four text properties and an isAdded
 * flag that defaults to false; __v_create wraps this instance in a SearchResultItemReactiveObject.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class SearchResultItem(id: String, name: String, address: String, city: String, isAdded: Boolean = false) : UTSReactiveObject() {
    @JsonNotNull
    open var id = id;
    @JsonNotNull
    open var name = name;
    @JsonNotNull
    open var address = address;
    @JsonNotNull
    open var city = city;
    @JsonNotNull
    open var isAdded = isAdded;
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return SearchResultItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
