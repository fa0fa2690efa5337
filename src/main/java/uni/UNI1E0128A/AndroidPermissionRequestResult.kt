/*
 * Reports an Android permission request's outcome through three Booleans that default to false and
 * an effectivePermissions list that must always be supplied.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class AndroidPermissionRequestResult (
	granted: Boolean = false,
	grantedByList: Boolean = false,
	doNotAskAgain: Boolean = false,
	effectivePermissions: UTSArray<String>,
): UTSObject() {
	@JsonNotNull
	open var granted: Boolean = granted
	@JsonNotNull
	open var grantedByList: Boolean = grantedByList
	@JsonNotNull
	open var doNotAskAgain: Boolean = doNotAskAgain
	@JsonNotNull
	open var effectivePermissions: UTSArray<String> = effectivePermissions
}
