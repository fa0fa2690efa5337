/*
 * Options for a VIP success popup, holding an expiry date string, a renewal flag and a day count,
 * all non-null. isRenewal defaults to false, which means callers who skip it must name extendDays.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PopupVipSuccessDialogOptions(
	expireDate: String,
	isRenewal: Boolean = false,
	extendDays: Number
) : UTSObject() {
	@JsonNotNull
	open var expireDate: String = expireDate

	@JsonNotNull
	open var isRenewal: Boolean = isRenewal

	@JsonNotNull
	open var extendDays: Number = extendDays
}
