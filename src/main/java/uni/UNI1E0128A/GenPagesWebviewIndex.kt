/*
 * Hosts an in-app web view page that picks the address to load from its load options, and forwards
 * the page lifecycle as global events. The constructor registers hooks that write the scroll
 * offset, load options and ready state onto xProvitae and emit a matching event for each one. The
 * setup function keeps reactive url, showHint and theme values, which its own onLoad hook fills
 * in. A known key in the "url" option maps to a fixed path on the base address, with app, layout
 * and theme parameters appended; any other value is loaded as given. The render function draws an
 * optional tip bar above the web view, coloured by the theme read at load.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.setNavigationBarTitle
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

open class GenPagesWebviewIndex : Page {
	constructor(__ins: ComponentInternalInstance, __renderer: String): super(__ins, __renderer) {
		val instance = __ins as GenericComponentInstance
		// scrollTop is recorded before the page stack is checked, so it is updated even when
		// getCurrentPages is empty and no event is emitted.
		onPageScroll(fun(options: OnPageScrollOptions){
			xProvitae.scrollTop = options.scrollTop
			val page = getCurrentPages();
			if(numberEquals(page.length, 0)) {
				return
			}
			// The last entry in the stack is the topmost page, and its route is sent with the
			// offset.
			val route = page[page.length-1].route;
			uni__emit("onPageScroll",_uO(
				"top" to options.scrollTop,
				"page" to route
			))
		}, instance)
		onResize(fun(_: OnResizeOptions){
			uni__emit("onResize", fun(){})
		}, instance)
		onLoad(fun(options: OnLoadOptions){
			// Round-trips the options through JSON to store a plain object, and falls back to an
			// empty map when parsing yields null.
			xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
			uni__emit("onLoad", fun(){})
		}, instance);
		onPageHide(fun(){
			uni__emit("onHide", fun(){})
		}, instance)
		onReady(fun(){
			uni__emit("onReady", fun(){})
			// pageReady becomes true only after the onReady event is emitted, so that event's
			// listeners still see the earlier value.
			xProvitae.pageReady = true
		}, instance)
		onPageShow(fun(){
			uni__emit("onShow", fun(){})
		}, instance)
	}
	open var i18n: Tmui4xI18nTml by `$data`
	override fun data(): Map<String, Any?> {
		// The cast fails at runtime if xConfig.i18n is not a Tmui4xI18nTml.
		return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
	}
	companion object {
		var setup = fun(_: GenPagesWebviewIndex): Any? {
			var _ctx = getCurrentInstance()!!.proxy as GenPagesWebviewIndex
			val _cache = getCurrentInstance()!!.renderCache;
			val url = ref<String>("")
			val showHint = ref<Boolean>(false)
			val theme = ref<String>("light");
			// A plain local rather than a ref, because it only guards showPurchaseNotice and needs
			// no re-render.
			var showPurchaseNoticeOnce = false;
			// Only the texts "true" and "1" count as true, so "TRUE", "yes" or null all give
			// false.
			fun toBool(value: Any?): Boolean {
				if (value == null) return false;
				val text = value.toString();
				return text == "true" || text == "1";
			}

			fun themeMode(): String {
				// Read once per load, so the computed colours below do not follow later changes to
				// the saved mode.
				return if (isThemeDark(getSavedThemeMode())) "dark" else "light";
			}

			val pageBg = computed<String>(fun(): String {
				if (theme.value == "dark") return "#000000";
				return "#ffffff";
			});
			val tipBg = computed<String>(fun(): String {
				if (theme.value == "dark") return "#1C1C1E";
				return "#F8FAFC";
			});
			val tipBorder = computed<String>(fun(): String {
				if (theme.value == "dark") return "#2C2C2E";
				return "#F1F5F9";
			});
			val tipTextColor = computed<String>(fun(): String {
				if (theme.value == "dark") return "#A1A1AA";
				return "#94A3B8";
			});

			// Inserts before any fragment. "a?x=1#top" with key k and value "v w" gives
			// "a?x=1&k=v%20w#top", and "a" gives "a?k=v%20w". An existing key is not replaced, so
			// the same key can appear twice.
			fun addUrlParam(rawUrl: String, key: String, value: String): String {
				val hashIndex = rawUrl.indexOf("#");
				var base = rawUrl;
				var hash = "";
				if (hashIndex >= 0) {
					base = rawUrl.substring(0, hashIndex);
					hash = rawUrl.substring(hashIndex);
				}
				val sep = if (base.indexOf("?") >= 0) "&" else "?";
				return base + sep + key + "=" + encodeURIComponent(value) + hash;
			}

			// A malformed sequence such as "%E4%B" makes decoding throw, and the input is then
			// returned unchanged.
			fun decode(value: String): String {
				if (value == "") return "";
				try {
					return decodeURIComponent(value) ?: value;
				} catch (e: Throwable) {
					return value;
				}
			}

			// Matches the base address exactly or followed by "/" or "?", so a longer host name
			// with the same prefix does not match.
			fun isTicketUrl(value: String): Boolean {
				return value == "https://portal.example" ||
					numberEquals(value.indexOf("https://portal.example" + "/"), 0) ||
					numberEquals(value.indexOf("https://portal.example" + "?"), 0)
			}

			// Appends three parameters in order through addUrlParam, so any fragment stays at the
			// end.
			fun decorateTicketUrl(rawUrl: String): String {
				var next = addUrlParam(rawUrl, "app", "1");
				next = addUrlParam(next, "layout", "compact");
				next = addUrlParam(next, "theme", theme.value);
				return next;
			}

			fun buildDeployUrl(path: String): String {
				return decorateTicketUrl("https://portal.example" + path);
			}

			fun navigateToFeedback() {
				navigateTo(NavigateToOptions(
					url = "/pages/about/contact"
				));
			}

			fun showPurchaseNotice() {
				// Shows the dialog at most once per page instance. The first callback does nothing
				// and the second opens the contact page.
				if (showPurchaseNoticeOnce) return;
				showPurchaseNoticeOnce = true
				showPopupProPurchaseNoticeDialog(fun() {}, fun() {
					navigateToFeedback();
				}, null)
			}

			onLoad(fun(options: OnLoadOptions) {
				// Set first so that buildDeployUrl appends the current theme.
				theme.value = themeMode()
				// Holds the decoded "url" option, which serves as either a route key or a direct
				// address.
				var nextTitle = decode(options.get("url") ?: "")
				var nextTitleText = decode(options.get("title") ?: "")
				showHint.value = toBool(options.get("showHint"))

				// Each known key picks a fixed path and supplies a default title only when no
				// "title" option was given. "contact" and "feedback" load the same path under
				// different titles.
				when (nextTitle) {
					"payvip" -> {
						url.value = buildDeployUrl("/payvip.html")
						if (nextTitleText == "") nextTitleText = "付费说明"
					}
					"faq" -> {
						url.value = buildDeployUrl("/login-ask.html")
						if (nextTitleText == "") nextTitleText = "常见问题"
					}
					"about" -> {
						url.value = buildDeployUrl("/about.html")
						if (nextTitleText == "") nextTitleText = "关于观演票夹"
					}
					"account-delete" -> {
						url.value = buildDeployUrl("/account-delete.html")
						if (nextTitleText == "") nextTitleText = "账号注销说明"
					}
					"privacy" -> {
						url.value = buildDeployUrl("/privacy.html")
						if (nextTitleText == "") nextTitleText = "隐私政策"
					}
					"terms" -> {
						url.value = buildDeployUrl("/agreement.html")
						if (nextTitleText == "") nextTitleText = "用户协议"
					}
					"contact" -> {
						url.value = buildDeployUrl("/contact.html")
						if (nextTitleText == "") nextTitleText = "联系我们"
					}
					"feedback" -> {
						url.value = buildDeployUrl("/contact.html")
						if (nextTitleText == "") nextTitleText = "联系作者"
					}
					else -> {
						// Any other value, including "", is loaded as given. Only addresses
						// accepted by isTicketUrl get the extra parameters.
						val rawUrl = nextTitle
						url.value = if (isTicketUrl(rawUrl)) decorateTicketUrl(rawUrl) else rawUrl
					}
				}
				
				if (nextTitleText != "") {
					// Decodes a second time, so a title that was encoded twice shows as plain
					// text. If the call throws, it is retried with the once-decoded title.
					try {
						setNavigationBarTitle(SetNavigationBarTitleOptions(
							title = decode(nextTitleText)
						))
					} catch (e: Throwable) {
						setNavigationBarTitle(SetNavigationBarTitleOptions(
							title = nextTitleText
						))
					}
				}
			})

			onReady(fun() {
				if (showHint.value) {
					// Opens the notice 120 ms after the page is ready, and only when showHint was
					// true at load.
					setTimeout(fun() {
						showPurchaseNotice()
					}, 120)
				}
			})

			// The style maps are built in functions, so each render reads the current computed
			// colours.
			fun genFn0Style(): Map<String, Any?> {
				return _uM("backgroundColor" to pageBg.value)
			}
			fun genFn1Style(): Map<String, Any?> {
				return _uM("backgroundColor" to tipBg.value, "borderBottomColor" to tipBorder.value)
			}
			fun genFn3Style(): Map<String, Any?> {
				return _uM("color" to tipTextColor.value)
			}
			return fun(): Any? {
				val _component_web_view = resolveComponent("web-view")
				return _cE("view", _uM("class" to "webview-container", "style" to _nS(genFn0Style())), _uA(
					if (isTrue(showHint.value)) {
						_cE("view", _uM("key" to 0, "class" to "tip-bar", "style" to _nS(genFn1Style())), _uA(
							_cE("view", _uM("class" to "tip-content"), _uA(
								_cE("text", _uM("class" to "tip-text-left", "style" to _nS(genFn3Style())), "观演票夹通过爱发电提供自助付费开通服务", 4),
								_cE("text", _uM("class" to "tip-link-right", "onClick" to fun(){
									navigateToFeedback()
								}), "联系作者")
							))
						), 4)
					} else {
						// When there is no hint, a v-if placeholder takes the tip bar's position
						// among the children.
						_cC("v-if", true)
					},
					_cV(_component_web_view, _uM("class" to "webview", "src" to url.value), null, 8, _uA(
						"src"
					))
				), 4)
			}
		}
		/**
		 * Normalised once, on first access, from styles0.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				return _uM("webview-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column")), "webview" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "tip-bar" to _pS(_uM("paddingTop" to 10, "paddingRight" to 16, "paddingBottom" to 10, "paddingLeft" to 16, "borderBottomWidth" to 1, "borderBottomStyle" to "solid")), "tip-content" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "tip-text-left" to _pS(_uM("fontSize" to 13, "lineHeight" to "18px")), "tip-link-right" to _pS(_uM("fontSize" to 13, "color" to "var(--primary-color)", "lineHeight" to "18px", "fontWeight" to "600")))
			}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		var emits: Map<String, Any?> = _uM()
		/**
		 * Empty, so this page declares no props, emits or injections.
		 */
		var props = _nP(_uM())
		var propsNeedCastKeys: UTSArray<String> = UTSArray()
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
