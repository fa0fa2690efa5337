package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.isNaN
import io.dcloud.uts.parseFloat
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

/** The last badge catalogue the server gave, for the medal wall without a connection. */
private const val BADGE_CATALOG_CACHE_KEY = "badge_catalog_cache_v1"

fun rememberBadgeCatalog(catalog: UTSArray<BadgeItem>) {
    setStorageSync(BADGE_CATALOG_CACHE_KEY, JSON.stringify(catalog))
}

/** The count a badge's criteria ask for (gte, count or min), or null when it names none. */
private fun readBadgeThreshold(criteria: UTSJSONObject): Number? {
    val raw = criteria["gte"] ?: criteria["count"] ?: criteria["min"] ?: return null
    val value = parseFloat(raw.toString(10))
    return if (isNaN(value)) null else value
}

/** Whether the local counts reach a badge's criteria; kinds the counts do not cover are not reached. */
private fun isBadgeReachedLocally(criteria: Any, context: LocalBadgeContext): Boolean {
    val source = (if (criteria is UTSJSONObject) criteria else JSON.parseObject(JSON.stringify(criteria))) ?: return false
    val type = source["type"]?.toString(10) ?: ""
    if (type == "pro" || type == "membership") {
        return context.isPro
    }
    val threshold = readBadgeThreshold(source) ?: return false
    return when (type) {
        "experience_count" -> context.experienceCount >= threshold
        "tag_count" -> context.tagCount >= threshold
        "theater_count" -> context.theaterCount >= threshold
        else -> false
    }
}

/**
 * The medal wall from this device alone: the last catalogue the server gave, and the badges whose
 * criteria the local records, tags and theaters reach (marked as unlocked here, with no date).
 * Rejects when no catalogue has been seen yet.
 */
fun resolveLocalBadgeCollections(): UTSPromise<ResolvedBadgeCollections> {
    return wrapUTSPromise(suspend {
        val raw = getStorageSync(BADGE_CATALOG_CACHE_KEY)
        val catalog = (if (raw is String && raw != "") JSON.parse<UTSArray<BadgeItem>>(raw) else null) ?: throw UTSError("badge catalogue unavailable")
        await(db.init(false))
        val context = LocalBadgeContext(
            experienceCount = db.experience.getHistoryStats(ExperienceHistoryQuery()).count,
            tagCount = db.tag.findAll().length,
            theaterCount = db.theater.findAll(null).length,
            isPro = checkIsPro()
        )
        val mine = UTSArray<MyBadgeItem>()
        for (badge in catalog) {
            if (isBadgeReachedLocally(badge.criteria, context)) {
                mine.push(MyBadgeItem(badge.id, badge.code, badge.name, badge.description, badge.icon, badge.rarity, badge.criteria, badge.sort, 0, _uO("source" to "local")))
            }
        }
        ResolvedBadgeCollections(catalog, mine)
    })
}
