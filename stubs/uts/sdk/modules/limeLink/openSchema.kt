// Stand-in for the lime-link plug-in (opens another app by its URL scheme): records the address.
package uts.sdk.modules.limeLink

import io.dcloud.uniapp.HostRecord

fun openSchema(url: String) {
    HostRecord.add("openSchema", url)
}
