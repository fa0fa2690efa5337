/*
 * Binds a JSON node to a numeric value and a name, all three fields required.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class TmItem (
    @JsonNotNull
    open var node: UTSJSONObject,
    @JsonNotNull
    open var value: Number,
    @JsonNotNull
    open var name: String,
) : UTSObject()
