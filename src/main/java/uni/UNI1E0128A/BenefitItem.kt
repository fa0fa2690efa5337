package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 权益项类型
 */
open class BenefitItem (
	@JsonNotNull
	var title: String,
	@JsonNotNull
	var desc: String,
	var detail: String? = null,
	@JsonNotNull
	var icon: String,
	var contrast: String? = null,
): UTSObject()
