/*
 * Syncs widgets from local data, then reloads the preview and refreshes the widget-added state,
 * optionally showing a success or failure toast.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun syncPageData(
	loadWidgetPreview: () -> UTSPromise<Unit>,
	updateWidgetAddedState: () -> Unit,
	showToast: Boolean
) {
	try {
		syncWidgetsFromLocalData().await()
		loadWidgetPreview().await()
		updateWidgetAddedState()
		if (showToast) {
			uni_showToast(ShowToastOptions(title = "预览已刷新", icon = "success"))
		}
	} catch (e: Throwable) {
		// Runs even when the sync or first load fails; an error thrown here is not caught and
		// reaches the caller.
		loadWidgetPreview().await()
		updateWidgetAddedState()
		if (showToast) {
			uni_showToast(ShowToastOptions(title = "刷新失败，请稍后重试", icon = "none"))
		}
	}
}
