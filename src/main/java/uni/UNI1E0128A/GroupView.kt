/*
 * Plain data holder for a group's id, name, icon and its list of TagItem__1 entries; the
 * constructor stores each argument unchanged, and all four fields are marked @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class GroupView: UTSObject {
    @JsonNotNull
    open var id: String;
    @JsonNotNull
    open var name: String;
    @JsonNotNull
    open var icon: String;
    @JsonNotNull
    open var tags: UTSArray<TagItem__1>;
    @Suppress("USELESS_CAST")
    constructor(id: String, name: String, icon: String, tags: UTSArray<TagItem__1>) : super() {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.tags = tags;
    }
}
