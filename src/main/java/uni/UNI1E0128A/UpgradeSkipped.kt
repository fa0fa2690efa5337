package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 跳过的数量
 */
open class UpgradeSkipped (
	@JsonNotNull
	open var newerV4: Number,
	@JsonNotNull
	open var invalidRows: Number,
	@JsonNotNull
	open var imageAssets: Number,
	@JsonNotNull
	open var orphanImageRefs: Number
) : UTSObject()
