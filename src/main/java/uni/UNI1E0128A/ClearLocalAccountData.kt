package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uts.console

/**
 * After the account was deleted on the server: its records, caches, ids and session leave this
 * device (the session without AUTH_LOGOUT_EVENT: the caller decides where to go). False when a
 * step failed.
 */
fun clearLocalAccountData(): Boolean {
    try {
        clearBusinessDataOnly("account_deleted")
        clearSafeCaches()
        removeStorageSync(AUTH_SESSION_KEY)
        restoreAuthSession()
        removeStorageSync(USER_ID_KEY)
        removeStorageSync(USER_MOBILE_KEY)
        resetAccountCompletionState()
        syncUserStoreWithSession()
        return true
    } catch (e: Throwable) {
        console.error("[account] clear local data failed", e)
        return false
    }
}
