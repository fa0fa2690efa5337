package uni.UNI1E0128A

/** The getter spelling of authState that some pages call (its own file: it would clash with authState's JVM getter). */
fun getAuthState(): SessionState = authState
