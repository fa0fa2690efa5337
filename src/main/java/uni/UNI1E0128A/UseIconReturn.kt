/*
 * Bundles the computed values describing an icon together with its parsed name, as one return
 * object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * parsed is held directly, not wrapped in a ComputedRef like the other fields.
 */
open class UseIconReturn(
	@JsonNotNull
	var type: ComputedRef<String>,
	@JsonNotNull
	var fontIcon: ComputedRef<FontIconInfo>,
	@JsonNotNull
	var iconifyUrl: ComputedRef<String>,
	@JsonNotNull
	var iconifyInfo: ComputedRef<IconifyInfo>,
	@JsonNotNull
	var imageUrl: ComputedRef<String>,
	@JsonNotNull
	var parsed: ParsedIconName
) : UTSObject()
