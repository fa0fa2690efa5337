/*
 * Opens the group editor for an existing group after three gates: the ungrouped entry (empty id)
 * is rejected with a toast, then a session and tag-group permission are both required.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun onEditGroup(group: GroupView, ensureCanManageTagGroup: () -> UTSPromise<Boolean>, isEditGroup: Ref<Boolean>, currentGroupId: Ref<String>, currentGroupName: Ref<String>, currentGroupIcon: Ref<String>, showGroupEdit: Ref<Boolean>) {
    if (group.id == "") {
        uni_showToast(ShowToastOptions("未分组不可编辑", "none"))
        return
    }
    val canUse = await(requireSessionWithPrompt("标签管理"))
    if (!canUse) {
        return
    }
    val canManage = await(ensureCanManageTagGroup())
    if (!canManage) {
        return
    }
    // The fields are filled only after both checks pass, and showGroupEdit is set last, after the
    // id, name and icon are copied.
    isEditGroup.value = true
    currentGroupId.value = group.id
    currentGroupName.value = group.name
    currentGroupIcon.value = group.icon
    showGroupEdit.value = true
}
