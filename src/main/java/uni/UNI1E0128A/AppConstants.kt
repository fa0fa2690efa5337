package uni.UNI1E0128A

/** Sent with the reason when the session is cleared; GenApp then clears business data. */
val AUTH_LOGOUT_EVENT: String = "auth:logout"

/** Sent after the local business data was wiped. */
val BUSINESS_DATA_CLEARED_EVENT: String = "business-data:cleared"

/** One event under both names: the data layer emits the first, GenApp listens on the second. */
val TICKET_UPDATED_EVENT: String = "ticket-updated"
val TICKET_UPDATED_EVENT__1: String = TICKET_UPDATED_EVENT

val SPLASH_ROUTE: String = "/pages/splash/index"
val HOME_ROUTE: String = "/pages/index/index"
val LOGIN_ROUTE: String = "/pages/login/login"
val COMPLETE_PROFILE_ROUTE: String = "/pages/auth/complete-profile"

/** Where a back press on a page that needs no exit confirmation goes. */
val EXIT_FALLBACK_ROUTE: String = HOME_ROUTE

/** Two back presses within this time exit the app. */
val EXIT_GAP_MS: Number = 2000

/** The storage key of the privacy agreement that the splash writes. */
val LAUNCH_PRIVACY_KEY: String = "launch_privacy_agreed_v1"

/** The storage key of the signed-in session (tokens and user). */
val AUTH_SESSION_KEY: String = "auth_session_v1"

/** The storage key of the day the app was first started. */
val APP_FIRST_LAUNCH_KEY: String = "app_first_launch_at"
