/*
 * Holds the data for a medal-earned popup. Name, description and type are required and marked
 * @JsonNotNull, while image and badge code may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PopupMedalGotDialogOptions(
	medalName: String,
	medalDesc: String,
	medalType: String,
	medalImage: String? = null,
	badgeCode: String? = null
) : UTSObject() {
	@JsonNotNull
	open var medalName: String = medalName

	@JsonNotNull
	open var medalDesc: String = medalDesc

	@JsonNotNull
	open var medalType: String = medalType

	open var medalImage: String? = medalImage

	open var badgeCode: String? = badgeCode
}
