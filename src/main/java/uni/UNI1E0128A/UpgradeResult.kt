/*
 * Upgrade outcome; done precedes required parameters, so its false default applies only when
 * callers pass arguments by name.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class UpgradeResult (
	@JsonNotNull
	open var done: Boolean = false,
	@JsonNotNull
	open var legacyUserIds: UTSArray<String>,
	@JsonNotNull
	open var migrated: UpgradeMigrated,
	@JsonNotNull
	open var skipped: UpgradeSkipped,
	@JsonNotNull
	open var finishedAt: Number
) : UTSObject()
