/*
 * Fills two reactive refs with widget snapshots built from local data, or with caller-supplied
 * empty snapshots when building fails.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await

suspend fun loadWidgetPreview(
	scheduleSnapshot: Ref<ScheduleWidgetSnapshot>,
	memorySnapshot: Ref<MemoryWidgetSnapshot>,
	buildEmptyScheduleSnapshot: () -> ScheduleWidgetSnapshot,
	buildEmptyMemorySnapshot: () -> MemoryWidgetSnapshot
) {
	try {
		val bundle = buildWidgetSnapshotsFromLocalData().await()
		scheduleSnapshot.value = bundle.schedule
		memorySnapshot.value = bundle.memory
	} catch (e: Throwable) {
		// Both refs are reset on any error, so neither keeps a value from an earlier load.
		scheduleSnapshot.value = buildEmptyScheduleSnapshot()
		memorySnapshot.value = buildEmptyMemorySnapshot()
	}
}
