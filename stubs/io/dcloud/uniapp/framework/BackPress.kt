// Stand-in for the uni-app X runtime (io.dcloud.uniapp.framework): the page hook onBackPress. A
// page whose hook answers true keeps the back key (or navigateBack) from closing it.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.hookTarget
import io.dcloud.uniapp.vue.withInstance

open class OnBackPressOptions(open var from: String = "backbutton")

fun onBackPress(hook: (OnBackPressOptions) -> Boolean?, instance: ComponentInternalInstance? = null) = hookTarget(instance, "onBackPress").addHook("backPress", hook)

/** Asks the page's onBackPress hooks; true when one of them keeps the page open. */
@Suppress("UNCHECKED_CAST")
internal fun pageKeepsBack(page: UniPage, from: String): Boolean {
    val instance = page.instance ?: return false
    val hooks = instance.hooks["backPress"] ?: return false
    var kept = false
    withInstance(instance) {
        for (hook in ArrayList(hooks)) if ((hook as (OnBackPressOptions) -> Boolean?)(OnBackPressOptions(from)) == true) kept = true
    }
    return kept
}
