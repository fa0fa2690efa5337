/*
 * Loads one content record into the detail ref, or writes defaultDetail and shows a toast when
 * initialization or the query throws. An empty id sets the default without touching the database.
 * The caller's mapToDetail converts the record, and its mapped result is written only after a
 * non-null lookup.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * 根据记录 ID 加载详情数据，若记录不存在则提示并返回上一页。
 * 加载失败时置为默认值并提示；记录不存在时延迟返回。
 * 流程：
 * 1. 初始化数据中心，读取单条记录并通过 `findWithRelations` 关联加载。
 * 2. 若记录为空则重新初始化后重试一次，仍不存在则提示并返回上一页。
 */
suspend fun loadDetail(
	id: String,
	detail: Ref<ContentDetail>,
	defaultDetail: ContentDetail,
	mapToDetail: (DbExperience) -> ContentDetail
) {
	// ID 为空时直接使用默认值。
	if (id == "") {
		detail.value = defaultDetail
		return
	}
	try {
		// ── 1) DB init — 独立 try-catch，失败直接走降级 ──────────────
		try {
			await(db.init(false))
		} catch (e: Throwable) {
			// 初始化失败时降级展示默认数据。
			console.error("[content-detail] load failed", e)
			detail.value = defaultDetail
			showToast(ShowToastOptions(title = "加载失败，请稍后重试", icon = "none"))
			return
		}

		// ── 2) 查询记录 — 为空时重新初始化后重试一次 ──────────────
		var target = db.experience.findWithRelations(id)
		if (target == null) {
			// The retry calls init() without the false argument before querying once more.
			await(db.init())
			target = db.experience.findWithRelations(id)
		}

		if (target == null) {
			// 记录不存在：提示并返回上一页
			showToast(ShowToastOptions(title = "记录不存在或已删除", icon = "none"))
			// After the 300 ms delay, the not-found toast is cleared and the page returns; detail
			// keeps its previous value.
			setTimeout(fun() {
				// 清理提示状态后返回。
				clearPromptState()
				navigateBack(NavigateBackOptions())
			}, 300)
			return
		}

		// If mapToDetail throws, the outer catch resets detail to the default.
		detail.value = mapToDetail(target)
	} catch (e: Throwable) {
		// 查询异常时降级展示默认内容并提示重试。
		console.error("[content-detail] load failed", e)
		detail.value = defaultDetail
		showToast(ShowToastOptions(title = "加载失败，请稍后重试", icon = "none"))
	}
}
