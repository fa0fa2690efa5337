package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * 辅助类型定义
 */
open class CandlestickRange (
	@JsonNotNull
	var domain: UTSArray<String>,
	@JsonNotNull
	var minY: Number,
	@JsonNotNull
	var maxY: Number,
): UTSObject()
