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

/** The sign-in page that session prompts and expired sessions lead to. */
val AUTH_LOGIN_ROUTE: String = "/pages/auth/login"

/** The storage keys of the signed-in user's id and mobile (read before a new login is saved). */
val USER_ID_KEY: String = "user_id"
val USER_MOBILE_KEY: String = "user_mobile"

/** The storage key of the mark that this device has signed in once. */
val DEVICE_LOGIN_KEY: String = "device_login_marked"

/** Sent when the app update state changes (download progress, ready to install). */
val APP_UPDATE_STATE_EVENT: String = "app-update:state"

/** The storage key of the app's log (Logger) and the most entries it keeps. */
val STORAGE_KEY: String = "app_logs"
val MAX_LOGS: Number = 200

/** The app's website; the share poster's QR code points at it. */
val WEBSITE_URL: String = "https://app.example"

/** The page that opens to post an experience on Xiaohongshu. */
val XHS_EXPERIENCE_POST_URL: String = "https://share.example/xhs/post"
