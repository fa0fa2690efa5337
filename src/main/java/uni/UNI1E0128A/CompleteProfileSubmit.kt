/*
 * Saves a completed profile. It builds a payload from the form refs and awaits completeProfile,
 * then stores the returned session. It then refreshes the completion status and copies the
 * nickname and avatar from that status back into the refs and the session. Last, it shows a
 * success toast and schedules finishFlow.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun completeProfileSubmit(
    nickname: Ref<String>,
    password: Ref<String>,
    recordPreference: Ref<String?>,
    avatarUploaded: Ref<Boolean>,
    avatarUrl: Ref<String>,
    normalizeText: (value: String) -> String,
    applyProfileToSession: (nextNickname: String, nextAvatar: String, nextRecordPreference: String?) -> Unit,
    finishFlow: () -> Unit
): Number {
    // The trimmed nickname is reused below as the fallback when the refreshed status returns an
    // empty nickname.
    val currentNickname = nickname.value.trim()
    val payload = CompleteProfileParams(
        nickname = currentNickname,
        password = buildLegacyPasswordPayload(password.value)
    )
    // Optional fields are set only when present, so an unset preference or a missing avatar is
    // left out of the payload.
    if (recordPreference.value != null) {
        payload.recordPreference = recordPreference.value
    }
    if (avatarUploaded.value && avatarUrl.value != "") {
        payload.avatar = avatarUrl.value
    }
    val result = completeProfile(payload).await()
    saveAuthSession(result)
    syncUserStoreWithSession()
    clearAccountCompletionDismiss()
    val status = refreshAccountCompletionStatus().await()
    if (status != null) {
        val nextNickname = normalizeText(status.nickname)
        val nextAvatar = normalizeText(status.avatar)
        if (nextNickname != "") {
            nickname.value = nextNickname
        }
        // The static logo path is never written into avatarUrl. nextAvatar still goes to
        // applyProfileToSession as it is, even when empty or that path.
        if (nextAvatar != "" && nextAvatar != "/static/logo.png") {
            avatarUrl.value = nextAvatar
        }
        applyProfileToSession(
            if (nextNickname != "") nextNickname else currentNickname,
            nextAvatar,
            status.recordPreference
        )
    }
    showToast(ShowToastOptions(title = "保存成功", icon = "success"))
    // Returns the timer id from setTimeout. finishFlow runs about 250 ms after the toast is
    // requested.
    return setTimeout(fun() {
        finishFlow()
    }, 250)
}
