/*
 * Refreshes the user center by reloading local stats first, then either clearing the profile and
 * signature for guests or applying the remote profile and medal count for logged-in users. Each
 * remote step catches its own errors, so a failure keeps whatever was already shown.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

internal suspend fun refreshUserCenter(
	isLoggedIn: Ref<Boolean>,
	refreshLocalOverview: (syncRemote: Boolean) -> UTSPromise<Unit>,
	userStats: Ref<UserStatsType>,
	applyGuestProfile: () -> Unit,
	applySessionProfile: () -> Unit,
	safeAvatar: (avatar: String?) -> String,
	normalizeSignature: (value: String?) -> String,
	calcJoinDays: (registeredAt: Number?) -> Number,
	userInfoState: Ref<UserInfoType>
): Unit {
	isLoggedIn.value = hasSession();
	// This runs before the branch, so guests also get local stats; passing false skips the remote
	// sync.
	refreshLocalOverview(false).await();
	if (!(isLoggedIn.value)) {
		userStats.value.medals = 0;
		applyGuestProfile();
		userStore.userInfo.signature = "";
		userStore.userInfo.signatureOwnerId = "";
		resetAccountCompletionState();
		return;
	}
	applySessionProfile();
	try {
		val profile = getUserProfile().await();
		// An empty nickname falls back to the username.
		val displayName = if (profile.nickname != "") {
			profile.nickname;
		} else {
			profile.username;
		}
		val avatar = safeAvatar(profile.avatar);
		val signature = normalizeSignature(profile.bio);
		val days = calcJoinDays(profile.createdAt);
		// isPro comes from the auth user when present, otherwise from the stored user info.
		val fallbackPro = if (authState.user != null) {
			authState.user!!.isPro;
		} else {
			userStore.userInfo.isPro;
		};
		userInfoState.value = UserInfoType(avatar, displayName, days, signature, fallbackPro);
		userStore.userInfo.signature = signature;
		// Records whose signature this is, or empty when there is no auth user.
		userStore.userInfo.signatureOwnerId = if (authState.user != null) {
			authState.user!!.id;
		} else {
			"";
		};
		applyAccountCompletionProfile(profile);
	}
	catch (err: Throwable) {
		// 云端失败时保留本地资料展示
	}
	try {
		userStats.value.medals = countUnlockedBadges(true).await();
	}
	catch (e: Throwable) {
		// On failure the previous medal count is kept.
	}
}
