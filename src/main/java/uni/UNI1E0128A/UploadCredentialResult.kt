/*
 * Carries what an upload request needs: target URL, HTTP method and the form field name for the
 * file.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * headers and formData default to null, so callers may omit them.
 */
open class UploadCredentialResult(
    @JsonNotNull
    var uploadUrl: String,
    @JsonNotNull
    var method: String,
    @JsonNotNull
    var fileFieldName: String,
    var headers: UTSJSONObject? = null,
    var formData: UTSJSONObject? = null,
) : UTSObject()
