/*
 * Android app-widget receiver for the memory widget: every update broadcast and every options
 * change for a widget id redraws that id through updateMemoryWidget, while enable and disable only
 * write a log line.
 */
package uts.sdk.modules.hUtsWidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import io.dcloud.uts.console

open class MemoryWidgetProvider: AppWidgetProvider() {
	init {
		console.log("MemoryWidgetProvider 初始化")
	}
	
	override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
		// Ids are redrawn one at a time in array order; an empty array draws nothing.
		for(appWidgetId in appWidgetIds){
			updateMemoryWidget(context, appWidgetManager, appWidgetId)
		}
	}
	
	override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, _newOptions: Bundle) {
		// 小组件尺寸改变时更新
		updateMemoryWidget(context, appWidgetManager, appWidgetId)
	}
	
	override fun onEnabled(_context: Context) {
		console.log("时光切片小组件被添加")
	}
	
	override fun onDisabled(_context: Context) {
		console.log("时光切片小组件被移除")
	}
}
