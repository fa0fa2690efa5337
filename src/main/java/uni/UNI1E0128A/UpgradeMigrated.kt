package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 实际迁移数量
 */
open class UpgradeMigrated (
	@JsonNotNull
	open var users: Number,
	@JsonNotNull
	open var tags: Number,
	@JsonNotNull
	open var experiencesUpserted: Number,
	@JsonNotNull
	open var experiencesDeleted: Number,
	@JsonNotNull
	open var experienceTags: Number,
	@JsonNotNull
	open var theaters: Number,
	@JsonNotNull
	open var photos: Number,
	@JsonNotNull
	open var assets: Number
) : UTSObject()
