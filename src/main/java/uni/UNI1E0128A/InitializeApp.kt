/*
 * Drives startup by running the init logic, then the post-version-gate flow. A failed init only
 * shows a toast and does not stop the flow. Each stage updates the initStep text.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun initializeApp(
    initStep: Ref<String>,
    doInitLogic: () -> UTSPromise<Boolean>,
    continueAfterVersionGate: () -> UTSPromise<Unit>
) {
    initStep.value = "正在初始化"
    val ok = doInitLogic().await()
    if (!ok) {
        showToast(ShowToastOptions(title = "初始化异常，已跳过", icon = "none"))
    }
    initStep.value = "正在完成准备"
    continueAfterVersionGate().await()
}
