/*
 * Records one local file's upload attempt: its path, remote URL, status, retry count and error
 * details.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * assetId and the three error fields default to null; every other field must be given.
 */
open class UploadTask(
    @JsonNotNull
    var id: String,
    @JsonNotNull
    var localPath: String,
    var assetId: String? = null,
    @JsonNotNull
    var remoteUrl: String,
    @JsonNotNull
    var status: String,
    @JsonNotNull
    var retryCount: Number,
    var errorCode: String? = null,
    var errorStage: String? = null,
    var errorMsg: String? = null,
) : UTSObject()
