/*
 * Pairs a schedule snapshot with a memory snapshot, and both must be present.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WidgetSnapshotBundle (
    @JsonNotNull
    open var schedule: ScheduleWidgetSnapshot,
    @JsonNotNull
    open var memory: MemoryWidgetSnapshot
) : UTSObject()
