/*
 * Publishes up to eight recommended hints built from local search data, in a fixed order: recent
 * keywords, then top tags, then top theaters.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Set
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.utsArrayOf

suspend fun loadDefaultHints(
	recommendedList: Ref<UTSArray<HistoryItem>>,
	appendUniqueHint: (list: UTSArray<HistoryItem>, seen: Set<String>, title: String, icon: String) -> Unit
): Unit {
	val nextList = utsArrayOf<HistoryItem>()
	val seen = Set<String>()
	val hints: LocalSearchHints
	try {
		hints = await(buildSearchHintsLocal(8))
	} catch (e: Throwable) {
		// If the hints cannot be built, the list is replaced with an empty one.
		recommendedList.value = nextList.slice(0, 8)
		return
	}

	// A failure part way through is swallowed, so entries appended before it are still published.
	try {
		// Each append receives the shared seen set, which lets the callback track titles across
		// all three sources.
		run {
			var i: Number = 0
			while(i < hints.recentKeywords.length){
				appendUniqueHint(nextList, seen, hints.recentKeywords[i], "hint")
				i++
			}
		}
		run {
			var i: Number = 0
			while(i < hints.topTags.length){
				appendUniqueHint(nextList, seen, hints.topTags[i], "hint")
				i++
			}
		}
		run {
			var i: Number = 0
			while(i < hints.topTheaters.length){
				appendUniqueHint(nextList, seen, hints.topTheaters[i], "location")
				i++
			}
		}
	} catch (e: Throwable) {
	}
	// Loop order sets priority, and the slice keeps at most eight.
	recommendedList.value = nextList.slice(0, 8)
}
