// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): a number joined to a text, as JavaScript
// prints the number (60 + "s" is "60s").
package io.dcloud.uts

operator fun Number.plus(other: String): String = jsNumberToString(this) + other
