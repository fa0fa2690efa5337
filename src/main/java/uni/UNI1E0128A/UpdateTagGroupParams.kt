/*
 * Update request for a tag group; each field is optional and defaults to null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

open class UpdateTagGroupParams (
	open var deviceId: String? = null,
	open var clientMutationId: String? = null,
	open var baseVersion: Number? = null,
	open var name: String? = null,
	open var icon: String? = null
) : UTSObject()
