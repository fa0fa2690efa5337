package uni.UNI1E0128A

import io.dcloud.uts.await

/**
 * Creates the group on the server under its existing id, name and icon, then upserts the result
 * locally.
 */
suspend fun DataStore.recreateMissingRemoteTagGroup(group: DbTagGroup): DbTagGroup {
    val deviceId = ensureDeviceId()
    val clientMutationId = generateMutationId("group_recreate")
    // Recreate the group under its original id.
    val createParams = CreateTagGroupParams(
        group.id,
        deviceId,
        clientMutationId,
        null,
        group.name,
        group.icon
    )
    val rawCreatedGroup = createTagGroup.invoke(
        createParams
    ).await()
    val envelope = parseCanonicalEnvelope(rawCreatedGroup, "tag_group")
    // Prefer the record carried by the envelope, falling back to the raw response.
    val createdGroup = parseTagGroupRecord(envelope.record ?: rawCreatedGroup, group.id) ?: group
    applyMutationEnvelope(
        envelope,
        "UPSERT",
        createdGroup
    )
    // Reads back the stored group after the upsert, or the parsed group if none is stored.
    return this.tagGroup.findById(createdGroup.id) ?: createdGroup
}
