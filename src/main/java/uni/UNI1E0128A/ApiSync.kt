package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/** Counts, tombstone counts and checksums per entity, and the server's last seq. */
fun fetchSyncManifest(): UTSPromise<Any> {
    return http.get<Any>(ApiPaths.SYNC_MANIFEST)
}

/** One page of every record of the account, from cursor ("" for the first page). */
fun fetchSyncBootstrap(cursor: String, limit: Number): UTSPromise<Any> {
    return http.get<Any>(ApiPaths.SYNC_BOOTSTRAP, _uO("cursor" to cursor, "limit" to limit))
}

/** One page of the account's changes after sinceSeq. */
fun fetchSyncChanges(sinceSeq: String, limit: Number): UTSPromise<Any> {
    return http.get<Any>(ApiPaths.SYNC_CHANGES, _uO("sinceSeq" to sinceSeq, "limit" to limit))
}

/** The sync pages bound to their typed shapes. */
open class ApiClient {
    open fun getSyncBootstrap(cursor: String, limit: Number): UTSPromise<SyncBootstrapPayload> {
        return wrapUTSPromise(suspend {
            bindResponse<SyncBootstrapPayload>(await(fetchSyncBootstrap(cursor, limit)))
        })
    }

    open fun getSyncChanges(sinceSeq: String, limit: Number): UTSPromise<SyncChangesPayload> {
        return wrapUTSPromise(suspend {
            bindResponse<SyncChangesPayload>(await(fetchSyncChanges(sinceSeq, limit)))
        })
    }

    companion object {
        private var instance: ApiClient? = null

        fun getInstance(): ApiClient {
            if (instance == null) {
                instance = ApiClient()
            }
            return instance!!
        }
    }
}

// The mutations answer with the sync envelope {entity, record, version, seq, serverTime,
// awardedBadges}. They are values of function type, so the data layer can reach them past its
// own members of the same names (createExperience.invoke(...)).

val createExperience: (payload: ExperiencePayload) -> UTSPromise<Any?> = fun(payload: ExperiencePayload): UTSPromise<Any?> {
    return http.post<Any?>(ApiPaths.EXPERIENCES, payload)
}

val updateExperience: (id: String, payload: ExperiencePayload) -> UTSPromise<Any?> = fun(id: String, payload: ExperiencePayload): UTSPromise<Any?> {
    return httpPut<Any?>(ApiPaths.item(ApiPaths.EXPERIENCES, id), payload)
}

val deleteExperience: (id: String, payload: ExperiencePayload) -> UTSPromise<Any?> = fun(id: String, payload: ExperiencePayload): UTSPromise<Any?> {
    return httpDelete<Any?>(ApiPaths.item(ApiPaths.EXPERIENCES, id), payload)
}

val createTag: (params: CreateTagParams) -> UTSPromise<Any?> = fun(params: CreateTagParams): UTSPromise<Any?> {
    return http.post<Any?>(ApiPaths.TAGS, params)
}

val updateTag: (id: String, params: UpdateTagParams) -> UTSPromise<Any?> = fun(id: String, params: UpdateTagParams): UTSPromise<Any?> {
    return httpPut<Any?>(ApiPaths.item(ApiPaths.TAGS, id), params)
}

val deleteTag: (id: String, params: UpdateTagParams) -> UTSPromise<Any?> = fun(id: String, params: UpdateTagParams): UTSPromise<Any?> {
    return httpDelete<Any?>(ApiPaths.item(ApiPaths.TAGS, id), params)
}

val createTagGroup: (params: CreateTagGroupParams) -> UTSPromise<Any?> = fun(params: CreateTagGroupParams): UTSPromise<Any?> {
    return http.post<Any?>(ApiPaths.TAG_GROUPS, params)
}

val updateTagGroup: (id: String, params: UpdateTagGroupParams) -> UTSPromise<Any?> = fun(id: String, params: UpdateTagGroupParams): UTSPromise<Any?> {
    return httpPut<Any?>(ApiPaths.item(ApiPaths.TAG_GROUPS, id), params)
}

val deleteTagGroup: (id: String, params: UpdateTagGroupParams) -> UTSPromise<Any?> = fun(id: String, params: UpdateTagGroupParams): UTSPromise<Any?> {
    return httpDelete<Any?>(ApiPaths.item(ApiPaths.TAG_GROUPS, id), params)
}

val createTheater: (params: CreateTheaterParams) -> UTSPromise<Any?> = fun(params: CreateTheaterParams): UTSPromise<Any?> {
    return http.post<Any?>(ApiPaths.THEATERS, params)
}
