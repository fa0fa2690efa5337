/*
 * Updates the profile through updateUserProfile without a password, sending only the fields that
 * are required or set. The returned profile is applied to the account completion state and the
 * session. It then clears the dismiss flag, shows a toast and schedules finishFlow.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun nicknameOnlySubmit(
    nickname: Ref<String>,
    requireNickname: ComputedRef<Boolean>,
    avatarUploaded: Ref<Boolean>,
    avatarUrl: Ref<String>,
    recordPreference: Ref<String?>,
    applyProfileToSession: (nextNickname: String, nextAvatar: String, nextRecordPreference: String?) -> Unit,
    finishFlow: () -> Unit
): Number {
    val payload = UpdateUserProfileParams()
    val currentNickname = nickname.value.trim()
    // When requireNickname is true, the nickname is sent even if blank, e.g. "  " becomes "".
    // Otherwise an empty nickname is left out.
    if (requireNickname.value || currentNickname != "") {
        payload.nickname = currentNickname
    }
    if (avatarUploaded.value && avatarUrl.value != "") {
        payload.avatar = avatarUrl.value
    }
    if (recordPreference.value != null) {
        payload.recordPreference = recordPreference.value
    }
    val profile = updateUserProfile(payload).await()
    applyAccountCompletionProfile(profile)
    // The server's values win, but an empty returned nickname or avatar falls back to the local
    // trimmed nickname or avatarUrl.
    applyProfileToSession(
        if (profile.nickname != "") profile.nickname else currentNickname,
        if (profile.avatar != "") profile.avatar else avatarUrl.value,
        profile.recordPreference
    )
    clearAccountCompletionDismiss()
    showToast(ShowToastOptions(title = "保存成功", icon = "success"))
    // Returns the timer id; finishFlow runs about 250 ms later.
    return setTimeout(fun() {
        finishFlow()
    }, 250)
}
