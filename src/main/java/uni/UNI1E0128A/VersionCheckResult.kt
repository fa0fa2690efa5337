/*
 * Holds a version check reply. Five fields must be non-null, while the android and ios payloads
 * default to null when absent.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class VersionCheckResult (
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var versionName: String,
    @JsonNotNull
    open var versionCode: String,
    @JsonNotNull
    open var notes: UTSArray<String>,
    @JsonNotNull
    open var publishedAt: Number,
    open var android: AndroidVersionPayload? = null,
    open var ios: IOSVersionPayload? = null
) : UTSObject()
