/*
 * Builds a thank-you page that lists names, with a title, a subtitle and a footer showing the app
 * version. The constructor registers page lifecycle hooks that broadcast each event through
 * uni__emit and record scroll, load and ready state on xProvitae. setup loads the names in one of
 * two ways. If the storage cache has names, it shows them at once and refreshes from the remote
 * source in the background. Otherwise it shows the fallbackNames list and then awaits the remote
 * source. Every path ends in applyNames, which replaces the reactive thanksNames array that the
 * returned render function lists.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getAppBaseInfo as uni_getAppBaseInfo
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Set
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.isNaN
import io.dcloud.uts.parseInt
import io.dcloud.uts.toString

/**
 * Page subclass whose instance wiring happens in the constructor, while the companion object
 * carries setup, the component options and the style table.
 */
open class GenPagesAboutThanks : Page {

    /**
     * Registers six hooks on the instance (scroll, resize, load, hide, ready, show). Each one
     * emits a global event, so other code can react to this page's lifecycle without holding a
     * reference to it.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        val __onPageScrollFn: ((options: OnPageScrollOptions) -> Unit) = fun(options: OnPageScrollOptions) {
            // scrollTop is stored before the page-stack check, so it is recorded even when no page
            // is on the stack and no event is emitted.
            xProvitae.scrollTop = options.scrollTop
            val curPage = getCurrentPages()
            // Guards the index below: with an empty stack, length - 1 would be -1 and there would
            // be no current route.
            if (numberEquals(curPage.length, 0)) {
                return
            }
            // The last entry of getCurrentPages is the page on top of the stack, and its route is
            // sent with the scroll offset.
            val route = curPage[curPage.length - 1].route
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to route))
        }
        onPageScroll(__onPageScrollFn, __ins as GenericComponentInstance)
        val __onResizeFn: ((event: OnResizeOptions) -> Unit) = { _: OnResizeOptions ->
            
                                uni__emit("onResize", {})
            
        }
        onResize(__onResizeFn, __ins as GenericComponentInstance)
        val __onLoadFn: ((options: OnLoadOptions) -> Unit) = { options: OnLoadOptions ->
            
                                xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
                                uni__emit("onLoad", {})
            
        }
        onLoad(__onLoadFn, __ins as GenericComponentInstance)
        val __onPageHideFn: (() -> Unit) = {
            
                                uni__emit("onHide", {})
            
        }
        onPageHide(__onPageHideFn, __ins as GenericComponentInstance)
        val __onReadyFn: (() -> Unit) = {
            
                                uni__emit("onReady", {})
                                xProvitae.pageReady = true
            
        }
        onReady(__onReadyFn, __ins as GenericComponentInstance)
        val __onPageShowFn: (() -> Unit) = {
            
                                uni__emit("onShow", {})
            
        }
        onPageShow(__onPageShowFn, __ins as GenericComponentInstance)
    }

    /**
     * Supplies the reactive data map. Its only entry is the i18n object taken from xConfig, which
     * backs the i18n property below.
     */
    override fun `data`(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }

    /**
     * Reads and writes go through the $data map under the key "i18n".
     */
    open var i18n: Tmui4xI18nTml by `$data`
    companion object {
        /**
         * Runs once per instance. It builds the state and helpers, schedules the name loading on
         * mount, and returns the render function.
         */
        var setup = fun(__props: GenPagesAboutThanks): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesAboutThanks
            val _cache = __ins.renderCache
            // App info is fetched once when setup runs, and the footer version text reads
            // appVersion from this snapshot.
            val appBaseInfo = uni_getAppBaseInfo(null)
            val themeClass = computed(fun(): String {
                // Only the exact value "dark" selects the dark class. Any other value, including
                // an unset one, gives "theme-light".
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            val textMainColor = computed(fun(): String {
                // Title color passed to the navbar follows the same "dark" test as themeClass.
                return if (xStore.xConfig.dark == "dark") {
                    "#f8fafc"
                } else {
                    "#0a1238"
                }
            }
            )
            // Placeholder list shown when the cache is empty. It stays visible if the remote fetch
            // fails or returns no usable names.
            val fallbackNames = _uA(
                "Nova",
                "橙色汽水",
                "Mr. Q",
                "晴天雨伞",
                "Pixel",
                "蓝莓布丁",
                "Echo",
                "山海",
                "Kiwi",
                "Maple",
                "北极熊",
                "Rook"
            ) as UTSArray<String>
            // The same key is used by readCachedNames and writeCachedNames, so changing it makes
            // any previously stored cache unreachable.
            val aboutThanksCacheKey = "about_thanks_names_v1"
            // Reactive list read by the render function. applyNames assigns a new array rather
            // than mutating this one.
            val thanksNames = ref(_uA<NameItem>())
            fun fromText(text: String): NameItem = NameItem(text = text)
            // Turns any input into a clean string list. A non-array gives an empty list. Null
            // entries are skipped and each entry is stringified and trimmed. Blank results are
            // dropped and only the first copy of a repeated name is kept. For example, [" Ann",
            // "Ann", null, "", "Bo"] becomes ["Ann", "Bo"].
            fun normalizeNames(rawNames: Any?): UTSArray<String> {
                if (!UTSArray.isArray(rawNames)) {
                    return _uA<String>()
                }
                // The isArray check above is what makes this cast hold.
                val sourceNames = rawNames as UTSArray<Any>
                val normalized = _uA<String>()
                val seen = Set<String>()
                var index: Number = 0
                while (index < sourceNames.length) {
                    val raw = sourceNames[index]
                    if (raw == null) {
                        index++
                        continue
                    }
                    val name = raw.toString(10).trim()
                    if (name == "") {
                        index++
                        continue
                    }
                    if (seen.has(name)) {
                        index++
                        continue
                    }
                    seen.add(name)
                    normalized.push(name)
                    index++
                }
                return normalized
            }
            // Returns an empty list for a missing key, an empty string, a null parse result or a
            // parse error. An empty result sends initThanksNames down the fallback path.
            fun readCachedNames(): UTSArray<String> {
                val cachedText = uni_getStorageSync(aboutThanksCacheKey)
                if (cachedText == null) {
                    return _uA<String>()
                }
                val cachedString = cachedText.toString(10)
                if (cachedString == "") {
                    return _uA<String>()
                }
                try {
                    val payload = JSON.parse<ThanksCachePayload>(cachedString)
                    if (payload == null) {
                        return _uA<String>()
                    }
                    // Cached names pass through normalizeNames again, so a hand-edited or
                    // malformed stored array is filtered the same way as remote data.
                    return normalizeNames(payload.names)
                } catch (e: Throwable) {
                    return _uA<String>()
                }
            }
            // Stores the remote names and updatedAt, plus Date.now() as the time of writing, as
            // JSON under the shared key.
            fun writeCachedNames(payload: ThanksRemotePayload) {
                val cachePayload = ThanksCachePayload(payload.names, payload.updatedAt, Date.now())
                uni_setStorageSync(aboutThanksCacheKey, JSON.stringify(cachePayload))
            }
            // Resolves to null instead of rejecting when getThanksList throws or when no names
            // survive normalizeNames. Callers can therefore treat null as "keep what is shown".
            fun fetchRemoteNames(): UTSPromise<ThanksRemotePayload?> {
                return wrapUTSPromise(suspend w@{
                    try {
                        val remoteData = await(getThanksList())
                        val normalizedNames = normalizeNames(remoteData.names)
                        if (normalizedNames.length <= 0) {
                            return@w null
                        }
                        val fallbackUpdatedAt: Number = Date.now()
                        val remoteUpdatedAt = remoteData.updatedAt
                        // The remote updatedAt is stringified and parsed as an integer. NaN or a
                        // value of zero or less falls back to the current time. For example, "42"
                        // gives 42, while "abc", "0" or a missing value each give Date.now().
                        val updatedAt: Number = if (remoteUpdatedAt != null) {
                            val sourceUpdatedAt = parseInt(remoteUpdatedAt.toString(10))
                            if (isNaN(sourceUpdatedAt) || sourceUpdatedAt <= 0) {
                                fallbackUpdatedAt
                            } else {
                                sourceUpdatedAt
                            }
                        } else {
                            fallbackUpdatedAt
                        }
                        return@w ThanksRemotePayload(names = normalizedNames, updatedAt = updatedAt)
                    } catch (e: Throwable) {
                        return@w null
                    }
                })
            }
            // Order-sensitive comparison: ["A", "B"] against ["B", "A"] is false, and lists of
            // different lengths fail before any element is read.
            fun isSameNames(left: UTSArray<String>, right: UTSArray<String>): Boolean {
                if (!numberEquals(left.length, right.length)) {
                    return false
                }
                var index: Number = 0
                while (index < left.length) {
                    if (left[index] != right[index]) {
                        return false
                    }
                    index++
                }
                return true
            }
            // Wraps each string in a NameItem through fromText and assigns the whole array at
            // once. An empty input clears the list.
            fun applyNames(names: UTSArray<String>) {
                if (names.length <= 0) {
                    thanksNames.value = _uA<NameItem>()
                    return
                }
                val nameItems = _uA<NameItem>()
                var index: Number = 0
                while (index < names.length) {
                    nameItems.push(fromText(names[index]))
                    index++
                }
                thanksNames.value = nameItems
            }
            // Background refresh. The cache is rewritten whenever remote data arrives, even if the
            // names match, so the stored write time advances. thanksNames is reassigned only when
            // the remote list differs in content or order from currentNames.
            fun refreshNamesSilently(currentNames: UTSArray<String>): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val remoteData = await(fetchRemoteNames())
                    if (remoteData == null) {
                        return@w
                    }
                    writeCachedNames(remoteData)
                    if (isSameNames(currentNames, remoteData.names)) {
                        return@w
                    }
                    applyNames(remoteData.names)
                })
            }
            // Chooses between the cache path and the fallback path. The fallback path always shows
            // something before the network call.
            fun initThanksNames(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val cachedNames = readCachedNames()
                    if (cachedNames.length > 0) {
                        applyNames(cachedNames)
                        // Show the cached list right away and update it in the background
                        refreshNamesSilently(cachedNames)
                        return@w
                    }
                    // The placeholder is applied before awaiting the fetch, so the page is never
                    // empty while the request is pending.
                    applyNames(fallbackNames)
                    val remoteData = await(fetchRemoteNames())
                    if (remoteData == null) {
                        return@w
                    }
                    writeCachedNames(remoteData)
                    // Compared with fallbackNames because that is what is currently displayed on
                    // this path. A remote list identical to the placeholder leaves the list
                    // untouched, but it is still cached.
                    if (isSameNames(fallbackNames, remoteData.names)) {
                        return@w
                    }
                    applyNames(remoteData.names)
                })
            }
            onMounted(fun() {
                // The returned promise is not awaited, so mounting finishes while the names load.
                // Failures from the fetch already resolve to null inside fetchRemoteNames.
                initThanksNames()
            }
            )
            // Re-runs when themeClass, textMainColor or thanksNames changes. It builds the root
            // view, the transparent navbar and a scrolling column of header, names and footer.
            return fun(): Any? {
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                // The root combines the fixed page-root class with the computed theme class, so
                // the theme switches by swapping one class name.
                return _cE("view", _uM("class" to _nC(_uA(
                    "page-root",
                    themeClass.value
                ))), _uA(
                    _cV(_component_x_navbar, _uM("title" to "", "bg-color" to "transparent", "title-color" to textMainColor.value), null, 8, _uA(
                        "title-color"
                    )),
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("class" to "page-header"), _uA(
                                _cE("text", _uM("class" to "header-title"), "特别鸣谢"),
                                _cE("text", _uM("class" to "header-subtitle"), "因为你们的陪伴，这款应用才有了温度。")
                            )),
                            _cE("view", _uM("class" to "names-container"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(thanksNames.value, fun(item, __key, __index, _cached): Any {
                                    // The key is the renderList key argument prefixed with
                                    // "item-". This gives each cell a distinct key within the
                                    // list.
                                    return _cE("view", _uM("key" to "item-" + __key.toString(10), "class" to "name-item"), _uA(
                                        _cE("text", _uM("class" to "name-text"), _tD(item.text), 1)
                                    ))
                                }
                                ), 128)
                            )),
                            _cE("view", _uM("class" to "footer-section"), _uA(
                                _cE("view", _uM("class" to "footer-divider"), _uA(
                                    _cE("view", _uM("class" to "divider-line")),
                                    _cV(_component_x_icon, _uM("name" to "star-fill", "font-size" to "12", "color" to "var(--text-sub)")),
                                    _cE("view", _uM("class" to "divider-line"))
                                )),
                                _cE("text", _uM("class" to "footer-version"), "v" + _tD(unref(appBaseInfo).appVersion) + " · 观演票夹", 1),
                                _cE("text", _uM("class" to "footer-slogan"), "致谢名单持续更新", 0)
                            )),
                            _cE("view", _uM("style" to _nS(_uM("height" to "24px"))), null, 4)
                        ))
                    ))
                ), 2)
            }
        }
        ;
        /**
         * The component declares no injections, props, emits or local components. Children are
         * resolved by name in the render function instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var emits: Map<String, Any?> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built lazily on first access from styles0 and then reused for the life of the class.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each access builds a new map. styles reads it only once, through lazy.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Numeric values are unitless sizes, while strings carry explicit units or
                // percentages. Colors come from CSS variables such as --text-main and --page-bg
                // rather than fixed values. names-container wraps centered rows with 8% side
                // padding, and footer-section is dimmed to 0.7 opacity.
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "page-header" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to 40, "paddingRight" to 24, "paddingBottom" to 32, "paddingLeft" to 24)), "header-title" to _pS(_uM("fontSize" to 24, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 12, "letterSpacing" to 1)), "header-subtitle" to _pS(_uM("fontSize" to 14, "color" to "var(--text-sub)", "fontWeight" to "400", "lineHeight" to "22px", "letterSpacing" to 0.5)), "names-container" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "width" to "100%", "paddingTop" to 10, "paddingRight" to "8%", "paddingBottom" to 40, "paddingLeft" to "8%", "alignItems" to "center", "justifyContent" to "center")), "name-item" to _pS(_uM("marginTop" to 12, "marginRight" to 16, "marginBottom" to 12, "marginLeft" to 16, "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "name-text" to _pS(_uM("fontSize" to 15, "lineHeight" to "24px", "color" to "var(--text-main)", "opacity" to 0.85, "fontWeight" to "400", "letterSpacing" to 0.5)), "footer-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to 20, "paddingRight" to 24, "paddingBottom" to 32, "paddingLeft" to 24, "opacity" to 0.7)), "footer-divider" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 16)), "divider-line" to _pS(_uM("width" to 24, "height" to 1, "backgroundColor" to "var(--border-color)", "marginTop" to 0, "marginRight" to 12, "marginBottom" to 0, "marginLeft" to 12)), "footer-version" to _pS(_uM("fontSize" to 12, "color" to "var(--text-sub)", "letterSpacing" to 1, "marginBottom" to 6)), "footer-slogan" to _pS(_uM("fontSize" to 12, "color" to "var(--text-sub)", "fontWeight" to "400", "letterSpacing" to 0.5)))
            }
            
    }
}
