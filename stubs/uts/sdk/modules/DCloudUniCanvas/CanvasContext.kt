// Stand-in for the uni-app X module DCloudUniCanvas: a canvas's context, which makes images. Setting an
// image's src loads it on the next turn of the event loop: width_2/height_2 become its pixel size (0
// when it cannot be read) and onload runs. The image is a UniImageElementImpl, as the drawing code
// casts it to one.
package uts.sdk.modules.DCloudUniCanvas

import io.dcloud.uniapp.runtime.UniImageElementImpl
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.setTimeout
import java.io.File

open class Image : UniImageElementImpl() {
    open var onload: (() -> Unit)? = null
    open var width_2: Number = 0
    open var height_2: Number = 0

    override var src: String = ""
        set(value) {
            field = value
            setTimeout({ load(value) }, 0)
        }

    private fun load(path: String) {
        if (path != src) return
        try {
            val img = javax.imageio.ImageIO.read(File(UTSAndroid.convert2AbsFullPath(path)))
            if (img != null) {
                width_2 = img.width
                height_2 = img.height
            }
        } catch (e: Exception) {
        }
        onload?.invoke()
    }
}

open class CanvasContext {
    open fun createImage(): Image = Image()
}
