/*
 * Describes one match pattern: zh and pinyin strings, numeric probability, length, priority and
 * index, and a dict name. An optional pos and an optional TrieNode link may be null, and every
 * other field is required.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MatchPattern (
    @JsonNotNull
    open var zh: String,
    @JsonNotNull
    open var pinyin: String,
    @JsonNotNull
    open var probability: Number,
    @JsonNotNull
    open var length: Number,
    @JsonNotNull
    open var priority: Number,
    @JsonNotNull
    open var dict: String,
    open var pos: String? = null,
    open var node: TrieNode? = null,
    @JsonNotNull
    open var index: Number,
) : UTSObject()
