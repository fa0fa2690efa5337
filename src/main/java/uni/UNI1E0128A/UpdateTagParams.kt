/*
 * Update request for a tag and its group id; every field defaults to null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

open class UpdateTagParams (
	open var deviceId: String? = null,
	open var clientMutationId: String? = null,
	open var baseVersion: Number? = null,
	open var name: String? = null,
	open var groupId: String? = null
) : UTSObject()
