/*
 * Keeps two home-screen widgets, a schedule countdown and a memory card, in step with app data
 * through one private SharedPreferences store. App-facing functions build snapshot objects, save
 * them under the "schedule." or "memory." key prefixes, and then broadcast the standard
 * widget-update action to the placed instances. The rendering functions reload the saved snapshot,
 * pick an empty or filled layout by its state and push RemoteViews through AppWidgetManager.
 * Memory covers come from local paths synchronously or from http(s) on a shared thread pool,
 * scaled down first. A widget tap opens the app with target and record-id extras, which
 * consumeWidgetLaunchTarget reads once and strips.
 */
package uts.sdk.modules.hUtsWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.RemoteViews
import io.dcloud.uni_modules.h_uts_widget.R
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.charAt
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.parseFloat
import io.dcloud.uts.replace
import io.dcloud.uts.substring
import io.dcloud.uts.times
import io.dcloud.uts.toString
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// 从 UTSAndroid 动态获取全局上下文
fun getContext(): Context? {
	// Every public entry point below goes through this and returns early (or returns false) when
	// it yields null, so a missing context only leaves this log line.
	return UTSAndroid.getAppContext() ?: run {
		console.error("获取 Context 失败")
		null
	}
}

/**
 * Preference file name and key prefixes: each snapshot field is stored as prefix plus field name,
 * for example "schedule.title". The two extra names are shared by the tap intent that is written
 * and the activity intent that is read back.
 */
val PREFS_NAME: String = "h_uts_widget_prefs"
val SCHEDULE_PREFIX: String = "schedule."
val MEMORY_PREFIX: String = "memory."
val EXTRA_WIDGET_TARGET: String = "widgetTarget"
val EXTRA_RECORD_ID: String = "recordId"

// 使用缓存线程池处理图片下载，支持多线程并发
val IMAGE_FETCH_EXECUTOR: ExecutorService = Executors.newCachedThreadPool()

// 小组件封面最长边的像素上限
val WIDGET_COVER_MAX_EDGE: Number = 360

fun buildWidgetLaunchPendingIntent(
	context: Context,
	launchTarget: WidgetLaunchTarget,
	requestCode: Int
): PendingIntent? {
	// No launch activity for this package means no tap action; callers then leave the widget
	// without a click handler.
	val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
		?: return null
	// CLEAR_TOP with NEW_TASK reuses a running launch activity instead of stacking a new one, and
	// NEW_TASK is needed because the intent may start outside an activity.
	launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
	launchIntent.putExtra(EXTRA_WIDGET_TARGET, launchTarget.target)
	// An absent record id travels as "" and is turned back into null by consumeWidgetLaunchTarget.
	launchIntent.putExtra(EXTRA_RECORD_ID, launchTarget.recordId ?: "")
	// Extras do not make PendingIntents distinct, so the requestCode keeps each widget's intent
	// separate. FLAG_UPDATE_CURRENT then replaces only the extras for that code. Recent Android
	// versions require a mutability flag, hence FLAG_IMMUTABLE.
	return PendingIntent.getActivity(
		context,
		requestCode,
		launchIntent,
		PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
		null
	)
}

/**
 * One-shot read of the tap target from the current activity intent. The extras are removed on
 * every non-empty path so a later call on the same intent returns null instead of repeating the
 * navigation.
 */
fun consumeWidgetLaunchTarget(): WidgetLaunchTarget? {
	val activity = UTSAndroid.getUniActivity() ?: return null
	val intent = activity.intent ?: return null
	val target = intent.getStringExtra(EXTRA_WIDGET_TARGET)
	if (target == null || target.isEmpty()) {
		return null
	}
	// Only "home", "detail" and "edit" are accepted. Any other target is stripped and ignored
	// rather than passed on.
	if (target != "home"
		&& target != "detail"
		&& target != "edit") {
		intent.removeExtra(EXTRA_WIDGET_TARGET)
		intent.removeExtra(EXTRA_RECORD_ID)
		return null
	}
	val recordId = intent.getStringExtra(EXTRA_RECORD_ID)
	intent.removeExtra(EXTRA_WIDGET_TARGET)
	intent.removeExtra(EXTRA_RECORD_ID)
	return WidgetLaunchTarget(
		target = target,
		recordId = if (recordId == null || recordId == "") null else recordId
	)
}

fun getPrefs(context: Context): SharedPreferences {
	return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}

/**
 * Record ids are persisted as "" for null; readNullableString reverses this, so null survives a
 * save-and-load round trip.
 */
fun normalizeRecordId(value: String?): String {
	return value ?: ""
}

fun readString(prefs: SharedPreferences, key: String, fallback: String): String {
	return prefs.getString(key, fallback) ?: fallback
}

fun readNullableString(prefs: SharedPreferences, key: String): String? {
	// Both a missing key and a stored "" come back as null.
	val value = prefs.getString(key, "")
	return if (value == null || value == "") null else value
}

fun readInt(prefs: SharedPreferences, key: String, fallback: Int): Int {
	return prefs.getInt(key, fallback)
}

fun defaultLaunchTarget(target: String = "home"): WidgetLaunchTarget {
	return WidgetLaunchTarget(target = target, recordId = null)
}

/**
 * Used as the per-field fallback when loading, so a fresh install with no saved keys renders as
 * the empty schedule layout with an "edit" tap target.
 */
fun defaultScheduleWidgetSnapshot(): ScheduleWidgetSnapshot {
	return ScheduleWidgetSnapshot(
		state = "empty",
		recordId = null,
		title = "未来 30 天暂无演出",
		venueText = "",
		countdownText = "暂无",
		footerText = "点击添加观演记录",
		yearTotalCount = 0,
		yearCompareText = "--",
		launchTarget = defaultLaunchTarget("edit")
	)
}

fun defaultMemoryWidgetSnapshot(): MemoryWidgetSnapshot {
	return MemoryWidgetSnapshot(
		state = "empty",
		recordId = null,
		title = "还没有时光切片",
		subtitleText = "点击添加观演记录",
		coverUrl = "",
		launchTarget = defaultLaunchTarget("edit")
	)
}

/**
 * Writes every field in one editor; apply() commits asynchronously, but later reads in this
 * process already see the new values.
 */
fun saveScheduleWidgetSnapshot(context: Context, snapshot: ScheduleWidgetSnapshot) {
	getPrefs(context).edit().apply {
		putString("${SCHEDULE_PREFIX}state", snapshot.state)
		putString("${SCHEDULE_PREFIX}recordId", normalizeRecordId(snapshot.recordId))
		putString("${SCHEDULE_PREFIX}title", snapshot.title)
		putString("${SCHEDULE_PREFIX}venueText", snapshot.venueText)
		putString("${SCHEDULE_PREFIX}countdownText", snapshot.countdownText)
		putString("${SCHEDULE_PREFIX}footerText", snapshot.footerText)
		// yearTotalCount is narrowed with toInt, so a fractional count such as 3.7 is stored as 3.
		putInt("${SCHEDULE_PREFIX}yearTotalCount", snapshot.yearTotalCount.toInt())
		putString("${SCHEDULE_PREFIX}yearCompareText", snapshot.yearCompareText)
		putString("${SCHEDULE_PREFIX}launchTarget", snapshot.launchTarget.target)
		putString("${SCHEDULE_PREFIX}launchRecordId", normalizeRecordId(snapshot.launchTarget.recordId))
		apply()
	}
}

/**
 * Each missing key falls back to the default snapshot's field. An unrecognised state or launch
 * target falls back as well, so the render code only ever sees "upcoming", "stats_fallback" or
 * "empty" and one of the three targets.
 */
fun loadScheduleWidgetSnapshot(context: Context): ScheduleWidgetSnapshot {
	val prefs = getPrefs(context)
	val defaultSnapshot = defaultScheduleWidgetSnapshot()
	return ScheduleWidgetSnapshot(
		state = when (val state = readString(prefs, "${SCHEDULE_PREFIX}state", defaultSnapshot.state)) {
			"upcoming", "stats_fallback", "empty" -> state
			else -> defaultSnapshot.state
		},
		recordId = readNullableString(prefs, "${SCHEDULE_PREFIX}recordId"),
		title = readString(prefs, "${SCHEDULE_PREFIX}title", defaultSnapshot.title),
		venueText = readString(prefs, "${SCHEDULE_PREFIX}venueText", defaultSnapshot.venueText),
		countdownText = readString(prefs, "${SCHEDULE_PREFIX}countdownText", defaultSnapshot.countdownText),
		footerText = readString(prefs, "${SCHEDULE_PREFIX}footerText", defaultSnapshot.footerText),
		yearTotalCount = readInt(prefs, "${SCHEDULE_PREFIX}yearTotalCount", defaultSnapshot.yearTotalCount.toInt()),
		yearCompareText = readString(prefs, "${SCHEDULE_PREFIX}yearCompareText", defaultSnapshot.yearCompareText),
		launchTarget = WidgetLaunchTarget(
			target = when (val target = readString(prefs, "${SCHEDULE_PREFIX}launchTarget", defaultSnapshot.launchTarget.target)) {
				"home", "detail", "edit" -> target
				else -> defaultSnapshot.launchTarget.target
			},
			recordId = readNullableString(prefs, "${SCHEDULE_PREFIX}launchRecordId")
		)
	)
}

fun saveMemoryWidgetSnapshot(context: Context, snapshot: MemoryWidgetSnapshot) {
	getPrefs(context).edit().apply {
		putString("${MEMORY_PREFIX}state", snapshot.state)
		putString("${MEMORY_PREFIX}recordId", normalizeRecordId(snapshot.recordId))
		putString("${MEMORY_PREFIX}title", snapshot.title)
		putString("${MEMORY_PREFIX}subtitleText", snapshot.subtitleText)
		putString("${MEMORY_PREFIX}coverUrl", snapshot.coverUrl)
		putString("${MEMORY_PREFIX}launchTarget", snapshot.launchTarget.target)
		putString("${MEMORY_PREFIX}launchRecordId", normalizeRecordId(snapshot.launchTarget.recordId))
		apply()
	}
}

/**
 * Same pattern as the schedule loader: states outside "memory" and "empty" read as "empty", and an
 * unknown launch target reads as "edit".
 */
fun loadMemoryWidgetSnapshot(context: Context): MemoryWidgetSnapshot {
	val prefs = getPrefs(context)
	val defaultSnapshot = defaultMemoryWidgetSnapshot()
	return MemoryWidgetSnapshot(
		state = when (val state = readString(prefs, "${MEMORY_PREFIX}state", defaultSnapshot.state)) {
			"memory", "empty" -> state
			else -> defaultSnapshot.state
		},
		recordId = readNullableString(prefs, "${MEMORY_PREFIX}recordId"),
		title = readString(prefs, "${MEMORY_PREFIX}title", defaultSnapshot.title),
		subtitleText = readString(prefs, "${MEMORY_PREFIX}subtitleText", defaultSnapshot.subtitleText),
		coverUrl = readString(prefs, "${MEMORY_PREFIX}coverUrl", defaultSnapshot.coverUrl),
		launchTarget = WidgetLaunchTarget(
			target = when (val target = readString(prefs, "${MEMORY_PREFIX}launchTarget", defaultSnapshot.launchTarget.target)) {
				"home", "detail", "edit" -> target
				else -> defaultSnapshot.launchTarget.target
			},
			recordId = readNullableString(prefs, "${MEMORY_PREFIX}launchRecordId")
		)
	)
}

fun isRemoteCoverUrl(value: String): Boolean {
	return value.startsWith("http://") || value.startsWith("https://")
}

/**
 * 将图片按比例缩小，使最长边不超过 WIDGET_COVER_MAX_EDGE
 */
fun scaleBitmapForWidget(bitmap: Bitmap?): Bitmap? {
	// Shrinks the bitmap so that its longest edge is at most WIDGET_COVER_MAX_EDGE, keeping the
	// aspect ratio. RemoteViews bitmaps are sent across a binder transaction, and a large one can
	// make updateAppWidget throw.
	if (bitmap == null) {
		return null
	}
	try {
		val width: Number = parseFloat(bitmap.width.toString())
		val height: Number = parseFloat(bitmap.height.toString())
		if (width > 0 && height > 0) {
			val longestEdge: Number = if (width > height) width else height
			if (longestEdge > WIDGET_COVER_MAX_EDGE) {
				var targetWidth: Number = WIDGET_COVER_MAX_EDGE
				var targetHeight: Number = WIDGET_COVER_MAX_EDGE
				if (width >= height) {
					// Landscape example: 1080x720 has longest edge 1080 > 360, so width becomes
					// 360 and height round(720*360/1080) = 240.
					targetHeight = Math.round(height * WIDGET_COVER_MAX_EDGE / width)
				} else {
					// Portrait example: 300x900 gives a height of 360 and a width of
					// round(300*360/900) = 120.
					targetWidth = Math.round(width * WIDGET_COVER_MAX_EDGE / height)
				}
				// A very thin image such as 2000x1 would round its short side to round(0.18) = 0,
				// which createScaledBitmap rejects, so both sides are clamped to at least 1.
				val safeWidth: Number = if (targetWidth < 1) 1 else targetWidth
				val safeHeight: Number = if (targetHeight < 1) 1 else targetHeight
				val scaled = Bitmap.createScaledBitmap(bitmap, safeWidth.toInt(), safeHeight.toInt(), true)
				// createScaledBitmap may return the same object, and that object must not be
				// recycled because it is returned. Only a separate source bitmap is freed.
				if (scaled != bitmap) {
					bitmap.recycle()
				}
				return scaled
			}
		}
	} catch (e: Throwable) {
	}
	// Images already within the limit, zero-sized images, and any scaling exception all return the
	// input bitmap unchanged.
	return bitmap
}

/**
 * Returns false instead of throwing so that callers can retry the update with the placeholder
 * image.
 */
fun safeUpdateAppWidget(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews): Boolean {
	try {
		appWidgetManager.updateAppWidget(appWidgetId, views)
		return true
	} catch (e: Throwable) {
		console.error("MemoryWidgetProvider updateAppWidget failed: ${e.message}")
		return false
	}
}

fun normalizeLocalCoverPath(raw: String): String {
	var path = raw.trim()
	if (path == "") {
		return ""
	}
	if (!path.startsWith("content://") && !path.startsWith("http://") && !path.startsWith("https://")) {
		if (path.startsWith("file://")) {
			return path.substring(7)
		}
		if (path.startsWith("unifile://")) {
			return UTSAndroid.convert2AbsFullPath(path)
		}
		if (!path.startsWith("/")) {
			path = UTSAndroid.convert2AbsFullPath(path)
		}
	}
	return path
}

fun loadBitmapFromLocalCover(context: Context, raw: String): Bitmap? {
	val path = normalizeLocalCoverPath(raw)
	// Remote URLs return null here; updateFilledMemoryWidget relies on this null to start the
	// background download.
	if (path == "" || isRemoteCoverUrl(path)) {
		return null
	}
	try {
		// Content URIs are read through the ContentResolver, and a null stream counts as no image.
		if (path.startsWith("content://")) {
			val stream = context.contentResolver.openInputStream(Uri.parse(path)) ?: return null
			val bitmap = scaleBitmapForWidget(BitmapFactory.decodeStream(stream))
			stream.close()
			return bitmap
		}
		// "/android_asset/img/a.png" opens asset "img/a.png", since AssetManager names are
		// relative to the assets root.
		if (path.startsWith("/android_asset/")) {
			val stream = context.resources.assets.open(path.replace("/android_asset/", ""))
			val bitmap = scaleBitmapForWidget(BitmapFactory.decodeStream(stream))
			stream.close()
			return bitmap
		}
		// A missing file gives null, and so does any decode or IO error in the catch below, so the
		// widget shows its placeholder.
		if (!File(path).exists()) {
			return null
		}
		return scaleBitmapForWidget(BitmapFactory.decodeFile(path))
	} catch (e: Throwable) {
		return null
	}
}

fun loadBitmapFromRemoteCover(raw: String): Bitmap? {
	// Runs on IMAGE_FETCH_EXECUTOR threads, since network access is not permitted on the main
	// thread.
	if (!isRemoteCoverUrl(raw)) {
		return null
	}
	var connection: HttpURLConnection? = null
	try {
		connection = URL(raw).openConnection() as HttpURLConnection
		connection.requestMethod = "GET"
		// Five-second connect and read limits bound how long one pool thread stays busy on a slow
		// host.
		connection.connectTimeout = 5000
		connection.readTimeout = 5000
		connection.doInput = true
		connection.connect()
		val inputStream = connection.inputStream
		val bitmap = scaleBitmapForWidget(BitmapFactory.decodeStream(inputStream))
		inputStream.close()
		connection.disconnect()
		return bitmap
	} catch (e: Throwable) {
		connection?.disconnect()
		return null
	}
}

/**
 * Title, subtitle and bitmap come from the arguments, while the tap target is reloaded from the
 * stored memory snapshot.
 */
fun buildMemoryViews(
	context: Context,
	title: String,
	subtitleText: String,
	bitmap: Bitmap?,
	appWidgetId: Int
): RemoteViews {
	val snapshot = loadMemoryWidgetSnapshot(context)
	val views = RemoteViews(context.packageName, R.layout.widget_memory)
	views.setTextViewText(R.id.widget_title, title)
	views.setTextViewText(R.id.widget_date, subtitleText)
	if (bitmap != null) {
		views.setImageViewBitmap(R.id.widget_cover, bitmap)
	} else {
		views.setImageViewResource(R.id.widget_cover, R.drawable.widget_placeholder)
	}
	// The request code is offset by the widget id (id 5 gives 327) so each memory widget owns its
	// PendingIntent.
	val intent = buildWidgetLaunchPendingIntent(context, snapshot.launchTarget, appWidgetId + 322)
	if (intent != null) {
		views.setOnClickPendingIntent(R.id.widget_container, intent)
	}
	return views
}

/**
 * 后台下载远程封面，下载完成时若快照未变化则刷新小组件
 */
fun refreshRemoteCoverAsync(
	context: Context,
	appWidgetManager: AppWidgetManager,
	appWidgetId: Int,
	coverUrl: String,
	title: String,
	subtitleText: String
) {
	// The download and decode happen off the caller's thread. Results are posted with
	// AppWidgetManager, which accepts calls from any thread.
	IMAGE_FETCH_EXECUTOR.execute {
		try {
			val bitmap = loadBitmapFromRemoteCover(coverUrl)
			if (bitmap != null) {
				// The snapshot is reread after the download. If new data was saved meanwhile
				// (different cover, title, subtitle or a non-memory state), the fetched image is
				// dropped so it cannot overwrite newer content.
				val snapshot = loadMemoryWidgetSnapshot(context)
				if (snapshot.state == "memory"
					&& snapshot.coverUrl == coverUrl
					&& snapshot.title == title
					&& snapshot.subtitleText == subtitleText) {
					// If the update with the image fails, for example because it is too large to
					// send, the same text is posted with the placeholder.
					if (!safeUpdateAppWidget(appWidgetManager, appWidgetId,
							buildMemoryViews(context, title, subtitleText, bitmap, appWidgetId))) {
						safeUpdateAppWidget(appWidgetManager, appWidgetId,
							buildMemoryViews(context, title, subtitleText, null, appWidgetId))
					}
				}
			}
		} catch (e: Throwable) {
			console.error("MemoryWidgetProvider remote cover refresh failed: ${e.message}")
		}
	}
}

/**
 * The empty layout shows the stored title and subtitle as its message and hint. Fixed request code
 * 321 is shared by all empty memory widgets, which all point at the same stored target.
 */
fun updateEmptyMemoryWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
	val snapshot = loadMemoryWidgetSnapshot(context)
	val views = RemoteViews(context.packageName, R.layout.widget_memory_empty)
	views.setTextViewText(R.id.widget_empty_text, snapshot.title)
	views.setTextViewText(R.id.widget_empty_hint, snapshot.subtitleText)
	// 321 differs from the filled layout's codes as long as widget ids are non-negative, so the
	// two layouts do not overwrite each other's intent extras.
	val intent = buildWidgetLaunchPendingIntent(context, snapshot.launchTarget, 321)
	if (intent != null) {
		views.setOnClickPendingIntent(R.id.widget_container, intent)
	}
	safeUpdateAppWidget(appWidgetManager, appWidgetId, views)
}

fun updateFilledMemoryWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
	val snapshot = loadMemoryWidgetSnapshot(context)
	// A local cover decodes synchronously here; a remote URL yields null at this step.
	val bitmap = if (snapshot.coverUrl != "") loadBitmapFromLocalCover(context, snapshot.coverUrl) else null
	// 带图更新失败时退回占位图
	if (!safeUpdateAppWidget(appWidgetManager, appWidgetId,
			buildMemoryViews(context, snapshot.title, snapshot.subtitleText, bitmap, appWidgetId))
		&& bitmap != null) {
		// The retry happens only when a bitmap was involved, because repeating a failed
		// placeholder-only update would fail the same way.
		safeUpdateAppWidget(appWidgetManager, appWidgetId,
			buildMemoryViews(context, snapshot.title, snapshot.subtitleText, null, appWidgetId))
	}
	// The placeholder is already shown at this point; the async fetch replaces it later if the
	// download succeeds and the snapshot is unchanged.
	if (snapshot.coverUrl != "" && bitmap == null && isRemoteCoverUrl(snapshot.coverUrl)) {
		refreshRemoteCoverAsync(context, appWidgetManager, appWidgetId, snapshot.coverUrl, snapshot.title,
			snapshot.subtitleText)
	}
}

fun updateMemoryWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
	// Reads the state once to choose a layout. Each branch reloads the snapshot itself.
	if (loadMemoryWidgetSnapshot(context).state == "empty") {
		updateEmptyMemoryWidget(context, appWidgetManager, appWidgetId)
		return
	}
	updateFilledMemoryWidget(context, appWidgetManager, appWidgetId)
}

/**
 * Schedule-side variant that only logs failures; schedule widgets have no image, so there is
 * nothing to fall back to.
 */
fun safeUpdateAppWidget__1(appWidgetManager: AppWidgetManager, appWidgetId: Int, views: RemoteViews) {
	try {
		appWidgetManager.updateAppWidget(appWidgetId, views)
	} catch (e: Throwable) {
		console.error("ScheduleWidgetProvider updateAppWidget failed: ${e.message}")
	}
}

/**
 * 将文本拆分为开头的数字部分和其后的后缀
 */
fun splitMetricText(text: String): UTSArray<String> {
	// Examples: "12天后" gives ["12","天后"]; "30" has no non-digit, so splitIndex stays -1 and gives
	// ["30",""]; "今天" stops at index 0 and gives ["今天",""]; blank text gives ["--",""].
	val value = text.trim()
	if (value == "") {
		return _uA("--", "")
	}
	// Stays -1 when every character is a digit, and becomes 0 when the first character is not a
	// digit.
	var splitIndex: Number = -1
	var index: Number = 0
	while (index < value.length) {
		val char = value.charAt(index)
		// Character comparison goes through the imported UTS compareTo, so only the characters "0"
		// to "9" continue the loop.
		if (char < "0" || char > "9") {
			splitIndex = index
			break
		}
		index++
	}
	// No leading digits, or digits only: the whole value goes into the number slot and the suffix
	// is empty.
	if (splitIndex <= 0) {
		return _uA(value, "")
	}
	return _uA(value.substring(0, splitIndex), value.substring(splitIndex))
}

fun updateEmptyScheduleWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
	val snapshot = loadScheduleWidgetSnapshot(context)
	val views = RemoteViews(context.packageName, R.layout.widget_schedule_empty)
	views.setTextViewText(R.id.widget_empty_text, snapshot.title)
	views.setTextViewText(R.id.widget_empty_hint, snapshot.footerText)
	// Fixed request codes 311 and 312 keep the empty and filled schedule layouts' intents apart.
	// Every schedule widget shows the same stored snapshot.
	val intent = buildWidgetLaunchPendingIntent(context, snapshot.launchTarget, 311)
	if (intent != null) {
		views.setOnClickPendingIntent(R.id.widget_container, intent)
	}
	safeUpdateAppWidget__1(appWidgetManager, appWidgetId, views)
}

fun updateFilledScheduleWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
	val snapshot = loadScheduleWidgetSnapshot(context)
	val views = RemoteViews(context.packageName, R.layout.widget_schedule)
	// parts[0] is the large number, and parts[1] is the small label beside it.
	val parts = splitMetricText(snapshot.countdownText)
	var suffix = parts[1]
	// For "upcoming", an empty suffix after a number becomes "天后".
	if (snapshot.state == "upcoming" && suffix == "" && parts[0].all { it.isDigit() }) {
		// A bare "30" is shown as 30 with "天后". "今天" is not all digits, so it keeps an empty
		// suffix.
		suffix = "天后"
	}
	// A stats count stored without a unit gets "场". buildCompatScheduleSnapshot already writes
	// "5场", which splits into "5" and "场".
	val countdownSuffix = if (snapshot.state == "stats_fallback" && suffix == "") "场" else suffix
	views.setTextViewText(R.id.widget_countdown, parts[0])
	views.setTextViewText(R.id.widget_countdown_suffix, countdownSuffix)
	views.setTextViewText(R.id.widget_title, snapshot.title)
	views.setTextViewText(R.id.widget_venue, snapshot.venueText)
	views.setTextViewText(R.id.widget_more, snapshot.footerText)
	val intent = buildWidgetLaunchPendingIntent(context, snapshot.launchTarget, 312)
	if (intent != null) {
		views.setOnClickPendingIntent(R.id.widget_container, intent)
	}
	safeUpdateAppWidget__1(appWidgetManager, appWidgetId, views)
}

/**
 * Both "upcoming" and "stats_fallback" use the filled layout; they differ only in the suffix rules
 * above.
 */
fun updateScheduleWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
	if (loadScheduleWidgetSnapshot(context).state == "empty") {
		updateEmptyScheduleWidget(context, appWidgetManager, appWidgetId)
		return
	}
	updateFilledScheduleWidget(context, appWidgetManager, appWidgetId)
}

/**
 * 向指定 Provider 的所有小组件发送更新广播
 * @return Boolean 桌面上是否存在该小组件
 */
fun refreshProviderWidgets(context: Context, providerClassName: String): Boolean {
	// Addresses one provider by class name within this package, so the broadcast reaches only that
	// component.
	val appWidgetManager = AppWidgetManager.getInstance(context)
	val componentName = ComponentName(context.packageName, providerClassName)
	// No placed instances returns false, and nothing is sent.
	val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
	if (widgetIds.size <= 0) {
		return false
	}
	// The standard update action with the id list, the same form the system sends when widgets
	// need refreshing.
	val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
	intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
	intent.component = componentName
	context.sendBroadcast(intent)
	return true
}

/**
 * Builds the "stats_fallback" snapshot from year totals. For example, count 5 and "+20%" give
 * venue "今年已记录 5 场", countdown "5场" and footer "较去年 +20%". Count 0 gives "今年还没有记录" and "0场".
 */
fun buildCompatScheduleSnapshot(totalCount: Number, comparePercent: String): ScheduleWidgetSnapshot {
	// Truncates the incoming number, so 3.9 is shown as 3.
	val count = totalCount.toInt()
	return ScheduleWidgetSnapshot(
		state = "stats_fallback",
		recordId = null,
		title = "年度观演统计",
		venueText = if (count > 0) "今年已记录 $count 场" else "今年还没有记录",
		countdownText = "${count}场",
		footerText = if (comparePercent != "") "较去年 $comparePercent" else "继续记录你的下一场演出",
		yearTotalCount = count,
		yearCompareText = comparePercent,
		launchTarget = WidgetLaunchTarget(target = "home", recordId = null)
	)
}

/**
 * Flat string payloads use "" for no id; this turns it into null before the snapshot is built.
 */
fun normalizeRecordIdValue(value: String): String? {
	return if (value == "") null else value
}

/**
 * Same whitelist that the loaders apply, checked here at write time too, with a caller-chosen
 * fallback.
 */
fun resolveLaunchTargetValue(value: String, fallback: String = "home"): String {
	return when (value) {
		"home", "detail", "edit" -> value
		else -> fallback
	}
}

/**
 * Unrecognised states collapse to "empty", which selects the empty layout.
 */
fun resolveScheduleStateValue(value: String): String {
	return when (value) {
		"upcoming", "stats_fallback", "empty" -> value
		else -> "empty"
	}
}

fun resolveMemoryStateValue(value: String): String {
	return when (value) {
		"memory", "empty" -> value
		else -> "empty"
	}
}

/**
 * Silently does nothing without a context. Unlike the data functions below, neither writer
 * triggers a widget refresh.
 */
fun writeScheduleWidgetSnapshot(snapshot: ScheduleWidgetSnapshot) {
	val context = getContext() ?: return
	saveScheduleWidgetSnapshot(context, snapshot)
}

fun writeMemoryWidgetSnapshot(snapshot: MemoryWidgetSnapshot) {
	val context = getContext() ?: return
	saveMemoryWidgetSnapshot(context, snapshot)
}

/**
 * Flat-argument entry point: it validates state and target, maps "" ids to null and saves. Widgets
 * update only after a later refresh call.
 */
fun saveScheduleWidgetSnapshotPayload(
	state: String,
	recordId: String,
	title: String,
	venueText: String,
	countdownText: String,
	footerText: String,
	yearTotalCount: Int,
	yearCompareText: String,
	launchTarget: String,
	launchRecordId: String
) {
	// The schedule target falls back to "home", while the memory payload below falls back to
	// "edit".
	writeScheduleWidgetSnapshot(
		ScheduleWidgetSnapshot(
			state = resolveScheduleStateValue(state),
			recordId = normalizeRecordIdValue(recordId),
			title = title,
			venueText = venueText,
			countdownText = countdownText,
			footerText = footerText,
			yearTotalCount = yearTotalCount,
			yearCompareText = yearCompareText,
			launchTarget = WidgetLaunchTarget(
				target = resolveLaunchTargetValue(launchTarget, "home"),
				recordId = normalizeRecordIdValue(launchRecordId)
			)
		)
	)
}

fun saveMemoryWidgetSnapshotPayload(
	state: String,
	recordId: String,
	title: String,
	subtitleText: String,
	coverUrl: String,
	launchTarget: String,
	launchRecordId: String
) {
	// Saves the cover URL verbatim; at render time it is treated as a remote URL or as a local
	// path.
	writeMemoryWidgetSnapshot(
		MemoryWidgetSnapshot(
			state = resolveMemoryStateValue(state),
			recordId = normalizeRecordIdValue(recordId),
			title = title,
			subtitleText = subtitleText,
			coverUrl = coverUrl,
			launchTarget = WidgetLaunchTarget(
				target = resolveLaunchTargetValue(launchTarget, "edit"),
				recordId = normalizeRecordIdValue(launchRecordId)
			)
		)
	)
}

/**
 * Returns "" when there is no pending tap, otherwise the JSON of the target and record id. The
 * extras are consumed either way.
 */
fun consumeWidgetLaunchPayload(): String {
	val target = consumeWidgetLaunchTarget() ?: return ""
	return JSON.stringify(target)
}

/**
 * Replaces any upcoming-show schedule snapshot with the yearly-stats version, then refreshes both
 * widget kinds.
 */
fun updateWidget(options: WidgetUpdateOptions) {
	writeScheduleWidgetSnapshot(buildCompatScheduleSnapshot(options.totalCount, options.comparePercent))
	refreshAllWidgets()
}

/**
 * 刷新所有小组件
 */
fun refreshAllWidgets() {
	// Sends one update broadcast per widget kind that has placed instances, with that kind's ids,
	// so each provider refreshes only its own widgets.
	val context = getContext() ?: return
	val appWidgetManager = AppWidgetManager.getInstance(context)

	// 刷新 Schedule 小组件
	var hasWidgets = false
	// ComponentName from the class is equivalent to the package-plus-name form that
	// refreshProviderWidgets uses.
	val scheduleComponentName = ComponentName(context, ScheduleWidgetProvider::class.java)
	val scheduleWidgetIds = appWidgetManager.getAppWidgetIds(scheduleComponentName)
	if (scheduleWidgetIds.size > 0) {
		val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, scheduleWidgetIds)
		intent.component = scheduleComponentName
		context.sendBroadcast(intent)
		hasWidgets = true
	}

	// 刷新 Memory 小组件
	val memoryComponentName = ComponentName(context, MemoryWidgetProvider::class.java)
	val memoryWidgetIds = appWidgetManager.getAppWidgetIds(memoryComponentName)
	if (memoryWidgetIds.size > 0) {
		val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, memoryWidgetIds)
		intent.component = memoryComponentName
		context.sendBroadcast(intent)
		hasWidgets = true
	}

	if (!hasWidgets) {
		console.log("当前没有添加任何小组件")
	}
}

/**
 * Saves an "upcoming" schedule snapshot and refreshes. A non-empty id makes a tap open "detail"
 * for that record; without one a tap opens "home".
 */
fun updateScheduleWidgetData(
	id: String,
	title: String,
	venue: String,
	time: String,
	_day: Number,
	_month: Number,
	daysLeft: Number,
	totalPending: Number,
	yearTotalCount: Int,
	yearComparePercent: String
) {
	// Venue "A" and time "19:30" give "A · 19:30"; if only one is present it is used alone, and
	// with neither the result is "".
	val subtitle = when {
		venue != "" && time != "" -> "$venue · $time"
		venue != "" -> venue
		else -> time
	}

	// daysLeft 3 gives "3天后", and 0 or less gives "今天". totalPending 4 gives footer "共 4 场待看". An
	// empty title becomes "即将观演".
	writeScheduleWidgetSnapshot(
		ScheduleWidgetSnapshot(
			state = "upcoming",
			recordId = if (id != "") id else null,
			title = if (title != "") title else "即将观演",
			venueText = subtitle,
			countdownText = if (daysLeft > 0) "${daysLeft.toString(10)}天后" else "今天",
			footerText = "共 ${totalPending.toString(10)} 场待看",
			yearTotalCount = yearTotalCount,
			yearCompareText = yearComparePercent,
			launchTarget = WidgetLaunchTarget(
				target = if (id != "") "detail" else "home",
				recordId = if (id != "") id else null
			)
		)
	)
	refreshAllWidgets()
}

/**
 * Saves a "memory" snapshot and refreshes. The state is always "memory" here, so even without a
 * cover the filled layout with its placeholder is shown.
 */
fun updateMemoryWidgetData(
	id: String,
	title: String,
	date: String,
	venue: String,
	coverUrl: String
) {
	// Date comes before venue here, the reverse of the schedule subtitle. If both are empty the
	// subtitle falls back to "来自你的观演票夹".
	val subtitle = when {
		date != "" && venue != "" -> "$date · $venue"
		date != "" -> date
		else -> venue
	}
	// Without an id a tap opens "edit" instead of "detail".
	writeMemoryWidgetSnapshot(
		MemoryWidgetSnapshot(
			state = "memory",
			recordId = if (id != "") id else null,
			title = if (title != "") title else "旧日回忆",
			subtitleText = if (subtitle != "") subtitle else "来自你的观演票夹",
			coverUrl = coverUrl,
			launchTarget = WidgetLaunchTarget(
				target = if (id != "") "detail" else "edit",
				recordId = if (id != "") id else null
			)
		)
	)
	refreshAllWidgets()
}

/**
 * Only re-renders the placed memory widgets from whatever memory snapshot is stored; nothing here
 * picks or saves new data.
 */
fun refreshRandomMemory() {
	val context = getContext() ?: return
	val appWidgetManager = AppWidgetManager.getInstance(context)
	val componentName = ComponentName(context, MemoryWidgetProvider::class.java)

	// With no memory widgets placed nothing is sent, and no log line is written either.
	val widgetIds = appWidgetManager.getAppWidgetIds(componentName)
	if (widgetIds.size > 0) {
		val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
		intent.component = componentName
		context.sendBroadcast(intent)
	}
}

/**
 * Checks schedule widgets first and returns as soon as any exist; memory widgets are checked only
 * otherwise.
 */
fun hasWidgetOnDesktop(): Boolean {
	val context = getContext() ?: return false
	val appWidgetManager = AppWidgetManager.getInstance(context)

	// 检查 Schedule 小组件
	val scheduleComponentName = ComponentName(context, ScheduleWidgetProvider::class.java)
	val scheduleWidgetIds = appWidgetManager.getAppWidgetIds(scheduleComponentName)
	if (scheduleWidgetIds.size > 0) {
		return true
	}

	// 检查 Memory 小组件
	val memoryComponentName = ComponentName(context, MemoryWidgetProvider::class.java)
	val memoryWidgetIds = appWidgetManager.getAppWidgetIds(memoryComponentName)
	return memoryWidgetIds.size > 0
}

/**
 * 请求系统直接添加小组件（Android 8.0+ 通用方法）
 * @return Boolean 是否成功发起请求
 */
fun requestPinWidget(): Boolean {
	val context = getContext() ?: return false

	// requestPinAppWidget exists only from API 26 (Android 8.0), so older systems return false
	// before the call.
	if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
		console.log("当前系统版本不支持直接添加小组件，需要 Android 8.0+")
		return false
	}

	val appWidgetManager = AppWidgetManager.getInstance(context)

	// 检查是否支持 requestPinAppWidget
	if (!appWidgetManager.isRequestPinAppWidgetSupported()) {
		console.log("当前桌面启动器不支持直接添加小组件")
		return false
	}

	val componentName = ComponentName(context, ScheduleWidgetProvider::class.java)
	// Always asks to pin the schedule widget, with no extras and no success callback.
	val success = appWidgetManager.requestPinAppWidget(componentName, null, null)

	if (success) {
		console.log("已请求系统添加小组件")
	} else {
		console.log("请求添加小组件失败")
	}

	// True means the launcher accepted the request and showed its prompt; whether the user then
	// adds the widget is not reported.
	return success
}

/**
 * 打开系统小组件选择器
 */
fun openWidgetPicker() {
	// Three intents are tried in order, each guarded, and the first one that starts returns.
	// Failures (for example, no matching activity) fall through to the next.
	val activity = UTSAndroid.getUniActivity() ?: run {
		console.error("获取 Activity 失败")
		return
	}

	// 方法1: MIUI 专用
	val miuiIntent = Intent()
	// An explicit class name of one launcher's picker activity; on other launchers startActivity
	// throws and the generic picker is tried.
	miuiIntent.setClassName("com.miui.home", "com.miui.home.launcher.widget.WidgetPickerActivity")
	miuiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

	try {
		activity.startActivity(miuiIntent)
		console.log("已打开 MIUI 小组件选择器")
		return
	} catch (e: Exception) {
		console.log("MIUI 小组件选择器不可用: ${e.message}")
	}

	// 方法2: 标准 Widget 选择器
	val widgetPickIntent = Intent(AppWidgetManager.ACTION_APPWIDGET_PICK)
	// NEW_TASK is set on each intent so it opens as a separate task.
	widgetPickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

	try {
		activity.startActivity(widgetPickIntent)
		console.log("已打开系统小组件选择器")
		return
	} catch (e: Exception) {
		console.log("系统小组件选择器不可用: ${e.message}")
	}

	// 方法3: 应用设置页面
	val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
	// The last resort opens this app's system details page, since the earlier pickers were not
	// available.
	settingsIntent.data = Uri.parse("package:${activity.packageName}")
	settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

	try {
		activity.startActivity(settingsIntent)
		console.log("已打开应用设置页面")
	} catch (e: Exception) {
		console.error("无法打开设置页面: ${e.message}")
	}
}

/**
 * 获取设备 ROM 类型
 * @return String ROM 类型: "MIUI" | "EMUI" | "ColorOS" | "OriginOS" | "OneUI" | "OxygenOS" | "Flyme" | "Android"
 */
fun getDeviceRom(): String {
	// Matches lowercase manufacturer and brand substrings, and the first matching branch wins. A
	// device matching none returns "Android".
	val manufacturer = Build.MANUFACTURER.lowercase()
	val brand = Build.BRAND.lowercase()

	return when {
		manufacturer.contains("xiaomi") || brand.contains("xiaomi") || brand.contains("redmi") -> "MIUI"
		manufacturer.contains("huawei") || brand.contains("huawei") || brand.contains("honor") -> "EMUI"
		manufacturer.contains("oppo") || brand.contains("oppo") || brand.contains("realme") -> "ColorOS"
		manufacturer.contains("vivo") || brand.contains("vivo") || brand.contains("iqoo") -> "OriginOS"
		manufacturer.contains("samsung") || brand.contains("samsung") -> "OneUI"
		manufacturer.contains("oneplus") || brand.contains("oneplus") -> "OxygenOS"
		manufacturer.contains("meizu") || brand.contains("meizu") -> "Flyme"
		else -> "Android"
	}
}

/**
 * 获取适合当前 ROM 的添加小组件步骤说明
 * @return UTSArray<String> 步骤列表
 */
fun getWidgetGuideSteps(): UTSArray<String> {
	// Only four labels have their own steps; "OneUI", "OxygenOS", "Flyme" and "Android" all get
	// the generic long-press steps.
	val rom = getDeviceRom()

	// Every list has four steps and names both widgets, so a caller can render any branch the same
	// way.
	return when (rom) {
		"MIUI" -> _uA(
			"双指在屏幕上捏合，进入桌面编辑模式",
			"点击底部的「小部件」按钮",
			"滑动找到「时光切片」和「智能提醒」",
			"长按拖动到桌面上"
		)
		"ColorOS" -> _uA(
			"双指在屏幕上捏合，进入桌面编辑模式",
			"点击「插件」或「小组件」",
			"滑动找到「时光切片」和「智能提醒」",
			"点击添加"
		)
		"OriginOS" -> _uA(
			"双指在屏幕上捏合，进入原子组件模式",
			"点击「添加原子组件」",
			"滑动找到「时光切片」和「智能提醒」",
			"点击添加"
		)
		"EMUI" -> _uA(
			"双指在屏幕上捏合，进入桌面编辑模式",
			"点击底部的「窗口小工具」",
			"滑动找到「时光切片」和「智能提醒」",
			"点击或拖动到桌面"
		)
		else -> _uA(
			"长按主屏幕空白处",
			"点击「小部件」或「Widgets」",
			"滑动找到「时光切片」和「智能提醒」",
			"长按拖动到桌面"
		)
	}
}
