/*
 * Holds the full state of an app update: its phase and status, version and release notes, download
 * progress, package size and checksum, app store links, status text and error message. __v_create
 * hands out an AppUpdateStateReactiveObject built from this instance.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * No field may be null. The three Boolean flags default to false, and the caller must pass every
 * other field.
 */
open class AppUpdateState(
    @JsonNotNull
    open var phase: String,
    @JsonNotNull
    open var updateStatus: String,
    @JsonNotNull
    open var platform: String,
    @JsonNotNull
    open var updateAvailable: Boolean = false,
    @JsonNotNull
    open var forceUpdate: Boolean = false,
    @JsonNotNull
    open var versionName: String,
    @JsonNotNull
    open var versionCode: String,
    @JsonNotNull
    open var notes: UTSArray<String>,
    @JsonNotNull
    open var publishedAt: Number,
    @JsonNotNull
    open var progress: Number,
    @JsonNotNull
    open var bytesDownloaded: Number,
    @JsonNotNull
    open var totalBytes: Number,
    @JsonNotNull
    open var localFilePath: String,
    @JsonNotNull
    open var downloadUrl: String,
    @JsonNotNull
    open var packageName: String,
    @JsonNotNull
    open var md5: String,
    @JsonNotNull
    open var fileSize: Number,
    @JsonNotNull
    open var appStoreUrl: String,
    @JsonNotNull
    open var appStoreId: String,
    @JsonNotNull
    open var statusText: String,
    @JsonNotNull
    open var errorMessage: String,
    @JsonNotNull
    open var awaitingExternalAction: Boolean = false,
): UTSReactiveObject() {
    /**
     * Passes this instance and the three flags to the wrapper's constructor.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AppUpdateStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
