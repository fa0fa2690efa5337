package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/** The signed-in user's profile. */
fun getUserProfile(): UTSPromise<UserProfile> {
    return wrapUTSPromise(suspend {
        bindResponse<UserProfile>(await(http.get<Any>(ApiPaths.USER_PROFILE)))
    })
}

/** Changes the given fields of the profile (nickname, avatar, bio, recordPreference); answers with the profile. */
fun updateUserProfile(payload: Any): UTSPromise<UserProfile> {
    return wrapUTSPromise(suspend {
        bindResponse<UserProfile>(await(httpPut<Any>(ApiPaths.USER_PROFILE, payload)))
    })
}

/** Binds a new phone number ({mobile, code} with the "bind_phone" SMS code); answers with the profile. */
fun updateUserPhone(payload: Any): UTSPromise<UserProfile> {
    return wrapUTSPromise(suspend {
        bindResponse<UserProfile>(await(httpPut<Any>(ApiPaths.USER_PHONE, payload)))
    })
}
