/*
 * Describes an Android update download: its URL, file size, MD5 checksum and package name, none of
 * which may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AndroidVersionPayload(
   @JsonNotNull
    var downloadUrl: String,
   @JsonNotNull
    var fileSize: Number,
   @JsonNotNull
    var md5: String,
   @JsonNotNull
    var packageName: String
): UTSObject() {
}
