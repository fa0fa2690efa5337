/*
 * Asset result with required assetId, key, url and status; exists defaults to false, and upload
 * stays null unless given.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AssetUploadTokenResult (
    @JsonNotNull
    open var assetId: String,
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var url: String,
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var exists: Boolean = false,
    open var upload: UploadCredentialResult? = null,
) : UTSObject()
