/*
 * Runs the end of the launch flow at most once at a time. It resolves the next route, prefers a
 * pending widget launch URL over it and passes the choice through the post-session resolver. It
 * then fades out and navigates, keeping the splash up for at least a second.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.setTimeout
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

suspend fun continueAfterVersionGate(
    hasResolvedLaunchFlow: BooleanRef,
    resolveNextRoute: () -> UTSPromise<String>,
    nextRoutePath: Ref<String>,
    resolvePostSessionTarget: (target: String) -> UTSPromise<String>,
    initStep: Ref<String>,
    stopDotAnimation: () -> Unit,
    startTime: ObjectRef<Number>,
    animationTimers: ObjectRef<UTSArray<Number>>,
    fadeOutAndNavigate: () -> Unit
) {
    if (hasResolvedLaunchFlow.element) {
        return
    }
    // This is set before the first await, so a call that arrives while the route is still
    // resolving returns early instead of navigating twice.
    hasResolvedLaunchFlow.element = true
    val target = resolveNextRoute().await()
    if (target == "") {
        // No route yet: allow the launch flow to be resolved again later
        hasResolvedLaunchFlow.element = false
    } else {
        val targetForNav = consumePendingWidgetLaunchUrl()
        // An empty widget URL means none is pending, so the resolved route is used.
        val targetToUse = if (targetForNav != "") targetForNav else target
        nextRoutePath.value = resolvePostSessionTarget(targetToUse).await()
        initStep.value = "即将进入"
        stopDotAnimation()
        // Keep the splash shown until at least 1000 ms have passed since startTime
        val elapsed = (Date.now() as Number).minus(startTime.element as Number)
        // For example, a start 400 ms ago leaves 600, so navigation waits 600 ms. A start 1500 ms
        // ago gives -500, which navigates at once.
        val remaining = (1000 as Number).minus(elapsed)
        if ((remaining as Number).compareTo(0) > 0) {
            val timer = setTimeout({
                fadeOutAndNavigate()
            }, remaining) as Number
            // The timer id joins the shared animationTimers list.
            animationTimers.element.push(timer)
        } else {
            fadeOutAndNavigate()
        }
    }
}
