/*
 * One path segment: a command string, an optional start vector that defaults to null, numeric
 * points and a path length.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PathSegment (
    @JsonNotNull
    open var command: String,
    open var start: Vector2d? = null,
    @JsonNotNull
    open var points: UTSArray<Number>,
    @JsonNotNull
    open var pathLength: Number
    ) : UTSObject()
