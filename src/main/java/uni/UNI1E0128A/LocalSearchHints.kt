/*
 * Holds three string lists (recent keywords, top tags and top theaters) plus a generatedAt Number
 * in one UTSObject record, each taken straight from the constructor.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class LocalSearchHints(
    recentKeywords: UTSArray<String>,
    topTags: UTSArray<String>,
    topTheaters: UTSArray<String>,
    generatedAt: Number
) : UTSObject() {
    @JsonNotNull
    open var recentKeywords: UTSArray<String> = recentKeywords
    @JsonNotNull
    open var topTags: UTSArray<String> = topTags
    @JsonNotNull
    open var topTheaters: UTSArray<String> = topTheaters
    @JsonNotNull
    open var generatedAt: Number = generatedAt
}
