/*
 * Plain data record, not reactive, describing a badge with its display text, icon, rarity,
 * criteria, sort key and earnedAt value; meta is the only nullable field and defaults to null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MyBadgeItem (
	id: String, 
	code: String, 
	name: String, 
	description: String, 
	icon: String, 
	rarity: String, 
	criteria: Any, 
	sort: Number, 
	earnedAt: Number, 
	meta: Any? = null
): UTSObject() {
	@JsonNotNull
	var id: String = id
	@JsonNotNull
	var code: String = code
	@JsonNotNull
	var name: String = name
	@JsonNotNull
	var description: String = description
	@JsonNotNull
	var icon: String = icon
	@JsonNotNull
	var rarity: String = rarity
	@JsonNotNull
	var criteria: Any = criteria
	@JsonNotNull
	var sort: Number = sort
	@JsonNotNull
	var earnedAt: Number = earnedAt
	var meta: Any? = meta
}
