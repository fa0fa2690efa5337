// Stand-in for the uni-app X runtime (io.dcloud.uniapp.extapi): openDialogPage, which opens a page
// of the route table as a dialog page over the top page (after the caller returns, as the runtime
// does), or fails for an unknown route.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.framework.extapi.OpenDialogPageFail
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageSuccess

fun openDialogPage(options: OpenDialogPageOptions) {
    HostRecord.add("openDialogPage", options.url)
    val failure = AppHost.check(options.url, "openDialogPage")
    AppHost.later {
        if (failure != null || AppHost.stack.isEmpty()) {
            val fail = OpenDialogPageFail(errMsg = failure ?: "openDialogPage:fail no page to open on")
            HostRecord.add("openDialogPage failed", fail.errMsg)
            options.fail?.invoke(fail)
            options.complete?.invoke(fail)
            return@later
        }
        AppHost.openDialog(options.url)
        val ok = OpenDialogPageSuccess()
        options.success?.invoke(ok)
        options.complete?.invoke(ok)
    }
}
