/*
 * Allows tag-group management when the permission is already held or a membership refresh returns
 * true; otherwise opens the upgrade page and returns false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.await

internal suspend fun ensureCanManageTagGroup(): Boolean {
    if (hasTagGroupPermission()) {
        return true
    }
    val refreshed = await(refreshMembershipStateForCurrentUser())
    if (refreshed) {
        return true
    }
    navigateToTagPermissionUpgrade("pro_required_tag_group")
    return false
}
