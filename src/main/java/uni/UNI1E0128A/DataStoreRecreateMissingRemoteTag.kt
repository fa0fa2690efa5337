/*
 * Re-creates a tag remotely under its existing id, name and group, sent with this device's id and
 * a fresh mutation id. The response envelope is applied locally as an upsert, and the stored local
 * copy is returned.
 */
package uni.UNI1E0128A

import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.compareTo

suspend fun DataStore.recreateMissingRemoteTag(tag: DbTag): DbTag {
    val deviceId = ensureDeviceId()
    val clientMutationId = generateMutationId("tag_recreate")
    val createParams = CreateTagParams(
        tag.id,
        deviceId,
        clientMutationId,
        null,
        tag.name,
        tag.groupId
    )
    val rawCreatedTag = createTag.invoke(
        createParams
    ).await()
    val envelope = parseCanonicalEnvelope(rawCreatedTag, "tag")
    // Prefer the record carried by the envelope, falling back to the raw response.
    val createdTag = parseTagRecord(envelope.record ?: rawCreatedTag, tag.id) ?: tag
    applyMutationEnvelope(
        envelope,
        "UPSERT",
        createdTag
    )
    val warehouseTags = this.tag.findByIds(_uA(createdTag.id))
    // If the local lookup finds nothing, the parsed tag is returned, or the input tag when parsing
    // failed.
    return if (warehouseTags.length > 0) warehouseTags[0] else createdTag
}
