package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * Asks the server for the signed-in user's membership and takes it into the session; resolves
 * whether the user is Pro now (false for a guest or when the server cannot be asked).
 */
fun refreshMembershipStateForCurrentUser(): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{
        if (!hasSession()) {
            return@w false
        }
        try {
            val status = await(getMembershipStatus(null)) ?: return@w false
            syncMembershipStatus(status)
            return@w isMembershipStatusPro(status)
        } catch (e: Throwable) {
            return@w false
        }
    })
}

/** The signed-in user's role; the session carries none, so every account is a plain "user". */
fun getCurrentRole(): String {
    return if (hasSession()) "user" else "guest"
}
