// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): UTSAndroid gives the Android application
// context (the host's, or the running application under Robolectric), the host Activity, file paths
// and JavaScript's typeof.
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import java.io.File

object UTSAndroid {
    /** Set by the host when it starts; the running application comes first where there is one. */
    var hostContext: Context? = null
    var hostActivity: Activity? = null

    fun getAppContext(): Context? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    } catch (e: Exception) {
        null
    } ?: hostContext

    fun getUniActivity(): Activity? = hostActivity

    /** An app path ("/static/x.png", "file:///...", "x/y") as an absolute file path. */
    fun convert2AbsFullPath(path: String): String {
        val p = path.removePrefix("file://")
        if (p.startsWith("/") && File(p).exists()) return p
        val base = getAppContext()?.filesDir ?: File(System.getProperty("java.io.tmpdir"))
        return File(base, p.removePrefix("/")).absolutePath
    }

    fun `typeof`(value: Any?): String = when (value) {
        null -> "object"
        is String, is Char -> "string"
        is Number -> "number"
        is Boolean -> "boolean"
        is Function<*> -> "function"
        Unit -> "undefined"
        else -> "object"
    }
}
