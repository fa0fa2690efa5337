/*
 * Loads every tag group and tag from the data store into the reactive refs, mapping each row
 * through the supplied mappers, and falls back to empty lists if init or reading fails.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.utsArrayOf

internal suspend fun loadData(db: DataStore, allGroups: Ref<UTSArray<TagGroupItem>>, allTags: Ref<UTSArray<TagItem__1>>, ensureExpandedGroups: () -> Unit, mapGroup: (DbTagGroup) -> TagGroupItem, mapTag: (DbTag) -> TagItem__1) {
    try {
        await(db.`init`())
    } catch (err: Throwable) {
        allGroups.value = utsArrayOf()
        allTags.value = utsArrayOf()
        return
    }
    try {
        val rawGroups = db.tagGroup.findAll()
        val rawTags = db.tag.findAll()
        allGroups.value = rawGroups.map(mapGroup)
        allTags.value = rawTags.map(mapTag)
        // Only reached when both reads and all mappings succeed; any failure leaves both lists
        // empty instead.
        ensureExpandedGroups()
    } catch (_: Throwable){
        allGroups.value = utsArrayOf()
        allTags.value = utsArrayOf()
    }
}
