/*
 * Saves a tag after the session prompt is confirmed and the trimmed name is non-empty. isEditTag
 * picks between renaming the tag in currentTagId and creating a new one in groupId. Success shows
 * a toast and reloads page data through loadData. Any failure is logged, passed to
 * recoverWhenRecordMissing, then shown with text from resolvePersistErrorText.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun onTagConfirm(nameValue: String, currentTagId: Ref<String>, isEditTag: Ref<Boolean>, groupId: String, db: DataStore, ensureCanCreateTag: (tagCount: Number) -> Boolean, loadData: () -> UTSPromise<Unit>, recoverWhenRecordMissing: (err: Any) -> UTSPromise<Unit>, resolvePersistErrorText: (err: Any, fallback: String?) -> String): Unit {
    val confirmed = await(requireSessionWithPrompt("标签管理"))
    if (!confirmed) {
        return
    }
    // Trimming first means a name of only spaces becomes "" and is rejected.
    val name = nameValue.trim()
    if (name == "") {
        uni_showToast(ShowToastOptions(title = "标签名不能为空", icon = "none"))
        return
    }
    try {
        console.log("[tag-page] confirm tag save", _uO("id" to (currentTagId.value), "isEdit" to (isEditTag.value), "name" to name, "groupId" to groupId))
        await(db.init(false))
        // The tag limit is checked only on create; a false result returns without any toast here.
        if (!isEditTag.value && !ensureCanCreateTag(db.tag.findAll().length)) {
            return
        }
        if (isEditTag.value) {
            if (currentTagId.value == "") {
                // Thrown errors go to the catch, so they get the same recovery and toast as
                // storage failures.
                throw UTSError("missing_tag_id")
            }
            val updated = await(db.updateTag(currentTagId.value, TagUpsertPayload(name = name, groupId = groupId)))
            if (updated == null) {
                throw UTSError("tag_update_skipped")
            }
            uni_showToast(ShowToastOptions(title = "标签已更新", icon = "success"))
        } else {
            await(db.createTag(name, groupId))
            uni_showToast(ShowToastOptions(title = "标签已创建", icon = "success"))
        }
        await(loadData())
    }
     catch (err: Throwable) {
        console.error("[tag-page] tag save failed", err)
        // Recovery is awaited before the error toast is shown.
        await(recoverWhenRecordMissing(err))
        uni_showToast(ShowToastOptions(title = resolvePersistErrorText(err, "保存失败，请重试"), icon = "none"))
    }
}
