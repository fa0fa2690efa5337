/*
 * Describes one tree node by a required id and title; children holds nodes of this same type, so
 * nesting can go any depth.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * The disabled, icon, selected and children fields are optional and default to null.
 */
class SLIDER_TREE_ITEM_INFO(
	@JsonNotNull
	var id: String,
	@JsonNotNull
	var title: String,
	var children: UTSArray<SLIDER_TREE_ITEM_INFO>? = null,
	var disabled: Boolean? = null,
	var icon: String? = null,
	var selected: UTSArray<String>? = null
): UTSObject()
