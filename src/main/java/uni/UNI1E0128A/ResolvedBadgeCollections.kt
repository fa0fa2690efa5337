/*
 * Pairs two required, non-null lists: a catalog of BadgeItem entries and a mine list of
 * MyBadgeItem entries.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

class ResolvedBadgeCollections(
	@JsonNotNull
	var catalog: UTSArray<BadgeItem>,
	@JsonNotNull
	var mine: UTSArray<MyBadgeItem>
): UTSObject()
