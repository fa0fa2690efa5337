/*
 * Deletes one experience record by id, then shows a success toast and returns to the previous page
 * after 500 ms. If initialization or deletion throws, the error is logged, a failure toast is
 * shown, and the function returns before any navigation.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun doDelete(id: String) {
	// ── 1) 初始化并删除 — 失败时提示并 return ──────────
	try {
		await(db.init(false))
		await(db.deleteExperience(id))
	} catch (e: Throwable) {
		console.error("[content-detail] delete failed", e)
		showToast(ShowToastOptions(title = "删除失败，请稍后重试", icon = "none"))
		return
	}

	// ── 2) 成功提示 + 自动返回 ─────────────────────────────────
	try {
		// The 500 ms timer keeps the success toast visible briefly before clearPromptState runs
		// and the page closes.
		showToast(ShowToastOptions(title = "已删除", icon = "success"))
		// ✅ 自动返回上一页
		setTimeout(fun() {
			// 清理提示状态后返回。
			clearPromptState()
			navigateBack(NavigateBackOptions())
		}, 500)
	} catch (e: Throwable) {
		// 记录日志并提示删除失败。
		console.error("[content-detail] delete failed", e)
		showToast(ShowToastOptions(title = "删除失败，请稍后重试", icon = "none"))
	}
}
