/*
 * Confirms a new tag name. A blank name is rejected. The tag is created only when no existing tag
 * has that exact name and the limit check passes. Afterwards the name is selected, the create form
 * is reset, and the view returns to the list. A same-named existing tag is selected without
 * creating anything.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * 变量命名约定：
 * - trimmedName：表示已 trim 的标签名
 * - existingTag：表示 latestTags 中与新名称同名的标签
 * - latestTags：表示创建前读取的完整标签列表
 *
 * 错误处理：
 * - 创建标签或刷新标签数据失败时捕获并进行权限错误判断：
 *   - 命中权限问题则跳转升级页
 *   - 否则提示“标签创建失败”
 */
suspend fun onConfirmCreate(
	newTagName: Ref<String>,
	db: DataStore,
	ensureCanCreateTag: (Number) -> Boolean,
	selectedGroupId: Ref<String?>,
	loadTagData: () -> UTSPromise<Unit>,
	selectedTags: Ref<UTSArray<String>>,
	searchText: Ref<String>,
	isCreateInputFocused: Ref<Boolean>,
	currentView: Ref<String>
) {
	val trimmedName = newTagName.value.trim()
	if (trimmedName == "") {
		showToast(ShowToastOptions(title = "标签名不能为空", icon = "none"))
		return
	}

	// 创建前读取全量标签做重名/上限判断。
	await(db.init(false))
	// init and findAll sit outside any try, so their errors reach the caller rather than the
	// toast.
	val latestTags = db.tag.findAll()
	val existingTag = latestTags.find(fun(item): Boolean {
		return item.name == trimmedName
	})
	if (existingTag == null) {
		// The current count is passed in; for example, 20 existing tags passes 20. A false result
		// leaves the form untouched.
		if (!ensureCanCreateTag(latestTags.length)) {
			return
		}
		try {
			await(db.createTag(trimmedName, selectedGroupId.value))
			// 刷新本页标签数据。
			await(loadTagData())
		} catch (error: Throwable) {
			val errorCode = resolveTagPermissionCode(error)
			if (errorCode != null) {
				navigateToTagPermissionUpgrade(errorCode)
				return
			}
			showToast(ShowToastOptions(title = "标签创建失败", icon = "none"))
			return
		}
	}

	// The includes check keeps the selection free of duplicate names.
	if (!selectedTags.value.includes(trimmedName)) {
		selectedTags.value.push(trimmedName)
	}
	searchText.value = ""
	newTagName.value = ""
	selectedGroupId.value = null
	isCreateInputFocused.value = false
	currentView.value = "list"
}
