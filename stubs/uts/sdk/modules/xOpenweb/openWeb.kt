// Stand-in for the xOpenweb plug-in (opens a web address in the browser): records the address.
package uts.sdk.modules.xOpenweb

import io.dcloud.uniapp.HostRecord

fun openWeb(url: String) {
    HostRecord.add("openWeb", url)
}
