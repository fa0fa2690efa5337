package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/** 准备好的导入文件路径：原始路径与可访问路径 */
open class PreparedImportPath (
	@JsonNotNull
	var originalPath: String,
	@JsonNotNull
	var accessiblePath: String
) : UTSObject()
