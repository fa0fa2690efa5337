/*
 * Names list with updatedAt and cachedAt numbers, each marked @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ThanksCachePayload(@JsonNotNull open var names: UTSArray<String>, @JsonNotNull open var updatedAt: Number, @JsonNotNull open var cachedAt: Number) : UTSObject() {
}
