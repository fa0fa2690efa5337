/*
 * Restores the stored auth session and picks the launch route, updating initStep and the launch
 * scene as it goes. Every branch returns the index page. The branches differ only in whether the
 * session user is refreshed first, and with which timeout.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import kotlin.jvm.internal.Ref.ObjectRef

suspend fun resolveNextRoute(
    launchActivityScene: ObjectRef<String>,
    initStep: Ref<String>,
    hasRestoredSessionUser: () -> Boolean,
    refreshSessionUser: (timeoutMs: Number) -> UTSPromise<Boolean>,
    sessionRestoreFastTimeoutMs: Number
): String {
    launchActivityScene.element = "app_show"
    initStep.value = "正在恢复会话"
    restoreAuthSession()
    if (getAccessToken() == "") {
        resetAccountCompletionState()
        return "/pages/index/index"
    }
    if (hasValidSession() && hasRestoredSessionUser()) {
        syncUserStoreWithSession()
        // Only this branch changes the scene away from app_show.
        launchActivityScene.element = "session_restore"
        return "/pages/index/index"
    }
    if (hasValidSession()) {
        initStep.value = "正在同步登录状态"
        refreshSessionUser(sessionRestoreFastTimeoutMs).await()
    } else {
        initStep.value = "正在验证登录"
        refreshSessionUser(0).await()
    }
    return "/pages/index/index"
}
