/*
 * Holds the data for one schedule widget snapshot as a reactive object: the nine constructor
 * values become open mutable properties, and __v_create returns a
 * ScheduleWidgetSnapshotReactiveObject that wraps this instance so that property access goes
 * through the reactive layer.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ScheduleWidgetSnapshot(state: String, recordId: String? = null, title: String, venueText: String, countdownText: String, footerText: String, yearTotalCount: Number, yearCompareText: String, launchTarget: WidgetLaunchTarget) : UTSReactiveObject() {
    @JsonNotNull
    open var state = state;
    open var recordId = recordId;
    @JsonNotNull
    open var title = title;
    @JsonNotNull
    open var venueText = venueText;
    @JsonNotNull
    open var countdownText = countdownText;
    @JsonNotNull
    open var footerText = footerText;
    @JsonNotNull
    open var yearTotalCount = yearTotalCount;
    @JsonNotNull
    open var yearCompareText = yearCompareText;
    @JsonNotNull
    open var launchTarget = launchTarget;
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ScheduleWidgetSnapshotReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
