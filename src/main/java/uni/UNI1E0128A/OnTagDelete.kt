/*
 * Deletes the tag being edited once the session prompt is confirmed, then shows a success toast
 * and reloads page data. Failures are logged and shown with text from resolvePersistErrorText,
 * without the missing-record recovery that saving runs.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun onTagDelete(isEditTag: Ref<Boolean>, currentTagId: Ref<String>, db: DataStore, loadData: () -> UTSPromise<Unit>, resolvePersistErrorText: (err: Any, fallback: String?) -> String): Unit {
    val confirmed = await(requireSessionWithPrompt("标签管理"))
    if (!confirmed) {
        return
    }
    // Outside edit mode or with no current id, it returns silently.
    if (!isEditTag.value || currentTagId.value == "") {
        return
    }
    try {
        console.log("[tag-page] confirm tag delete", _uO("id" to (currentTagId.value)))
        await(db.deleteTag(currentTagId.value))
        uni_showToast(ShowToastOptions(title = "标签已删除，内容关联已清理", icon = "success"))
        await(loadData())
    }
     catch (err: Throwable) {
        console.error("[tag-page] tag delete failed", err)
        uni_showToast(ShowToastOptions(title = resolvePersistErrorText(err, "删除失败，请重试"), icon = "none"))
    }
}
