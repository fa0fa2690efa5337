package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 修改密码参数
 */
open class UpdatePasswordParams (
	/**
	 * 当前密码
	 */
	@JsonNotNull
	open var oldPassword: String,
	/**
	 * 新密码
	 */
	@JsonNotNull
	open var newPassword: String
) : UTSObject()
