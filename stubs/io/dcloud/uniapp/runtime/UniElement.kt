// Stand-in for the uni-app X runtime (io.dcloud.uniapp.runtime): a node of the rendered page. Nothing
// is drawn: styles go into a map, animations are recorded (a "forwards" one leaves its last frame in
// the style), the box is whatever the host set in rect, and a snapshot is a blank PNG in a temp file.
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.HostRecord
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.setTimeout
import java.awt.image.BufferedImage
import java.io.File

open class CSSStyleDeclaration {
    val properties = LinkedHashMap<String, Any?>()

    open fun setProperty(name: String, value: Any?) {
        properties[name] = value
    }

    open fun getPropertyValue(name: String): String = properties[name]?.toString() ?: ""

    override fun toString(): String = properties.entries.joinToString("; ") { "${it.key}: ${it.value}" }
}

open class UniElement(open var tagName: String = "view", open var id: String? = null) {
    open val style: CSSStyleDeclaration = CSSStyleDeclaration()

    /** The box that getBoundingClientRect reports; the host sets it (resize also tells the observers). */
    open var rect: DOMRect = DOMRect()

    /** When set, takeSnapshot fails with this message. */
    open var snapshotFailure: String? = null

    val listeners = LinkedHashMap<String, MutableList<Function<*>>>()
    internal val resizeObservers = ArrayList<UniResizeObserver>()

    private fun label(): String = if (id != null) "$tagName#$id" else tagName

    open fun getBoundingClientRect(): DOMRect = DOMRect(rect.x, rect.y, rect.width, rect.height)

    open fun getBoundingClientRectAsync(): UTSPromise<DOMRect> = UTSPromise { resolve, _ -> resolve(getBoundingClientRect()) }

    open fun animate(keyframes: UTSArray<UniAnimationKeyframe>, options: UniAnimationOption) {
        HostRecord.add("animate", "${label()} ${keyframes.joinToString(" -> ")} ${options.duration}ms ${options.fill ?: ""}".trim())
        val last = keyframes.lastOrNull()
        if (last != null && options.fill == "forwards") {
            if (last.opacity != null) style.setProperty("opacity", last.opacity)
            if (last.transform != null) style.setProperty("transform", last.transform)
        }
    }

    open fun takeSnapshot(options: TakeSnapshotOptions) {
        setTimeout({
            val failure = snapshotFailure
            var path: String? = null
            var error: String? = failure
            if (failure == null) {
                try {
                    val dir = UTSAndroid.getAppContext()?.cacheDir ?: File(System.getProperty("java.io.tmpdir"))
                    dir.mkdirs()
                    val file = File.createTempFile("snapshot_", "." + (options.type ?: "png"), dir)
                    val w = maxOf(1, rect.width.toInt())
                    val h = maxOf(1, rect.height.toInt())
                    javax.imageio.ImageIO.write(BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file)
                    path = file.absolutePath
                } catch (e: Exception) {
                    error = e.toString()
                }
            }
            HostRecord.add("takeSnapshot", "${label()} " + (path ?: "fail $error"))
            if (path != null) {
                options.success?.invoke(TakeSnapshotSuccess(path))
                options.complete?.invoke(TakeSnapshotSuccess(path))
            } else {
                val fail = TakeSnapshotFail(errMsg = "takeSnapshot:fail $error")
                options.fail?.invoke(fail)
                options.complete?.invoke(fail)
            }
        }, 0)
    }

    open fun addEventListener(type: String, listener: Function<*>) {
        listeners.getOrPut(type) { ArrayList() }.add(listener)
    }

    open fun removeEventListener(type: String, listener: Function<*>) {
        listeners[type]?.remove(listener)
    }

    /** For the host: calls the listeners added for type with the event. */
    @Suppress("UNCHECKED_CAST")
    open fun dispatchEvent(type: String, event: Any?) {
        for (l in ArrayList(listeners[type] ?: return)) {
            if (l is Function0<*>) l() else (l as Function1<Any?, Any?>)(event)
        }
    }

    /** For the host: a new box, after which the resize observers of this element run. */
    open fun resize(newRect: DOMRect) {
        rect = newRect
        for (o in ArrayList(resizeObservers)) o.notify(this)
    }

    override fun toString(): String = label()
}
