// Stand-in for the uni-app X runtime (io.dcloud.uniapp.extapi): uni.downloadFile, handed on to the
// network module's stand-in (uts.sdk.modules.DCloudUniNetwork.DownloadFileEngine), which really fetches.
package io.dcloud.uniapp.extapi

import uts.sdk.modules.DCloudUniNetwork.DownloadFileEngine
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadTask

fun downloadFile(options: DownloadFileOptions): DownloadTask = DownloadFileEngine.start(options)
