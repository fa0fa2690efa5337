// Stand-in for the uni-app X runtime (io.dcloud.uniapp.runtime): calls back when an observed element
// is resized (the host resizes it with UniElement.resize).
package io.dcloud.uniapp.runtime

import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.setTimeout

open class UniResizeObserverEntry(
    open var target: UniElement = UniElement(),
    open var contentRect: DOMRect = DOMRect()
)

open class UniResizeObserver(open var callback: (entries: UTSArray<UniResizeObserverEntry>) -> Unit) {
    val targets = ArrayList<UniElement>()

    open fun observe(el: UniElement) {
        if (el in targets) return
        targets.add(el)
        el.resizeObservers.add(this)
    }

    open fun unobserve(el: UniElement) {
        targets.remove(el)
        el.resizeObservers.remove(this)
    }

    open fun disconnect() {
        for (el in targets) el.resizeObservers.remove(this)
        targets.clear()
    }

    internal fun notify(el: UniElement) {
        val entry = UniResizeObserverEntry(el, el.getBoundingClientRect())
        setTimeout({ if (el in targets) callback(_uA(entry)) }, 0)
    }
}
