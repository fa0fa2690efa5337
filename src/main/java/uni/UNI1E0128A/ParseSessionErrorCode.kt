/*
 * Exposes gen_parseSessionErrorCode_fn as a function value, passed on by
 * shouldClearSessionForError.
 */
package uni.UNI1E0128A

val parseSessionErrorCode = ::gen_parseSessionErrorCode_fn
