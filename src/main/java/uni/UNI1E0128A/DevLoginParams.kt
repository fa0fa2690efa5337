/*
 * Carries login inputs; every field defaults to null, so an empty instance is valid.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

open class DevLoginParams (
    open var userId: String? = null,
    open var mobile: String? = null,
    open var username: String? = null,
    open var autoRegister: Boolean? = null
) : UTSObject()
