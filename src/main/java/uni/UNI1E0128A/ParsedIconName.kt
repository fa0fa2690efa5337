/*
 * Icon name split into prefix and name, plus four flags, each false by default, marking prefix
 * presence and image, unicode or SVG kinds.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ParsedIconName (
    @JsonNotNull
    open var prefix: String,
    @JsonNotNull
    open var iconName: String,
    @JsonNotNull
    open var hasPrefix: Boolean = false,
    @JsonNotNull
    open var isImage: Boolean = false,
    @JsonNotNull
    open var isUnicode: Boolean = false,
    @JsonNotNull
    open var isSvg: Boolean = false
) : UTSObject()
