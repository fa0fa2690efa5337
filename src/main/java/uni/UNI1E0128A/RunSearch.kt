/*
 * Searches stored experiences for a keyword and writes keyword results, tags and OCR data into
 * caller-owned refs through supplied callbacks. isSearching is true for the duration. A blank
 * keyword clears everything without querying. A failure also clears everything.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.utsArrayOf

suspend fun runSearch(
	keyword: String,
	keywordList: Ref<UTSArray<KeywordItem>>,
	tagList: Ref<UTSArray<TagItem>>,
	ocrData: Ref<OcrData>,
	createEmptyOcrData: () -> OcrData,
	isSearching: Ref<Boolean>,
	buildTagList: (experienceList: UTSArray<DbExperience>) -> Unit,
	resolveOcrHit: (
		experienceList: UTSArray<DbExperience>,
		keyword: String
	) -> Unit,
	splitHighlight: (text: String, keyword: String) -> UTSArray<String>,
	buildSubtitle: (item: DbExperience) -> String
): Unit {
	val cleanKeyword = keyword.trim()
	if (cleanKeyword == "") {
		keywordList.value = utsArrayOf()
		tagList.value = utsArrayOf()
		ocrData.value = createEmptyOcrData()
		return
	}

	// Resets OCR data first so an earlier hit cannot linger if this search fails.
	ocrData.value = createEmptyOcrData()

	isSearching.value = true
	try {
		// 关键词搜索通过高级组合搜索统一处理
		await(db.init())
		// Only the first 30 matches are fetched.
		val list = db.experience.searchAdvanced(
			ExperienceSearchQuery(
				keyword = cleanKeyword,
				limit = 30,
				offset = 0
			)
		)

		keywordList.value = list.map<KeywordItem>(fun(item): KeywordItem {
			// The cover falls back from coverImage to the first photo, then to the bundled logo.
			val cover: String = if (item.coverImage != null && item.coverImage != "") {
				item.coverImage!!
			} else if (item.photos != null && item.photos!!.length > 0) {
				item.photos!![0]
			} else {
				"/static/logo.png"
			}
			// Indexes 0 and 1 are read, so splitHighlight must return at least two parts.
			val highlight = splitHighlight(item.title, cleanKeyword)
			return KeywordItem(
				item.id,
				cover,
				highlight[0],
				highlight[1],
				buildSubtitle(item)
			)
		})

		// Both callbacks receive the raw experience list, not the mapped items.
		buildTagList(list)
		resolveOcrHit(list, cleanKeyword)
	} catch (e: Throwable) {
		keywordList.value = utsArrayOf()
		tagList.value = utsArrayOf()
		ocrData.value = createEmptyOcrData()
	}finally{
		isSearching.value = false
	}

}
