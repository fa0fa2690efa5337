package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 日历日期项
 */
open class CalendarDay (
	@JsonNotNull
	var day: Number,
	@JsonNotNull // 是否是今天
	var isToday: Boolean = false,
	@JsonNotNull // 是否有活动
	var hasEvent: Boolean = false,
	@JsonNotNull // 该天的第一张海报作为日期底图
	var cover: String,
): UTSObject()
