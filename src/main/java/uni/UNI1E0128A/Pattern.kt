/*
 * Pairs a zh string with its pinyin, plus probability, length, priority and dict values; pos and a
 * TrieNode link are optional and default to null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Pattern (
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
    open var node: TrieNode? = null
) : UTSObject()
