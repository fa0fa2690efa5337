// Stand-in for the uni-app X runtime (io.dcloud.uniapp.runtime): the image element and the 2D drawing
// context that the canvas shapes use. Nothing is drawn.
package io.dcloud.uniapp.runtime

open class UniImageElementImpl(src: String = "") : UniElement("image") {
    open var src: String = src
}

open class CanvasRenderingContext2D {
    open fun drawImage(image: UniImageElementImpl, dx: Number, dy: Number, dWidth: Number, dHeight: Number) {}

    open fun drawImage(
        image: UniImageElementImpl,
        sx: Number, sy: Number, sWidth: Number, sHeight: Number,
        dx: Number, dy: Number, dWidth: Number, dHeight: Number
    ) {}

    open fun restore() {}
}
