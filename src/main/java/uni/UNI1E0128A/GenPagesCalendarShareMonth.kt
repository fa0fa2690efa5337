/*
 * Renders a monthly poster card for one month: a title, a grid of poster images, the month's show
 * count and total minutes, and a choice of background color. The card can be captured as a PNG,
 * saved to the photo album and passed to a share call. The constructor forwards page lifecycle
 * events as global events and records scroll, load and ready state in xProvitae. In setup,
 * monthValue, stats and posterItems are filled by the top-level loadMonthPoster on mount and on
 * every show. Saving waits until every poster image has loaded, failed or timed out, waits a
 * further 180 ms, snapshots the "share-preview" element and then saves that file.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

import uts.sdk.modules.DCloudUniMedia.IMediaError
import uts.sdk.modules.DCloudUniMedia.SaveImageToPhotosAlbumOptions
import uts.sdk.modules.DCloudUniMedia.SaveImageToPhotosAlbumSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.xShareS.xShare

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getElementById as uni_getElementById
import io.dcloud.uniapp.extapi.getWindowInfo as uni_getWindowInfo
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.saveImageToPhotosAlbum as uni_saveImageToPhotosAlbum
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast

open class GenPagesCalendarShareMonth : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		// Stores the scroll offset in xProvitae before emitting it, so the stored value is updated
		// even when there is no page to report.
		onPageScroll(fun(options: OnPageScrollOptions) {
			xProvitae.scrollTop = options.scrollTop
			val pages = getCurrentPages()
			if (numberEquals(pages.length, 0)) {
				return
			}
			// The last entry of getCurrentPages is the top (current) page, so the emitted route is
			// this page's own route.
			val page = pages[pages.length - 1]
			uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to page.route))
		}, __ins)
		onResize(fun(options: OnResizeOptions) {
			uni__emit("onResize", fun() {})
		}, __ins)
		onLoad(fun(options: OnLoadOptions) {
			// Turning the options into a JSON string and parsing it back yields a plain object; if
			// parsing gives null, an empty object is stored instead.
			xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
			uni__emit("onLoad", fun() {})
		}, __ins)
		onPageHide(fun() {
			uni__emit("onHide", fun() {})
		}, __ins)
		onReady(fun() {
			uni__emit("onReady", fun() {})
			// pageReady is set only after the onReady event has been emitted.
			xProvitae.pageReady = true
		}, __ins)
		onPageShow(fun() {
			uni__emit("onShow", fun() {})
		}, __ins)
	}

	open var i18n: Tmui4xI18nTml by `$data`

	override fun data(): Map<String, Any?> {
		// The i18n table is taken from xConfig when the page's data is created.
		return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
	}

	companion object {
		/**
		 * Builds all reactive state and helper closures once per page instance and returns the
		 * render function; every helper below captures these locals.
		 */
		var setup: (__props: GenPagesCalendarShareMonth) -> Any? = fun(__props): Any? {
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenPagesCalendarShareMonth
			val _cache = __ins.renderCache
			/* reactive state */
			val isDarkMode = computed<String>(fun(): String {
				return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
			}
			)
			val statusBarHeight = ref<Number>(0)
			val monthValue = ref("")
			// The picker only offers the three schemes in the comment; every other color below is
			// derived from this one value.
			val colorScheme = ref("navy") // 'cream' | 'grey' | 'navy'
			val posterItems = ref<UTSArray<PosterImageItem>>(UTSArray())
			// Both counts stay at zero until loadMonthPoster replaces them, so the card shows 0
			// while data is loading.
			val stats = ref(StatsData(monthShows = 0, totalMinutes = 0))
			// Stops saveToAlbum from starting a second capture while one is still running.
			val isSaving = ref(false)
			/* computed state */
			val posterMonthLabel = computed<String>(fun(): String {
				// A value shaped like "YYYY-MM" is split at the hyphen and shown as year + 年 +
				// month + 月, keeping the zero padding; a value without a hyphen, including the
				// empty string, gives the fallback label.
				val parts = monthValue.value.split("-")
				if (parts.length < 2) {
					return "本月"
				}
				return parts[0] + "年" + parts[1] + "月"
			}
			)
			// Card background for the selected scheme; any value other than the three known names
			// gets the navy color.
			val computedStyle = computed<String>(fun(): String {
				if (colorScheme.value === "cream") {
					return "#fdfaf5"
				}
				if (colorScheme.value === "navy") {
					return "#1a2232"
				}
				if (colorScheme.value === "grey") {
					return "#e5e7eb"
				}
				return "#1a2232"
			}
			)
			// Every text and overlay color below depends only on this flag: navy gets light text,
			// while cream and grey share one dark-on-light palette.
			val isNavy = computed<Boolean>(fun(): Boolean {
				return colorScheme.value === "navy"
			}
			)
			val textColor = computed<String>(fun(): String {
				return if (isNavy.value) "#FFFFFF" else "#1e293b"
			}
			)
			val subTextColor = computed<String>(fun(): String {
				return if (isNavy.value) "#CBD5E1" else "#64748b"
			}
			)
			val borderColor = computed<String>(fun(): String {
				return if (isNavy.value) "rgba(255,255,255,0.2)" else "rgba(71,126,235,0.2)"
			}
			)
			val itemBackground = computed<String>(fun(): String {
				return if (isNavy.value) "rgba(255,255,255,0.05)" else "rgba(0,0,0,0.02)"
			}
			)
			val dividerColor = computed<String>(fun(): String {
				return if (isNavy.value) "rgba(255,255,255,0.1)" else "rgba(0,0,0,0.06)"
			}
			)
			val placeholderIconColor = computed<String>(fun(): String {
				return if (isNavy.value) "rgba(255,255,255,0.15)" else "rgba(71,126,235,0.15)"
			}
			)
			val placeholderBg = computed<String>(fun(): String {
				return if (isNavy.value) "rgba(255,255,255,0.06)" else "rgba(15,23,42,0.04)"
			}
			)
			/* function state */
			var pendingResolve: (() -> Unit)? = null
			// Timer handle for the image wait; 0 means no timer is armed.
			var pendingTimeout: Number = 0
			// Cancels the timer and drops the stored resolver without calling it, so a promise
			// that is waiting is not resolved by this call.
			fun clearPendingTimeout() {
				if (pendingTimeout > 0) {
					clearTimeout(pendingTimeout)
					pendingTimeout = 0
				}
				pendingResolve = null
			}
			// The resolver is copied before clearing so it can still be called; clearing first
			// means a second settle event finds nothing and cannot resolve twice.
			fun resetPending() {
				val resolve = pendingResolve
				clearPendingTimeout()
				resolve?.invoke()
			}
			// True when each item has either loaded or failed; an empty list counts as settled.
			fun allItemsSettled(): Boolean {
				for (item in posterItems.value) {
					if (!item.loaded && !item.failed) {
						return false
					}
				}
				return true
			}
			// Ignores out-of-range indexes and items that have already settled, so a late load
			// event after the timeout cannot change a failed item back. When the last item
			// settles, the waiting capture is released.
			fun markItem(index: Number, failed: Boolean) {
				val items = posterItems.value
				if (index < 0 || index >= items.length) {
					return
				}
				val item = items[index]
				if (item == null || item.loaded || item.failed) {
					return
				}
				item.loaded = !failed
				item.failed = failed
				if (allItemsSettled()) {
					resetPending()
				}
			}
			fun handleItemLoad(index: Number) {
				markItem(index, false)
			}
			fun handleItemError(index: Number) {
				markItem(index, true)
			}
			// Forces every unsettled item to failed, which makes the template swap its image for
			// the fallback icon; the returned flag is not read in this file.
			fun markPendingFailures(): Boolean {
				var hasFailure = false
				for (item in posterItems.value) {
					if (!item.loaded && !item.failed) {
						hasFailure = true
						item.failed = true
					}
				}
				return hasFailure
			}
			// Each key is prefixed with the item's index so duplicate URLs still get distinct list
			// keys, e.g. two copies of "a.jpg" become "0-a.jpg" and "1-a.jpg".
			fun buildPosterItems(media: UTSArray<String>): UTSArray<PosterImageItem> {
				val items = UTSArray<PosterImageItem>()
				var index: Number = 0
				while (index < media.length) {
					items.push(PosterImageItem(index.toString(10) + "-" + media[index], media[index], false, false))
					index++
				}
				return items
			}
			// Resolves at once when there are no items or all have settled; otherwise it cancels
			// any earlier wait and leaves the resolver for markItem or the timer to call.
			fun waitForPosterImages(): UTSPromise<Unit> {
				if (numberEquals(posterItems.value.length, 0) || allItemsSettled()) {
					return UTSPromise<Unit>(fun(resolve, _reject) {
						resolve(Unit)
					})
				}
				clearPendingTimeout()
				return UTSPromise<Unit>(fun(resolve, _reject) {
					pendingResolve = fun() {
						resolve(Unit)
					}
					// images still loading after the timeout are marked as failed
					pendingTimeout = setTimeout(fun() {
						// After 1800 ms the stragglers are marked failed, and resolving is
						// deferred to nextTick so the fallback icons are rendered before the
						// snapshot is taken, rather than empty image slots.
						markPendingFailures()
						nextTick(fun() {
							resetPending()
						})
					}
					, 1800)
				}
				)
			}
			// Wraps setTimeout in a promise that resolves with Unit after ms milliseconds and
			// never rejects.
			fun delay(ms: Number): UTSPromise<Unit> {
				return UTSPromise<Unit>(fun(resolve, _reject) {
					setTimeout(fun() {
						resolve(Unit)
					}, ms)
				})
			}
			// Waits for all images to settle, then waits another 180 ms before the capture.
			fun preparePosterCapture(): UTSPromise<Unit> {
				return wrapUTSPromise(suspend {
					await(waitForPosterImages())
					await(delay(180))
				})
			}
			// Stores the scheme name as given; no check is made here, so only the three circle
			// buttons limit the value.
			fun setColorScheme(scheme: String) {
				colorScheme.value = scheme
			}
			// Holds handleSave so the permission guide's retry callback can call it again with the
			// same file path.
			var handleSaveRef: ((filePath: String) -> Unit)? = null
			val handleSave = fun(filePath: String) {
				// After a successful save, a toast is shown and the same temporary file is handed
				// to xShare as an image.
				uni_saveImageToPhotosAlbum(SaveImageToPhotosAlbumOptions(filePath = filePath, success = fun(_res: SaveImageToPhotosAlbumSuccess) {
					uni_showToast(ShowToastOptions(title = "已保存到相册", icon = "success"))
					xShare("我的观演月报", "image/*", null, filePath)
				}, fail = fun(err: IMediaError) {
					// A real permission denial opens the settings guide with a retry callback; any
					// other error only shows a toast.
					if (isActualPermissionDenied(err, PHOTO_LIBRARY_PERMISSIONS)) {
						showPermissionSettingGuide(PHOTO_LIBRARY_PERMISSIONS, "无法保存分享图", "相册权限未开启，请在系统设置中开启后重试。", fun() {
							handleSaveRef?.invoke(filePath)
						}, null)
					} else {
						uni_showToast(ShowToastOptions(title = "保存失败，请重试", icon = "none"))
					}
				}
				))
			}
			handleSaveRef = handleSave
			// Each exit path (element missing, empty snapshot path, snapshot failure, rejected
			// preparation) resets isSaving and hides the loading dialog, so the button works again
			// afterwards.
			fun saveToAlbum() {
				if (isSaving.value) {
					return
				}
				isSaving.value = true
				uni_showLoading(ShowLoadingOptions(title = "生成分享图..."))
				preparePosterCapture().then(fun() {
					// This id must match the id of the poster card in the template, or the capture
					// stops with the failure toast.
					val element = uni_getElementById("share-preview")
					if (element == null) {
						isSaving.value = false
						uni_hideLoading(null)
						uni_showToast(ShowToastOptions(title = "生成截图失败", icon = "none"))
						return
					}
					element.takeSnapshot(TakeSnapshotOptions(type = "png", success = fun(res: TakeSnapshotSuccess) {
						isSaving.value = false
						uni_hideLoading(null)
						val tempFilePath = res.tempFilePath
						// An empty temporary path is treated as a failed capture, and nothing is
						// saved.
						if (tempFilePath != "") {
							handleSave(tempFilePath)
						} else {
							uni_showToast(ShowToastOptions(title = "生成截图失败", icon = "error"))
						}
					}, fail = fun(_err: TakeSnapshotFail) {
						isSaving.value = false
						uni_hideLoading(null)
						uni_showToast(ShowToastOptions(title = "生成截图失败", icon = "none"))
					}
					))
				}).`catch`(fun(_err) {
					isSaving.value = false
					uni_hideLoading(null)
					uni_showToast(ShowToastOptions(title = "生成截图失败", icon = "none"))
				})
			}
			// Pads a number to two digits: 5 gives "05", and 12 stays "12".
			fun pad2(value: Number): String {
				return if (value < 10) {
					"0" + value.toString(10)
				} else {
					"" + value.toString(10)
				}
			}
			fun getCurrentMonthValue(): String {
				val now = Date()
				// getMonth counts from 0, hence the +1 before padding.
				return now.getFullYear().toString(10) + "-" + pad2(now.getMonth() + 1)
			}
			fun normalizeMonth(value: String): String {
				val nextValue = value.trim()
				// Accepts a four-digit year and a month from 01 to 12; a single-digit month or 13
				// fails the test, and the current month is used instead.
				val monthPattern = UTSRegExp("""^\d{4}-(0[1-9]|1[0-2])$""", "")
				if (monthPattern.test(nextValue)) {
					return nextValue
				}
				return getCurrentMonthValue()
			}
			// The month is normalized and written back, so the label always reflects the month the
			// stats were read for: the count, minutes and posters of that month's local records.
			fun loadMonthPoster(): UTSPromise<Unit> {
				// The fully qualified name calls the top-level function, because the local
				// function has the same name. It receives the normalizer, the refs to fill, the
				// timer reset and the item builder.
				return wrapUTSPromise(suspend {
					uni.UNI1E0128A.loadMonthPoster(fun(month: String?): String {
						return normalizeMonth(month ?: "")
					}, monthValue, stats, ::clearPendingTimeout, posterItems, ::buildPosterItems)
				})
			}
			// Reads the status bar height, fills in a month if onLoad did not set one, then starts
			// loading.
			onMounted(fun() {
				statusBarHeight.value = uni_getWindowInfo().statusBarHeight
				if (monthValue.value == "") {
					monthValue.value = getCurrentMonthValue()
				}
				loadMonthPoster()
			}
			)
			// A non-empty month query is normalized, so a malformed value falls back to the
			// current month; without a query the current month is used.
			onLoad(fun(query: OnLoadOptions) {
				val month = query["month"]
				if (month != null && month.toString() != "") {
					monthValue.value = normalizeMonth(month.toString())
				} else {
					monthValue.value = getCurrentMonthValue()
				}
			}
			)
			// Reloads each time the page is shown, so returning to the page refreshes the data; a
			// first visit can trigger a load from both mount and show.
			onShow(fun() {
				if (monthValue.value == "") {
					monthValue.value = getCurrentMonthValue()
				}
				loadMonthPoster()
			}
			)
			// Re-runs whenever a ref or computed value it reads changes, so switching the scheme
			// recolors the card at once.
			return fun(): Any? {
				val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
				return _cE("view", _uM("class" to _nC(_uA(
					"page-root",
					isDarkMode.value
				))), _uA(
					_cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
						_cE("view", _uM("class" to "page-content"), _uA(
							_cE("view", _uM("class" to "preview-area"), _uA(
								// id 用于截图识别
								_cE("view", _uM("class" to "poster-card", "id" to "share-preview", "style" to _nS(_uM("backgroundColor" to computedStyle.value))), _uA(
									// 头部区域
									_cE("view", _uM("class" to "poster-header"), _uA(
										_cE("text", _uM("class" to "poster-title", "style" to _nS(_uM("color" to textColor.value))), _tD(posterMonthLabel.value) + " · 观演月报", 5),
										_cE("view", _uM("class" to "poster-divider", "style" to _nS(_uM("backgroundColor" to borderColor.value))), null, 4),
										_cE("text", _uM("class" to "poster-quote", "style" to _nS(_uM("color" to subTextColor.value))), "“ 戏剧是现实的显微镜 ”", 4)
									)),
									// 3宫格海报区域
									_cE("view", _uM("class" to "poster-grid"), _uA(
										_cE(Fragment, null, RenderHelpers.renderList(posterItems.value, fun(item, index, __index, _cached): Any {
											// item.key, with its index prefix, keeps each cell's
											// identity stable when the list is replaced.
											return _cE("view", _uM("class" to "poster-img-wrapper", "key" to item.key), _uA(
												if (!item.failed) {
													// The index from the list is passed to the load and
													// error handlers, so each event settles exactly its
													// own item in posterItems.
													_cE("image", _uM("key" to 0, "class" to "poster-img", "src" to item.src, "mode" to "aspectFill", "onLoad" to fun() {
														handleItemLoad(index)
													}, "onError" to fun() {
														handleItemError(index)
													}), null, 40, _uA(
														"src",
														"onLoad",
														"onError"
													))
												} else {
													// Shown once an item has failed, either from an
													// error event or from the timeout, so the captured
													// card never contains a broken image.
													_cE("view", _uM("key" to 1, "class" to "poster-img-fallback", "style" to _nS(_uM("backgroundColor" to placeholderBg.value))), _uA(
														_cV(_component_x_icon, _uM("name" to "movie-line", "font-size" to "24", "color" to placeholderIconColor.value), null, 8, _uA(
															"color"
														))
													), 4)
												}
											))
										}),
										128
										)
									)),
									_cE("view", _uM("class" to "poster-stats", "style" to _nS(_uM("backgroundColor" to itemBackground.value))), _uA(
										_cE("view", _uM("class" to "stat-col"), _uA(
											_cE("text", _uM("class" to "stat-label", "style" to _nS(_uM("color" to subTextColor.value))), "本月演出", 4),
											_cE("view", _uM("class" to "stat-num-row"), _uA(
												_cE("text", _uM("class" to "stat-num", "style" to _nS(_uM("color" to textColor.value))), _tD(stats.value.monthShows), 5),
												_cE("text", _uM("class" to "stat-unit", "style" to _nS(_uM("color" to textColor.value))), "场", 4)
											))
										)),
										_cE("view", _uM("class" to "stat-divider", "style" to _nS(_uM("backgroundColor" to dividerColor.value))), null, 4),
										_cE("view", _uM("class" to "stat-col"), _uA(
											_cE("text", _uM("class" to "stat-label", "style" to _nS(_uM("color" to subTextColor.value))), "累计时长", 4),
											_cE("view", _uM("class" to "stat-num-row"), _uA(
												_cE("text", _uM("class" to "stat-num", "style" to _nS(_uM("color" to textColor.value))), _tD(stats.value.totalMinutes), 5),
												_cE("text", _uM("class" to "stat-unit", "style" to _nS(_uM("color" to textColor.value))), "分钟", 4)
											))
										))
									), 4),
									_cE("view", _uM("class" to "poster-footer"), _uA(
										_cE("image", _uM("class" to "footer-logo", "src" to "/static/logo.png", "mode" to "aspectFit")),
										_cE("text", _uM("class" to "footer-url", "style" to _nS(_uM("color" to subTextColor.value, "opacity" to 0.6))), "ticket.example", 4)
									))
								), 4)
							)),
							_cE("view", _uM("class" to "controls-panel"), _uA(
								_cE("text", _uM("class" to "controls-title"), "选择背景色"),
								_cE("view", _uM("class" to "color-options"), _uA(
									_cE("view", _uM("class" to _nC(_uA(
										"color-circle",
										_uM("color-selected" to (colorScheme.value === "cream"))
									)), "style" to _nS(_uM("background-color" to "#fdfaf5")), "onClick" to fun() {
										// The three circle colors repeat the hex values in
										// computedStyle; a change to one needs the same change in
										// the other.
										setColorScheme("cream")
									}), null, 14, _uA(
										"onClick"
									)),
									_cE("view", _uM("class" to _nC(_uA(
										"color-circle",
										_uM("color-selected" to (colorScheme.value === "navy"))
									)), "style" to _nS(_uM("background-color" to "#1a2232")), "onClick" to fun() {
										setColorScheme("navy")
									}), null, 14, _uA(
										"onClick"
									)),
									_cE("view", _uM("class" to _nC(_uA(
										"color-circle",
										_uM("color-selected" to (colorScheme.value === "grey"))
									)), "style" to _nS(_uM("background-color" to "#e5e7eb")), "onClick" to fun() {
										setColorScheme("grey")
									}), null, 14, _uA(
										"onClick"
									))
								)),
								_cE("view", _uM("class" to "save-section"), _uA(
									_cE("button", _uM("class" to "save-btn", "hover-class" to "save-btn-hover", "onClick" to ::saveToAlbum), _uA(
										_cV(_component_x_icon, _uM("name" to "share-line", "font-size" to "20", "color" to "#ffffff")),
										_cE("text", _uM("class" to "save-btn-text"), "保存并分享")
									)),
									_cE("text", _uM("class" to "hint-text"), "图片将自动保存至相册并唤起分享")
								))
							))
						))
					))
				), 2)
			}
		}

		/**
		 * Standard options of the page component: attributes are inherited, and there are no
		 * injects, emits, props or child components.
		 */
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props: Map<String, Map<String, Any?>> = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray()
		var components: Map<String, CreateVueComponent> = _uM()
		/**
		 * Built once on first access by normalizing styles0 through _nCS.
		 */
		val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any?>>>
			get() {
				// Class styles for the page. The percentage width and bottom padding of
				// poster-img-wrapper set each cell's aspect ratio, and the image and fallback are
				// positioned absolutely to fill that box.
				return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)), "preview-area" to _pS(_uM("display" to "flex", "justifyContent" to "center", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "var(--page-bg)")), "poster-card" to _pS(_uM("width" to "100%", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "overflow" to "hidden", "display" to "flex", "flexDirection" to "column")), "poster-header" to _pS(_uM("paddingTop" to 32, "paddingRight" to 24, "paddingBottom" to 32, "paddingLeft" to 24, "display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "poster-title" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "marginBottom" to 8, "letterSpacing" to 2)), "poster-divider" to _pS(_uM("width" to 48, "height" to 1, "marginTop" to 16, "marginRight" to 0, "marginBottom" to 16, "marginLeft" to 0)), "poster-quote" to _pS(_uM("fontSize" to 14, "fontStyle" to "italic", "fontWeight" to "400")), "poster-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 24, "paddingLeft" to 12, "justifyContent" to "space-between")), "poster-img-wrapper" to _pS(_uM("width" to "32%", "height" to 0, "paddingBottom" to "44.8%", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "overflow" to "hidden", "backgroundColor" to "rgba(255,255,255,0.05)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(255,255,255,0.1)", "borderRightColor" to "rgba(255,255,255,0.1)", "borderBottomColor" to "rgba(255,255,255,0.1)", "borderLeftColor" to "rgba(255,255,255,0.1)", "position" to "relative")), "poster-img" to _pS(_uM("width" to "100%", "height" to "100%", "position" to "absolute", "top" to 0, "left" to 0)), "poster-img-fallback" to _pS(_uM("width" to "100%", "height" to "100%", "position" to "absolute", "top" to 0, "left" to 0, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "filler-box" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "poster-stats" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-around", "paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24, "marginTop" to 8)), "stat-col" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "stat-label" to _pS(_uM("fontSize" to 12, "fontWeight" to "400", "marginBottom" to 4)), "stat-num-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-end")), "stat-num" to _pS(_uM("fontSize" to 24, "fontWeight" to "700")), "stat-unit" to _pS(_uM("fontSize" to 12, "marginLeft" to 2)), "stat-divider" to _pS(_uM("width" to 1, "height" to 32, "alignSelf" to "center")), "poster-footer" to _pS(_uM("paddingTop" to 32, "paddingRight" to 32, "paddingBottom" to 32, "paddingLeft" to 32, "display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "footer-logo" to _pS(_uM("width" to 32, "height" to 32, "marginBottom" to 8, "opacity" to 0.6)), "footer-url" to _pS(_uM("fontSize" to 10, "fontWeight" to "700", "letterSpacing" to 1)), "controls-panel" to _pS(_uM("marginTop" to 24, "display" to "flex", "flexDirection" to "column", "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "boxShadow" to "0 -4px 20px var(--shadow-color)")), "controls-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 12)), "color-options" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "marginBottom" to 24)), "color-circle" to _pS(_uM("width" to 48, "height" to 48, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "position" to "relative", "marginTop" to 0, "marginRight" to 8, "marginBottom" to 0, "marginLeft" to 8)), "color-selected" to _pS(_uM("borderTopWidth" to 3, "borderRightWidth" to 3, "borderBottomWidth" to 3, "borderLeftWidth" to 3, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#2b6cee", "borderRightColor" to "#2b6cee", "borderBottomColor" to "#2b6cee", "borderLeftColor" to "#2b6cee", "boxShadow" to "0 0 0 4px rgba(71, 126, 235, 0.2)")), "save-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "save-btn" to _pS(_uM("width" to "100%", "height" to 56, "lineHeight" to "56px", "backgroundColor" to "#2b6cee", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "color" to "#ffffff")), "save-btn-hover" to _pS(_uM("backgroundColor" to "#5b8dff")), "save-btn-text" to _pS(_uM("color" to "#ffffff", "fontSize" to 16, "fontWeight" to "700", "marginLeft" to 20, "pointerEvents" to "none")), "hint-text" to _pS(_uM("fontSize" to 11, "color" to "var(--text-third)", "textAlign" to "center", "marginTop" to 12)))
			}
	}
}
