/*
 * Permission tip dialog options; every field is nullable and defaults to null, so callers may set
 * any subset, and duration accepts any type.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

open class PermissionTipDialogOptions (
    open var title: String? = null,
    open var description: String? = null,
    open var type: String? = null,
    open var duration: Any? = null,
    open var showConfirm: Boolean? = null,
    open var confirmText: String? = null,
    open var cancelText: String? = null
) : UTSObject()
