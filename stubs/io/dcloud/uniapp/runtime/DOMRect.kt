// Stand-in for the uni-app X runtime (io.dcloud.uniapp.runtime): an element's box, in px; top, left,
// right and bottom follow from x, y, width and height.
package io.dcloud.uniapp.runtime

import io.dcloud.uts.plus

open class DOMRect(
    open var x: Number = 0,
    open var y: Number = 0,
    open var width: Number = 0,
    open var height: Number = 0
) {
    open val top: Number get() = y
    open val left: Number get() = x
    open val right: Number get() = x + width
    open val bottom: Number get() = y + height

    override fun toString(): String = "DOMRect(x=$x, y=$y, width=$width, height=$height)"
}
