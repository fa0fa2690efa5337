/*
 * Builds the calendar subscription settings page, where the user turns an ICS subscription on or
 * off, copies its address, masks or unmasks it and resets it. Setup creates three refs (status,
 * loading, showFullUrl) and passes them into the top-level helpers, which fetch the status and run
 * the enable, disable and reset requests after a confirmation modal. The loading ref works as a
 * shared lock: loadStatus, runMutation and onToggleSwitch all return early while it is true, so
 * only one request runs at a time. Each mutation goes modal → runMutation → request → status
 * replaced by the reply → showFullUrl recomputed. The render function reads these refs and
 * computed values, so the switch, URL section, hint and upgrade banner follow the current status.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setClipboardData as uni_setClipboardData
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Zero-pads to two digits for the generatedAt timestamp, e.g. 7 → "07" and 12 → "12"; it is only
 * fed month, day, hour and minute values, which are never negative.
 */
private fun padNumber(number: Number): String {
	if (number < 10 as Number) {
		return "0" + number.toString(10)
	}
	return "" + number.toString(10)
}
// Fetches the subscription status; skipped while another request is running
private fun loadStatus(
	loading: Ref<Boolean>,
	status: Ref<IcsSubscriptionStatus>,
	showFullUrl: Ref<Boolean>
): UTSPromise<Unit> {
	// wrapUTSPromise turns the suspend block into a promise; return@w leaves the block early and
	// resolves it with Unit.
	return wrapUTSPromise(suspend w@{
		// The same lock is checked in runMutation, so a refresh that arrives while a mutation is
		// pending is dropped, not queued.
		if (loading.value) {
			return@w
		}
		loading.value = true
		try {
			status.value = await(getIcsStatus())
			// Clearing the flag for a disabled status keeps it from staying true when there is no
			// URL to show.
			if (!status.value.enabled) {
				showFullUrl.value = false
			}
		}
		catch (e: Throwable) {
			// On failure status keeps its previous value; only this toast reports the error.
			uni_showToast(ShowToastOptions(title = "加载失败，请稍后重试", icon = "none"))
		}
		finally {
			// Releasing the lock in finally covers both paths; a failed fetch would otherwise
			// leave every later load and mutation blocked.
			loading.value = false
		}
	})
}
// Runs a subscription change with a loading overlay and result toast
private fun runMutation(
	loading: Ref<Boolean>,
	loadingTitle: String,
	status: Ref<IcsSubscriptionStatus>,
	request: () -> UTSPromise<IcsSubscriptionStatus>,
	showFullUrl: Ref<Boolean>,
	revealFullUrl: Boolean,
	successTitle: String
): UTSPromise<Unit> {
	return wrapUTSPromise(suspend w@{
		if (loading.value) {
			return@w
		}
		loading.value = true
		// The overlay is shown only after the lock is taken, so two overlapping calls cannot open
		// two overlays.
		uni_showLoading(ShowLoadingOptions(title = loadingTitle))
		try {
			// The whole status is replaced by the server reply; request is one of enableIcs,
			// resetIcs or disableIcs, passed in by the confirm helpers.
			status.value = await(request())
			// The full URL is shown only when the caller asks and the reply is enabled. Enable
			// with revealFullUrl true and enabled true gives true; disable passes false, so it
			// gives false. A failed request skips this line and leaves the flag as it was.
			showFullUrl.value = if (revealFullUrl && status.value.enabled) {
				true
			}
			else {
				false
			}
			uni_showToast(ShowToastOptions(title = successTitle, icon = "success"))
		}
		catch (e: Throwable) {
			// On failure both status and showFullUrl keep their earlier values.
			uni_showToast(ShowToastOptions(title = "操作失败，请稍后重试", icon = "none"))
		}
		finally {
			// The overlay is hidden before the lock is released, on success and on failure alike.
			uni_hideLoading(null)
			loading.value = false
		}
	})
}
/**
 * Copies the full url, never maskedUrl. A disabled status or an empty url goes to the "not
 * generated" toast. The success toast runs only in the clipboard callback, so a failed write shows
 * no toast.
 */
private fun copyCurrentUrl(status: Ref<IcsSubscriptionStatus>): Unit {
	if (status.value.enabled && status.value.url != "") {
		uni_setClipboardData(SetClipboardDataOptions(data = status.value.url, success = fun(result: SetClipboardDataSuccess) {
			uni_showToast(ShowToastOptions(title = "订阅地址已复制", icon = "success"))
		}))
		return
	}
	uni_showToast(ShowToastOptions(title = "订阅地址尚未生成", icon = "none"))
}
/**
 * Does nothing while the subscription is disabled, because displayUrl returns "" in that state
 * anyway.
 */
private fun toggleFullUrl(status: Ref<IcsSubscriptionStatus>, showFullUrl: Ref<Boolean>): Unit {
	if (!status.value.enabled) {
		return
	}
	showFullUrl.value = !showFullUrl.value
}

/**
 * Opens the PRO page and names the feature in the query string.
 */
private fun openUpgrade(): Unit {
	uni_navigateTo(NavigateToOptions(url = "/pages/user/pro?feature=日历订阅"))
}

/**
 * Only an explicit confirm (confirm == true) runs the mutation; cancelling or dismissing the modal
 * changes nothing. revealFullUrl is true, so the new address appears in full after success.
 */
private fun confirmEnable(
	runMutation: (loadingTitle: String, request: () -> UTSPromise<IcsSubscriptionStatus>, successTitle: String, revealFullUrl: Boolean) -> UTSPromise<Unit>
): Unit {
	uni_showModal(ShowModalOptions(title = "开启日历订阅", content = "开启后将生成新的私密订阅地址。\n请勿泄露该地址，否则会泄露你的全部日程信息。", confirmText = "立即开启", success = fun(result: UniShowModalResult) {
		if (result.confirm == true) {
			runMutation("开启中...", enableIcs, "已开启订阅", true)
		}
	}))
}

/**
 * Same flow as confirmEnable with resetIcs. The new address is also revealed in full, since the
 * old one stops working.
 */
private fun confirmReset(
	runMutation: (loadingTitle: String, request: () -> UTSPromise<IcsSubscriptionStatus>, successTitle: String, revealFullUrl: Boolean) -> UTSPromise<Unit>
): Unit {
	uni_showModal(ShowModalOptions(title = "重置订阅地址", content = "重置后旧地址会立即失效，并生成新的私密订阅地址。\n请勿泄露新的订阅地址。", confirmText = "确认重置", success = fun(result: UniShowModalResult) {
		if (result.confirm == true) {
			runMutation("重置中...", resetIcs, "已生成新地址", true)
		}
	}))
}

/**
 * Passes revealFullUrl false; the disabled reply also makes displayUrl empty, so no address stays
 * on screen.
 */
private fun confirmDisable(
	runMutation: (loadingTitle: String, request: () -> UTSPromise<IcsSubscriptionStatus>, successTitle: String, revealFullUrl: Boolean) -> UTSPromise<Unit>
): Unit {
	uni_showModal(ShowModalOptions(title = "关闭日历订阅", content = "关闭后当前地址会立即失效，你之后可以随时重新开启并生成新地址。", confirmText = "确认关闭", success = fun(result: UniShowModalResult) {
		if (result.confirm == true) {
			runMutation("关闭中...", disableIcs, "已关闭订阅", false)
		}
	}))
}

/**
 * Chooses the modal from the current state: enabled opens the disable prompt and disabled opens
 * the enable prompt. The loading check stops a modal from opening while a request is pending.
 */
private fun onToggleSwitch(
	loading: Ref<Boolean>,
	status: Ref<IcsSubscriptionStatus>,
	confirmDisable: () -> Unit,
	confirmEnable: () -> Unit
) {
	if (loading.value) {
		return
	}
	if (status.value.enabled) {
		confirmDisable()
	} else {
		confirmEnable()
	}
}
/**
 * Page component. The constructor registers page lifecycle hooks that forward events through uni
 * $emit, and the companion setup builds the state and the render function.
 */
open class GenPagesSettingIcs : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		// Stores the scroll offset on xProvitae, then emits it with the route of the top page; an
		// empty page stack ends the handler before the emit.
		onPageScroll(fun(options: OnPageScrollOptions){
			xProvitae.scrollTop = options.scrollTop
			val pages = getCurrentPages()
			if (numberEquals(pages.length, 0)) {
				return
			}
			// The last entry of getCurrentPages is the page on top of the stack.
			val currentPage = pages[pages.length - 1]
			val url = currentPage.route
			uni_emit("onPageScroll", _uO("top" to options.scrollTop, "page" to url))
		}, __ins)
		onResize(fun(options: OnResizeOptions){
			uni_emit("onResize", fun(){})
		}, __ins)
		onLoad(fun(options: OnLoadOptions){
			// The options are sent through JSON to get a plain object; a null parse result falls
			// back to an empty _uO().
			xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
			uni_emit("onLoad", fun(){})
		}, __ins)
		onPageHide(fun(){
			uni_emit("onHide", fun(){})
		}, __ins)
		onReady(fun(){
			uni_emit("onReady", fun(){})
			// pageReady is set only after the onReady event has been emitted.
			xProvitae.pageReady = true
		}, __ins)
		onPageShow(fun(){
			uni_emit("onShow", fun(){})
		}, __ins)
	}
	/**
	 * Supplies the reactive data that backs the i18n property below through the $data delegate.
	 */
	override fun data(): Map<String, Any?> {
		return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
	}
	open var i18n: Tmui4xI18nTml by `$data`
	companion object {
		// The page's helpers under the names the function-reference wrappers (PadNumber.kt,
		// LoadStatus.2.kt, RunMutation.kt, CopyCurrentUrl.kt, ...) call them by; functions passed in
		// as references are called as the plain functions they are.
		@Suppress("UNCHECKED_CAST")
		private fun <F> callable(function: kotlin.reflect.KFunction<*>): F = function as F
		fun `setup$lambda$23$gen_padNumber_fn`(number: Number): String = padNumber(number)
		fun `setup$lambda$23$gen_loadStatus_fn`(loading: Ref<Boolean>, status: Ref<IcsSubscriptionStatus>, showFullUrl: Ref<Boolean>): UTSPromise<Unit> = loadStatus(loading, status, showFullUrl)
		/**
		 * The wrapper takes the refs first and the per-call values after them, then reorders them
		 * into runMutation's own parameter order.
		 */
		fun `setup$lambda$23$gen_runMutation_fn`(loading: Ref<Boolean>, status: Ref<IcsSubscriptionStatus>, showFullUrl: Ref<Boolean>, loadingTitle: String, request: () -> UTSPromise<IcsSubscriptionStatus>, successTitle: String, revealFullUrl: Boolean): UTSPromise<Unit> = runMutation(loading, loadingTitle, status, request, showFullUrl, revealFullUrl, successTitle)
		fun `setup$lambda$23$gen_copyCurrentUrl_fn`(status: Ref<IcsSubscriptionStatus>) = copyCurrentUrl(status)
		fun `setup$lambda$23$gen_toggleFullUrl_fn`(status: Ref<IcsSubscriptionStatus>, showFullUrl: Ref<Boolean>) = toggleFullUrl(status, showFullUrl)
		fun `setup$lambda$23$gen_openUpgrade_fn`() = openUpgrade()
		fun `setup$lambda$23$gen_confirmEnable_fn`(runMutation: kotlin.reflect.KFunction<UTSPromise<Unit>>) = confirmEnable(callable(runMutation))
		fun `setup$lambda$23$gen_confirmReset_fn`(runMutation: kotlin.reflect.KFunction<UTSPromise<Unit>>) = confirmReset(callable(runMutation))
		fun `setup$lambda$23$gen_confirmDisable_fn`(runMutation: kotlin.reflect.KFunction<UTSPromise<Unit>>) = confirmDisable(callable(runMutation))
		fun `setup$lambda$23$gen_onToggleSwitch_fn`(loading: Ref<Boolean>, status: Ref<IcsSubscriptionStatus>, confirmDisable: kotlin.reflect.KFunction<Unit>, confirmEnable: kotlin.reflect.KFunction<Unit>) = onToggleSwitch(loading, status, callable(confirmDisable), callable(confirmEnable))
		/**
		 * Runs once per page instance and returns the render function, which is called again
		 * whenever a ref it reads changes.
		 */
		var setup = fun(__props: GenPagesSettingIcs): Any {
			val __ins = getCurrentInstance()!!
			val vture = __ins.proxy as GenPagesSettingIcs
			val _cache = __ins.renderCache
			// Recomputed when xStore.xConfig.dark changes; only the exact value "dark" selects
			// theme-dark, which the cs-off style also uses for its dark override.
			val themeClass = computed<String>(fun(): String {
				return if (xStore.xConfig.dark == "dark") {
					"theme-dark"
				} else {
					"theme-light"
				}
			})
			// Holds the default status from createDefaultIcsStatus until the first load or
			// mutation replaces it.
			val status = ref(createDefaultIcsStatus())
			val loading = ref(false)
			val showFullUrl = ref(false)
			// Checked in order: disabled → "", full requested → url, non-empty maskedUrl →
			// maskedUrl, otherwise url. For example, enabled with showFullUrl false and maskedUrl
			// "" shows the full url.
			val displayUrl = computed<String>(fun(): String {
				if (!status.value.enabled) {
					return ""
				}
				if (showFullUrl.value) {
					return status.value.url
				}
				if (status.value.maskedUrl != "") {
					return status.value.maskedUrl
				}
				return status.value.url
			})
			// A tokenUpdatedAt of 0 or less means no timestamp and gives "". Otherwise the value
			// goes to Date and is shown in local time as YYYY-MM-DD HH:mm; month is zero-based, so
			// month 0, date 5, 9:03 gives "-01-05 09:03" after the year.
			val generatedAt = computed<String>(fun(): String {
				if (status.value.tokenUpdatedAt <= 0) {
					return ""
				}
				val d = Date(status.value.tokenUpdatedAt)
				return "" + d.fullYear.toString(10) + "-" + padNumber(d.month + 1) + "-" + padNumber(d.date) + " " + padNumber(d.hours) + ":" + padNumber(d.minutes)
			})
			// These closures bind the shared refs, so template handlers and the confirm helpers
			// only pass the values that vary per call.
			val loadStatus = fun(): UTSPromise<Unit> {
				return loadStatus(loading, status, showFullUrl)
			}
			// Passed as a function value to confirmEnable, confirmDisable and confirmReset, which
			// decide title, request and reveal flag.
			val runMutation = fun(loadingTitle: String, request: () -> UTSPromise<IcsSubscriptionStatus>, successTitle: String, revealFullUrl: Boolean): UTSPromise<Unit> {
				return runMutation(loading, loadingTitle, status, request, showFullUrl, revealFullUrl, successTitle)
			}
			val confirmEnable = fun() {
				confirmEnable(runMutation)
			}
			val confirmDisable = fun() {
				confirmDisable(runMutation)
			}
			// Status is loaded only when ensureSession resolves true; otherwise the default status
			// stays in place.
			onMounted(fun() {
				ensureSession().then(fun(ready: Boolean){
					if (!ready) {
						return
					}
					loadStatus()
				})
			})
			// Also reloads on every show. If mount and show both start a load at first display,
			// the second call hits the loading lock and returns.
			onShow(fun() {
				ensureSession().then(fun(ready: Boolean){
					if (!ready) {
						return
					}
					loadStatus()
				})
			})
			return fun(): Any? {
				// Resolved once per render and reused for every icon in the tree.
				val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
				return _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
					_cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
						_cE("view", _uM("class" to "page-content"), _uA(
							_cE("view", _uM("class" to "intro-card"), _uA(
								_cE("view", _uM("class" to "intro-top"), _uA(
									_cV(_component_x_icon, _uM("name" to "calendar-event-fill", "font-size" to "24", "color" to "#1f56c8")),
									_cE("text", _uM("class" to "intro-title"), "日历订阅")
								)),
								_cE("text", _uM("class" to "intro-desc"), "无需打开 App 和重复配置，订阅后你的观演日程会自动同步到系统日历，使用系统日历即可完成每次演出提醒和过往日程查看。")
							)),
							_cE("view", _uM("class" to "section-card"), _uA(
								_cE("view", _uM("class" to "toggle-row"), _uA(
									_cE("view", _uM("class" to "toggle-text"), _uA(
										_cE("text", _uM("class" to "toggle-label"), "订阅开关"),
										_cE("text", _uM("class" to _nC(_uA("toggle-status", if (status.value.enabled) {
											"ts-on"
										} else {
											"ts-off"
										}))), _tD(if (status.value.enabled) {
											"已开启"
										} else {
											"已关闭"
										}), 3)
									)),
									_cE("view", _uM("class" to _nC(_uA("cs-track", if (status.value.enabled) {
										"cs-on"
									} else {
										"cs-off"
									})), "onClick" to fun(){
										// The whole track is the tap target; the thumb moves
										// through the cs-on and cs-off justifyContent styles, not
										// through its own handler.
										onToggleSwitch(loading, status, confirmDisable, confirmEnable)
									}), _uA(
										_cE("view", _uM("class" to "cs-thumb"))
									), 2)
								)),
								if (isTrue(status.value.enabled)) {
									// The URL section exists only while enabled. Keys 0, 1 and 2
									// tell apart the three conditional blocks of this card, each
									// of which otherwise leaves a v-if comment node.
									_cE("view", _uM("key" to 0, "class" to "url-section"), _uA(
										_cE("view", _uM("class" to "url-box"), _uA(
											_cE("text", _uM("class" to "url-label"), "订阅地址"),
											_cE("text", _uM("class" to "url-value"), _tD(displayUrl.value), 1)
										)),
										_cE("view", _uM("class" to "url-actions"), _uA(
											_cE("view", _uM("class" to "url-btn primary-url-btn", "onClick" to fun(){
												copyCurrentUrl(status)
											}), _uA(
												_cV(_component_x_icon, _uM("name" to "file-copy-line", "font-size" to "16", "color" to "#ffffff")),
												_cE("text", _uM("class" to "url-btn-text url-btn-white"), "复制地址")
											)),
											_cE("view", _uM("class" to "url-btn ghost-url-btn", "onClick" to fun(){
												toggleFullUrl(status, showFullUrl)
											}), _uA(
												_cV(_component_x_icon, _uM("name" to if ( showFullUrl.value) {
													"eye-off-line"
												} else {
													"eye-line"
												}, "font-size" to "16", "color" to "var(--text-sub)"), null, 8, _uA(
													"name"
												)),
												_cE("text", _uM("class" to "url-btn-text url-btn-sub"), _tD(if ( showFullUrl.value) {
													"隐藏"
												} else {
													"显示完整地址"
												}), 1)
											))
										)),
										_cE("view", _uM("class" to "meta-row"), _uA(
											if (status.value.tokenUpdatedAt > 0) {
												// Uses the same positive-timestamp check as
												// generatedAt, so the label never shows with an
												// empty time.
												_cE("text", _uM("key" to 0, "class" to "meta-text"), "生成于 " + _tD(generatedAt.value), 1)
											} else {
												_cC("v-if", true)
											},
											_cE("view", _uM("class" to "meta-spacer")),
											_cE("text", _uM("class" to "reset-link", "onClick" to fun(){
												// Reset is reachable only from inside the enabled
												// section, so resetIcs is only requested for an
												// enabled subscription.
												confirmReset(runMutation)
											}), "重置地址")
										))
									))
								} else {
									_cC("v-if", true)
								},
								if (isTrue(!status.value.enabled)) {
									// Hint shown in place of the URL section while the
									// subscription is off.
									_cE("view", _uM("key" to 1, "class" to "empty-section"), _uA(
										_cE("text", _uM("class" to "empty-desc"), "开启后将生成一个专属的私密订阅地址，你可以将它添加到系统日历或其他支持 ICS 的日历软件中。")
									))
								} else {
									_cC("v-if", true)
								},
								if (isTrue(!status.value.isPro)) {
									// The banner depends only on isPro from the last status reply,
									// not on whether the subscription is enabled.
									_cE("view", _uM("key" to 2, "class" to "upgrade-banner", "onClick" to fun(){
										openUpgrade()
									}), _uA(
										_cE("text", _uM("class" to "upgrade-text"), "开通 PRO 会员可无限制使用本功能"),
										_cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "16", "color" to "#1f56c8"))
									))
								} else {
									_cC("v-if", true)
								}
							)),
							_cE("view", _uM("class" to "section-card"), _uA(
								_cE("text", _uM("class" to "section-title"), "使用方法"),
								_cE("view", _uM("class" to "step-item"), _uA(
									_cE("view", _uM("class" to "step-dot"), _uA(
										_cE("text", _uM("class" to "step-num"), "1")
									)),
									_cE("text", _uM("class" to "step-text"), "点击上方开关，开启日历订阅")
								)),
								_cE("view", _uM("class" to "step-item"), _uA(
									_cE("view", _uM("class" to "step-dot"), _uA(
										_cE("text", _uM("class" to "step-num"), "2")
									)),
									_cE("text", _uM("class" to "step-text"), "点击「复制地址」，复制订阅链接")
								)),
								_cE("view", _uM("class" to "step-item"), _uA(
									_cE("view", _uM("class" to "step-dot"), _uA(
										_cE("text", _uM("class" to "step-num"), "3")
									)),
									_cE("text", _uM("class" to "step-text"), "在日历应用中选择「添加日历订阅」或「订阅日历」，粘贴地址即可")
								)),
								_cE("text", _uM("class" to "step-footer"), "支持 Apple 日历、Google Calendar、Outlook 等主流日历应用。")
							)),
							_cE("view", _uM("class" to "notice-card warning-card"), _uA(
								_cE("view", _uM("class" to "notice-header"), _uA(
									_cV(_component_x_icon, _uM("name" to "shield-keyhole-fill", "font-size" to "18", "color" to "#b45309")),
									_cE("text", _uM("class" to "notice-title"), "信息安全提示")
								)),
								_cE("text", _uM("class" to "notice-text"), "订阅地址是私密链接，任何拥有此地址的人都可以查看你的日程信息。请勿在公开场合分享或泄露该地址。如怀疑地址已泄露，可随时「重置地址」使旧链接立即失效。")
							))
						))
					))
				), 2)
			}
		}
		var inheritAttrs = true
		var components: Map<String, CreateVueComponent> = _uM()
		/**
		 * The page declares no props, emits or injections; every value it uses comes from setup or
		 * global stores.
		 */
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = _uA()
		var emits: Map<String, Any?> = _uM()
		var inject: Map<String, Map<String, Any>> = _uM()
		/**
		 * Built once on first access from styles0 and cached afterwards.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(styles0))
		}
		/**
		 * The getter builds a new map on each read, which is why styles caches it. Most entries
		 * are wrapped by _pS. The cs-off and url-btn entries hold their base rules under the ""
		 * key plus a contextual rule: cs-off gets a darker color under a .theme-dark ancestor, and
		 * ".url-btn+" adds a left margin only to a button that follows another button.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 20, "paddingRight" to 16, "paddingBottom" to 28, "paddingLeft" to 16)), "intro-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "paddingTop" to 18, "paddingRight" to 16, "paddingBottom" to 18, "paddingLeft" to 16, "marginBottom" to 14, "display" to "flex", "flexDirection" to "column")), "section-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "paddingTop" to 18, "paddingRight" to 16, "paddingBottom" to 18, "paddingLeft" to 16, "marginBottom" to 14)), "notice-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "paddingTop" to 18, "paddingRight" to 16, "paddingBottom" to 18, "paddingLeft" to 16, "marginBottom" to 14)), "intro-top" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 10)), "intro-title" to _pS(_uM("color" to "var(--text-main)", "fontSize" to 20, "fontWeight" to "700", "marginLeft" to 8)), "intro-desc" to _pS(_uM("color" to "var(--text-sub)", "fontSize" to 14, "lineHeight" to 1.7)), "toggle-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "toggle-text" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "toggle-label" to _pS(_uM("color" to "var(--text-main)", "fontSize" to 16, "fontWeight" to "700")), "toggle-status" to _pS(_uM("fontSize" to 13, "marginTop" to 4)), "ts-on" to _pS(_uM("color" to "#16a34a")), "ts-off" to _pS(_uM("color" to "var(--text-third)")), "cs-track" to _pS(_uM("width" to 48, "height" to 28, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "cs-on" to _pS(_uM("backgroundColor" to "#1f56c8", "justifyContent" to "flex-end")), "cs-off" to _uM("" to _uM("backgroundColor" to "#c4c8ce", "justifyContent" to "flex-start"), ".theme-dark " to _uM("backgroundColor" to "#4b5563")), "cs-thumb" to _pS(_uM("width" to 22, "height" to 22, "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "backgroundColor" to "#ffffff", "marginTop" to 1, "marginRight" to 1, "marginBottom" to 1, "marginLeft" to 1)), "url-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to 16)), "url-box" to _pS(_uM("backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "display" to "flex", "flexDirection" to "column")), "url-label" to _pS(_uM("color" to "var(--text-third)", "fontSize" to 12, "marginBottom" to 8)), "url-value" to _pS(_uM("color" to "var(--text-main)", "fontSize" to 14, "lines" to 1, "textOverflow" to "ellipsis")), "url-actions" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginTop" to 12)), "url-btn" to _uM("" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "height" to 40, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%"), ".url-btn+" to _uM("marginLeft" to 10)), "primary-url-btn" to _pS(_uM("backgroundColor" to "#1f56c8")), "ghost-url-btn" to _pS(_uM("backgroundColor" to "var(--input-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)")), "url-btn-text" to _pS(_uM("fontSize" to 13, "fontWeight" to "600", "marginLeft" to 4)), "url-btn-white" to _pS(_uM("color" to "#ffffff")), "url-btn-sub" to _pS(_uM("color" to "var(--text-sub)")), "meta-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginTop" to 12)), "meta-text" to _pS(_uM("color" to "var(--text-third)", "fontSize" to 12)), "meta-spacer" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "reset-link" to _pS(_uM("color" to "var(--text-third)", "fontSize" to 12)), "empty-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to 14)), "empty-desc" to _pS(_uM("color" to "var(--text-sub)", "fontSize" to 14, "lineHeight" to 1.7)), "section-title" to _pS(_uM("color" to "var(--text-main)", "fontSize" to 17, "fontWeight" to "700", "marginBottom" to 14)), "step-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-start", "marginBottom" to 12)), "step-dot" to _pS(_uM("width" to 22, "height" to 22, "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "backgroundColor" to "rgba(31,86,200,0.1)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 10)), "step-num" to _pS(_uM("color" to "#1f56c8", "fontSize" to 12, "fontWeight" to "700")), "step-text" to _pS(_uM("color" to "var(--text-main)", "fontSize" to 14, "lineHeight" to 1.6, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 2)), "step-footer" to _pS(_uM("color" to "var(--text-third)", "fontSize" to 12, "lineHeight" to 1.6, "marginTop" to 4)), "warning-card" to _pS(_uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(245,158,11,0.18)", "borderRightColor" to "rgba(245,158,11,0.18)", "borderBottomColor" to "rgba(245,158,11,0.18)", "borderLeftColor" to "rgba(245,158,11,0.18)", "backgroundColor" to "rgba(245,158,11,0.08)")), "info-card" to _pS(_uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(31,86,200,0.12)", "borderRightColor" to "rgba(31,86,200,0.12)", "borderBottomColor" to "rgba(31,86,200,0.12)", "borderLeftColor" to "rgba(31,86,200,0.12)")), "notice-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "notice-title" to _pS(_uM("color" to "var(--text-main)", "fontSize" to 15, "fontWeight" to "700", "marginLeft" to 8)), "notice-text" to _pS(_uM("color" to "var(--text-sub)", "fontSize" to 14, "lineHeight" to 1.7, "marginTop" to 10)), "upgrade-banner" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "marginTop" to 14, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(31,86,200,0.16)", "borderRightColor" to "rgba(31,86,200,0.16)", "borderBottomColor" to "rgba(31,86,200,0.16)", "borderLeftColor" to "rgba(31,86,200,0.16)", "backgroundColor" to "rgba(31,86,200,0.04)")), "upgrade-text" to _pS(_uM("color" to "#1f56c8", "fontSize" to 14, "fontWeight" to "600", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")))
			}
	}
}
