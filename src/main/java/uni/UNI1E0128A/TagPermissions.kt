package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.compareTo
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.plus
import io.dcloud.uts.toString

/** How many tags a free account may keep; Pro has no limit. */
val FREE_TAG_LIMIT: Number = 20

/** Whether one more tag may be created next to count existing ones. */
fun canCreateTagWithinLimit(count: Number): Boolean = checkIsPro() || count < FREE_TAG_LIMIT

/** Tag groups are a Pro feature. */
fun hasTagGroupPermission(): Boolean = checkIsPro()

fun canCreateTagGroupByMembership(user: SessionUser?): Boolean = user != null && user.isPro && hasSession()

fun getTagPermissionMessage(code: String): String {
    if (code == "pro_required_tag_limit") {
        return "免费版最多创建 " + FREE_TAG_LIMIT.toString(10) + " 个标签，开通 PRO 解锁无限标签"
    }
    return "标签分组为 PRO 功能，开通后即可使用"
}

fun createTagPermissionError(code: String): TagPermissionError = TagPermissionError(code)

/** The pro_required_* code of a failure that a tag permission caused, else null. */
fun resolveTagPermissionCode(error: Any?): String? {
    if (error is TagPermissionError) {
        return error.code
    }
    val code = normalizeApiError(error, 0).code
    return if (code.startsWith("pro_required_")) code else null
}

/** The Pro page, told which feature sent the user there. */
fun navigateToTagPermissionUpgrade(code: String) {
    val feature = if (code == "pro_required_tag_limit") "无限标签" else "标签分组"
    navigateTo(NavigateToOptions(url = "/pages/user/pro?feature=" + encodeURIComponent(feature)))
}

fun navigateToGroupPermissionUpgrade(code: String) {
    navigateToTagPermissionUpgrade(code)
}
