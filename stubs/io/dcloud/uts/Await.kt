// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): the call form of await (its own file,
// since it compiles to the same JVM name as the extension form).
package io.dcloud.uts

suspend fun <T> await(promise: UTSPromise<T>): T = promise.await()
