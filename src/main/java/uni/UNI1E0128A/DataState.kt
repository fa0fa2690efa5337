/*
 * Reactive sync status holding whether a sync is running, the last sync time, the last error and
 * the next retry time; __v_create returns a DataStateReactiveObject that wraps this instance.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class DataState (
    @JsonNotNull
    open var isSyncing: Boolean = false,
    @JsonNotNull
    open var lastSyncAt: Number,
    open var lastError: String? = null,
    @JsonNotNull
    open var nextRetryAt: Number,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DataStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
