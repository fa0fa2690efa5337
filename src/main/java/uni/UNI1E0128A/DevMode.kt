package uni.UNI1E0128A

/**
 * A developer build: the setting app.dev (a system property, "true" turns it on). It opens the
 * login page's developer sign-in.
 */
fun isDev(): Boolean {
    return System.getProperty("app.dev") == "true"
}
