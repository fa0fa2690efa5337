package uni.UNI1E0128A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

/**
 * A password typed on a page goes out in the form that sign-in and profile completion send it in
 * (buildLegacyPasswordPayload), so the server compares like with like.
 */
private fun withPasswordPayload(payload: Any, vararg keys: String): UTSJSONObject {
    val body = UTSJSONObject(payload)
    for (key in keys) {
        val value = body[key]
        if (value is String && value != "") {
            body[key] = buildLegacyPasswordPayload(value)
        }
    }
    return body
}

/** Changes the password ({oldPassword, newPassword}). */
fun updateUserPassword(payload: Any): UTSPromise<Any?> {
    return httpPut<Any?>(ApiPaths.USER_PASSWORD, withPasswordPayload(payload, "oldPassword", "newPassword"))
}

/** Deletes the account, proven by the "delete_account" SMS code or the password. */
fun deleteAccount(params: DeleteAccountParams): UTSPromise<Any?> {
    return http.post<Any?>(ApiPaths.AUTH_DELETE_ACCOUNT, withPasswordPayload(params, "password"))
}
