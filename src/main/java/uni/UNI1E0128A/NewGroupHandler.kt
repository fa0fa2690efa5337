/*
 * Opens the group editor in create mode once the session and permission checks pass.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

internal class NewGroupHandler(
	private val ensureCanManageTagGroup: () -> UTSPromise<Boolean>,
	private val isEditGroup: Ref<Boolean>,
	private val currentGroupId: Ref<String>,
	private val currentGroupName: Ref<String>,
	private val currentGroupIcon: Ref<String>,
	private val showGroupEdit: Ref<Boolean>,
) {
	suspend operator fun invoke() {
		if (!requireSessionWithPrompt("标签管理").await()) {
			return
		}
		if (!ensureCanManageTagGroup().await()) {
			return
		}
		// Clearing edit mode and the id makes the next save create rather than update; the editor
		// is shown only after all fields are reset.
		isEditGroup.value = false
		currentGroupId.value = ""
		currentGroupName.value = ""
		currentGroupIcon.value = "folder-line"
		showGroupEdit.value = true
	}
}
