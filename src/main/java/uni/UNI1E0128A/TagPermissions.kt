package uni.UNI1E0128A

/** How many tags a free account may keep; Pro has no limit. */
val FREE_TAG_LIMIT: Number = 10

/** Whether one more tag may be created next to count existing ones. */
fun canCreateTagWithinLimit(count: Number): Boolean {
    if (checkIsPro()) {
        return true
    }
    return count.toDouble() < FREE_TAG_LIMIT.toDouble()
}

/** Tag groups are a Pro feature. */
fun hasTagGroupPermission(): Boolean {
    return checkIsPro()
}

fun getTagPermissionMessage(code: String): String {
    if (code == "pro_required_tag_limit") {
        return "免费版最多创建 " + FREE_TAG_LIMIT.toString() + " 个标签，开通 PRO 解锁无限标签"
    }
    if (code == "pro_required_tag_group") {
        return "标签分组为 PRO 功能，开通 PRO 后使用"
    }
    return "当前账号没有此标签权限"
}

fun createTagPermissionError(code: String): TagPermissionError {
    return TagPermissionError(code)
}
