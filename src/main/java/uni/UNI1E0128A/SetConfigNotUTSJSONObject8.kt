/*
 * Predicate that is true for any value, including null, that is not a UTSJSONObject.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSJSONObject

val SetConfigNotUTSJSONObject8: Function1<Any?, Boolean> = fun(value): Boolean {
    return value !is UTSJSONObject
}
