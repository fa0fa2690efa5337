/*
 * Predicate that is true for any value, including null, that is not a String.
 */
package uni.UNI1E0128A

val SetConfigNotString19: Function1<Any?, Boolean> = fun(value): Boolean {
    return value !is String
}
