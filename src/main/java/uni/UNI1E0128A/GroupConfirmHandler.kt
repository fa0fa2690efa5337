/*
 * Saves a tag group from the edit form. It runs only after a session check and a group-permission
 * check, then updates the group named by currentGroupId or creates a new one, and reloads page
 * data. Any thrown error is logged, passed to the recovery callback and shown as a toast.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal class GroupConfirmHandler(
	private val ensureCanManageTagGroup: () -> UTSPromise<Boolean>,
	private val nameValue: String,
	private val currentGroupId: Ref<String>,
	private val isEditGroup: Ref<Boolean>,
	private val icon: String,
	private val db: DataStore,
	private val loadData: () -> UTSPromise<Unit>,
	private val recoverWhenRecordMissing: (error: Any) -> UTSPromise<Unit>,
	private val resolvePersistErrorText: (error: Any, fallback: String) -> String,
) {
	suspend operator fun invoke() {
		if (!requireSessionWithPrompt("标签管理").await()) {
			return
		}
		if (!ensureCanManageTagGroup().await()) {
			return
		}
		// Whitespace-only names trim to empty and are rejected before the store is touched.
		val name = nameValue.trim()
		if (name == "") {
			showToast(ShowToastOptions(title = "分组名不能为空", icon = "none"))
			return
		}
		try {
			console.log("[tag-page] confirm group save", _uO(
				"id" to currentGroupId.value,
				"isEdit" to isEditGroup.value,
				"name" to name,
				"icon" to icon
			))
			db.init(false).await()
			// In edit mode an empty id is thrown into the catch below rather than falling through
			// to create.
			if (isEditGroup.value) {
				if (currentGroupId.value == "") {
					throw UTSError("missing_group_id")
				}
				val updated = db.updateTagGroup(currentGroupId.value, TagGroupUpsertPayload(name = name, icon = icon)).await()
				// A null update result takes the same error path as a thrown failure.
				if (updated == null) {
					throw UTSError("tag_group_update_skipped")
				}
				showToast(ShowToastOptions(title = "分组已更新", icon = "success"))
			} else {
				db.createTagGroup(name, icon).await()
				showToast(ShowToastOptions(title = "分组已创建", icon = "success"))
			}
			loadData().await()
		} catch (error: Throwable) {
			console.error("[tag-page] group save failed", error)
			// Awaited first, so recovery finishes before the error toast appears.
			recoverWhenRecordMissing(error).await()
			showToast(ShowToastOptions(title = resolvePersistErrorText(error, "保存失败，请重试"), icon = "none"))
		}
	}
}
