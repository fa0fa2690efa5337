/*
 * Shows a centered popup confirming that PRO membership has been opened or extended. On load it
 * reads dialogKey, expireDate, isRenewal and extendDays from the page options and uses them to
 * fill the title, expiry line and renewal line above three benefit tiles and an action button. The
 * constructor forwards page lifecycle callbacks onto the global event bus and records scroll
 * position, load options and readiness in xProvitae. The setup function holds the dialog's
 * reactive state. Every close path runs through _emitResultAndClose, which emits
 * "<dialogKey>:result" and "<dialogKey>:closed" and then closes the page once; the opener can also
 * request a close by emitting "<dialogKey>:close".
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.toLowerCase
import io.dcloud.uts.toString

/**
 * The page constructor only registers lifecycle hooks, while all rendered content and dialog state
 * come from the companion's setup function.
 */
open class GenPagesDialogVipSuccess : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
		// Stores the scroll offset in xProvitae, then emits "onPageScroll" carrying the offset and
		// the route of the topmost page.
		io.dcloud.uniapp.framework.onPageScroll(fun(options: OnPageScrollOptions){
			xProvitae.scrollTop = options.scrollTop
			val pages: UTSArray<UniPage> = io.dcloud.uniapp.framework.getCurrentPages()
			run {
				// With an empty page stack there is no route to report, so the handler leaves
				// after saving scrollTop and emits nothing.
				if (numberEquals(pages.length, 0)) {
					return
				}
				// The last entry of the stack is the topmost page; with three pages open this
				// reads index 2.
				val route = pages.get(pages.length - 1).route
				`$emit`("onPageScroll", _uO("top" to options.scrollTop, "page" to route))
			}
		}, __ins)
		io.dcloud.uniapp.framework.onResize(fun(__arg: OnResizeOptions){
			// The payload is an empty function, so listeners get only the event itself and no
			// resize data.
			`$emit`("onResize", fun(){})
		}, __ins)
		io.dcloud.uniapp.framework.onLoad(fun(options: OnLoadOptions){
			// Stringifying and re-parsing turns the options into a plain UTSJSONObject; if parsing
			// yields null, an empty object is stored instead.
			xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
			`$emit`("onLoad", fun(){})
		}, __ins)
		io.dcloud.uniapp.framework.onPageHide(fun(){
			`$emit`("onHide", fun(){})
		}, __ins)
		io.dcloud.uniapp.framework.onReady(fun(){
			`$emit`("onReady", fun(){})
			// The flag is set inside the onReady hook, so it stays at its earlier value until the
			// page reports ready.
			xProvitae.pageReady = true
		}, __ins)
		io.dcloud.uniapp.framework.onPageShow(fun(){
			`$emit`("onShow", fun(){})
		}, __ins)
	}

	/**
	 * Backed by the component's data map, which data() seeds from the global config.
	 */
	open var i18n: Tmui4xI18nTml by `$data`

	override fun `data`(): Map<String, Any?> {
		// xConfig.i18n must be a Tmui4xI18nTml, because the cast throws otherwise.
		return _uM("i18n" to (xConfig.i18n as Tmui4xI18nTml))
	}

	companion object {
		@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
		var setup: (GenPagesDialogVipSuccess) -> Any? = fun(__props): Any? {
			val __ins = getCurrentInstance()!!
			val __ctx = __ins.proxy as GenPagesDialogVipSuccess;
			val _cache = __ins.renderCache;
			// Captured at setup time so that _closeDialog, which runs later from click or bus
			// handlers, can still reach this page's proxy.
			val instance = getCurrentInstance()
			// Holds the decoded dialogKey, which is the channel prefix for every bus event. While
			// it is empty, no result, closed or close-listener traffic happens.
			val _parentId = ref("");
			val _expireDate = ref("");
			val _isRenewal = ref(false);
			// The number of days the membership was extended, parsed from extendDays. It stays 0
			// when the option is missing or unparsable.
			val _extendDays = ref<Number>(0);
			// Bound to l-popup's modelValue and false until onLoad has read the options.
			val _visible = ref(false);
			// guards the result/closed events so they are sent only once
			var closed = false
			// guards the dialog page from being closed twice
			var pageClosed = false
			// Chooses the container's theme class from the global dark setting; the stylesheet's
			// .theme-dark rules key off this class.
			val _themeClass = computed(fun(): String {
				return if (xStore.xConfig.dark == "dark") {
					"theme-dark"
				} else {
					"theme-light"
				}
			});
			val _closeBtnIconColor = computed(fun(): String {
				return if (xStore.xConfig.dark == "dark") {
					"#b1b1bd"
				} else {
					"#94a3b8"
				}
			});
			val _iconColor = computed(fun(): String {
				return if (xStore.xConfig.dark == "dark") {
					"#9ec2ff"
				} else {
					"#0a2463"
				}
			});
			// For example, extendDays 30 gives "30 天", while 0 or a negative value gives "". An
			// empty string makes the template fall back to the generic benefits text.
			val _renewalText = computed(fun(): String {
				if (_extendDays.value <= 0) {
					return ""
				}
				return _extendDays.value.toString(10) + " 天";
			});
			// With dialogKey "abc" this emits "closed" on "abc:closed".
			val _emitClosed = fun() {
				if (_parentId.value != "") {
					`$emit`(_parentId.value + ":closed", "closed")
				}
			}
			// With action "start" and no payload, the string {"action":"start"} is emitted on
			// "abc:result". The payload key is added only when a payload is given.
			val _emitResult = fun(action: String, payload: UTSJSONObject?) {
				if (_parentId.value == "") {
					return
				}
				val obj = _uO("action" to action)
				if (payload != null) {
					obj["payload"] = payload
				}
				`$emit`(_parentId.value + ":result", JSON.stringify(obj))
			}
			// pageClosed makes this run at most once. It tries closeDialogPage on this page and
			// falls back to navigateBack when that call fails or no proxy is available.
			val _closeDialog = fun() {
				if (pageClosed) {
					return
				}
				pageClosed = true
				if (instance != null && instance.proxy != null) {
					closeDialogPage(CloseDialogPageOptions(page = instance.proxy!!.`$page`, fail = fun(__error: CloseDialogPageFail){
						navigateBack(null)
					}))
					return
				}
				navigateBack(null)
			}
			// The closed flag is set before anything is sent, so repeated taps or a later close
			// request return at once. The order is result, then closed, then page close.
			val _emitResultAndClose = fun(action: String, payload: UTSJSONObject?) {
				if (closed) {
					return
				}
				closed = true
				_emitResult(action, payload)
				_emitClosed()
				_closeDialog()
			}
			// Used by the close button and by close requests from the opener; reports the action
			// "close".
			val _closePopup = fun(){
				_emitResultAndClose("close", null)
			}
			// The action button reports "start" and then closes the dialog.
			val _handleActivate = fun(){
				_emitResultAndClose("start", null)
			}
			// The action argument from the bus is ignored, so any close request is reported as
			// "close".
			val onClosePopup = fun(action: String) {
				_closePopup()
			}
			// Returns the raw value when decodeURIComponent gives null, so an undecodable option
			// is kept as it is.
			val _safeDecode = fun(value: String): String {
				val decoded = decodeURIComponent(value)
				if (decoded != null) {
					return decoded
				}
				return value
			}
			// " TRUE " and "1" give true, and anything else, such as "yes" or "0", gives false.
			val _parseBool = fun(value: String): Boolean {
				val text = value.trim().toString().toLowerCase()
				return text == "true" || text == "1"
			}
			// " 15 " gives 15 and "" gives 0. Text that parseInt reads as NaN, such as "abc", also
			// gives 0.
			val _parseNumber = fun(value: String): Number {
				val text = value.trim().toString()
				if (text == "") {
					return 0
				}
				val num = parseInt(text)
				if (isNaN(num)) {
					return 0
				}
				return num
			}
			// This load hook is separate from the constructor's, and it fills the dialog state
			// from the raw page options.
			io.dcloud.uniapp.framework.onLoad(fun(options: OnLoadOptions){
				val dialogKey = options["dialogKey"]
				if (dialogKey != null && dialogKey != "") {
					_parentId.value = _safeDecode(dialogKey.toString())
					// The close listener is registered only when a key is present. onUnmounted
					// removes the same function reference under the same event name.
					`$on`(_parentId.value + ":close", onClosePopup)
				}
				val expireDate = options["expireDate"]
				if (expireDate != null && expireDate != "") {
					_expireDate.value = _safeDecode(expireDate.toString())
				}
				val isRenewal = options["isRenewal"]
				if (isRenewal != null && isRenewal != "") {
					_isRenewal.value = _parseBool(isRenewal.toString())
				}
				val extendDays = options["extendDays"]
				if (extendDays != null && extendDays != "") {
					_extendDays.value = _parseNumber(extendDays.toString())
				}
				// The popup is made visible only after the options are read, so it first appears
				// with its data in place.
				_visible.value = true
			})
			// When the page goes away without _emitResultAndClose, for example through a system
			// back, the opener still receives "closed", but no result is sent.
			onUnmounted(fun(){
				if (_parentId.value != "") {
					`$off`(_parentId.value + ":close", onClosePopup)
				}
				if (!closed) {
					_emitClosed()
				}
			})
			// The render function is rebuilt from the reactive refs and computeds whenever they
			// change.
			return fun(): Any? {
				val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
				val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass);
				return _cE("view", _uM("class" to "dialog-root"), _uA(
					_cV(_component_l_popup, _uM("modelValue" to _visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
						_visible.value = `$event`
					}, "position" to "center", "radius" to 32, "safe-area-inset-bottom" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							_cE("view", _uM("class" to _nC(_uA(
								"popup-container",
								_themeClass.value
							))), _uA(
								_cE("view", _uM("class" to "close-btn", "onClick" to _closePopup), _uA(
									_cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to _closeBtnIconColor.value), null, 8, _uA(
										"color"
									))
								)),
								_cE("view", _uM("class" to "icon-wrapper"), _uA(
									_cE("view", _uM("class" to "icon-circle"), _uA(
										_cV(_component_x_icon, _uM("name" to "star-fill", "font-size" to "32", "color" to "#D4AF37"))
									))
								)),
								_cE("view", _uM("class" to "title-section"), _uA(
									_cE("text", _uM("class" to "title-text"), _tD(if (_isRenewal.value) {
										"PRO 会员已延长"
									} else {
										"PRO 会员已开启"
									}), 1),
									if (_expireDate.value != "") {
										// The expiry line is rendered only when expireDate was
										// given and is non-empty.
										_cE("text", _uM("key" to 0, "class" to "expire-text"), "会员有效期至 " + _tD(_expireDate.value), 1)
									} else {
										_cC("v-if", true)
									},
									if (isTrue(_isRenewal.value && _renewalText.value != "")) {
										_cE("text", _uM("key" to 1, "class" to "renew-text"), "本次会员时长已延长 " + _tD(_renewalText.value), 1)
									} else {
										_cE("text", _uM("key" to 2, "class" to "renew-text"), "全部 PRO 权益现已生效")
									}
								)),
								_cE("view", _uM("class" to "benefits-grid"), _uA(
									_cE("view", _uM("class" to "benefit-item"), _uA(
										_cE("view", _uM("class" to "benefit-icon-wrapper"), _uA(
											_cV(_component_x_icon, _uM("name" to "cloud-line", "font-size" to "22", "color" to _iconColor.value), null, 8, _uA(
												"color"
											))
										)),
										_cE("text", _uM("class" to "benefit-text"), "无限存储")
									)),
									_cE("view", _uM("class" to "benefit-item"), _uA(
										_cE("view", _uM("class" to "benefit-icon-wrapper"), _uA(
											_cV(_component_x_icon, _uM("name" to "dashboard-line", "font-size" to "22", "color" to _iconColor.value), null, 8, _uA(
												"color"
											))
										)),
										_cE("text", _uM("class" to "benefit-text"), "专属模板")
									)),
									_cE("view", _uM("class" to "benefit-item"), _uA(
										_cE("view", _uM("class" to "benefit-icon-wrapper"), _uA(
											_cV(_component_x_icon, _uM("name" to "bar-chart-line", "font-size" to "22", "color" to _iconColor.value), null, 8, _uA(
												"color"
											))
										)),
										_cE("text", _uM("class" to "benefit-text"), "数据统计")
									))
								)),
								_cE("view", _uM("class" to "action-wrapper"), _uA(
									_cE("button", _uM("class" to "action-btn", "hover-class" to "action-btn-hover", "onClick" to _handleActivate), " 开启戏剧之旅 ")
								))
							), 2)
						)
					}), "_" to 1), 8, _uA(
						"modelValue",
						"onUpdate:modelValue"
					))
				))
			}
		}
		/**
		 * Built lazily once by normalizing styles0 into the map the framework applies.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		/**
		 * This getter builds a fresh map on every read, and styles keeps the single normalized
		 * copy.
		 */
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				// Entries keyed ".theme-dark" or ".popup-container.theme-dark " override the base
				// style with CSS variables when the dark theme class is present.
				return _uM("dialog-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0)")), "popup-container" to _uM("" to _uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to 320, "backgroundColor" to "#f9f7f2", "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 32, "borderBottomLeftRadius" to 32, "paddingTop" to 40, "paddingRight" to 24, "paddingBottom" to 32, "paddingLeft" to 24, "position" to "relative"), ".theme-dark" to _uM("backgroundColor" to "var(--dialog-bg)")), "close-btn" to _pS(_uM("position" to "absolute", "top" to 12, "right" to 12, "width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "icon-wrapper" to _pS(_uM("marginBottom" to 24)), "icon-circle" to _uM("" to _uM("width" to 64, "height" to 64, "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 32, "borderBottomLeftRadius" to 32, "backgroundColor" to "#ffffff", "borderTopWidth" to 3, "borderRightWidth" to 3, "borderBottomWidth" to 3, "borderLeftWidth" to 3, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#0a2463", "borderRightColor" to "#0a2463", "borderBottomColor" to "#0a2463", "borderLeftColor" to "#0a2463", "display" to "flex", "alignItems" to "center", "justifyContent" to "center"), ".popup-container.theme-dark " to _uM("backgroundColor" to "var(--dialog-soft-bg)", "borderTopColor" to "var(--dialog-accent-text)", "borderRightColor" to "var(--dialog-accent-text)", "borderBottomColor" to "var(--dialog-accent-text)", "borderLeftColor" to "var(--dialog-accent-text)")), "title-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 28)), "title-text" to _uM("" to _uM("fontSize" to 24, "fontWeight" to "700", "color" to "#0a2463", "marginBottom" to 10, "letterSpacing" to 1), ".popup-container.theme-dark " to _uM("color" to "var(--text-main)")), "expire-text" to _pS(_uM("fontSize" to 14, "color" to "var(--text-main)", "fontWeight" to "700", "marginBottom" to 8, "textAlign" to "center", "lineHeight" to "20px")), "renew-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "textAlign" to "center", "lineHeight" to "18px")), "benefits-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "width" to "100%", "marginBottom" to 40, "paddingTop" to 0, "paddingRight" to 8, "paddingBottom" to 0, "paddingLeft" to 8)), "benefit-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "benefit-icon-wrapper" to _uM("" to _uM("width" to 40, "height" to 40, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "rgba(10,36,99,0.05)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginBottom" to 10), ".popup-container.theme-dark " to _uM("backgroundColor" to "var(--dialog-accent-bg)")), "benefit-text" to _pS(_uM("fontSize" to 11, "fontWeight" to "400", "color" to "var(--text-sub)", "letterSpacing" to 1)), "action-wrapper" to _pS(_uM("width" to "100%")), "action-btn" to _pS(_uM("width" to "100%", "height" to 48, "lineHeight" to "48px", "fontSize" to 15, "fontWeight" to "700", "color" to "#ffffff", "letterSpacing" to 1, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "var(--primary-color)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000")), "action-btn-hover" to _pS(_uM("opacity" to 0.92)))
			}
		/**
		 * This page declares no props, injections, emits or local components, so all of these stay
		 * empty.
		 */
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		var props: Map<String, Map<String, Any?>> = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
