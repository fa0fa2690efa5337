/*
 * Loads one experience record with its relations and hands it to resetFormWithExperience, showing
 * a toast when the record is missing or the load throws.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal class LoadTicketByIdTask(private val ticketId: String, private val isLoadingTicket: Ref<Boolean>, private val resetFormWithExperience: Function1<DbExperience, Unit>) {
    suspend operator fun invoke() {
        // An empty id means there is nothing to load, so the loading flag is left untouched.
        if (ticketId == "") {
            return
        }
        isLoadingTicket.value = true
        try {
            await(db.init())
            val exp = db.experience.findWithRelations(ticketId)
            if (exp != null) {
                resetFormWithExperience(exp)
            } else {
                showToast(ShowToastOptions(title = "记录不存在或已删除", icon = "none"))
            }
        } catch (err: Throwable) {
            showToast(ShowToastOptions(title = "加载失败，请稍后重试", icon = "none"))
        } finally {
            // Clears the flag whether the record was found, missing or failed to load.
            isLoadingTicket.value = false
        }
    }
}
