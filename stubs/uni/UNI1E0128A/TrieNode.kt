// Stand-in for pinyin-pro's TrieNode (a node of its pattern-matching trie; third-party): only named
// as the type of Pattern.node and MatchPattern.node, which no caller reads.
package uni.UNI1E0128A

open class TrieNode
