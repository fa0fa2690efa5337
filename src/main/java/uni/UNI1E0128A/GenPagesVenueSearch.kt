/*
 * Builds the venue picker page. The user can take a recommended venue, a nearby venue found from
 * the device position, a keyword search result or a newly created venue, and the choice is sent as
 * a global "venue-selected" event before the page navigates back. The companion setup function
 * keeps all page state in refs and closure variables and returns the render function that reads
 * them. Nearby loads are stamped with increasing request ids, and every async step drops its
 * results once a newer load or a cancellation has moved the id on. onShow schedules the first
 * automatic lookup and the input focus on timers, and onUnmounted clears those timers and sets a
 * flag that makes late callbacks do nothing.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getLocation as uni_getLocation
import io.dcloud.uniapp.extapi.getWindowInfo as uni_getWindowInfo
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import uts.sdk.modules.DCloudUniLocation.GetLocationOptions
import uts.sdk.modules.DCloudUniLocation.GetLocationSuccess
import uts.sdk.modules.DCloudUniLocation.IGetLocationFail
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

open class GenPagesVenueSearch : Page {
    /**
     * Registers the page lifecycle hooks on the instance. Each hook forwards its event under a
     * fixed name through uni__emit, so listeners outside this page can react to scroll, resize,
     * load, hide, ready and show.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // The offset is stored in xProvitae before the page-stack check, so the saved value is
            // updated even when the stack is empty and no event is emitted.
            xProvitae.scrollTop = options.scrollTop
            val currentPages = getCurrentPages()
            if (numberEquals(currentPages.length, 0)) {
                return
            }
            // The last entry of getCurrentPages() is the page on top of the stack, so its route
            // names the page being scrolled; with three pages open, index 2 is used.
            val route = currentPages[currentPages.length - 1].route
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to route))
        }, __ins)
        onResize(fun(_: OnResizeOptions) {
            uni__emit("onResize", fun() {})
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // Stringifying and reparsing turns the load options into a plain JSON object. If the
            // parse yields null, an empty object is stored, so onLoadOpts is never null after this
            // hook runs.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun() {})
        }, __ins)
        onPageHide(fun() {
            uni__emit("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            uni__emit("onReady", fun() {})
            // pageReady becomes true once onReady has fired, and nothing in this class sets it
            // back to false.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            uni__emit("onShow", fun() {})
        }, __ins)
    }
    /**
     * Delegates to the component's data map, whose initial entry data() takes from xConfig.i18n.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    @Suppress("USELESS_CAST", "UNCHECKED_CAST")
    override fun data(): Map<String, Any?> {
        return _uM(
            "i18n" to xConfig.i18n as Tmui4xI18nTml
        )
    }
    companion object {
        @Suppress("ObjectPropertyName", "USELESS_CAST", "UNUSED_PARAMETER")
        var setup: (__props: GenPagesVenueSearch) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesVenueSearch
            val __returned__ = __ins.renderCache
            // Only the exact value "dark" in xStore.xConfig.dark selects the dark class, and any
            // other value, empty included, gives the light class. The class goes on page-root,
            // which is the element the ".theme-dark " style variants below key on.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            })
            val isDark = computed(fun(): Boolean {
                return xStore.xConfig.dark == "dark"
            })
            // The header background is semi-transparent white in light mode and semi-transparent
            // slate in dark mode. The text colour and the placeholder style string below switch on
            // the same isDark flag.
            val bgIntroColor = computed(fun(): String {
                return if (isDark.value) "rgba(30, 41, 59, 0.8)" else "rgba(255, 255, 255, 0.8)"
            })
            val hiddenTextColor = computed(fun(): String {
                return if (isDark.value) "#64748b" else "#9ca3af"
            })
            val bgLineStyle = computed(fun(): String {
                return if (isDark.value) "color: #64748b" else "color: #9ca3af"
            })
            // Set from the window info in onMounted and used as the header's top padding in px, so
            // the search bar sits below the status bar.
            val statusBarHeight = ref<Number>(0)
            val keyword = ref("")
            val inputFocus = ref(false)
            // cityPicked and cityModelStr are two-way bound to the city picker. The search and
            // display logic reads only cityModelStr, and always through normalizeCity.
            val cityPicked = ref<UTSArray<String>>(_uA())
            val cityModelStr = ref("")
            // Filled by applyLocationContext. currentCityLabel holds the located city,
            // locationLabel the most precise place text found, and locationHint the message shown
            // when no city could be found. clearLocationState empties all three together.
            val currentCityLabel = ref("")
            val locationLabel = ref("")
            val locationHint = ref("")
            val cityLoading = ref(false)
            // recommendedVenues keeps full TheaterItem values so a tap can convert them with
            // toNearbyVenue. nearbyVenues holds rows that are already formatted for display.
            val recommendedVenues = ref<UTSArray<TheaterItem>>(_uA())
            val nearbyVenues = ref<UTSArray<NearbyVenue>>(_uA())
            // searchActive switches the section title and the empty text, and it hides the nearby
            // loading row and the enable-location link while a keyword search is shown.
            val searchActive = ref(false)
            val nearbyLoading = ref(false)
            val nearbyLoadingText = ref("")
            val nearbyNote = ref("")
            // Set only together with nearbyNote through setNearbyNote. When it is true outside
            // search mode, the render function shows the link that runs enableLocation.
            val locationUnavailable = ref(false)
            // Each nearby load gets a new id; results of older loads are dropped.
            var nearbyRequestId: Number = 0
            // Timer handles where 0 means nothing is pending. clearPendingTimers and both
            // schedulers rely on this, and every timer callback resets its own handle to 0 first.
            var autoLoadTimer: Number = 0
            var inputFocusTimer: Number = 0
            // Ensures the automatic nearby lookup runs at most once per setup, even though onShow
            // fires each time the page becomes visible again.
            var hasAutoLoaded = false
            // Checked by deferred callbacks (focus timer, auto-load timer, permission callbacks),
            // so work that finishes after unmount does not start lookups or touch focus.
            var isUnmounted = false
            // Gates openCreatePopup; when checkIsPro() is false, tapping the create entry
            // navigates to the pro page instead of opening the form.
            val isPro = computed(fun(): Boolean {
                return checkIsPro()
            })
            // Backing state for the create-venue popup. resetCreateForm clears the text fields and
            // collapses the advanced section whenever the popup is closed through
            // closeCreatePopup.
            val createPopupOpen = ref(false)
            val createName = ref("")
            val createAddress = ref("")
            val latText = ref("")
            val lngText = ref("")
            val showAdvanced = ref(false)
            // City list for the picker, limited to province and city levels.
            val cityList = fun(): UTSArray<X_PICKER_X_ITEM> {
                // Evaluated once while setup runs, so the picker list does not change later. A
                // null result from parseArray gives an empty list, and the picker then shows no
                // options instead of the page failing.
                val citysText = getCitys()
                var list: UTSArray<X_PICKER_X_ITEM>? = null
                val parsed = JSON.parseArray<X_PICKER_X_ITEM>(citysText)
                if (parsed != null) {
                    list = parsed
                }
                if (list == null) {
                    return _uA()
                }
                var i: Number = 0
                while (i < list.length) {
                    val item = list[i]
                    // Each second-level item gets an empty children array in place, which cuts
                    // away any deeper level; a province, city and district tree becomes province
                    // and city only. Top-level items with null children are left as they are.
                    if (item.children != null) {
                        var j: Number = 0
                        while (j < item.children!!.length) {
                            item.children!![j].children = _uA()
                            j++
                        }
                    }
                    i++
                }
                return list
            }()
            // The search-mode title is used only when searchActive is set and the trimmed keyword
            // is non-empty. A keyword made only of spaces keeps the nearby title.
            val sectionTitle = computed(fun(): String {
                if (searchActive.value && keyword.value.trim() != "") {
                    return "\u641c\u7d22\u7ed3\u679c"
                }
                return "\u9644\u8fd1\u573a\u9986"
            })
            // Depends on searchActive alone, so after clearKeyword resets the flag, an empty list
            // shows the nearby empty text even before the reload finishes.
            val sectionEmptyText = computed(fun(): String {
                if (searchActive.value) {
                    return "\u6682\u65e0\u5339\u914d\u7ed3\u679c"
                }
                return "\u6682\u65e0\u63a8\u8350\u573a\u9986"
            })
            // Keeps only the last part of a "province/city" label.
            val normalizeCity = fun(value: String): String {
                // Trims, then keeps the text after the last slash. "Province/City" gives "City",
                // "City" stays "City", blank input gives "", and "Province/" gives "" because the
                // last part is empty. The parts are not trimmed again.
                var text = value.trim()
                if (text == "") {
                    return ""
                }
                if (text.includes("/")) {
                    val parts = text.split("/")
                    if (parts.length > 0) {
                        text = parts[parts.length - 1]
                    }
                }
                return text
            }
            // Controls whether the reset button is rendered next to the picker. It is true only
            // when the picked string still has a non-empty last part.
            val hasCitySelection = computed(fun(): Boolean {
                return normalizeCity(cityModelStr.value) != ""
            })
            val cityResetText = computed(fun(): String {
                if (normalizeCity(cityModelStr.value) != "") {
                    return "\u7528\u5f53\u524d\u57ce\u5e02"
                }
                return "\u6e05\u7a7a\u9009\u62e9"
            })
            // A manually picked city takes priority over the located one. With neither set, the
            // result is "", and callers then search without a city.
            val getSearchCity = fun(): String {
                val picked = normalizeCity(cityModelStr.value)
                if (picked != "") {
                    return picked
                }
                return normalizeCity(currentCityLabel.value)
            }
            // Priority: picked city, then a loading message while cityLoading is true, then a
            // prefix plus the located city, then a fixed fallback. If the user picked
            // "Province/City", "City" is shown even while location is still resolving.
            val cityDisplayValue = computed(fun(): String {
                val picked = normalizeCity(cityModelStr.value)
                if (picked != "") {
                    return picked
                }
                if (cityLoading.value) {
                    return "\u5b9a\u4f4d\u4e2d..."
                }
                val current = normalizeCity(currentCityLabel.value)
                if (current != "") {
                    return "\u5f53\u524d\u57ce\u5e02 \u00b7 " + current
                }
                return "\u672a\u83b7\u53d6\u5f53\u524d\u57ce\u5e02"
            })
            // One line of context under the picker. It checks, in order, the picked city, loading,
            // the place label, the located city, the location hint, then locationUnavailable, and
            // falls back to a fixed prompt. The first case that matches wins, so a non-empty
            // locationLabel hides the hint.
            val cityFilterNote = computed(fun(): String {
                val picked = normalizeCity(cityModelStr.value)
                if (picked != "") {
                    return "\u5df2\u5207\u6362\u5230 " + picked + " \u641c\u7d22"
                }
                if (cityLoading.value) {
                    return "\u6b63\u5728\u83b7\u53d6\u5f53\u524d\u57ce\u5e02\u4e0e\u5b9a\u4f4d\u4fe1\u606f..."
                }
                if (locationLabel.value.trim() != "") {
                    return "\u5f53\u524d\u5b9a\u4f4d\uff1a" + locationLabel.value.trim()
                }
                val current = normalizeCity(currentCityLabel.value)
                if (current != "") {
                    return "\u9ed8\u8ba4\u6309 " + current + " \u641c\u7d22"
                }
                if (locationHint.value.trim() != "") {
                    return locationHint.value.trim()
                }
                if (locationUnavailable.value) {
                    return "\u672a\u83b7\u53d6\u5f53\u524d\u57ce\u5e02\uff0c\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6216\u624b\u52a8\u6307\u5b9a\u641c\u7d22\u57ce\u5e02"
                }
                return "\u8bf7\u624b\u52a8\u6307\u5b9a\u641c\u7d22\u57ce\u5e02"
            })
            // Null, zero and negative distances yield "", which the list uses to hide the badge.
            // Below 1 km the value is rounded to metres: 0.4567 gives "457m". From 1 km up it
            // keeps one decimal: 2.345 gives "2.3km".
            val formatDistance = fun(distanceKm: Number?): String {
                if (distanceKm != null && distanceKm > 0) {
                    if (distanceKm < 1) {
                        return Math.round(distanceKm * 1000).toString(10) + "m"
                    }
                    return distanceKm.toFixed(1) + "km"
                }
                return ""
            }
            // When the address is an empty string the city is used as the address line, so a row
            // is not blank. The distance text comes from formatDistance, so items without
            // distanceKm show no badge.
            val toNearbyVenue = fun(item: TheaterItem): NearbyVenue {
                return NearbyVenue(item.id, item.name, if (item.address != "") item.address else item.city, item.city, formatDistance(item.distanceKm), item.source)
            }
            // Normalises any value to a UTSJSONObject or null. JSON objects pass through
            // unchanged, and arrays and null give null. Other values are stringified and reparsed
            // so that typed objects become plain JSON objects.
            val toJsonObject = fun(value: Any?): UTSJSONObject? {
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
                    // Empty text or the literal "null" means the value has no object form. Any
                    // exception from stringify or parse is swallowed, and the function then
                    // returns null.
                    if (text != "" && text != "null") {
                        val parsed = JSON.parse(text)
                        if (parsed == null) {
                            return null
                        }
                        if (UTSArray.isArray(parsed)) {
                            return null
                        }
                        if (parsed is UTSJSONObject) {
                            return parsed
                        }
                        // A parse result that is an object but not already a UTSJSONObject is
                        // wrapped, and any other kind of result (a number or a string) falls
                        // through to null.
                        if (UTSAndroid.`typeof`(parsed) == "object") {
                            return UTSJSONObject(parsed)
                        }
                    }
                } catch (e: Throwable) {}
                return null
            }
            // Non-object input, such as an array or a primitive, yields null for every key, so the
            // readers below treat it as missing fields.
            val readField = fun(value: Any?, key: String): Any? {
                val obj = toJsonObject(value)
                if (obj == null) {
                    return null
                }
                return obj[key]
            }
            // A missing field gives "". A present value of any type is turned into text, so a
            // numeric id of 42 becomes "42" and still passes the id check in parseTheaterItem.
            val readString = fun(value: Any?, key: String): String {
                val raw = readField(value, key)
                if (raw == null) {
                    return ""
                }
                return raw.toString(10)
            }
            // Maps "" to null, so a field that is absent and one that is an empty string both end
            // up as null.
            val readOptionalString = fun(value: Any?, key: String): String? {
                val text = readString(value, key)
                return if (text == "") null else text
            }
            // Numbers are returned as they are, and other values are parsed as text; "12.5" gives
            // 12.5. A missing or unparsable value gives 0, so timestamps read this way are never
            // null.
            val readNumber = fun(value: Any?, key: String): Number {
                val raw = readField(value, key)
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
            // Same parsing as readNumber but null instead of 0 for missing, empty or unparsable
            // values. This keeps a missing coordinate apart from a real latitude or longitude of
            // 0.
            val readOptionalNumber = fun(value: Any?, key: String): Number? {
                val raw = readField(value, key)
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
            // An item without a non-empty id is rejected with null. Every other field falls back
            // to "", null or 0 through the readers, so partial server objects still produce a
            // TheaterItem.
            val parseTheaterItem = fun(value: Any?): TheaterItem? {
                val id = readString(value, "id")
                if (id == "") {
                    return null
                }
                return TheaterItem(id, readString(value, "name"), readString(value, "address"), readString(value, "city"), readString(value, "country"), readOptionalNumber(value, "latitude"), readOptionalNumber(value, "longitude"), readOptionalString(value, "source"), readNumber(value, "createdAt"), readNumber(value, "updatedAt"), readOptionalNumber(value, "distanceKm"))
            }
            val parseTheaterList = fun(value: Any?): UTSArray<TheaterItem> {
                // A non-array input is treated as an empty list. Entries that fail
                // parseTheaterItem are skipped, and the others keep their order.
                val list: UTSArray<Any> = if (UTSArray.isArray(value)) value as UTSArray<Any> else _uA()
                val result: UTSArray<TheaterItem> = _uA()
                var i: Number = 0
                while (i < list.length) {
                    val item = parseTheaterItem(list[i])
                    if (item != null) {
                        result.push(item)
                    }
                    i++
                }
                return result
            }
            val parseLocationContext = fun(value: Any?): TheaterLocationContext? {
                val city = readString(value, "city")
                val address = readString(value, "address")
                val source = readString(value, "source")
                // The context counts as absent only when city, address and source are all empty. A
                // district alone is not enough, so null is returned and applyLocationContext shows
                // the hint.
                if (city == "" && address == "" && source == "") {
                    return null
                }
                return TheaterLocationContext(city, readString(value, "district"), address, readOptionalNumber(value, "latitude"), readOptionalNumber(value, "longitude"), source)
            }
            // Takes the five most used theaters from the DataStore and drops those with a blank
            // name, so fewer than five tags can appear. distanceKm is null, so no distance is
            // shown, and a null country becomes "".
            val loadRecommendedVenues = fun() {
                recommendedVenues.value = DataStore.getInstance().theater.findTopUsed(5).filter(fun(theater): Boolean {
                    return theater.name != ""
                }).map(fun(theater): TheaterItem {
                    return TheaterItem(theater.id, theater.name, theater.address, theater.city, theater.country ?: "", theater.latitude, theater.longitude, theater.source, theater.createdAt, theater.updatedAt, null)
                })
            }
            // Clears only the located values. cityModelStr is left alone, so a city the user
            // picked by hand survives a failed lookup.
            val clearLocationState = fun() {
                currentCityLabel.value = ""
                locationLabel.value = ""
                locationHint.value = ""
            }
            // Increments before returning, so every new load has an id greater than any earlier
            // one; ids start at 1 because the counter starts at 0.
            val nextRequestId = fun(): Number {
                nearbyRequestId = nearbyRequestId + 1
                return nearbyRequestId
            }
            val isCurrentRequest = fun(requestId: Number): Boolean {
                return numberEquals(nearbyRequestId, requestId)
            }
            // A null id means the caller is not tied to a load, so the result is always applied.
            val isActiveRequest = fun(requestId: Number?): Boolean {
                if (requestId == null) {
                    return true
                }
                return isCurrentRequest(requestId)
            }
            // Stale results are dropped before any state changes. A null context clears the
            // location state and shows the hint; otherwise the city, a place label and the hint
            // are derived from it.
            val applyLocationContext = fun(context: TheaterLocationContext?, requestId: Number?) {
                if (!isActiveRequest(requestId)) {
                    return
                }
                if (context == null) {
                    clearLocationState()
                    locationHint.value = "\u672a\u83b7\u53d6\u5f53\u524d\u57ce\u5e02\uff0c\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6216\u624b\u52a8\u6307\u5b9a\u57ce\u5e02"
                    return
                }
                currentCityLabel.value = normalizeCity(context.city)
                // Label priority: trimmed address, then normalised district, then the city. A
                // context with an empty address and district "Area/District" gets the label
                // "District".
                locationLabel.value = if (context.address.trim() != "") {
                    context.address.trim()
                } else if (normalizeCity(context.district) != "") {
                    normalizeCity(context.district)
                } else {
                    currentCityLabel.value
                }
                // Even with a context present, an empty city still sets the hint, because searches
                // fall back to the city.
                if (currentCityLabel.value == "") {
                    locationHint.value = "\u672a\u83b7\u53d6\u5f53\u524d\u57ce\u5e02\uff0c\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6216\u624b\u52a8\u6307\u5b9a\u57ce\u5e02"
                } else {
                    locationHint.value = ""
                }
            }
            // The note and the unavailable flag always change together, so the link and the
            // message cannot drift apart.
            val setNearbyNote = fun(note: String, unavailable: Boolean) {
                nearbyNote.value = note
                locationUnavailable.value = unavailable
            }
            val startNearbyLoading = fun(text: String) {
                nearbyLoading.value = true
                nearbyLoadingText.value = text
            }
            val stopNearbyLoading = fun() {
                nearbyLoading.value = false
                nearbyLoadingText.value = ""
            }
            // Moves the id on without starting a new load. Every in-flight step that compares
            // against the old id now fails and drops its results, and the loading row is hidden at
            // once.
            val cancelNearbyLoading = fun() {
                nearbyRequestId = nearbyRequestId + 1
                stopNearbyLoading()
            }
            // Empties the list before setting the note, so old venues are never shown next to an
            // error message.
            val showNearbyEmpty = fun(note: String, unavailable: Boolean) {
                nearbyVenues.value = _uA()
                setNearbyNote(note, unavailable)
            }
            // Resolves with the current position, or rejects on failure or after 6.5 s.
            val getCurrentPos = fun(): UTSPromise<LocationPoint> {
                return UTSPromise(fun(resolve, reject) {
                    // Whichever of timeout, success or failure comes first wins, and the settled
                    // flag makes the other two do nothing. A success arriving at 7 s, after the
                    // 6.5 s timeout has already rejected, is ignored.
                    var settled = false
                    val timer = setTimeout(fun() {
                        if (settled) {
                            return
                        }
                        settled = true
                        reject("getLocation:timeout")
                    }, 6500)
                    // Coordinates are requested in the wgs84 system. Success and failure both
                    // clear the timer, so the timeout cannot fire after a settled result.
                    uni_getLocation(GetLocationOptions(type = "wgs84", success = fun(res: GetLocationSuccess) {
                        if (settled) {
                            return
                        }
                        settled = true
                        clearTimeout(timer)
                        resolve(LocationPoint(res.latitude, res.longitude))
                    }, fail = fun(err: IGetLocationFail) {
                        if (settled) {
                            return
                        }
                        settled = true
                        clearTimeout(timer)
                        reject(err)
                    }))
                })
            }
            val resolveCurrentLocationContext = fun(latitude: Number, longitude: Number, requestId: Number): UTSPromise<TheaterLocationContext?> {
                return wrapUTSPromise(suspend w@{
                    // A stale request returns null before cityLoading is touched.
                    if (!isActiveRequest(requestId)) {
                        return@w null
                    }
                    // While this is true, cityDisplayValue and cityFilterNote show their loading
                    // text instead of a city.
                    cityLoading.value = true
                    try {
                        val context = parseLocationContext(await(resolveTheaterLocation(latitude, longitude)))
                        applyLocationContext(context, requestId)
                        return@w context
                    } catch (e: Throwable) {
                        if (isActiveRequest(requestId)) {
                            clearLocationState()
                            locationHint.value = "\u672a\u83b7\u53d6\u5f53\u524d\u57ce\u5e02\uff0c\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6216\u624b\u52a8\u6307\u5b9a\u57ce\u5e02"
                        }
                        return@w null
                    } finally {
                        // Runs on success, on failure and on the early return inside try, so
                        // cityLoading is always reset once the lookup ends.
                        cityLoading.value = false
                    }
                })
            }
            val queryNearbyVenues = fun(latitude: Number, longitude: Number, city: String?, requestId: Number): UTSPromise<Boolean> {
                // Never rejects. It resolves true when the server answered, even if the answer was
                // stale and ignored, and false when the request failed, leaving the list and note
                // as they were.
                return UTSPromise(fun(resolve, reject) {
                    // A blank or missing city is sent as null instead of an empty string.
                    val cityParam = if (city != null && city.trim() != "") city.trim() else null
                    listNearbyTheaters(QueryNearbyTheatersParams(latitude, longitude, cityParam, 20, 10)).then(fun(res: Any?) {
                        val list = parseTheaterList(res)
                        // The response is parsed first but applied only if this load is still
                        // current; a stale one resolves true without touching the list or the
                        // note.
                        if (!isActiveRequest(requestId)) {
                            resolve(true)
                            return
                        }
                        nearbyVenues.value = list.map(fun(item: TheaterItem): NearbyVenue {
                            return toNearbyVenue(item)
                        })
                        // An empty result gets a note naming the normalised city if there is one.
                        // A non-empty result clears any earlier note, and both cases reset the
                        // unavailable flag.
                        if (numberEquals(list.length, 0)) {
                            val cityLabel = if (city != null) normalizeCity(city) else ""
                            if (cityLabel != "") {
                                setNearbyNote(cityLabel + " \u9644\u8fd1\u6682\u65e0\u5339\u914d\u573a\u9986\u3002", false)
                            } else {
                                setNearbyNote("\u9644\u8fd1\u6682\u65e0\u5339\u914d\u573a\u9986\u3002", false)
                            }
                        } else {
                            setNearbyNote("", false)
                        }
                        resolve(true)
                    }, fun(err: Any?) {
                        resolve(false)
                    })
                })
            }
            // Used when location cannot be obtained. It drops stale calls, clears the location
            // state, shows the hint, empties the list and sets locationUnavailable so the
            // enable-location link appears.
            val loadNearbyFallback = fun(reason: String, requestId: Number): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (!isActiveRequest(requestId)) {
                        return@w
                    }
                    clearLocationState()
                    locationHint.value = "\u672a\u83b7\u53d6\u5f53\u524d\u57ce\u5e02\uff0c\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6216\u624b\u52a8\u6307\u5b9a\u57ce\u5e02"
                    // Only the exact reason "permission_denied" selects the permission message;
                    // every other reason gets the generic location-failure message.
                    if (reason == "permission_denied") {
                        showNearbyEmpty("\u5b9a\u4f4d\u6743\u9650\u672a\u5f00\u542f\uff0c\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f\u540e\u91cd\u8bd5\u3002", true)
                    } else {
                        showNearbyEmpty("\u83b7\u53d6\u4f4d\u7f6e\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u5b9a\u4f4d\u670d\u52a1", true)
                    }
                })
            }
            // Full nearby lookup: permission, position, city, then venues. Each step checks that no
            // newer load or cancellation has happened since this one began.
            val loadNearbyVenues = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // Fully qualified because the local val with the same name shadows the
                    // package-level function. The page's own helpers are passed in, so that
                    // function works on this page's refs and request counter.
                    uni.UNI1E0128A.loadNearbyVenues(nextRequestId, startNearbyLoading, loadNearbyFallback, isCurrentRequest, stopNearbyLoading, getCurrentPos, resolveCurrentLocationContext, queryNearbyVenues)
                })
            }
            // The first callback passed to ensurePermissionWithTip starts the nearby lookup and
            // the second runs onDenied. Both do nothing once the page is unmounted, since the
            // prompt can finish after the user has left.
            val requestLocationPermission = fun(onDenied: (() -> Unit)?) {
                ensurePermissionWithTip(EnsurePermissionOptions(LOCATION_PERMISSIONS, "\u5f00\u542f\u5b9a\u4f4d\u6743\u9650", "\u9700\u8981\u7cbe\u786e\u5b9a\u4f4d\u6765\u8bc6\u522b\u5f53\u524d\u57ce\u5e02\u5e76\u5c55\u793a\u9644\u8fd1\u573a\u9986\u3002", "\u65e0\u6cd5\u83b7\u53d6\u4f4d\u7f6e", "\u5b9a\u4f4d\u6743\u9650\u672a\u5f00\u542f\uff0c\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f\u540e\u91cd\u8bd5\u3002", 5000, "\u5141\u8bb8\u83b7\u53d6\u4f4d\u7f6e"), fun() {
                    if (isUnmounted) {
                        return
                    }
                    loadNearbyVenues()
                }, fun() {
                    if (isUnmounted) {
                        return
                    }
                    if (onDenied != null) {
                        onDenied()
                    }
                })
            }
            val startNearbyFlow = fun() {
                // With permission already granted, the lookup starts at once with no prompt.
                if (hasGrantedPermissions(LOCATION_PERMISSIONS)) {
                    loadNearbyVenues()
                    return
                }
                requestLocationPermission(fun() {
                    cancelNearbyLoading()
                    // cancelNearbyLoading moves the id from N to N+1, and that same N+1 is passed
                    // here, so isActiveRequest accepts it and the fallback message is shown while
                    // any older load is dropped.
                    loadNearbyFallback("permission_denied", nearbyRequestId)
                })
            }
            // Each pending handle is cleared and reset to 0, so calling this twice or with nothing
            // pending is harmless.
            val clearPendingTimers = fun() {
                if (autoLoadTimer > 0) {
                    clearTimeout(autoLoadTimer)
                    autoLoadTimer = 0
                }
                if (inputFocusTimer > 0) {
                    clearTimeout(inputFocusTimer)
                    inputFocusTimer = 0
                }
            }
            val scheduleInputFocus = fun(delay: Number) {
                if (inputFocusTimer > 0) {
                    clearTimeout(inputFocusTimer)
                    inputFocusTimer = 0
                }
                // Focus is dropped before being set again, so the later assignment to true is a
                // real change of the bound focus value even if it was already true.
                inputFocus.value = false
                inputFocusTimer = setTimeout(fun() {
                    inputFocusTimer = 0
                    if (isUnmounted) {
                        return
                    }
                    inputFocus.value = true
                }, delay) as Number
            }
            // Starts the nearby lookup once, shortly after the page is first shown.
            val scheduleAutoLoad = fun() {
                if (hasAutoLoaded) {
                    return
                }
                // A pending auto-load timer is replaced, so several onShow calls within 220 ms
                // leave only one timer.
                if (autoLoadTimer > 0) {
                    clearTimeout(autoLoadTimer)
                    autoLoadTimer = 0
                }
                autoLoadTimer = setTimeout(fun() {
                    autoLoadTimer = 0
                    // Checked again when the timer fires, because the page may have unmounted or
                    // the load may already have run in the meantime.
                    if (isUnmounted || hasAutoLoaded) {
                        return
                    }
                    hasAutoLoaded = true
                    startNearbyFlow()
                }, 220) as Number
            }
            onMounted(fun() {
                // Reset on mount so a fresh mount runs its deferred callbacks; the status bar
                // height and the recommended tags are filled once here.
                isUnmounted = false
                statusBarHeight.value = uni_getWindowInfo().statusBarHeight
                loadRecommendedVenues()
            })
            onShow(fun() {
                // Runs every time the page is shown. The auto load stays once-only through
                // hasAutoLoaded, and input focus is requested again after 420 ms on every show.
                scheduleAutoLoad()
                scheduleInputFocus(420)
            })
            onUnmounted(fun() {
                // Set before the timers are cleared, so a callback that is already running sees
                // the flag and stops.
                isUnmounted = true
                inputFocus.value = false
                clearPendingTimers()
            })
            // Case-insensitive substring match of the normalised city against the item's
            // normalised city, then against its address. An empty target matches everything, and
            // target "shanghai" matches an item whose city is "Shanghai City".
            val matchesCity = fun(item: TheaterItem, city: String): Boolean {
                val target = normalizeCity(city).toLowerCase()
                if (target == "") {
                    return true
                }
                val itemCity = normalizeCity(item.city).toLowerCase()
                if (itemCity != "" && !numberEquals(itemCity.indexOf(target), -1)) {
                    return true
                }
                val address = item.address.trim().toLowerCase()
                return address != "" && !numberEquals(address.indexOf(target), -1)
            }
            // Keyword search in the picked or located city: local theaters merged with the
            // server's. A blank keyword leaves search mode and runs the nearby lookup again
            // instead.
            val onSearch = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // Fully qualified for the same shadowing reason as the nearby lookup. The refs
                    // and helpers are passed so the search can set searchActive, the list and the
                    // note on this page.
                    genPagesVenueSearchOnSearch(keyword, searchActive, loadNearbyVenues, cancelNearbyLoading, getSearchCity, nearbyVenues, setNearbyNote, parseTheaterList, matchesCity, normalizeCity, toNearbyVenue)
                })
            }
            // A confirmed city reruns the search only when a keyword is present; otherwise the new
            // city takes effect on the next search.
            val onCityConfirm = fun(values: UTSArray<String>) {
                if (keyword.value.trim() != "") {
                    onSearch()
                }
            }
            // Clears both picker bindings, so getSearchCity falls back to the located city, and
            // reruns the search if a keyword is present.
            val resetCityFilter = fun() {
                cityPicked.value = _uA()
                cityModelStr.value = ""
                if (keyword.value.trim() != "") {
                    onSearch()
                }
            }
            // Leaves search mode, clears the note and starts a new nearby lookup, whose new
            // request id makes any earlier load stale.
            val clearKeyword = fun() {
                keyword.value = ""
                searchActive.value = false
                setNearbyNote("", false)
                loadNearbyVenues()
            }
            // Drops focus and cancels pending timers before leaving, so no focus or auto-load
            // callback fires during the transition.
            val goBack = fun() {
                inputFocus.value = false
                clearPendingTimers()
                uni_navigateBack(null)
            }
            // Emits the venue's id, name and display address, where the address may be the city
            // fallback from toNearbyVenue, and then navigates back.
            val selectVenue = fun(venue: NearbyVenue) {
                uni__emit("venue-selected", _uO("id" to venue.id, "name" to venue.name, "address" to venue.address))
                uni_navigateBack(null)
            }
            val selectRecommendedVenue = fun(item: TheaterItem) {
                val venue = toNearbyVenue(item)
                selectVenue(venue)
            }
            // Opens the permission settings guide for location. onRetry runs whatever retry the
            // caller provides, and the last argument is passed as null.
            val showLocationSettingGuide = fun(message: String, onRetry: (() -> Unit)?) {
                showPermissionSettingGuide(LOCATION_PERMISSIONS, "\u65e0\u6cd5\u83b7\u53d6\u4f4d\u7f6e", message, onRetry, null)
            }
            // The callback passed for the denied case also runs loadNearbyVenues, so the nearby
            // lookup runs after the prompt whether permission was granted or denied.
            val enableLocation = fun() {
                requestLocationPermission(fun() {
                    loadNearbyVenues()
                })
            }
            // Resolves null after a toast when the name is blank or the creation fails; blank
            // coordinates are sent as null.
            val createVenueByApi = fun(): UTSPromise<TheaterItem?> {
                return wrapUTSPromise(suspend {
                    // The form refs are passed and not their values, so the function reads
                    // whatever the fields hold when it runs.
                    uni.UNI1E0128A.createVenueByApi(createName, latText, lngText, createAddress)
                })
            }
            val resetCreateForm = fun() {
                createName.value = ""
                createAddress.value = ""
                latText.value = ""
                lngText.value = ""
                showAdvanced.value = false
            }
            // Closing always resets the form, so reopening the popup starts empty with the
            // advanced section collapsed.
            val closeCreatePopup = fun() {
                createPopupOpen.value = false
                resetCreateForm()
            }
            // Sends the same event as selectVenue for the new venue, refreshes the recommended
            // tags, reloads nearby venues only outside search mode, then navigates back.
            val onVenueCreated = fun(item: TheaterItem) {
                val venue = toNearbyVenue(item)
                uni__emit("venue-selected", _uO("id" to venue.id, "name" to venue.name, "address" to venue.address))
                loadRecommendedVenues()
                if (!searchActive.value) {
                    loadNearbyVenues()
                }
                uni_navigateBack(null)
            }
            // Non-pro users are sent to the pro page with a feature name in the query string, and
            // the popup stays closed.
            val openCreatePopup = fun() {
                if (!isPro.value) {
                    uni_navigateTo(NavigateToOptions(url = "/pages/user/pro?feature=\u521b\u5efa\u81ea\u5b9a\u4e49\u5730\u70b9"))
                    return
                }
                createPopupOpen.value = true
            }
            val toggleAdvanced = fun() {
                showAdvanced.value = !showAdvanced.value
            }
            // Lets the settings guide retry the lookup below.
            var retryFillLocation: (() -> Unit)? = null
            // Fills the latitude and longitude fields of the create form from the device position
            // after making sure location permission is granted. Failures are split into a real
            // permission denial, which opens the settings guide, and any other failure, which
            // shows a toast.
            val fillCurrentLocation = fun() {
                // Read before the prompt, so the success tip below appears only when the
                // permission was granted during this call and not when it was already held.
                val alreadyGranted = hasGrantedPermissions(LOCATION_PERMISSIONS)
                ensurePermissionWithTip(EnsurePermissionOptions(LOCATION_PERMISSIONS, "\u83b7\u53d6\u5f53\u524d\u4f4d\u7f6e", "\u9700\u8981\u7cbe\u786e\u5b9a\u4f4d\u6765\u83b7\u53d6\u4f60\u7684\u5f53\u524d\u7ecf\u7eac\u5ea6\u3002", "\u65e0\u6cd5\u83b7\u53d6\u4f4d\u7f6e", "\u5b9a\u4f4d\u6743\u9650\u672a\u5f00\u542f\uff0c\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f\u540e\u91cd\u8bd5\u3002", 5000, "\u5141\u8bb8\u83b7\u53d6\u4f4d\u7f6e"), fun() {
                    if (!alreadyGranted) {
                        val tipOptions = PermissionTipDialogOptions("\u5b9a\u4f4d\u6743\u9650\u5df2\u5f00\u542f", "\u6b63\u5728\u83b7\u53d6\u5f53\u524d\u4f4d\u7f6e\u7ecf\u7eac\u5ea6...", "success", 1200, false)
                        showPermissionTipDialog(tipOptions)
                    }
                    uni_showToast(ShowToastOptions(title = "\u83b7\u53d6\u4e2d...", icon = "loading"))
                    // Coordinates are written as decimal text into latText and lngText, the same
                    // refs the number inputs edit.
                    uni_getLocation(GetLocationOptions(type = "wgs84", success = fun(res: GetLocationSuccess) {
                        latText.value = res.latitude.toString(10)
                        lngText.value = res.longitude.toString(10)
                    }, fail = fun(err: IGetLocationFail) {
                        // A real permission denial opens the settings guide, whose retry runs this
                        // function again through retryFillLocation; any other failure only shows a
                        // toast.
                        if (isActualPermissionDenied(err, LOCATION_PERMISSIONS)) {
                            showLocationSettingGuide("\u5b9a\u4f4d\u6743\u9650\u672a\u5f00\u542f\uff0c\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u5f00\u542f\u540e\u91cd\u8bd5\u3002", fun() {
                                retryFillLocation?.invoke()
                            })
                            return
                        }
                        uni_showToast(ShowToastOptions(title = "\u83b7\u53d6\u4f4d\u7f6e\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u5b9a\u4f4d\u670d\u52a1", icon = "none"))
                    }))
                }, null)
            }
            // Assigned after the lambda exists, because a Kotlin val lambda cannot refer to itself
            // inside its own initializer.
            retryFillLocation = fillCurrentLocation
            // Shows a loading indicator and hides it on both the resolved and the rejected path,
            // so it is never left on screen.
            val confirmCreate = fun() {
                uni_showLoading(ShowLoadingOptions(title = "\u521b\u5efa\u4e2d..."))
                createVenueByApi().then(fun(item: TheaterItem?) {
                    uni_hideLoading(null)
                    // A null item means createVenueByApi has already shown its toast, so the popup
                    // stays open with the entered values kept for another try.
                    if (item == null) {
                        return
                    }
                    closeCreatePopup()
                    onVenueCreated(item)
                }).`catch`(fun() {
                    uni_hideLoading(null)
                    uni_showToast(ShowToastOptions(title = "\u521b\u5efa\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", icon = "none"))
                })
            }
            // Render function, run again whenever a ref or computed value it reads changes. The
            // three UI components are resolved by tag and component class each time it runs.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_picker_city = resolveEasyComponent("x-picker-city", GenUniModulesTmxUiComponentsXPickerCityXPickerCityClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                // The root carries page-root plus the theme class, which the ".theme-dark " style
                // variants depend on.
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
                    _cE("view", _uM("class" to "header-container", "style" to _nS(_uM("paddingTop" to (statusBarHeight.value + "px"), "backgroundColor" to bgIntroColor.value))), _uA(
                        _cE("view", _uM("class" to "search-bar"), _uA(
                            _cE("view", _uM("class" to "search-input-wrapper"), _uA(
                                _cE("view", _uM("class" to "search-icon"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "search-line", "font-size" to "20", "color" to "#2b6cee"))
                                )),
                                _cE("input", _uM("class" to "search-input", "placeholder" to "\u641c\u7d22\u5267\u573a\u6216\u5730\u70b9...", "placeholder-style" to bgLineStyle.value, "modelValue" to keyword.value, "onInput" to fun(event: UniInputEvent) {
                                    // The keyword changes on every keystroke, but searching
                                    // happens only through onConfirm; typing alone does not leave
                                    // nearby mode.
                                    keyword.value = event.detail.value
                                }, "focus" to inputFocus.value, "onConfirm" to onSearch), null, 40, _uA("placeholder-style", "modelValue", "onInput", "focus")),
                                if (keyword.value.length > 0) {
                                    _cE("view", _uM("key" to 0, "class" to "clear-icon", "onClick" to clearKeyword), _uA(
                                        _cV(_component_x_icon, _uM("name" to "close-circle-fill", "font-size" to "18", "color" to hiddenTextColor.value), null, 8, _uA("color"))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("text", _uM("class" to "cancel-text", "onClick" to goBack), "\u53d6\u6d88")
                        ))
                    ), 4),
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "content-wrapper"), _uA(
                            _cE("view", _uM("class" to "city-filter-section"), _uA(
                                _cV(_component_x_picker_city, _uM("modelValue" to cityPicked.value, "onUpdate:modelValue" to fun(value: UTSArray<String>) {
                                    cityPicked.value = value
                                }, "modelStr" to cityModelStr.value, "onUpdate:modelStr" to fun(value: String) {
                                    cityModelStr.value = value
                                }, "list" to unref(cityList), "title" to "\u9009\u62e9\u57ce\u5e02", "onConfirm" to onCityConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cE("view", _uM("class" to "city-filter-trigger", "hover-class" to "city-filter-hover"), _uA(
                                            _cE("view", _uM("class" to "city-filter-left"), _uA(
                                                _cV(_component_x_icon, _uM("name" to "map-pin-line", "font-size" to "16", "color" to "#2b6cee")),
                                                _cE("text", _uM("class" to "city-filter-text"), _tD(cityDisplayValue.value), 1)
                                            )),
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "16", "color" to hiddenTextColor.value), null, 8, _uA("color"))
                                        ))
                                    )
                                }), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue", "modelStr", "onUpdate:modelStr", "list")),
                                if (isTrue(hasCitySelection.value)) {
                                    _cE("view", _uM("key" to 0, "class" to "city-filter-reset", "hover-class" to "city-filter-reset-hover", "onClick" to resetCityFilter), _uA(
                                        _cE("text", _uM("class" to "city-filter-reset-text"), _tD(cityResetText.value), 1)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            if (cityFilterNote.value != "") {
                                _cE("text", _uM("key" to 0, "class" to "city-filter-note"), _tD(cityFilterNote.value), 1)
                            } else {
                                _cC("v-if", true)
                            },
                            if (recommendedVenues.value.length > 0) {
                                _cE("view", _uM("key" to 1, "class" to "section"), _uA(
                                    _cE("text", _uM("class" to "section-title"), "\u4e3a\u4f60\u63a8\u8350"),
                                    _cE("view", _uM("class" to "tags-row"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(recommendedVenues.value, fun(item: TheaterItem, index: Number, __index: Number, _cached: Any?): Any {
                                            return _cE("view", _uM("class" to "venue-tag small", "key" to ("random-" + index.toString(10)), "hover-class" to "venue-tag-hover", "onClick" to fun() {
                                                selectRecommendedVenue(item)
                                            }), _uA(
                                                _cE("text", _uM("class" to "tag-text"), _tD(item.name), 1)
                                            ), 8, _uA("onClick"))
                                        }), 128)
                                    ))
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            _cE("view", _uM("class" to "section nearby-section"), _uA(
                                _cE("view", _uM("class" to "section-header"), _uA(
                                    _cE("text", _uM("class" to "section-title"), _tD(sectionTitle.value), 1),
                                    if (isTrue(locationUnavailable.value && !searchActive.value)) {
                                        _cE("text", _uM("key" to 0, "class" to "section-link", "onClick" to enableLocation), "\u5f00\u542f\u5b9a\u4f4d")
                                    } else {
                                        _cC("v-if", true)
                                    }
                                )),
                                if (nearbyNote.value != "") {
                                    _cE("text", _uM("key" to 0, "class" to "section-note"), _tD(nearbyNote.value), 1)
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(nearbyLoading.value && !searchActive.value)) {
                                    _cE("view", _uM("key" to 1, "class" to "nearby-loading"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "loader-4-line", "font-size" to "14", "color" to "#2b6cee")),
                                        _cE("text", _uM("class" to "nearby-loading-text"), _tD(nearbyLoadingText.value), 1)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "venue-list"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(nearbyVenues.value, fun(venue: NearbyVenue, index: Number, __index: Number, _cached: Any?): Any {
                                        return _cE("view", _uM("class" to "venue-item", "key" to index, "hover-class" to "venue-item-hover", "onClick" to fun() {
                                            selectVenue(venue)
                                        }), _uA(
                                            _cE("view", _uM("class" to "venue-row-top"), _uA(
                                                _cE("text", _uM("class" to "venue-name"), _tD(venue.name), 1),
                                                _cE("view", _uM("class" to "venue-meta-row"), _uA(
                                                    if (venue.source == "USER") {
                                                        _cE("view", _uM("key" to 0, "class" to "venue-source-badge"), _uA(
                                                            _cE("text", _uM("class" to "venue-source-text"), "\u81ea\u5efa")
                                                        ))
                                                    } else {
                                                        _cC("v-if", true)
                                                    },
                                                    if (venue.distanceText != "") {
                                                        _cE("view", _uM("key" to 1, "class" to "distance-badge"), _uA(
                                                            _cE("text", _uM("class" to "distance-text"), _tD(venue.distanceText), 1)
                                                        ))
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                ))
                                            )),
                                            _cE("text", _uM("class" to "venue-address"), _tD(venue.address), 1)
                                        ), 8, _uA("onClick"))
                                    }), 128),
                                    if (numberEquals(nearbyVenues.value.length, 0)) {
                                        _cE("view", _uM("key" to 0, "class" to "empty-hint"), _uA(
                                            _cE("text", _uM("class" to "empty-hint-text"), _tD(sectionEmptyText.value), 1)
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            )),
                            _cE("view", _uM("class" to "create-entry-wrapper"), _uA(
                                _cE("view", _uM("class" to "create-entry", "hover-class" to "create-entry-hover", "onClick" to openCreatePopup), _uA(
                                    _cE("view", _uM("class" to "create-entry-left"), _uA(
                                        _cE("view", _uM("class" to "create-icon-circle"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "map-pin-add-line", "font-size" to "24", "color" to "#2b6cee"))
                                        )),
                                        _cE("view", _uM("class" to "create-texts"), _uA(
                                            _cE("view", _uM("class" to "create-title-row"), _uA(
                                                _cE("text", _uM("class" to "create-title"), "\u627e\u4e0d\u5230\u5730\u70b9\uff1f"),
                                                _cV(unref(GenComponentsProTagClass), _uM("custom-style" to "margin-left: 8px;"))
                                            )),
                                            _cE("text", _uM("class" to "create-subtitle"), "\u624b\u52a8\u521b\u5efa\u5e76\u5f55\u5165")
                                        ))
                                    )),
                                    _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20", "color" to hiddenTextColor.value), null, 8, _uA("color"))
                                ))
                            )),
                            _cE("view", _uM("style" to _nS(_uM("height" to "48px"))), null, 4)
                        ))
                    )),
                    _cV(_component_l_popup, _uM("modelValue" to createPopupOpen.value, "onUpdate:modelValue" to fun(value: Boolean) {
                        createPopupOpen.value = value
                    }, "position" to "bottom", "safe-area-inset-bottom" to true, "bg-color" to "transparent"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "popup-card"), _uA(
                                _cE("view", _uM("class" to "popup-header"), _uA(
                                    _cE("text", _uM("class" to "popup-title"), "\u521b\u5efa\u65b0\u5730\u70b9"),
                                    _cE("view", _uM("class" to "close-btn", "onClick" to closeCreatePopup), _uA(
                                        _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "24", "color" to hiddenTextColor.value), null, 8, _uA("color"))
                                    ))
                                )),
                                _cE("view", _uM("class" to "form-body"), _uA(
                                    _cE("view", _uM("class" to "input-group"), _uA(
                                        _cE("text", _uM("class" to "input-label"), "\u5730\u70b9\u540d\u79f0"),
                                        _cE("input", _uM("class" to "input-field", "placeholder" to "\u4f8b\u5982\uff1a\u4e0a\u6d77\u5927\u5267\u9662", "modelValue" to createName.value, "onInput" to fun(event: UniInputEvent) {
                                            createName.value = event.detail.value
                                        }), null, 40, _uA("modelValue", "onInput"))
                                    )),
                                    _cE("view", _uM("class" to "advanced-section"), _uA(
                                        _cE("view", _uM("class" to "advanced-header", "onClick" to toggleAdvanced), _uA(
                                            _cE("text", _uM("class" to "advanced-title"), "\u9ad8\u7ea7\u9009\u9879"),
                                            _cV(_component_x_icon, _uM("name" to (if (showAdvanced.value) "arrow-up-s-line" else "arrow-down-s-line"), "font-size" to "18", "color" to "#2b6cee"), null, 8, _uA("name"))
                                        )),
                                        if (isTrue(showAdvanced.value)) {
                                            _cE("view", _uM("key" to 0, "class" to "advanced-content"), _uA(
                                                _cE("view", _uM("class" to "input-group-sub"), _uA(
                                                    _cE("text", _uM("class" to "input-sublabel"), "\u8be6\u7ec6\u5730\u5740 (\u53ef\u9009)"),
                                                    _cE("input", _uM("class" to "input-subfield-full", "placeholder" to "\u4f8b\u5982\uff1a\u67d0\u67d0\u8def\u67d0\u67d0\u53f7 2\u697c", "modelValue" to createAddress.value, "onInput" to fun(event: UniInputEvent) {
                                                        createAddress.value = event.detail.value
                                                    }), null, 40, _uA("modelValue", "onInput"))
                                                )),
                                                _cE("view", _uM("class" to "advanced-grid"), _uA(
                                                    _cE("view", _uM("class" to "grid-item"), _uA(
                                                        _cE("view", _uM("class" to "grid-item-header"), _uA(
                                                            _cE("text", _uM("class" to "input-sublabel"), "\u7eac\u5ea6 (Lat)"),
                                                            _cE("view", _uM("class" to "location-btn", "onClick" to fillCurrentLocation), _uA(
                                                                _cV(_component_x_icon, _uM("name" to "map-pin-line", "font-size" to "14", "color" to "#2b6cee")),
                                                                _cE("text", _uM("class" to "location-btn-text"), "\u83b7\u53d6")
                                                            ))
                                                        )),
                                                        _cE("input", _uM("class" to "input-subfield", "type" to "number", "placeholder" to "39.9042", "modelValue" to latText.value, "onInput" to fun(event: UniInputEvent) {
                                                            latText.value = event.detail.value
                                                        }), null, 40, _uA("modelValue", "onInput"))
                                                    )),
                                                    _cE("view", _uM("class" to "grid-item grid-item-last"), _uA(
                                                        _cE("view", _uM("class" to "grid-item-header"), _uA(
                                                            _cE("text", _uM("class" to "input-sublabel"), "\u7ecf\u5ea6 (Lng)")
                                                        )),
                                                        _cE("input", _uM("class" to "input-subfield", "type" to "number", "placeholder" to "116.4074", "modelValue" to lngText.value, "onInput" to fun(event: UniInputEvent) {
                                                            lngText.value = event.detail.value
                                                        }), null, 40, _uA("modelValue", "onInput"))
                                                    ))
                                                ))
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    )),
                                    _cE("button", _uM("class" to "confirm-btn", "hover-class" to "confirm-btn-hover", "onClick" to confirmCreate), " \u786e\u8ba4\u521b\u5efa ")
                                ))
                            ))
                        )
                    }), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
                ), 2)
            }
        }
        /**
         * Built on first access from styles0 and then cached for every later read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "page-root" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column",
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%",
                        "backgroundColor" to "var(--page-bg)"
                    )),
                    "header-container" to _pS(_uM(
                        "paddingBottom" to 8,
                        "borderBottomWidth" to 1,
                        "borderBottomStyle" to "solid",
                        "borderBottomColor" to "var(--border-color)",
                        "zIndex" to 100
                    )),
                    "search-bar" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "paddingTop" to 6,
                        "paddingRight" to 16,
                        "paddingBottom" to 6,
                        "paddingLeft" to 16
                    )),
                    "search-input-wrapper" to _pS(_uM(
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%",
                        "height" to 44,
                        "backgroundColor" to "var(--input-bg)",
                        "borderTopLeftRadius" to 22,
                        "borderTopRightRadius" to 22,
                        "borderBottomRightRadius" to 22,
                        "borderBottomLeftRadius" to 22,
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "paddingTop" to 0,
                        "paddingRight" to 12,
                        "paddingBottom" to 0,
                        "paddingLeft" to 12,
                        "position" to "relative"
                    )),
                    "search-icon" to _pS(_uM(
                        "marginLeft" to 4,
                        "display" to "flex",
                        "alignItems" to "center"
                    )),
                    "search-input" to _pS(_uM(
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%",
                        "height" to "100%",
                        "marginTop" to 0,
                        "marginRight" to 8,
                        "marginBottom" to 0,
                        "marginLeft" to 8,
                        "fontSize" to 14,
                        "color" to "var(--text-main)"
                    )),
                    "clear-icon" to _pS(_uM(
                        "display" to "flex",
                        "alignItems" to "center",
                        "paddingTop" to 4,
                        "paddingRight" to 4,
                        "paddingBottom" to 4,
                        "paddingLeft" to 4
                    )),
                    "cancel-text" to _pS(_uM(
                        "fontSize" to 14,
                        "fontWeight" to "700",
                        "color" to "var(--text-sub)",
                        "marginLeft" to 12,
                        "paddingTop" to 4,
                        "paddingRight" to 4,
                        "paddingBottom" to 4,
                        "paddingLeft" to 4
                    )),
                    "page-container" to _pS(_uM(
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%"
                    )),
                    "content-wrapper" to _pS(_uM(
                        "paddingTop" to 0,
                        "paddingRight" to 16,
                        "paddingBottom" to 48,
                        "paddingLeft" to 16
                    )),
                    "city-filter-section" to _pS(_uM(
                        "marginTop" to 20,
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "flexWrap" to "wrap"
                    )),
                    "city-filter-trigger" to _pS(_uM(
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%",
                        "minWidth" to 0,
                        "minHeight" to 40,
                        "borderTopLeftRadius" to 20,
                        "borderTopRightRadius" to 20,
                        "borderBottomRightRadius" to 20,
                        "borderBottomLeftRadius" to 20,
                        "backgroundColor" to "var(--input-bg)",
                        "borderTopWidth" to 1,
                        "borderRightWidth" to 1,
                        "borderBottomWidth" to 1,
                        "borderLeftWidth" to 1,
                        "borderTopStyle" to "solid",
                        "borderRightStyle" to "solid",
                        "borderBottomStyle" to "solid",
                        "borderLeftStyle" to "solid",
                        "borderTopColor" to "var(--border-color)",
                        "borderRightColor" to "var(--border-color)",
                        "borderBottomColor" to "var(--border-color)",
                        "borderLeftColor" to "var(--border-color)",
                        "paddingTop" to 0,
                        "paddingRight" to 14,
                        "paddingBottom" to 0,
                        "paddingLeft" to 14,
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "justifyContent" to "space-between"
                    )),
                    "city-filter-hover" to _pS(_uM(
                        "borderTopColor" to "rgba(43,108,238,0.35)",
                        "borderRightColor" to "rgba(43,108,238,0.35)",
                        "borderBottomColor" to "rgba(43,108,238,0.35)",
                        "borderLeftColor" to "rgba(43,108,238,0.35)"
                    )),
                    "city-filter-left" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%",
                        "minWidth" to 0
                    )),
                    "city-filter-text" to _pS(_uM(
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%",
                        "fontSize" to 13,
                        "color" to "var(--text-main)",
                        "marginLeft" to 8
                    )),
                    "city-filter-reset" to _pS(_uM(
                        "marginLeft" to 8,
                        "paddingTop" to 0,
                        "paddingRight" to 18,
                        "paddingBottom" to 0,
                        "paddingLeft" to 18,
                        "minWidth" to 104,
                        "height" to 40,
                        "borderTopLeftRadius" to 20,
                        "borderTopRightRadius" to 20,
                        "borderBottomRightRadius" to 20,
                        "borderBottomLeftRadius" to 20,
                        "backgroundColor" to "rgba(43,108,238,0.1)",
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "justifyContent" to "center",
                        "flexShrink" to 0
                    )),
                    "city-filter-reset-hover" to _pS(_uM(
                        "backgroundColor" to "rgba(43,108,238,0.18)"
                    )),
                    "city-filter-reset-text" to _pS(_uM(
                        "fontSize" to 12,
                        "fontWeight" to "700",
                        "color" to "#2b6cee",
                        "lineHeight" to "40px"
                    )),
                    "city-filter-note" to _pS(_uM(
                        "marginTop" to 8,
                        "marginLeft" to 4,
                        "fontSize" to 12,
                        "color" to "var(--text-sub)"
                    )),
                    "section" to _pS(_uM(
                        "marginTop" to 32
                    )),
                    "section-title" to _pS(_uM(
                        "fontSize" to 11,
                        "fontWeight" to "700",
                        "color" to "var(--text-third)",
                        "letterSpacing" to 1,
                        "marginBottom" to 12,
                        "marginLeft" to 4
                    )),
                    "section-header" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "justifyContent" to "space-between",
                        "alignItems" to "center",
                        "marginBottom" to 12
                    )),
                    "section-link" to _pS(_uM(
                        "fontSize" to 12,
                        "color" to "#2b6cee",
                        "fontWeight" to "700",
                        "paddingTop" to 4,
                        "paddingRight" to 6,
                        "paddingBottom" to 4,
                        "paddingLeft" to 6
                    )),
                    "section-note" to _pS(_uM(
                        "fontSize" to 12,
                        "color" to "var(--text-sub)",
                        "marginLeft" to 4,
                        "marginBottom" to 8
                    )),
                    "clear-btn" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "paddingTop" to 4,
                        "paddingRight" to 8,
                        "paddingBottom" to 4,
                        "paddingLeft" to 8,
                        "borderTopLeftRadius" to 6,
                        "borderTopRightRadius" to 6,
                        "borderBottomRightRadius" to 6,
                        "borderBottomLeftRadius" to 6,
                        "backgroundColor" to "var(--input-bg)"
                    )),
                    "clear-btn-text" to _pS(_uM(
                        "fontSize" to 12,
                        "color" to "var(--text-sub)",
                        "marginLeft" to 4
                    )),
                    "tags-row" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "flexWrap" to "wrap"
                    )),
                    "venue-tag" to _uM(
                        "" to _uM(
                            "backgroundColor" to "#2b6cee",
                            "borderTopLeftRadius" to 999,
                            "borderTopRightRadius" to 999,
                            "borderBottomRightRadius" to 999,
                            "borderBottomLeftRadius" to 999,
                            "paddingTop" to 8,
                            "paddingRight" to 20,
                            "paddingBottom" to 8,
                            "paddingLeft" to 20,
                            "marginRight" to 10,
                            "marginBottom" to 10,
                            "boxShadow" to "0 4px 6px -1px rgba(43, 108, 238, 0.1)"
                        ),
                        ".small" to _uM(
                            "paddingTop" to 6,
                            "paddingRight" to 14,
                            "paddingBottom" to 6,
                            "paddingLeft" to 14,
                            "marginRight" to 8,
                            "marginBottom" to 8
                        ),
                        ".theme-dark " to _uM(
                            "boxShadow" to "0 2px 8px rgba(43, 108, 238, 0.3)"
                        )
                    ),
                    "venue-tag-hover" to _uM(
                        "" to _uM(
                            "backgroundColor" to "#1e40af",
                            "transform" to "scale(0.98)"
                        ),
                        ".theme-dark " to _uM(
                            "backgroundColor" to "#2b6cee",
                            "opacity" to 0.9
                        )
                    ),
                    "tag-text" to _uM(
                        "" to _uM(
                            "fontSize" to 14,
                            "fontWeight" to "700",
                            "color" to "#ffffff"
                        ),
                        ".venue-tag.small " to _uM(
                            "fontSize" to 13
                        )
                    ),
                    "nearby-section" to _pS(_uM(
                        "marginTop" to 40
                    )),
                    "nearby-loading" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "marginLeft" to 4,
                        "marginBottom" to 8
                    )),
                    "nearby-loading-text" to _pS(_uM(
                        "fontSize" to 12,
                        "color" to "var(--text-sub)",
                        "marginLeft" to 6
                    )),
                    "venue-list" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column"
                    )),
                    "venue-item" to _uM(
                        "" to _uM(
                            "display" to "flex",
                            "flexDirection" to "column",
                            "paddingTop" to 20,
                            "paddingRight" to 4,
                            "paddingBottom" to 20,
                            "paddingLeft" to 4,
                            "borderBottomWidth" to 1,
                            "borderBottomStyle" to "solid",
                            "borderBottomColor" to "var(--border-color)",
                            "transitionProperty" to "backgroundColor",
                            "transitionDuration" to "0.15s",
                            "transitionTimingFunction" to "ease"
                        ),
                        ".theme-dark " to _uM(
                            "transitionProperty" to "backgroundColor",
                            "transitionDuration" to "0.15s",
                            "transitionTimingFunction" to "ease"
                        )
                    ),
                    "venue-item-hover" to _uM(
                        "" to _uM(
                            "backgroundColor" to "var(--input-bg)"
                        ),
                        ".theme-dark " to _uM(
                            "backgroundColor" to "rgba(255,255,255,0.08)"
                        )
                    ),
                    "venue-row-top" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "justifyContent" to "space-between",
                        "alignItems" to "center",
                        "marginBottom" to 4
                    )),
                    "venue-meta-row" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center"
                    )),
                    "venue-source-badge" to _uM(
                        "" to _uM(
                            "marginRight" to 8,
                            "paddingTop" to 2,
                            "paddingRight" to 8,
                            "paddingBottom" to 2,
                            "paddingLeft" to 8,
                            "borderTopLeftRadius" to 999,
                            "borderTopRightRadius" to 999,
                            "borderBottomRightRadius" to 999,
                            "borderBottomLeftRadius" to 999,
                            "backgroundColor" to "rgba(43,108,238,0.1)"
                        ),
                        ".theme-dark " to _uM(
                            "backgroundColor" to "rgba(96,165,250,0.18)"
                        )
                    ),
                    "venue-source-text" to _pS(_uM(
                        "fontSize" to 10,
                        "fontWeight" to "700",
                        "color" to "#2b6cee"
                    )),
                    "venue-name" to _pS(_uM(
                        "fontSize" to 16,
                        "fontWeight" to "700",
                        "color" to "var(--text-main)"
                    )),
                    "distance-badge" to _uM(
                        "" to _uM(
                            "backgroundColor" to "rgba(43,108,238,0.05)",
                            "borderTopWidth" to 1,
                            "borderRightWidth" to 1,
                            "borderBottomWidth" to 1,
                            "borderLeftWidth" to 1,
                            "borderTopStyle" to "solid",
                            "borderRightStyle" to "solid",
                            "borderBottomStyle" to "solid",
                            "borderLeftStyle" to "solid",
                            "borderTopColor" to "rgba(43,108,238,0.1)",
                            "borderRightColor" to "rgba(43,108,238,0.1)",
                            "borderBottomColor" to "rgba(43,108,238,0.1)",
                            "borderLeftColor" to "rgba(43,108,238,0.1)",
                            "borderTopLeftRadius" to 4,
                            "borderTopRightRadius" to 4,
                            "borderBottomRightRadius" to 4,
                            "borderBottomLeftRadius" to 4,
                            "paddingTop" to 2,
                            "paddingRight" to 8,
                            "paddingBottom" to 2,
                            "paddingLeft" to 8
                        ),
                        ".theme-dark " to _uM(
                            "backgroundColor" to "rgba(43,108,238,0.15)",
                            "borderTopWidth" to 1,
                            "borderRightWidth" to 1,
                            "borderBottomWidth" to 1,
                            "borderLeftWidth" to 1,
                            "borderTopStyle" to "solid",
                            "borderRightStyle" to "solid",
                            "borderBottomStyle" to "solid",
                            "borderLeftStyle" to "solid",
                            "borderTopColor" to "rgba(43,108,238,0.3)",
                            "borderRightColor" to "rgba(43,108,238,0.3)",
                            "borderBottomColor" to "rgba(43,108,238,0.3)",
                            "borderLeftColor" to "rgba(43,108,238,0.3)"
                        )
                    ),
                    "distance-text" to _pS(_uM(
                        "fontSize" to 10,
                        "fontWeight" to "700",
                        "color" to "#2b6cee"
                    )),
                    "venue-address" to _pS(_uM(
                        "fontSize" to 14,
                        "color" to "var(--text-sub)"
                    )),
                    "empty-hint" to _pS(_uM(
                        "paddingTop" to 20,
                        "paddingRight" to 4,
                        "paddingBottom" to 20,
                        "paddingLeft" to 4
                    )),
                    "empty-hint-text" to _pS(_uM(
                        "fontSize" to 13,
                        "color" to "var(--text-third)"
                    )),
                    "create-entry-wrapper" to _pS(_uM(
                        "marginTop" to 32
                    )),
                    "create-entry" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "justifyContent" to "space-between",
                        "backgroundColor" to "var(--input-bg)",
                        "borderTopWidth" to 1,
                        "borderRightWidth" to 1,
                        "borderBottomWidth" to 1,
                        "borderLeftWidth" to 1,
                        "borderTopStyle" to "solid",
                        "borderRightStyle" to "solid",
                        "borderBottomStyle" to "solid",
                        "borderLeftStyle" to "solid",
                        "borderTopColor" to "var(--border-color)",
                        "borderRightColor" to "var(--border-color)",
                        "borderBottomColor" to "var(--border-color)",
                        "borderLeftColor" to "var(--border-color)",
                        "borderTopLeftRadius" to 16,
                        "borderTopRightRadius" to 16,
                        "borderBottomRightRadius" to 16,
                        "borderBottomLeftRadius" to 16,
                        "paddingTop" to 16,
                        "paddingRight" to 16,
                        "paddingBottom" to 16,
                        "paddingLeft" to 16
                    )),
                    "create-entry-hover" to _uM(
                        "" to _uM(
                            "borderTopColor" to "rgba(43,108,238,0.3)",
                            "borderRightColor" to "rgba(43,108,238,0.3)",
                            "borderBottomColor" to "rgba(43,108,238,0.3)",
                            "borderLeftColor" to "rgba(43,108,238,0.3)"
                        ),
                        ".theme-dark " to _uM(
                            "borderTopColor" to "rgba(255,255,255,0.3)",
                            "borderRightColor" to "rgba(255,255,255,0.3)",
                            "borderBottomColor" to "rgba(255,255,255,0.3)",
                            "borderLeftColor" to "rgba(255,255,255,0.3)",
                            "backgroundColor" to "#2c2c2c"
                        )
                    ),
                    "create-entry-left" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center"
                    )),
                    "create-icon-circle" to _pS(_uM(
                        "width" to 40,
                        "height" to 40,
                        "borderTopLeftRadius" to 20,
                        "borderTopRightRadius" to 20,
                        "borderBottomRightRadius" to 20,
                        "borderBottomLeftRadius" to 20,
                        "backgroundColor" to "var(--card-bg)",
                        "borderTopWidth" to 1,
                        "borderRightWidth" to 1,
                        "borderBottomWidth" to 1,
                        "borderLeftWidth" to 1,
                        "borderTopStyle" to "solid",
                        "borderRightStyle" to "solid",
                        "borderBottomStyle" to "solid",
                        "borderLeftStyle" to "solid",
                        "borderTopColor" to "var(--border-color)",
                        "borderRightColor" to "var(--border-color)",
                        "borderBottomColor" to "var(--border-color)",
                        "borderLeftColor" to "var(--border-color)",
                        "display" to "flex",
                        "alignItems" to "center",
                        "justifyContent" to "center",
                        "marginRight" to 16,
                        "boxShadow" to "0 1px 2px 0 rgba(0, 0, 0, 0.05)"
                    )),
                    "create-texts" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column"
                    )),
                    "create-title-row" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center"
                    )),
                    "create-title" to _pS(_uM(
                        "fontSize" to 14,
                        "fontWeight" to "700",
                        "color" to "var(--text-main)"
                    )),
                    "popup-card" to _uM(
                        ".theme-dark " to _uM(
                            "backgroundColor" to "#1e293b"
                        ),
                        "" to _uM(
                            "backgroundColor" to "var(--card-bg)",
                            "borderTopLeftRadius" to 32,
                            "borderTopRightRadius" to 32,
                            "borderBottomRightRadius" to 0,
                            "borderBottomLeftRadius" to 0,
                            "paddingTop" to 32,
                            "paddingRight" to 32,
                            "paddingBottom" to 48,
                            "paddingLeft" to 32
                        )
                    ),
                    "create-subtitle" to _pS(_uM(
                        "fontSize" to 12,
                        "color" to "var(--text-sub)",
                        "marginTop" to 2
                    )),
                    "popup-header" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "justifyContent" to "space-between",
                        "alignItems" to "center",
                        "marginBottom" to 32
                    )),
                    "popup-title" to _pS(_uM(
                        "fontSize" to 20,
                        "fontWeight" to "700",
                        "color" to "var(--text-main)"
                    )),
                    "close-btn" to _pS(_uM(
                        "paddingTop" to 4,
                        "paddingRight" to 4,
                        "paddingBottom" to 4,
                        "paddingLeft" to 4
                    )),
                    "input-group" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column",
                        "marginBottom" to 24
                    )),
                    "input-label" to _pS(_uM(
                        "fontSize" to 11,
                        "fontWeight" to "700",
                        "color" to "var(--text-sub)",
                        "marginLeft" to 4,
                        "marginBottom" to 8,
                        "letterSpacing" to 1
                    )),
                    "input-field" to _uM(
                        "" to _uM(
                            "backgroundColor" to "var(--input-bg)",
                            "height" to 56,
                            "borderTopLeftRadius" to 16,
                            "borderTopRightRadius" to 16,
                            "borderBottomRightRadius" to 16,
                            "borderBottomLeftRadius" to 16,
                            "paddingTop" to 0,
                            "paddingRight" to 20,
                            "paddingBottom" to 0,
                            "paddingLeft" to 20,
                            "fontSize" to 14,
                            "color" to "var(--text-main)"
                        ),
                        ".theme-dark " to _uM(
                            "backgroundColor:focus" to "#334155"
                        )
                    ),
                    "advanced-section" to _pS(_uM(
                        "marginBottom" to 24
                    )),
                    "advanced-header" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "marginBottom" to 16,
                        "marginLeft" to 4
                    )),
                    "advanced-title" to _pS(_uM(
                        "fontSize" to 14,
                        "fontWeight" to "700",
                        "color" to "#2b6cee",
                        "marginRight" to 8
                    )),
                    "advanced-content" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column"
                    )),
                    "input-group-sub" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column",
                        "marginBottom" to 16
                    )),
                    "advanced-grid" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "justifyContent" to "space-between"
                    )),
                    "grid-item" to _pS(_uM(
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%",
                        "display" to "flex",
                        "flexDirection" to "column",
                        "marginRight" to 16
                    )),
                    "grid-item-last" to _pS(_uM(
                        "marginRight" to 0
                    )),
                    "grid-item-header" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "justifyContent" to "space-between",
                        "alignItems" to "center"
                    )),
                    "location-btn" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "paddingTop" to 4,
                        "paddingRight" to 8,
                        "paddingBottom" to 4,
                        "paddingLeft" to 8,
                        "borderTopLeftRadius" to 6,
                        "borderTopRightRadius" to 6,
                        "borderBottomRightRadius" to 6,
                        "borderBottomLeftRadius" to 6,
                        "backgroundColor" to "rgba(43,108,238,0.1)"
                    )),
                    "location-btn-text" to _pS(_uM(
                        "fontSize" to 10,
                        "fontWeight" to "700",
                        "color" to "#2b6cee",
                        "marginLeft" to 2
                    )),
                    "input-sublabel" to _pS(_uM(
                        "fontSize" to 10,
                        "fontWeight" to "700",
                        "color" to "var(--text-third)",
                        "marginLeft" to 4,
                        "marginBottom" to 6
                    )),
                    "input-subfield-full" to _uM(
                        "" to _uM(
                            "backgroundColor" to "var(--input-bg)",
                            "height" to 44,
                            "borderTopLeftRadius" to 12,
                            "borderTopRightRadius" to 12,
                            "borderBottomRightRadius" to 12,
                            "borderBottomLeftRadius" to 12,
                            "paddingTop" to 0,
                            "paddingRight" to 16,
                            "paddingBottom" to 0,
                            "paddingLeft" to 16,
                            "fontSize" to 14,
                            "color" to "var(--text-main)"
                        ),
                        ".theme-dark " to _uM(
                            "backgroundColor:focus" to "#334155"
                        )
                    ),
                    "input-subfield" to _uM(
                        "" to _uM(
                            "backgroundColor" to "var(--input-bg)",
                            "height" to 44,
                            "borderTopLeftRadius" to 12,
                            "borderTopRightRadius" to 12,
                            "borderBottomRightRadius" to 12,
                            "borderBottomLeftRadius" to 12,
                            "paddingTop" to 0,
                            "paddingRight" to 16,
                            "paddingBottom" to 0,
                            "paddingLeft" to 16,
                            "fontSize" to 14,
                            "color" to "var(--text-main)"
                        ),
                        ".theme-dark " to _uM(
                            "backgroundColor:focus" to "#334155"
                        )
                    ),
                    "confirm-btn" to _pS(_uM(
                        "width" to "100%",
                        "height" to 56,
                        "lineHeight" to "56px",
                        "fontSize" to 14,
                        "fontWeight" to "700",
                        "color" to "#ffffff",
                        "backgroundColor" to "#2b6cee",
                        "borderTopLeftRadius" to 28,
                        "borderTopRightRadius" to 28,
                        "borderBottomRightRadius" to 28,
                        "borderBottomLeftRadius" to 28,
                        "display" to "flex",
                        "alignItems" to "center",
                        "justifyContent" to "center",
                        "borderTopWidth" to "medium",
                        "borderRightWidth" to "medium",
                        "borderBottomWidth" to "medium",
                        "borderLeftWidth" to "medium",
                        "borderTopStyle" to "none",
                        "borderRightStyle" to "none",
                        "borderBottomStyle" to "none",
                        "borderLeftStyle" to "none",
                        "borderTopColor" to "#000000",
                        "borderRightColor" to "#000000",
                        "borderBottomColor" to "#000000",
                        "borderLeftColor" to "#000000"
                    )),
                    "confirm-btn-hover" to _uM(
                        "" to _uM(
                            "backgroundColor" to "#1e40af",
                            "transform" to "scale(0.98)"
                        ),
                        ".theme-dark " to _uM(
                            "backgroundColor" to "#5b8dff"
                        )
                    ),
                    "@TRANSITION" to _uM(
                        "venue-item" to _uM(
                            "property" to "backgroundColor",
                            "duration" to "0.15s",
                            "timingFunction" to "ease"
                        )
                    )
                )
            }
        /**
         * Component options for the page: it declares no props, emits, injections or local
         * components and inherits attributes.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
