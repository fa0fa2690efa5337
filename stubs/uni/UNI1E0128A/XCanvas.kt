// Stand-in for tmx-ui's canvas library (ICanvas and its shapes; a third-party UI part the tree lacks):
// the canvas keeps the shapes added to it and each render() records what it would draw as a "[host]
// canvas" line; nothing is drawn. Its box is the canvas element's, or 360x280 where the host gave none.
package uni.UNI1E0128A

import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.runtime.CanvasRenderingContext2D
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.jsNumberToString
import io.dcloud.uts.minus
import io.dcloud.uts.plus

open class ICanvasOptional(open var component: Any? = null, open var id: String = "")

/** A pointer on the canvas: its position in canvas space and the shapes under it. */
open class ICanvasEvent(
    open var type: String = "",
    open var x: Number = 0,
    open var y: Number = 0,
    open var target: UTSArray<Shape> = UTSArray()
)

open class IShapeVector2d(open var x: Number = 0, open var y: Number = 0)

open class IShapeOptional(
    open var id: String? = null,
    open var x: Number? = null,
    open var y: Number? = null,
    open var width: Number? = null,
    open var height: Number? = null,
    open var fill: String? = null,
    open var stroke: String? = null,
    open var lineWidth: Number? = null,
    open var radius: Number? = null,
    open var text: String? = null,
    open var fontSize: Number? = null,
    open var textAlign: String? = null,
    open var textBaseline: String? = null,
    open var lineHeight: Number? = null,
    open var p1: IShapeVector2d? = null,
    open var p2: IShapeVector2d? = null,
    open var src: String? = null
)

/** The 2D context: text is measured at 1 em per CJK character and 0.6 em for others. */
open class ICanvasContext(open var canvas: UniElement? = null) : CanvasRenderingContext2D() {
    open fun measureText(text: String, fontSize: Number): Number {
        var w = 0.0
        for (c in text) w += if (c.code >= 0x2e80) 1.0 else 0.6
        return w * fontSize.toDouble()
    }
}

open class Shape(config: IShapeOptional, canvas: ICanvas) {
    open var id: String = config.id ?: ("shape-" + (++seq))
    open var type: String = "Shape"
    open var x: Number = config.x ?: 0
    open var y: Number = config.y ?: 0
    open var width: Number = config.width ?: 0
    open var height: Number = config.height ?: 0
    open var fill: String = config.fill ?: ""
    open var stroke: String = config.stroke ?: ""
    open var lineWidth: Number = config.lineWidth ?: 1
    open var src: String = config.src ?: ""
    open var visible: Boolean = true
    open var needsUpdate: Boolean = true
    open var rotation: Number = 0
    open var offsetX: Number = 0
    open var offsetY: Number = 0
    open val canvas: ICanvas = canvas

    open fun draw(ctx: CanvasRenderingContext2D) {}

    open fun isPointInPath(x: Number, y: Number, shapeId: String): Boolean {
        if (!visible || !(shapeId == "" || shapeId == id)) return false
        val px = x.toDouble() - offsetX.toDouble()
        val py = y.toDouble() - offsetY.toDouble()
        return px >= this.x.toDouble() && px <= (this.x + width).toDouble() && py >= this.y.toDouble() && py <= (this.y + height).toDouble()
    }

    /** What drawing this shape would show, for the canvas record. */
    open fun describe(): String = type

    companion object {
        private var seq = 0
    }
}

open class ILine(config: IShapeOptional, canvas: ICanvas) : Shape(config, canvas) {
    open var p1: IShapeVector2d = config.p1 ?: IShapeVector2d()
    open var p2: IShapeVector2d = config.p2 ?: IShapeVector2d()
    override var type: String = "line"
    override fun describe(): String = "line(${n(p1.x)},${n(p1.y)}-${n(p2.x)},${n(p2.y)})"
}

open class IRect(config: IShapeOptional, canvas: ICanvas) : Shape(config, canvas) {
    open var radius: Number = config.radius ?: 0
    override var type: String = "rect"
    override fun describe(): String = "rect(${n(x)},${n(y)} ${n(width)}x${n(height)})"
}

open class IText(config: IShapeOptional, canvas: ICanvas) : Shape(config, canvas) {
    open var text: String = config.text ?: ""
    open var fontSize: Number = config.fontSize ?: 12
    open var textAlign: String = config.textAlign ?: "left"
    open var textBaseline: String = config.textBaseline ?: "top"
    override var type: String = "text"
    override fun describe(): String = "\"$text\""
}

private fun n(v: Number): String = jsNumberToString(kotlin.math.round(v.toDouble() * 10) / 10.0)

open class ICanvas(open var options: ICanvasOptional) {
    open var boxWidth: Number = 0
    open var boxHeight: Number = 0
    open var ctx: ICanvasContext? = null
    open var preventTouchDefault: Boolean = false
    open var checkPointInHitEvents: UTSArray<String> = UTSArray()
    val shapes = UTSArray<Shape>()
    private val listeners = LinkedHashMap<String, MutableList<(ICanvasEvent) -> Unit>>()
    private var element: UniElement? = null

    private fun measure() {
        val rect = element?.getBoundingClientRect()
        boxWidth = if (rect != null && rect.width.toDouble() > 0) rect.width else 360
        boxHeight = if (rect != null && rect.height.toDouble() > 0) rect.height else 280
    }

    /** Finds the canvas element (by the id given) and takes its box; resolves once ready. */
    open fun init(): UTSPromise<Unit> {
        return UTSPromise { resolve, _ ->
            element = getElementById(options.id)
            ctx = ICanvasContext(element)
            measure()
            resolve(Unit)
        }
    }

    open fun resize() = measure()

    open fun addShape(shape: Shape) {
        shapes.push(shape)
    }

    open fun removeShape(shape: Shape) {
        val i = shapes.indexOf(shape)
        if (i.toInt() >= 0) shapes.splice(i, 1)
    }

    /** Records the shapes that would be drawn now, in order. */
    open fun render() {
        HostRecord.add("canvas", options.id + " " + jsNumberToString(boxWidth) + "x" + jsNumberToString(boxHeight) + ": " + shapes.filter { it.visible }.joinToString(" ") { it.describe() })
    }

    open fun update() = render()

    /** Nothing animates in this stand-in, so there is nothing to stop. */
    open fun stopAnimations() {}

    open fun destroy() {
        shapes.clear()
        listeners.clear()
    }

    open fun addEventListener(type: String, listener: (ICanvasEvent) -> Unit) {
        listeners.getOrPut(type) { ArrayList() }.add(listener)
    }

    /** A touch or click on the canvas element, handed to the listeners as down/move/up/cancel/click. */
    open fun bindEvent(event: Any) {
        val origin = element?.getBoundingClientRect()
        var x: Number = 0
        var y: Number = 0
        var type = "click"
        if (event is UniTouchEvent) {
            val t = event.touches.firstOrNull() ?: event.changedTouches.firstOrNull()
            if (t != null) {
                x = t.clientX - (origin?.x ?: 0)
                y = t.clientY - (origin?.y ?: 0)
            }
            type = when (event.type) {
                "touchstart" -> "down"
                "touchmove" -> "move"
                "touchend" -> "up"
                "touchcancel" -> "cancel"
                else -> "click"
            }
        } else if (event is UniPointerEvent) {
            x = event.x
            y = event.y
        }
        val target = UTSArray(shapes.filter { it.isPointInPath(x, y, "") })
        val e = ICanvasEvent(type, x, y, target)
        for (l in ArrayList(listeners[type] ?: return)) l(e)
    }
}
