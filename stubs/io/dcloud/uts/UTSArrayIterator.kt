// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): a for-of loop over a typed array keeps
// its element type.
package io.dcloud.uts

fun <T> resolveUTSValueIterator(value: UTSArray<T>): Iterable<T> = value
