package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.uploadFile as uni_uploadFile
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniNetwork.UploadFileFail
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileSuccess

/**
 * Asks where a file of a scene (USER_AVATAR, EXPERIENCE_PHOTO) goes. With the file's sha256 the
 * server can answer that the same file is already there (exists, no upload address).
 */
fun requestAssetUploadToken(scene: String, sha256: String?, size: Number, exif: Any?, ocrText: String?): UTSPromise<AssetUploadTokenResult> {
    return wrapUTSPromise(suspend {
        bindResponse<AssetUploadTokenResult>(await(http.post<Any>(ApiPaths.ASSET_UPLOAD_TOKEN, _uO(
            "scene" to scene,
            "sha256" to sha256,
            "size" to size,
            "exif" to exif,
            "ocrText" to ocrText
        ))))
    })
}

/**
 * Sends the file to the address the token gave, with its form fields and headers, and resolves
 * with the file's URL; a file already there is not sent again. A refusal rejects with the
 * server's error body.
 */
fun uploadAssetFile(filePath: String, token: AssetUploadTokenResult): UTSPromise<String> {
    return UTSPromise(fun(resolve, reject) {
        val upload = token.upload
        if (token.exists || upload == null) {
            resolve(token.url)
            return
        }
        uni_uploadFile(UploadFileOptions(
            url = upload.uploadUrl,
            filePath = filePath,
            name = upload.fileFieldName,
            header = upload.headers,
            formData = upload.formData,
            success = fun(res: UploadFileSuccess) {
                if (res.statusCode >= 200 && res.statusCode < 300) {
                    resolve(token.url)
                    return
                }
                val body = JSON.parse(res.data)
                reject(if (body is UTSJSONObject) body else _uO("statusCode" to res.statusCode, "message" to "Upload failed"))
            },
            fail = fun(err: UploadFileFail) {
                reject(_uO("statusCode" to 0, "code" to "NETWORK_REQUEST_FAILED", "message" to err.errMsg))
            }
        ))
    })
}
