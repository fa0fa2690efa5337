import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.dcloud.uni_modules.h_uts_widget.R
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.StepRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import uts.sdk.modules.hUtsWidget.MemoryWidgetProvider
import uts.sdk.modules.hUtsWidget.ScheduleWidgetProvider

/**
 * The start command's launcher (README): the steps `hide` and `show` send the host activity to the
 * background and bring it back; through Robolectric's AppWidgetManager, -Dstart.widgets=true
 * places the schedule and the memory widget before the launch (each provider draws it at once); the
 * step `widgets` prints each placed widget's text views in layout order; `tapwidget schedule|memory`
 * clicks the widget, and the launch intent its click PendingIntent starts opens the host activity
 * afresh (the one before goes to the background and ends, as FLAG_ACTIVITY_CLEAR_TOP ends it).
 */
object StartWidgets {
    private val placed = LinkedHashMap<String, Pair<Int, Int>>()
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = shadowOf(AppWidgetManager.getInstance(app))

    fun place() {
        // Robolectric hands a broadcast naming its receiver to every receiver whose filter has its action
        // as well, so each provider's redraw (refreshAllWidgets) reached the other provider, which drew
        // its own content on the other's widget. On a device only the named provider gets it.
        shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is AppWidgetProvider }.forEach { it.intentFilter = IntentFilter() }
        placed["schedule"] = manager.createWidget(ScheduleWidgetProvider::class.java, R.layout.widget_schedule_empty) to R.string.widget_schedule_title
        placed["memory"] = manager.createWidget(MemoryWidgetProvider::class.java, R.layout.widget_memory_empty) to R.string.widget_memory_title
    }

    /** Adds the launcher's steps to the runner; host is the running host activity, which a widget tap replaces. */
    fun steps(host: ActivityController<HostActivity>) {
        var current = host
        // hide and show: the device sends the app to the background and brings it back.
        StepRunner.more["hide"] = { _ -> current.pause().stop() }
        StepRunner.more["show"] = { _ -> current.restart().resume() }
        StepRunner.more["widgets"] = {
            // The broadcasts that ask the providers to redraw wait on the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            if (placed.isEmpty()) println("(no widgets placed: -Dstart.widgets=true)")
            for ((name, widget) in placed) {
                println("[widget] $name ${app.getString(widget.second)}")
                texts(manager.getViewFor(widget.first)).forEach { println("  $it") }
            }
        }
        StepRunner.more["tapwidget"] = { args ->
            val view = placed[args[0]]?.let { manager.getViewFor(it.first) }
            view?.findViewById<View>(R.id.widget_container)?.performClick()
            val intent = shadowOf(app).nextStartedActivity
            if (intent == null) {
                println("(no widget to tap: ${args[0]})")
            } else {
                println("[host] widget tap: ${intent.getStringExtra("widgetTarget")} ${intent.getStringExtra("recordId")}")
                current.pause().stop().destroy()
                current = Robolectric.buildActivity(HostActivity::class.java, intent).setup()
            }
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
