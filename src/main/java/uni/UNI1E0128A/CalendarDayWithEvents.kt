package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * 日历日期项（包含活动信息）
 */
open class CalendarDayWithEvents (
	@JsonNotNull
	var day: Number,
	@JsonNotNull // 是否有活动
	var hasEvent: Boolean = false,
	@JsonNotNull // 该天的活动列表
	var events: UTSArray<Ticket>,
	@JsonNotNull // 展示的活动列表
	var displayEvents: UTSArray<Ticket>,
	@JsonNotNull // 海报数量
	var posterCount: Number,
	@JsonNotNull // 超出展示时显示的+数量
	var overflowCount: Number,
): UTSObject()
