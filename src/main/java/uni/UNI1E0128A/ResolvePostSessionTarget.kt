/*
 * Returns the given route unchanged, so callers navigate to exactly that target.
 */
package uni.UNI1E0128A

suspend fun resolvePostSessionTarget(target: String): String {
    return target
}
