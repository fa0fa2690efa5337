package uni.UNI1E0128A

/**
 * Session state: readiness, authentication flag, tokens and current user.
 */
open class SessionState {
    open var isReady: Boolean = false
    open var isAuthenticated: Boolean = false
    open lateinit var tokens: AuthTokens
    open var user: SessionUser? = null

    init {
        // Empty strings and zero give tokens a value before any read, so the lateinit field never
        // throws.
        tokens = AuthTokens("", "", 0)
    }
}
