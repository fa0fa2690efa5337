/*
 * Optional settings for a foreground task: flags for which parts to include and a delay in
 * milliseconds, each of them null by default.
 */
package uni.UNI1E0128A

open class AppForegroundTaskOptions {
    open var includeActivity: Boolean? = null
    open var includeMembership: Boolean? = null
    open var includeSync: Boolean? = null
    open var includeWidgets: Boolean? = null
    open var includeUpdateCheck: Boolean? = null
    open var delayMs: Number? = null
}
