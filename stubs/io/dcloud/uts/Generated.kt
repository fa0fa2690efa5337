// Stand-in for the UTS runtime (io.dcloud.uts): the marker the compiler puts on generated members.
package io.dcloud.uts

annotation class Generated
