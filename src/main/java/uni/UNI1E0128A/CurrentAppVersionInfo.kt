/*
 * Plain record of the running app's platform, version name and version code, all kept as strings.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CurrentAppVersionInfo (
    @JsonNotNull
    var platform: String,
    @JsonNotNull
    var versionName: String,
    @JsonNotNull
    var versionCode: String,
) : UTSObject()
