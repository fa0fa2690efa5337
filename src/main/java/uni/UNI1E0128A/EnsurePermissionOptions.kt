/*
 * Describes one permission request: the permission names, plus texts for the requesting prompt and
 * the denial notice. Only deniedDuration and confirmText may be left out.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class EnsurePermissionOptions (
    @JsonNotNull
    open var permissions: UTSArray<String>,
    @JsonNotNull
    open var requestingTitle: String,
    @JsonNotNull
    open var requestingDesc: String,
    @JsonNotNull
    open var deniedTitle: String,
    @JsonNotNull
    open var deniedDesc: String,
    open var deniedDuration: Number? = null,
    open var confirmText: String? = null
) : UTSObject()
