package uni.UNI1E0128A

/**
 * The form a typed password is sent in (sign-in, profile completion, password change, account
 * deletion): the SHA-256 (hex) of its UTF-8 text, as the old app version sent it. The same password
 * always gives the same payload, so the server compares like with like.
 */
fun buildLegacyPasswordPayload(password: String): String {
    val digest = java.security.MessageDigest.getInstance("SHA-256").digest(password.toByteArray(Charsets.UTF_8))
    return digest.joinToString("") { "%02x".format(it) }
}
