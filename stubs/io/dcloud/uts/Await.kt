// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): the call form of await (its own file,
// since it compiles to the same JVM name as the extension form). It takes a promise of any subtype,
// as `await<Unit?>(promiseOfUnit)` does.
package io.dcloud.uts

suspend fun <T> await(promise: UTSPromise<out T>): T = promise.await()
