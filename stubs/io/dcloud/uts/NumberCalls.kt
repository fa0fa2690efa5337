// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): the call forms of the number operators.
// They stand in their own file, since they compile to the same JVM names as the operator forms.
package io.dcloud.uts

fun minus(a: Number, b: Number): Number = a.minus(b)

fun compareTo(a: Number, b: Number): Int = a.compareTo(b)
