// Stand-in for the xShareS plug-in (system share sheet): records what it was asked to share.
package uts.sdk.modules.xShareS

import io.dcloud.uniapp.HostRecord

fun xShare(title: String, mimeType: String, text: String?, filePath: String) {
    HostRecord.add("share", "$title [$mimeType] ${text ?: ""} $filePath".replace("  ", " "))
}
