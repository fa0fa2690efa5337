/*
 * Creates an Android ExifInterface from an InputStream, and noOp does nothing.
 */
package uni.UNI1E0128A

import android.media.ExifInterface
import java.io.InputStream

object ExifInterfaceCompat {
    public fun noOp() {
    }

    public fun newExifInterface(stream: InputStream): ExifInterface = ExifInterface(stream)
}
