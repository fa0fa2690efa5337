/*
 * Fills the tag, group and usage-count refs from the given data store, and each stage falls back
 * to empty values when it throws.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await

/**
 * 加载标签数据：初始化本地数据中心，加载所有标签与分组，并计算使用次数。
 *
 * 流程：
 * 1. 初始化数据中心
 * 2. 查询所有标签和分组
 * 3. 统计每个标签的使用次数
 *
 * 错误处理：
 * - 初始化或标签/分组读取失败：标签、分组回退到空数组，使用次数回退到空 Map
 * - 使用次数统计失败：回退到空 Map，不影响标签展示
 */
suspend fun loadTagData(
	db: DataStore,
	allTags: Ref<UTSArray<DbTag>>,
	allGroups: Ref<UTSArray<DbTagGroup>>,
	tagUsageMap: Ref<Map<String, Number>>
) {
	// 1) 初始化或读取失败：标签、分组和使用次数全部降级为空
	try {
		await(db.init())
		val tags = db.tag.findAll()
		val groups = db.tagGroup.findAll()
		allTags.value = tags
		allGroups.value = groups
	} catch (err: Throwable) {
		allTags.value = UTSArray()
		allGroups.value = UTSArray()
		tagUsageMap.value = Map()
		// Returning here skips the usage query when the tags themselves could not be read.
		return
	}

	// 2) 使用次数统计失败时降级为空 Map
	try {
		// A usage-count failure leaves the tags and groups already loaded.
		tagUsageMap.value = db.tag.getUsageCounts()
	} catch (err: Throwable) {
		tagUsageMap.value = Map()
	}
}
