/*
 * Turns gen_shouldClearSessionForError_fn into a one-argument predicate by supplying
 * parseSessionErrorCode as its first argument.
 */
package uni.UNI1E0128A

val shouldClearSessionForError: (error: Any) -> Boolean = { error ->
    gen_shouldClearSessionForError_fn(parseSessionErrorCode, error)
}
