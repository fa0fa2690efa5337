/*
 * Queues a status change and, if no drain is running, works through the queue one status at a
 * time. For each status it emits the before-event, waits five sleep ticks, applies the event's
 * class, emits the event, waits again and applies the "-to" class. A status changed during a wait
 * skips the rest of that entry. isTransitioning stops two drains from running at once. After the
 * queue empties, a timer at 0.8 × duration clears isTransitionEnd if no later change arrived.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref as VueRef
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import kotlin.jvm.internal.Ref

internal suspend fun performTransition(
    status: Ref.ObjectRef<String>,
    newStatus: String,
    transitionQueue: VueRef<UTSArray<String>>,
    isTransitioning: Ref.BooleanRef,
    isTransitionEnd: Ref.BooleanRef,
    emitEvent: (id: String) -> Unit,
    eventName: String,
    sleep: () -> UTSPromise<Unit>,
    getClassNames: (name: String) -> Map<String, String>,
    name: VueRef<String>,
    inited: VueRef<Boolean>,
    display: VueRef<Boolean>,
    classes: VueRef<String>,
    options: UseTransitionOptions,
    duration: Number,
    timeoutId: Ref.ObjectRef<Number>,
    finished: () -> Unit
): Unit {
    if (status.element == newStatus) {
        return
    }
    transitionQueue.value.push(newStatus)
    // The running drain will pick up the status just pushed, so a second caller returns at once.
    if (isTransitioning.element) {
        return
    }
    isTransitioning.element = true
    isTransitionEnd.element = true
    while(transitionQueue.value.length > 0){
        val targetStatus = transitionQueue.value.shift()!!
        status.element = targetStatus
        emitEvent("before-" + eventName)
        // wait several ticks before applying the transition classes
        await<Unit?>(sleep())
        await<Unit?>(sleep())
        await<Unit?>(sleep())
        await<Unit?>(sleep())
        await<Unit?>(sleep())
        // If status was changed elsewhere during the waits, the rest of this entry is skipped.
        if (status.element != targetStatus) {
            continue
        }
        val currentClassNames = getClassNames(name.value)
        inited.value = true
        display.value = true
        classes.value = currentClassNames.get(eventName)!!
        emitEvent(eventName)
        val onNextTick = options.onNextTick
        if (onNextTick != null) {
            await<Unit?>(onNextTick(eventName))
        }
        await<Unit?>(sleep())
        if (status.element != targetStatus) {
            continue
        }
        classes.value = currentClassNames.get("$eventName-to")!!
        // Only the leave status schedules finished, and it fires after the full duration.
        if (status.element == "leave") {
            setTimeout(fun(){
                finished()
            }
            , duration as Number)
        }
    }
    // Restarting the end timer means only the latest drain's timer can clear isTransitionEnd; for
    // example, duration 300 makes it fire after 240.
    clearTimeout(timeoutId.element as Number)
    timeoutId.element = setTimeout(fun(){
        if (numberEquals(transitionQueue.value.length, 0) && status.element == newStatus) {
            isTransitionEnd.element = false
        }
    }
    , (duration as Number) * 0.8)
    isTransitioning.element = false
}
