/*
 * Groups TheaterItem entries under one string key; both fields are @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class TheaterGroup(@JsonNotNull open var key: String, @JsonNotNull open var items: UTSArray<TheaterItem>) : UTSObject() {
}
