// Stand-in for the uni-app X host program: the Activity that starts the app. It calls the app's
// entry (uni.UNI1E0128A main), creates the app object and the root component, fires the launch and
// show hooks and opens the entry page; leaving the foreground fires onAppHide.
package io.dcloud.uniapp.host

import android.app.Activity
import android.os.Bundle
import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.extapi.resetEventBus
import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.vue.Renderer
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSAndroid

open class HostActivity : Activity() {
    private var shown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UTSAndroid.hostContext = applicationContext
        UTSAndroid.hostActivity = this
        start()
        shown = true
    }

    override fun onResume() {
        super.onResume()
        if (!shown) AppHost.appShow()
        shown = false
        EventLoop.runUntilIdle()
    }

    override fun onPause() {
        super.onPause()
        AppHost.appHide()
        EventLoop.runUntilIdle()
    }

    companion object {
        /** The class holding the app's entry (main) and its app object, as the build names them. */
        val entryClass: String get() = System.getProperty("uni.entry", "uni.UNI1E0128A.IndexKt")
        val appClass: String get() = System.getProperty("uni.app", "uni.UNI1E0128A.GenUniApp")

        var uniApp: UniAppImpl? = null

        /** A fresh start of the program: nothing of an earlier run stays but what the device stored. */
        fun start() {
            EventLoop.reset()
            AppHost.reset()
            HostRecord.clear()
            resetEventBus()
            Renderer.elementsById.clear()
            val app = try {
                Class.forName(appClass).getConstructor().newInstance() as UniAppImpl
            } catch (e: ClassNotFoundException) {
                UniAppImpl()
            }
            uniApp = app
            Class.forName(entryClass).getMethod("main", UniAppImpl::class.java).invoke(null, app)
            AppHost.launch()
            EventLoop.runUntilIdle()
        }
    }
}
