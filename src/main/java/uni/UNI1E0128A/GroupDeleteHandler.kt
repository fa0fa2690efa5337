/*
 * Deletes the tag group open in the editor, behind the same session and permission checks used for
 * saving. On success it shows a toast and reloads page data; on failure it logs the error and
 * shows text from resolvePersistErrorText.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal class GroupDeleteHandler(
	private val ensureCanManageTagGroup: () -> UTSPromise<Boolean>,
	private val isEditGroup: Ref<Boolean>,
	private val currentGroupId: Ref<String>,
	private val db: DataStore,
	private val loadData: () -> UTSPromise<Unit>,
	private val resolvePersistErrorText: (error: Any, fallback: String) -> String,
) {
	suspend operator fun invoke() {
		if (!requireSessionWithPrompt("标签管理").await()) {
			return
		}
		if (!ensureCanManageTagGroup().await()) {
			return
		}
		// Delete is silently skipped unless the editor is in edit mode with a non-empty id.
		if (!isEditGroup.value || currentGroupId.value == "") {
			return
		}
		try {
			console.log("[tag-page] confirm group delete", _uO("id" to currentGroupId.value))
			db.deleteTagGroup(currentGroupId.value).await()
			showToast(ShowToastOptions(title = "分组已删除，标签已移至未分组", icon = "success"))
			// An error from loadData also lands in the catch and shows the delete-failure toast.
			loadData().await()
		} catch (error: Throwable) {
			console.error("[tag-page] group delete failed", error)
			showToast(ShowToastOptions(title = resolvePersistErrorText(error, "删除失败，请重试"), icon = "none"))
		}
	}
}
