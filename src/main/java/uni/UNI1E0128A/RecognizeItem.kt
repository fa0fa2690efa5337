package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/** A field the ticket recognition fills, as the guide lists it: its icon and its name. */
open class RecognizeItem(
    @JsonNotNull
    open var icon: String,
    @JsonNotNull
    open var label: String
) : UTSObject()
