/*
 * Draws a bitmap image as a canvas shape and hit-tests it. Setting a source creates an image
 * through the canvas context; its onload stores the image, fills a zero width or height from the
 * image's natural size, marks the shape loaded, requests a canvas update and calls the onLoad
 * callback 50 ms later. draw does nothing until that has happened, then paints either a crop
 * rectangle or the whole image into x, y, width and height. isPointInPath undoes offsets and
 * rotation around a chosen pivot before comparing against the scaled size. crop and resetCrop only
 * change fields and set needsUpdate.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.CanvasRenderingContext2D
import io.dcloud.uniapp.runtime.UniImageElementImpl
import io.dcloud.uts.Math
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.unaryMinus
import uts.sdk.modules.DCloudUniCanvas.CanvasContext

open class ImageShape: Shape {
    /**
     * Holds the loaded image element; it stays null until onload runs, and draw casts it to
     * UniImageElementImpl.
     */
    private var image: Any? = null
    open var loaded: Boolean = false
    /**
     * Chooses between the nine-argument and the five-argument drawImage call in draw.
     */
    private var useCrop: Boolean
    override var type: String = "ImageShape"
    /**
     * Natural pixel size of the image, recorded when it loads.
     */
    private var srcWidth: Number = 0
    private var srcHeight: Number = 0
    private var cropX: Number = 0
    private var cropY: Number = 0
    private var cropWidth: Number = 0
    private var cropHeight: Number = 0
    /**
     * Starts as an empty function so the timer after a load can always call it.
     */
    private var loadCallFun: () -> Unit
    private val canvasContext: CanvasContext
    /**
     * canvas.canvas!! throws if the canvas has no context, and a non-empty src from the config
     * starts loading at once.
     */
    constructor(config: IShapeOptional, canvas: ICanvas): super(config, canvas) {
        this.useCrop = false
        this.type = "ImageShape"
        this.loadCallFun = fun(){
        }
        this.canvasContext = canvas.canvas!!
        if (this.src != "") {
            this.setSrc_2(this.src)
        }
    }
    /**
     * Only acts on a visible shape, so a hidden shape keeps its old src. Clearing loaded lets
     * loadImage run again; an empty src leaves loaded false, which makes draw skip the shape.
     */
    open fun setSrc_2(src: String): ImageShape {
        if (this.visible) {
            this.src = src
            this.loaded = false
            if (this.src != "") {
                this.loadImage()
            }
        }
        return this
    }
    open fun onLoad(call: () -> Unit) {
        this.loadCallFun = call
    }
    private fun loadImage() {
        if (this.loaded) {
            return
        }
        val img = this.canvasContext.createImage()
        img.src = this.src
        img.onload = fun(){
            this.image = img
            // A zero size means use the image's natural size: with width 0 and a 300-pixel-wide
            // image, width becomes 300. A nonzero width is kept and the image is scaled to it.
            if (numberEquals(this.width, 0)) {
                this.width = img.width_2
            }
            if (numberEquals(this.height, 0)) {
                this.height = img.height_2
            }
            this.srcWidth = img.width_2
            this.srcHeight = img.height_2
            this.loaded = true
            this.needsUpdate = true
            this.canvas.update()
            // loadCallFun is read when the timer fires, so a callback set through onLoad after
            // setSrc_2 but within those 50 ms is still called.
            setTimeout(fun(){
                this.loadCallFun()
            }, 50)
        }
    }
    /**
     * The crop rectangle is in source image pixels. This only marks needsUpdate and does not call
     * canvas.update.
     */
    open fun crop(x: Number, y: Number, width: Number, height: Number): ImageShape {
        this.cropX = x
        this.cropY = y
        this.cropWidth = width
        this.cropHeight = height
        this.useCrop = true
        this.needsUpdate = true
        return this
    }
    open fun resetCrop(): ImageShape {
        this.useCrop = false
        this.needsUpdate = true
        return this
    }
    override fun draw(ctx: CanvasRenderingContext2D) {
        if (!this.loaded || this.image == null) {
            return
        }
        // super.draw runs first, and ctx.restore() at the end closes the drawing.
        super.draw(ctx)
        if (this.useCrop) {
            // Maps the source rectangle cropX, cropY, cropWidth, cropHeight onto the destination
            // x, y, width, height.
            ctx.drawImage(this.image as UniImageElementImpl, this.cropX, this.cropY, this.cropWidth, this.cropHeight, this.x, this.y, this.width, this.height)
        } else {
            ctx.drawImage(this.image as UniImageElementImpl, this.x, this.y, this.width, this.height)
        }
        ctx.restore()
    }
    override open fun isPointInPath(x: Number, y: Number, shapeId: String): Boolean {
        // An empty shapeId matches any shape, and a shape whose image has not loaded is never hit.
        if (!this.visible || !this.loaded || !(shapeId == "" || shapeId == this.id)) {
            return false
        }
        val localX = x - this.x - this.offsetX
        val localY = y - this.y - this.offsetY
        if (!numberEquals(this.rotation, 0)) {
            // Rotates by the negative angle in radians to undo the shape's rotation; for example,
            // a rotation of 90 gives -π/2.
            val angle = (-this.rotation * Math.PI) / 180
            val cos = Math.cos(angle)
            val sin = Math.sin(angle)
            var centerX: Number = 0
            var centerY: Number = 0
            // Selects the pivot; any unrecognised value falls back to the centre, the same as
            // "center".
            if (this.rotateCenter == "topLeft") {
                centerX = 0
                centerY = 0
            } else if (this.rotateCenter == "topRight") {
                centerX = this.width
                centerY = 0
            } else if (this.rotateCenter == "bottomLeft") {
                centerX = 0
                centerY = this.height
            } else if (this.rotateCenter == "bottomRight") {
                centerX = this.width
                centerY = this.height
            } else if (this.rotateCenter == "center") {
                centerX = this.width / 2
                centerY = this.height / 2
            } else {
                centerX = this.width / 2
                centerY = this.height / 2
            }
            // Example: width 100, height 50, rotation 90 and centre pivot (50, 25), with local
            // point (50, 75). Then cos is 0 and sin is -1, so rotatedX = 50 + 50 = 100 and
            // rotatedY = 25; with scaleX 1 the point is inside.
            val rotatedX = centerX + (localX - centerX) * cos - (localY - centerY) * sin
            val rotatedY = centerY + (localX - centerX) * sin + (localY - centerY) * cos
            return rotatedX >= 0 && rotatedX <= this.width * this.scaleX && rotatedY >= 0 && rotatedY <= this.height * this.scaleY
        } else {
            return localX >= 0 && localX <= this.width * this.scaleX && localY >= 0 && localY <= this.height * this.scaleY
        }
    }
    override fun getBoundRect(): IShapeBoundRect {
        // The rectangle ignores rotation, offsets and scale.
        return IShapeBoundRect(this.x, this.y, this.height, this.width)
    }
    override open fun getAttr(key: String): Any? {
        // Base attributes win; the image-specific keys are checked only when super.getAttr returns
        // null.
        val res = super.getAttr(key)
        if (res != null) {
            return res
        }
        if (key == "useCrop") {
            return this.useCrop
        }
        if (key == "src") {
            return this.src
        }
        if (key == "cropX") {
            return this.cropX
        }
        if (key == "cropY") {
            return this.cropY
        }
        if (key == "cropHeight") {
            return this.cropHeight
        }
        if (key == "cropWidth") {
            return this.cropWidth
        }
        return null
    }
}
