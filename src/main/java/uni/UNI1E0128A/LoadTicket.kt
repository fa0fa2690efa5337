/*
 * Finds a ticket by id with its relations and passes it to the callback; an empty id, a missing
 * ticket or any thrown error shows a toast instead.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import io.dcloud.uts.await

suspend fun loadTicket(id: String, applyTicket: ((ticket: DbExperience) -> Unit)) {
    if (id == "") {
        showToast(ShowToastOptions(title = "缺少票据 ID", icon = "none"));
        return;
    }
    try {
        await(db.init(false));
        var ticket: DbExperience? = db.experience.findWithRelations(id);
        if (ticket == null) {
            // A miss after init(false) runs init() with its default argument and then looks the
            // ticket up once more.
            await(db.init());
            ticket = db.experience.findWithRelations(id);
        }
        if (ticket == null) {
            showToast(ShowToastOptions(title = "票据不存在或已删除", icon = "none"));
            return;
        }
        applyTicket(ticket!!);
    }
    catch (e: Throwable) {
        showToast(ShowToastOptions(title = "加载票据失败", icon = "none"));
    }
}
