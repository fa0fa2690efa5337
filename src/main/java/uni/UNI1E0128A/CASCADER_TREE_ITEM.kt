/*
 * Unlike CASCADER_ITEM_INFO, every field here is required non-null; disabled and checked default
 * to false in the constructor.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class CASCADER_TREE_ITEM (
	@JsonNotNull
	var id: String,
	@JsonNotNull
	var title: String,
	@JsonNotNull
	var children: UTSArray<CASCADER_TREE_ITEM>,
	@JsonNotNull
	var disabled: Boolean = false,
	@JsonNotNull
	var selected: UTSArray<String>,
	@JsonNotNull
	var checked: Boolean = false,
): UTSObject()
