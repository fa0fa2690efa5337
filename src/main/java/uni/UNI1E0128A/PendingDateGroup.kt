/*
 * Groups PhotoItem entries under one dateKey string; both fields are required and non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PendingDateGroup (
    @JsonNotNull
    open var dateKey: String,
    @JsonNotNull
    open var photos: UTSArray<PhotoItem>
) : UTSObject()
