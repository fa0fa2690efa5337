/*
 * Holds origin, originPinyin and result strings plus an isZh flag that defaults to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class SingleWordResult(
	origin: String,
	originPinyin: String,
	result: String,
	isZh: Boolean = false,
	delete: Boolean? = null
) : UTSObject() {
	@JsonNotNull
	open var origin: String;
	@JsonNotNull
	open var originPinyin: String;
	@JsonNotNull
	open var result: String;
	@JsonNotNull
	open var isZh: Boolean;
	open var delete: Boolean?;
	init {
		this.origin = origin
		this.originPinyin = originPinyin
		this.result = result
		this.isZh = isZh
		this.delete = delete
	}
}
