package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/** The home page's announcement, or null when the server has none. */
fun fetchAnnouncement(): UTSPromise<Announcement?> {
    return wrapUTSPromise(suspend w@{
        val data = await(http.get<Any?>(ApiPaths.ANNOUNCEMENT, null, noAuth()))
        if (data !is UTSJSONObject) {
            return@w null
        }
        return@w bindResponse<Announcement>(data)
    })
}

/** The names the about page thanks. */
fun getThanksList(): UTSPromise<ThanksRemotePayload> {
    return wrapUTSPromise(suspend {
        bindResponse<ThanksRemotePayload>(await(http.get<Any>(ApiPaths.THANKS, null, noAuth())))
    })
}

/** Every badge there is. */
fun fetchBadgeCatalog(): UTSPromise<UTSArray<BadgeItem>> {
    return wrapUTSPromise(suspend {
        bindResponse<UTSArray<BadgeItem>>(await(http.get<Any>(ApiPaths.BADGES)))
    })
}

/** The badges the user has earned. */
fun fetchMyBadges(): UTSPromise<UTSArray<MyBadgeItem>> {
    return wrapUTSPromise(suspend {
        bindResponse<UTSArray<MyBadgeItem>>(await(http.get<Any>(ApiPaths.BADGES_MINE)))
    })
}

/** Has the server check the user's counts again; answers with what it granted now and all earned. */
fun recomputeMyBadges(): UTSPromise<BadgeRecomputeResult> {
    return wrapUTSPromise(suspend {
        bindResponse<BadgeRecomputeResult>(await(http.post<Any>(ApiPaths.BADGES_RECOMPUTE, _uO())))
    })
}

/** The catalogue and the user's badges; recompute first has the server grant what the counts reached. */
fun resolveBadgeCollections(recompute: Boolean): UTSPromise<ResolvedBadgeCollections> {
    return wrapUTSPromise(suspend {
        val catalog = await(fetchBadgeCatalog())
        rememberBadgeCatalog(catalog)
        val mine = if (recompute) await(recomputeMyBadges()).badges else await(fetchMyBadges())
        ResolvedBadgeCollections(catalog, mine)
    })
}

/** How many badges the user has earned. */
fun countUnlockedBadges(recompute: Boolean): UTSPromise<Number> {
    return wrapUTSPromise(suspend {
        if (recompute) await(recomputeMyBadges()).total else await(fetchMyBadges()).length
    })
}

/** The server's AI reading of an uploaded ticket image: {status, reason, platform, suggestedTags, bucket}. */
fun recognizeTicketByAi(imageUrl: String, ocrText: String?): UTSPromise<Any> {
    return http.post<Any>(ApiPaths.AI_TICKET_RECOGNIZE, _uO("imageUrl" to imageUrl, "ocrText" to ocrText))
}

/** The newest published version against the running one. */
fun fetchAppVersion(current: CurrentAppVersionInfo): UTSPromise<VersionCheckResult> {
    return wrapUTSPromise(suspend {
        bindResponse<VersionCheckResult>(await(http.get<Any>(ApiPaths.APP_VERSION, current, noAuth())))
    })
}
