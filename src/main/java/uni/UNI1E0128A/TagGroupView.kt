/*
 * A plain, non-reactive view of a tag group, carrying its id, its name and its tag strings.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class TagGroupView(
	@JsonNotNull
	open var id: String,

	@JsonNotNull
	open var name: String,

	@JsonNotNull
	open var tags: UTSArray<String>
) : UTSObject()
