// Stand-in for the uni-app X module DCloudUniMedia: the options and results of chooseImage, chooseFile
// and saveImageToPhotosAlbum, and their failure IMediaError. ChooseImageOptions keeps the parameter
// order of a positional call: pageOrientation, albumMode, count, sizeType, sourceType, extension,
// crop, success, fail, complete.
package uts.sdk.modules.DCloudUniMedia

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSArray

open class IMediaError(errCode: Number = 99, errMsg: String = "") : UniError("uni-media", errCode, errMsg)

open class ChooseImageCropOptions(
    open var width: Number = 0,
    open var height: Number = 0,
    open var quality: Number? = null,
    open var resize: Boolean? = null
)

open class ChooseImageOptions(
    open var pageOrientation: String? = null,
    open var albumMode: String? = null,
    open var count: Number = 9,
    open var sizeType: UTSArray<String>? = null,
    open var sourceType: UTSArray<String>? = null,
    open var extension: UTSArray<String>? = null,
    open var crop: ChooseImageCropOptions? = null,
    open var success: ((ChooseImageSuccess) -> Unit)? = null,
    open var fail: ((IMediaError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class ChooseImageTempFile(
    open var path: String = "",
    open var size: Number = 0
)

open class ChooseImageSuccess(
    open var tempFilePaths: UTSArray<String> = UTSArray(),
    open var tempFiles: UTSArray<ChooseImageTempFile> = UTSArray(),
    open var errMsg: String = "chooseImage:ok"
)

open class ChooseFileOptions(
    open var count: Number = 100,
    open var type: String = "all",
    open var extension: UTSArray<String>? = null,
    open var success: ((ChooseFileSuccess) -> Unit)? = null,
    open var fail: ((IMediaError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class ChooseFileTempFile(
    open var name: String = "",
    open var path: String = "",
    open var size: Number = 0,
    open var type: String? = null
)

open class ChooseFileSuccess(
    open var tempFilePaths: UTSArray<String> = UTSArray(),
    open var tempFiles: UTSArray<ChooseFileTempFile> = UTSArray(),
    open var errMsg: String = "chooseFile:ok"
)

open class SaveImageToPhotosAlbumOptions(
    open var filePath: String = "",
    open var success: ((SaveImageToPhotosAlbumSuccess) -> Unit)? = null,
    open var fail: ((IMediaError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class SaveImageToPhotosAlbumSuccess(
    open var path: String = ""
)
