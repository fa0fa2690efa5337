// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): a number joined to a string reads as
// JavaScript's "+" does (3 + "px" is "3px").
package io.dcloud.uts

operator fun Number.plus(other: String): String = jsNumberToString(this, 10) + other
