/*
 * Options for a VIP renewal popup: a required expireDate string and an isExpired flag that may be
 * null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PopupVipRenewDialogOptions(
	expireDate: String,
	isExpired: Boolean? = null
) : UTSObject() {
	@JsonNotNull
	open var expireDate: String = expireDate

	open var isExpired: Boolean? = isExpired
}
