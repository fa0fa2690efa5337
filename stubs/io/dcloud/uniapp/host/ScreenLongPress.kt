// Stand-in for the uni-app X host: a long press on the screen, delivered to the nearest long-press
// handler at or above the node found by its id or text (the start command's "longpress" step).
package io.dcloud.uniapp.host

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.invokeHandler

fun Screen.longPress(target: String): Boolean {
    val path = find(target) ?: return false
    for (node in path.asReversed()) {
        val handler = node.props?.get("onLongpress") ?: node.props?.get("onLongPress") ?: continue
        invokeHandler(handler, UniTouchEvent("longpress"))
        return true
    }
    return false
}
