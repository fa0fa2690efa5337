/*
 * Pairs a list of SingleWordResult entries with an array of MatchPattern matches.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PinyinResult (
    @JsonNotNull
    var list: UTSArray<SingleWordResult>,
    @JsonNotNull
    var matches: UTSArray<MatchPattern>,
) : UTSObject()
