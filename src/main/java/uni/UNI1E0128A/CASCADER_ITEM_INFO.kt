/*
 * Describes one cascader node whose children nest this same type recursively; children, disabled
 * and selected may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class CASCADER_ITEM_INFO (
	@JsonNotNull
	var id: String,
	@JsonNotNull
	var title: String,
	var children: UTSArray<CASCADER_ITEM_INFO>? = null,
	var disabled: Boolean? = null,
	var selected: UTSArray<String>? = null,
): UTSObject()
