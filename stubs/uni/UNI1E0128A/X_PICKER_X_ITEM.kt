// Stand-in for the tmx-ui UI library's picker item type (a third-party UI part the pages use): an
// option of a picker, with its id, the title shown and the options under it.
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class X_PICKER_X_ITEM(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var title: String,
    open var children: UTSArray<X_PICKER_X_ITEM>? = null
) : UTSObject()
