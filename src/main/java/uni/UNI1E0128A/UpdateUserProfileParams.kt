/*
 * Profile update request whose four fields are all nullable, defaulting to null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

open class UpdateUserProfileParams (
	open var nickname: String? = null,
	open var avatar: String? = null,
	open var bio: String? = null,
	open var recordPreference: String? = null
) : UTSObject()
