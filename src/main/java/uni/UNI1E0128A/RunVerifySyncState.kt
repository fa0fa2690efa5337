/*
 * Runs a local-versus-cloud sync check behind a loading indicator, with isVerifying marking the
 * check in progress. On success or failure it refreshes the summary, hides the loader, then shows
 * a toast chosen by whether anything was repaired or by the caller's error text.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun runVerifySyncState(
	isBusy: ComputedRef<Boolean>,
	isVerifying: Ref<Boolean>,
	refreshSummary: () -> UTSPromise<Unit>,
	resolveResetErrorText: (error: Any) -> String
) {
	// When busy it returns before setting the flag, so no loader is shown.
	if (isBusy.value!!) {
		return
	}
	isVerifying.value = true
	uni_showLoading(ShowLoadingOptions(title = "正在校验..."))
	try {
		val result = await(db.verifySyncState())
		// the summary refresh is started but not awaited
		refreshSummary()
		uni_hideLoading(null)
		uni_showToast(ShowToastOptions(title = (if (result.repaired) {
			"校验完成，已自动修复"
		} else {
			"校验完成，本地与云端一致"
		}), icon = "success"))
	} catch (e: Throwable) {
		console.error("[storage] verifySyncState failed", e)
		refreshSummary()
		uni_hideLoading(null)
		uni_showToast(ShowToastOptions(title = resolveResetErrorText(e), icon = "none"))
	} finally {
		// Clears the flag on every path past the guard, including a failed check.
		isVerifying.value = false
	}
}
