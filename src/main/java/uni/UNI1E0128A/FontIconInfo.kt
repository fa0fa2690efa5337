/*
 * Four required strings describing one icon; JsonNotNull marks each of them as non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class FontIconInfo(
    @JsonNotNull
    open var fontFamily: String,
    @JsonNotNull
    open var unicode: String,
    @JsonNotNull
    open var char: String,
    @JsonNotNull
    open var className: String,
): UTSObject()
