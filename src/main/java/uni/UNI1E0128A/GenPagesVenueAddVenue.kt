/*
 * Builds a page for adding theaters: the user picks a province and city, types a keyword,
 * searches, and adds results to their own list. The constructor registers page lifecycle hooks
 * that forward each event through the global event bus. The companion setup creates the reactive
 * state, loads the names of the user's theaters on mount, and returns a render function. Searching
 * and adding go through doSearchFlow and addVenueFlow, which share the addingVenue ref. A result
 * row shows as added when its trimmed name is in existingNames, and theme colors follow the dark
 * flag in xStore.xConfig.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getWindowInfo as uni_getWindowInfo
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * The class itself only registers lifecycle listeners and holds the i18n data field; all page
 * state lives in the closure built by the companion setup.
 */
open class GenPagesVenueAddVenue : Page {
    constructor(ins: ComponentInternalInstance, renderer: String) : super(ins, renderer) {
        // scrollTop is stored in xProvitae before the page-stack check, so the value is recorded
        // even when the stack is empty and no event is emitted.
        val onScroll: (options: OnPageScrollOptions) -> Unit = fun(options: OnPageScrollOptions){
            xProvitae.scrollTop = options.scrollTop
            val currentPages = getCurrentPages()
            // An empty page stack means there is no route to attach, so no scroll event is
            // emitted.
            if (numberEquals(currentPages.length, 0)) {
                return
            }
            // The last entry is the top page; its route goes into the payload so listeners can
            // tell which page scrolled, e.g. { top: 120, page: <route> }.
            val currPage = currentPages[currentPages.length - 1]
            val pageRoute = (currPage).route
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to pageRoute))
        };
        onPageScroll(onScroll, ins as GenericComponentInstance)
        onResize(fun(options: OnResizeOptions) {
            // The payload is an empty function, not the resize options, so listeners get no size
            // data from this event.
            uni__emit("onResize", fun() {})
            return
        }, ins)
        onLoad(fun(options: OnLoadOptions) {
            // The load options are passed through JSON stringify and parse to get a plain
            // UTSJSONObject; a null parse result stores an empty object instead, so onLoadOpts is
            // not left null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun() {})
            return
        }, ins)
        onPageHide(fun() {
            uni__emit("onHide", fun() {})
            return
        }, ins)
        onReady(fun() {
            uni__emit("onReady", fun() {})
            // pageReady is set only after the onReady event has been emitted.
            xProvitae.pageReady = true
            return
        }, ins)
        onPageShow(fun() {
            uni__emit("onShow", fun() {})
            return
        }, ins)
    }
    /**
     * Delegated to `$data`, so reads and writes go through the reactive data map that data()
     * seeds.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * The cast requires xConfig.i18n to be a Tmui4xI18nTml; a value of any other type makes this
     * cast throw.
     */
    override fun data(): Map<String, Any?> {
        return _uM(
            "i18n" to (xConfig.i18n as Tmui4xI18nTml)
        )
    }
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup = fun(__props: GenPagesVenueAddVenue): Any? {
            // The non-null assertion means setup must run while a component instance is being
            // created; called at any other time it throws.
            val __instance = getCurrentInstance()!!
            val __ins = __instance.proxy as GenPagesVenueAddVenue
            __instance.renderCache
            // Starts at 0 and is set from the window info on mount; the header uses it as top
            // padding in px.
            val statusBarHeight = ref<Number>(0)
            // The picker's array model; the search itself reads cityName, the string form the
            // picker writes through modelStr.
            val selectedCities = ref<UTSArray<String>>(UTSArray())
            val cityName = ref("")
            val searchKeyword = ref("")
            // Controls whether the results section renders; clearSearch and onCityConfirm reset it
            // together with searchResults.
            val showResults = ref(false)
            val searchResults = ref<UTSArray<SearchResultItem>>(UTSArray())
            // Trimmed names of the user's theaters; toSearchResult checks membership here to set
            // isAdded.
            val existingNames = ref<UTSArray<String>>(UTSArray())
            val addingVenue = ref(false)
            // Evaluated once during setup from the citys JSON string and not reactive; a null
            // parse result gives the picker an empty list.
            val cityOptions = (fun(): UTSArray<X_PICKER_X_ITEM> {
                val list = JSON.parse<UTSArray<X_PICKER_X_ITEM>>(citys)
                if (list == null) {
                    return UTSArray()
                }
                // drop the third level so the picker only offers province and city
                run {
                    var i: Number = 0
                    while (i < list.length) {
                        val item = list[i]
                        if (item.children != null) {
                            run {
                                var j: Number = 0
                                while (j < item.children!!.length) {
                                    // The parsed list is changed in place, so a province > city >
                                    // district tree reaches the picker as province > city with
                                    // empty district arrays.
                                    item.children!![j].children = UTSArray()
                                    j++
                                }
                            }
                        }
                        i++
                    }
                }
                return list
            })()
            // Any dark value other than "dark" selects the light theme; the class goes on the page
            // root.
            val themeClass = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            })
            // Wraps checkIsPro in a computed; it is handed to ensureProAccessFlow as the pro
            // state.
            val isPro = computed<Boolean>(fun(): Boolean {
                return checkIsPro()
            })
            val textMain = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#f8fafc"
                } else {
                    "#1e293b"
                }
            })
            // iconMuted and iconSecondary swap the same two grays between themes, so the muted
            // tone is the lighter one in dark mode.
            val iconMuted = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#94a3b8"
                } else {
                    "#64748b"
                }
            })
            val iconSecondary = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#64748b"
                } else {
                    "#94a3b8"
                }
            })
            val borderColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#334155"
                } else {
                    "#cbd5e1"
                }
            })
            // Constant blue, kept as a computed so the template reads it like the other colors.
            val primaryColor = computed<String>(fun(): String {
                return "#2b6cee"
            })
            // A CSS declaration string, passed to the input's placeholder-style attribute.
            val placeholderStyle = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "color: #64748b"
                } else {
                    "color: #94a3b8"
                }
            })
            // Trims the input and keeps only the text after the last slash, e.g.
            // "Guangdong/Shenzhen" gives "Shenzhen" and "A/B/" gives "". A blank input returns "".
            val normalizeCity = fun(input: String): String {
                var value = input.trim()
                if (value == "") {
                    return ""
                }
                if (value.includes("/")) {
                    val parts = value.split("/")
                    if (parts.length > 0) {
                        value = parts[parts.length - 1]
                    }
                }
                return value
            }
            // Returns an object view of a value, or null. Null, arrays and anything that does not
            // serialize to an object give null. A UTSJSONObject is returned as is; other values go
            // through a stringify and parse round trip, so the result is a new object, not the
            // input.
            val asJsonObject = fun(value: Any?): UTSJSONObject? {
                if (value == null) {
                    return null
                }
                if (value is UTSJSONObject) {
                    return value
                }
                if (UTSArray.isArray(value)) {
                    return null
                }
                try {
                    val text = JSON.stringify(value)
                    // A value that serializes to nothing or to "null" has no fields to read.
                    if (text == "" || text == "null") {
                        return null
                    }
                    val parsed = JSON.parse<Any>(text)
                    if (parsed == null) {
                        return null
                    }
                    if (UTSArray.isArray(parsed)) {
                        return null
                    }
                    if (parsed is UTSJSONObject) {
                        return parsed
                    }
                    // A parsed object that is not already a UTSJSONObject is wrapped in one.
                    if (UTSAndroid.`typeof`(parsed) == "object") {
                        return UTSJSONObject(parsed)
                    }
                }
                 catch (e: Throwable) {}
                return null
            }
            // Returns null both when the value is not an object and when the key has no value.
            val getField = fun(value: Any?, key: String): Any? {
                val obj = asJsonObject(value)
                if (obj == null) {
                    return null
                }
                return obj[key]
            }
            // Missing fields give ""; other values are converted with toString(10), so a numeric
            // id 42 becomes "42".
            val getText = fun(value: Any?, key: String): String {
                val raw = getField(value, key)
                if (raw == null) {
                    return ""
                }
                return raw.toString(10)
            }
            // An empty string and a missing field both map to null, so optional text is null
            // rather than "".
            val getOptionalText = fun(value: Any?, key: String): String? {
                val text = getText(value, key)
                if (text == "") {
                    return null
                }
                return text
            }
            // Missing fields give 0, numbers pass through, and other values go through parseFloat:
            // "12.5" gives 12.5, "abc" gives 0.
            val getNumber = fun(value: Any?, key: String): Number {
                val raw = getField(value, key)
                if (raw == null) {
                    return 0
                }
                if (UTSAndroid.`typeof`(raw) == "number") {
                    return raw as Number
                }
                val parsed = parseFloat(raw.toString(10))
                if (isNaN(parsed)) {
                    return 0
                }
                return parsed
            }
            // Like getNumber, but missing, empty or unparseable values give null, so a real 0 can
            // be told apart from no value.
            val getNullableNumber = fun(value: Any?, key: String): Number? {
                val raw = getField(value, key)
                if (raw == null) {
                    return null
                }
                if (UTSAndroid.`typeof`(raw) == "number") {
                    return raw as Number
                }
                val text = raw.toString(10)
                if (text == "") {
                    return null
                }
                val parsed = parseFloat(text)
                if (isNaN(parsed)) {
                    return null
                }
                return parsed
            }
            // An entry without a non-empty id gives null and is dropped. Missing text fields
            // become "", timestamps become 0, and coordinates and distance stay null.
            val toTheaterItem = fun(value: Any?): TheaterItem? {
                val id = getText(value, "id")
                if (id == "") {
                    return null
                }
                return TheaterItem(id = id, name = getText(value, "name"), address = getText(value, "address"), city = getText(value, "city"), country = getText(value, "country"), latitude = getNullableNumber(value, "latitude"), longitude = getNullableNumber(value, "longitude"), source = getOptionalText(value, "source"), createdAt = getNumber(value, "createdAt"), updatedAt = getNumber(value, "updatedAt"), distanceKm = getNullableNumber(value, "distanceKm"))
            }
            // A value that is not an array gives an empty list; entries that fail conversion are
            // skipped and the rest keep their order.
            val toTheaterItems = fun(value: Any?): UTSArray<TheaterItem> {
                val list = if (UTSArray.isArray(value)) {
                    value as UTSArray<Any?>
                } else {
                    UTSArray()
                }
                val output = UTSArray<TheaterItem>()
                run {
                    var i: Number = 0
                    while (i < list.length) {
                        val venue = toTheaterItem(list[i])
                        if (venue == null) {
                            // The counter must move before continue, or the loop would stay on the
                            // same entry forever.
                            i++
                            continue
                        }
                        output.push(venue)
                        i++
                    }
                }
                return output
            }
            // Only an array response replaces existingNames; a null or non-array response keeps
            // the previous names.
            val refreshExistingNames = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    val response = await(listMyTheaters()) as Any?
                    if (response != null && UTSArray.isArray(response)) {
                        // Names are trimmed to match the trimmed names toSearchResult compares,
                        // e.g. " Grand " is stored as "Grand".
                        existingNames.value = (toTheaterItems(response).map(fun(item): String {
                            return item.name.trim()
                        }))
                    }
                }
                )
            }
            // The refresh is started without being awaited, so a search that finishes before it
            // resolves compares against the names held at that time, which on first mount is the
            // empty initial list.
            onMounted(fun() {
                val windowInfo = uni_getWindowInfo()
                statusBarHeight.value = windowInfo.statusBarHeight
                refreshExistingNames()
                return
            })
            // Results from the previous city are hidden and cleared; the new city itself reaches
            // cityName through the modelStr binding.
            val onCityConfirm = fun(arr: UTSArray<String>) {
                showResults.value = false
                searchResults.value = UTSArray()
            }
            // Clears the keyword as well as the results, which also hides the clear icon because
            // it renders only for a non-empty keyword.
            val clearSearch = fun() {
                searchKeyword.value = ""
                showResults.value = false
                searchResults.value = UTSArray()
            }
            // Passing null uses the default back navigation.
            val onBack = fun() {
                uni_navigateBack(null)
            }
            val onUpgrade = fun() {
                // The feature query parameter tells the upgrade page which feature triggered it.
                uni_navigateTo(NavigateToOptions(url = "/pages/user/pro?feature=添加剧院"))
            }
            // Resolves false after the session prompt, or after opening the upgrade page when the
            // user is not pro (the server is asked once more first), and true otherwise.
            val ensureProAccess = fun(): UTSPromise<Boolean> {
                return wrapUTSPromise(suspend {
                    ensureProAccessFlow(isPro, onUpgrade)
                })
            }
            // The address falls back to the city when it is empty. isAdded is an exact,
            // case-sensitive match of the trimmed name, e.g. " Grand Theater " matches an existing
            // "Grand Theater".
            val toSearchResult = fun(item: TheaterItem): SearchResultItem {
                val name = item.name.trim()
                val address = if (item.address != "") {
                    item.address
                } else {
                    item.city
                }
                return SearchResultItem(id = item.id, name = name, address = address, city = item.city, isAdded = existingNames.value.includes(name))
            }
            // Pro check first, then the catalogue search by keyword in the picked city (30 at
            // most). addingVenue is the single busy flag for both searching and adding.
            val doSearch = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    doSearchFlow(ensureProAccess, searchKeyword, addingVenue, normalizeCity, cityName, toTheaterItems, searchResults, showResults, toSearchResult)
                })
            }
            // Adds a catalogue result to my theaters (Pro only); an added result or a running
            // search makes the tap do nothing.
            val addVenue = fun(venue: SearchResultItem): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    addVenueFlow(venue, addingVenue, ensureProAccess, existingNames)
                })
            }
            // The render closure reads each ref and computed through .value while rendering, so
            // any change to them re-runs it.
            val `$tmp` = {
                val genUniModulesTmxUiComponentsXIconXIconClass = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val genUniModulesTmxUiComponentsXPickerCityXPickerCityClass = resolveEasyComponent("x-picker-city", GenUniModulesTmxUiComponentsXPickerCityXPickerCityClass)
                _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
                    _cE("view", _uM("class" to "header-container", "style" to _nS(_uM("paddingTop" to (statusBarHeight.value + "px")))), _uA(
                        _cE("view", _uM("class" to "header-content"), _uA(
                            _cE("view", _uM("class" to "header-btn", "onClick" to onBack), _uA(
                                _cV(genUniModulesTmxUiComponentsXIconXIconClass, _uM("name" to "arrow-left-s-line", "font-size" to "24", "color" to (textMain.value)), null, 8 /* PROPS */, _uA(
                                    "color"
                                ))
                            )),
                            _cE("text", _uM("class" to "header-title"), "添加剧场"),
                            _cE("view", _uM("class" to "header-btn placeholder"))
                        ))
                    ), 4 /* STYLE */),
                    _cE("scroll-view", _uM("class" to "page-content", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "section-card"), _uA(
                            _cE("text", _uM("class" to "section-label"), "所在城市"),
                            _cV(genUniModulesTmxUiComponentsXPickerCityXPickerCityClass, _uM("modelValue" to selectedCities.value, "onUpdate:modelValue" to fun(value: UTSArray<String>){
                                selectedCities.value = value
                            }
                            , "modelStr" to cityName.value, "onUpdate:modelStr" to fun(value: String){
                                cityName.value = value
                            }
                            , "list" to unref(cityOptions), "title" to "选择城市", "onConfirm" to onCityConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE("view", _uM("class" to "city-selector", "hover-class" to "city-selector-hover"), _uA(
                                        _cE("view", _uM("class" to "city-left"), _uA(
                                            _cV(genUniModulesTmxUiComponentsXIconXIconClass, _uM("name" to "map-pin-line", "font-size" to "18", "color" to (primaryColor.value)), null, 8 /* PROPS */, _uA(
                                                "color"
                                            )),
                                            _cE("text", _uM("class" to "city-text"), _tD(if (cityName.value == "") {
                                                "请选择城市"
                                            } else {
                                                cityName.value
                                            }
                                            ), 1 /* TEXT */)
                                        )),
                                        _cV(genUniModulesTmxUiComponentsXIconXIconClass, _uM("name" to "arrow-right-s-line", "font-size" to "16", "color" to (iconSecondary.value)), null, 8 /* PROPS */, _uA(
                                            "color"
                                        ))
                                    ))
                                )
                            }
                            ), "_" to 1), 8 /* PROPS */, _uA(
                                "modelValue",
                                "onUpdate:modelValue",
                                "modelStr",
                                "onUpdate:modelStr",
                                "list"
                            ))
                        )),
                        _cE("view", _uM("class" to "section-card"), _uA(
                            _cE("text", _uM("class" to "section-label"), "搜索剧场"),
                            _cE("view", _uM("class" to "search-box"), _uA(
                                _cV(genUniModulesTmxUiComponentsXIconXIconClass, _uM("name" to "search-line", "font-size" to "20", "color" to (iconSecondary.value)), null, 8 /* PROPS */, _uA(
                                    "color"
                                )),
                                _cE("input", _uM("class" to "search-input", "placeholder" to "输入剧场名称...", "placeholder-style" to placeholderStyle.value, "modelValue" to searchKeyword.value, "onInput" to fun(event: UniInputEvent){
                                    searchKeyword.value = event.detail.value
                                }
                                , "onConfirm" to doSearch, "confirm-type" to "search"), null, 40, _uA(
                                    "placeholder-style",
                                    "modelValue",
                                    "onInput"
                                )),
                                if (searchKeyword.value.length > 0) {
                                    _cE("view", _uM("key" to 0, "class" to "clear-icon", "onClick" to clearSearch), _uA(
                                        _cV(genUniModulesTmxUiComponentsXIconXIconClass, _uM("name" to "close-circle-fill", "font-size" to "16", "color" to (borderColor.value)), null, 8 /* PROPS */, _uA(
                                            "color"
                                        ))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "search-btn-wrapper"), _uA(
                                _cE("button", _uM("class" to "search-btn", "hover-class" to "search-btn-hover", "onClick" to doSearch), " 搜索 ")
                            ))
                        )),
                        if (isTrue(showResults.value)) {
                            _cE("view", _uM("key" to 0, "class" to "results-container"), _uA(
                                _cE("text", _uM("class" to "result-title"), "搜索结果 (" + _tD(searchResults.value.length) + ")", 1 /* TEXT */),
                                _cE("view", _uM("class" to "result-list"), _uA(
                                    if (numberEquals(searchResults.value.length, 0)) {
                                        _cE("view", _uM("key" to 0, "class" to "empty-state"), _uA(
                                            _cV(genUniModulesTmxUiComponentsXIconXIconClass, _uM("name" to "inbox-line", "font-size" to "48", "color" to (borderColor.value)), null, 8 /* PROPS */, _uA(
                                                "color"
                                            )),
                                            _cE("text", _uM("class" to "empty-text"), "未找到相关剧场"),
                                            _cE("text", _uM("class" to "empty-subtext"), "请尝试更换关键词或城市搜索")
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    _cE(Fragment, null, RenderHelpers.renderList(searchResults.value, fun(venue, __key, __index, _cached): Any {
                                        return _cE("view", _uM("class" to "venue-item", "key" to __key), _uA(
                                            _cE("view", _uM("class" to "venue-info"), _uA(
                                                _cE("text", _uM("class" to "venue-name"), _tD(venue.name), 1 /* TEXT */),
                                                _cE("view", _uM("class" to "venue-addr-row"), _uA(
                                                    _cV(genUniModulesTmxUiComponentsXIconXIconClass, _uM("name" to "map-pin-line", "font-size" to "12", "color" to (iconMuted.value)), null, 8 /* PROPS */, _uA(
                                                        "color"
                                                    )),
                                                    _cE("text", _uM("class" to "venue-addr"), _tD(venue.address), 1 /* TEXT */)
                                                ))
                                            )),
                                            _cE("view", _uM("class" to "venue-action"), _uA(
                                                if (isTrue(venue.isAdded)) {
                                                    _cE("view", _uM("key" to 0, "class" to "added-tag"), _uA(
                                                        _cV(genUniModulesTmxUiComponentsXIconXIconClass, _uM("name" to "check-line", "font-size" to "14", "color" to "#10b981")),
                                                        _cE("text", _uM("class" to "added-text"), "已添加")
                                                    ))
                                                } else {
                                                    _cE("view", _uM("key" to 1, "class" to "add-btn", "hover-class" to "add-btn-hover", "onClick" to fun(){
                                                        addVenue(venue)
                                                    }), _uA(
                                                        _cV(genUniModulesTmxUiComponentsXIconXIconClass, _uM("name" to "add-line", "font-size" to "16", "color" to "#ffffff")),
                                                        _cE("text", _uM("class" to "add-btn-text"), "添加")
                                                    ), 8 /* PROPS */, _uA(
                                                        "onClick"
                                                    ))
                                                }
                                            ))
                                        ))
                                    }
                                    ), 128 /* KEYED_FRAGMENT */)
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("style" to _nS(_uM("height" to "48px"))), null, 4 /* STYLE */)
                    ))
                ), 2 /* CLASS */)
            }
            return `$tmp`
        }
        ;
        /**
         * Normalized once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter that builds a new map on each read; colors such as --page-bg and --text-main
         * come from CSS variables resolved by the theme class on the root.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")),
                    "header-container" to _pS(_uM("backgroundColor" to "var(--card-bg)", "paddingBottom" to 8)),
                    "header-content" to _pS(_uM("height" to 44, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)),
                    "header-btn" to _pS(_uM("width" to 40, "height" to 40, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "header-title" to _pS(_uM("fontSize" to 17, "fontWeight" to "700", "color" to "var(--text-main)")),
                    "placeholder" to _pS(_uM("width" to 40)),
                    "page-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)),
                    "section-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "marginBottom" to 16, "boxShadow" to "0 1px 3px rgba(0, 0, 0, 0.02)")),
                    "section-label" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 12)),
                    "city-selector" to _pS(_uM("backgroundColor" to "var(--input-bg)", "height" to 48, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)),
                    "city-selector-hover" to _pS(_uM("backgroundColor" to "var(--border-color)")),
                    "city-left" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
                    "city-text" to _pS(_uM("fontSize" to 15, "color" to "var(--text-main)", "marginLeft" to 8, "fontWeight" to "400")),
                    "search-box" to _pS(_uM("backgroundColor" to "var(--input-bg)", "height" to 48, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "marginBottom" to 12)),
                    "search-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to "100%", "marginLeft" to 8, "fontSize" to 15, "color" to "var(--text-main)")),
                    "clear-icon" to _pS(_uM("paddingTop" to 4, "paddingRight" to 4, "paddingBottom" to 4, "paddingLeft" to 4)),
                    "search-btn-wrapper" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-end")),
                    "search-btn" to _pS(_uM("backgroundColor" to "#2b6cee", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "paddingTop" to 0, "paddingRight" to 24, "paddingBottom" to 0, "paddingLeft" to 24, "height" to 40, "lineHeight" to "40px", "color" to "#ffffff", "fontSize" to 14, "fontWeight" to "700", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000")),
                    "search-btn-hover" to _pS(_uM("backgroundColor" to "#1e40af")),
                    "results-container" to _pS(_uM("marginTop" to 8)),
                    "result-title" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "marginBottom" to 12, "marginLeft" to 4)),
                    "result-list" to _pS(_uM("display" to "flex", "flexDirection" to "column")),
                    "venue-item" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "marginBottom" to 12, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")),
                    "venue-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to 16)),
                    "venue-name" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 4)),
                    "venue-addr-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
                    "venue-addr" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "marginLeft" to 4, "lines" to 1, "textOverflow" to "ellipsis")),
                    "venue-action" to _pS(_uM("width" to 80, "display" to "flex", "alignItems" to "flex-end", "justifyContent" to "center")),
                    "add-btn" to _pS(_uM("backgroundColor" to "#2b6cee", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "width" to 72, "height" to 32, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")),
                    "add-btn-hover" to _pS(_uM("backgroundColor" to "#1e40af")),
                    "add-btn-text" to _pS(_uM("fontSize" to 13, "color" to "#ffffff", "fontWeight" to "700", "marginLeft" to 2)),
                    "added-tag" to _pS(_uM("backgroundColor" to "#ecfdf5", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "width" to 72, "height" to 32, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")),
                    "added-text" to _pS(_uM("fontSize" to 12, "color" to "#10b981", "fontWeight" to "700", "marginLeft" to 2)),
                    "empty-state" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to 40, "paddingRight" to 0, "paddingBottom" to 40, "paddingLeft" to 0, "opacity" to 0.8)),
                    "empty-text" to _pS(_uM("fontSize" to 15, "color" to "var(--text-sub)", "fontWeight" to "700", "marginTop" to 16)),
                    "empty-subtext" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)", "marginTop" to 4))
                )
            }
        /**
         * Component options: attributes fall through to the root, and there are no props, emits,
         * injections or local components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
