// Stand-in for the uni-app X runtime (io.dcloud.uniapp.extapi): uni.uploadFile, handed on to the
// network module's stand-in (uts.sdk.modules.DCloudUniNetwork.UploadFileEngine), which really sends.
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniNetwork.UploadFileEngine
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions

fun uploadFile(options: UploadFileOptions) = UploadFileEngine.start(options)
