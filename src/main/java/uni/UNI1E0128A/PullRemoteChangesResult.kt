package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 拉取远端变更结果
 */
open class PullRemoteChangesResult (
	/** 远端同步时间 */
	@JsonNotNull
	var syncTime: Number,
	/** 是否有新变更 */
	@JsonNotNull
	var hasChanges: Boolean = false
) : UTSObject()
