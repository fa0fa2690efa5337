/*
 * Shows the user's theaters as an alphabetical index, with a keyword filter and, for each theater,
 * a count of linked experience records. The companion's setup builds reactive state. Its
 * loadTheaters hands the top-level loadTheaters the request-id holder, the state refs,
 * parseTheaters and buildCounts, so that function can write theaters, venueCounts, notice and
 * loading. The groups computed filters theaters by keyword, buckets them by the first letter of
 * each name's pinyin key and sorts both buckets and items. The render function reads groups, the
 * summary and the empty-state texts. onMounted triggers the first load, and onShow skips its first
 * call and reloads on each later one.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page component. Its constructor turns platform page callbacks into component events, and its
 * companion holds setup, the style table and the component options.
 */
open class GenPagesVenueIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // The scroll offset is stored in XProvitae before the page-stack check, so it is recorded
        // even when no event is emitted.
        onPageScroll({ e: OnPageScrollOptions ->
            XProvitae.scrollTop = e.scrollTop;
            val pages = getCurrentPages();
            // With an empty page stack there is no top page, and reading pages[length - 1] would
            // be out of range, so the event is skipped.
            if (numberEquals(pages.length, 0)) {
                return@onPageScroll;
            }
            // The last entry of getCurrentPages() is the page on top of the stack, and its route
            // is sent along with the offset.
            val route = pages[pages.length - 1].route;
            `$emit`("onPageScroll", _uO("top" to e.scrollTop, "page" to route));
        }, __ins);
        // The resize, load, hide, ready and show events all carry an empty function as their
        // payload, so listeners get no data from them.
        onResize({ e: OnResizeOptions ->
            `$emit`("onResize", fun(){});
        }, __ins);
        onLoad({ e: OnLoadOptions ->
            XProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(e)!!) ?: _uO();
            `$emit`("onLoad", fun(){});
        }, __ins);
        onPageHide({
            `$emit`("onHide", fun(){});
        }, __ins);
        onReady({
            `$emit`("onReady", fun(){});
            // The flag is set after the onReady event is emitted, so onReady listeners still see
            // pageReady as not yet true.
            XProvitae.pageReady = true;
        }, __ins);
        onPageShow({
            `$emit`("onShow", fun(){});
        }, __ins);
    }
    /**
     * Backed by $data, so it holds whatever data() returned from XConfig.i18n when the instance
     * was created.
     */
    open var i18n: Tmui4xI18nTml by `$data`;
    override fun data(): Map<String, Any?> {
        return _uM(
            "i18n" to XConfig.i18n as Tmui4xI18nTml,
        );
    }
    companion object {
        /**
         * Runs once per page instance. All of the state below lives in closures shared by the
         * helpers, the computeds and the returned render function.
         */
        var setup: (__props: GenPagesVenueIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!;
            val `$pageInstance` = __ins.proxy as GenPagesVenueIndex;
            val `$profiler` = __ins.renderCache;
            // Read once in onMounted and used both for the header's top padding and for the spacer
            // that sits under the fixed header.
            val statusBarHeight = ref<Number>(0);
            val keyword = ref("");
            val theaters = ref(UTSArray<TheaterItem>());
            val notice = ref("");
            // Maps itemKey (the trimmed id, or else the trimmed name) to the number of experiences
            // linked to that theater, as built by buildCounts.
            val venueCounts = ref(Map<String, Number>());
            // Memoizes pinyinKey by trimmed name. Nothing here clears it, so the sorts that call
            // pinyinKey on every comparison reuse earlier results.
            val pinyinCache = ref(Map<String, String>());
            val loading = ref(false);
            // Each load takes a new id; only the latest one writes its results.
            val theaterLoadRequestId = kotlin.jvm.internal.Ref.ObjectRef<Number>();
            // Starts at 0 and is passed as a shared holder, so the top-level load function can
            // read and update the same value across calls.
            theaterLoadRequestId.element = 0;
            // onMounted already starts a load, so the first onShow is swallowed to avoid a second
            // request; each later show reloads.
            var skipNextShow = true;
            // Only the exact value "dark" selects the dark class; any other value, including an
            // unset one, falls back to the light theme.
            val themeClass = computed(fun(): String {
                if (xStore.XConfig.dark == "dark") {
                    return "theme-dark";
                }
                return "theme-light";
            }
            );
            val themeColor = computed(fun(): String {
                if (xStore.XConfig.dark == "dark") {
                    return "#FFFFFF";
                }
                return "#1e293b";
            }
            );
            // The keyword is trimmed before the check, so input made only of spaces counts as no
            // keyword, which matches the trimmed query in groups.
            val hasKeyword = computed(fun(): Boolean {
                return keyword.value.trim() != "";
            }
            );
            // This text and the next two switch together on hasKeyword, so the empty state reads
            // as "no match" while filtering and as "no theaters yet" otherwise.
            val emptyTitle = computed(fun(): String {
                if (hasKeyword.value) {
                    return "\u6CA1\u6709\u627E\u5230\u5339\u914D\u573A\u9986";
                }
                return "\u8FD8\u6CA1\u6709\u4F60\u7684\u5267\u573A";
            }
            );
            val emptySubtitle = computed(fun(): String {
                if (hasKeyword.value) {
                    return "\u8BD5\u8BD5\u6362\u4E2A\u5173\u952E\u8BCD\uFF0C\u6216\u6E05\u7A7A\u540E\u67E5\u770B\u5168\u90E8\u5267\u573A\u3002";
                }
                return "\u4F60\u5728\u5F55\u5165\u5185\u5BB9\u65F6\u9009\u62E9\u6216\u521B\u5EFA\u7684\u5267\u573A\u4F1A\u81EA\u52A8\u6C89\u6DC0\u5230\u8FD9\u91CC\uFF0C\u4E5F\u53EF\u4EE5\u4E3B\u52A8\u8865\u5145\u3002";
            }
            );
            // The label matches onSearchAction: with a keyword the button clears it, and without
            // one it opens the search page.
            val emptyAction = computed(fun(): String {
                if (hasKeyword.value) {
                    return "\u67E5\u770B\u5168\u90E8\u5267\u573A";
                }
                return "\u53BB\u53D1\u73B0\u5267\u573A";
            }
            );
            fun onBack() {
                navigateBack(null);
            }
            // Options for the pinyin call in pinyinKey; pinyinKey still checks that the result is
            // a non-blank string before using it.
            val options = CompleteOptions("none", null, null, null, null, null, null, null, null, null, null, "string");
            // Scans the whole string and returns the first character that is A–Z after
            // uppercasing. For example, a key "123|123" has no letter and yields "#", while
            // "royalopera|royal opera" yields "R".
            fun firstLetter(value: String): String {
                for(index in 0 until value.length){
                    val char = value.substring(index, index + 1).toUpperCase();
                    val code = char.charCodeAt(0);
                    // charCodeAt can return null; 65 to 90 is the range of uppercase ASCII
                    // letters, so digits and other symbols fall through to the next character.
                    if (code != null && code >= 65 && code <= 90) {
                        return char;
                    }
                }
                return "#";
            }
            // Sort key: lowercase pinyin without spaces, then the lowercase name
            fun pinyinKey(name: String): String {
                // Trimming first means " Hall" and "Hall" share one cache entry and one key, and a
                // blank name gets the empty key.
                val value = name.trim();
                if (value == "") {
                    return "";
                }
                val cached = pinyinCache.value.get(value);
                if (cached != null) {
                    return cached;
                }
                var full = "";
                try {
                    val tmp = pinyin(value, options);
                    // A non-string or blank pinyin result falls back to the raw name, and so does
                    // a thrown error, so a key is produced even when conversion fails.
                    full = if ((UTSAndroid.`typeof`(tmp) == "string" && (tmp as String).trim() != "")) {
                        tmp;
                    } else {
                        value;
                    }
                } catch (e: Throwable) {
                    full = value;
                }
                // All whitespace is removed. For example, a pinyin result "da ju yuan" becomes
                // "dajuyuan", and the key is that text plus "|" plus the lowercased name.
                val latin = full.toLowerCase().replace(UTSRegExp("\\s+", "g"), "");
                val key = if (latin != "") {
                    latin + "|" + value.toLowerCase();
                } else {
                    value.toLowerCase();
                }
                // The whole key is cached, including the name suffix, so later calls for the same
                // trimmed name skip both the pinyin call and the string work.
                pinyinCache.value.set(value, key);
                return key;
            }
            // An empty name maps straight to "#"; a name made only of spaces also ends at "#",
            // because pinyinKey returns "" and firstLetter finds no letter in it.
            fun keyOrHash(name: String): String {
                if (name == "") {
                    return "#";
                }
                return firstLetter(pinyinKey(name));
            }
            // Kotlin's String ">" compares by UTF-16 code units, so the order is lexicographic and
            // case-sensitive; the keys compared here are already lowercase or single uppercase
            // letters.
            fun compareStrings(a: String, b: String): Number {
                if (a == b) {
                    return 0;
                }
                if (a > b) {
                    return 1;
                }
                return -1;
            }
            // "#" sorts after every letter key. For example, ["#", "B", "A"] sorts to ["A", "B",
            // "#"].
            fun compareKeys(left: String, right: String): Number {
                if (left == right) {
                    return 0;
                }
                if (left == "#") {
                    return 1;
                }
                if (right == "#") {
                    return -1;
                }
                return compareStrings(left, right);
            }
            // The input is copied first so the caller's array is left untouched. Each position i
            // then takes the smallest remaining element by swapping, which costs quadratic time in
            // the number of keys.
            fun sortStrings(input: UTSArray<String>): UTSArray<String> {
                val items = UTSArray<String>();
                for(item in input){
                    items.push(item);
                }
                var i: Number = 0;
                while (i < items.length) {
                    var j: Number = i + 1;
                    while (j < items.length) {
                        if (compareKeys(items[i], items[j]) > 0) {
                            val temp = items[i];
                            items[i] = items[j];
                            items[j] = temp;
                        }
                        j++;
                    }
                    i++;
                }
                return items;
            }
            // Uses the same copy-and-swap scheme as sortStrings, but orders theaters by their full
            // pinyin key, so names inside one letter bucket come out in pinyin order.
            fun sortItems(input: UTSArray<TheaterItem>): UTSArray<TheaterItem> {
                val items = UTSArray<TheaterItem>();
                for(item in input){
                    items.push(item);
                }
                var i: Number = 0;
                while (i < items.length) {
                    var j: Number = i + 1;
                    while (j < items.length) {
                        // pinyinKey runs on both sides of each comparison, and pinyinCache keeps
                        // that from repeating the pinyin conversion.
                        if (compareStrings(pinyinKey(items[i].name), pinyinKey(items[j].name)) > 0) {
                            val temp = items[i];
                            items[i] = items[j];
                            items[j] = temp;
                        }
                        j++;
                    }
                    i++;
                }
                return items;
            }
            // Turns any value into a UTSJSONObject by a JSON round trip. Null, arrays, a "null" or
            // empty serialization, non-object results and any thrown error all give null.
            fun asJsonObject(value: Any?): UTSJSONObject? {
                if (value == null) {
                    return null;
                }
                if (value is UTSJSONObject) {
                    return value;
                }
                if (UTSArray.isArray(value)) {
                    return null;
                }
                try {
                    val raw = JSON.stringify(value);
                    if (raw == "" || raw == "null") {
                        return null;
                    }
                    val parsed = JSON.parse(raw);
                    if (parsed == null) {
                        return null;
                    }
                    if (UTSArray.isArray(parsed)) {
                        return null;
                    }
                    if (parsed is UTSJSONObject) {
                        return parsed;
                    }
                    // A parsed value that reports typeof "object" but is not already a
                    // UTSJSONObject gets wrapped, so callers get one type.
                    if (UTSAndroid.`typeof`(parsed) == "object") {
                        return UTSJSONObject(parsed);
                    }
                } catch (e: Throwable) {}
                return null;
            }
            // A field cannot be read from a source that is not object-like, so the result is null;
            // otherwise it is whatever the object holds under the key.
            fun getField(source: Any?, key: String): Any? {
                val target = asJsonObject(source);
                if (target == null) {
                    return null;
                }
                return target.get(key);
            }
            // Missing fields become "". Other values go through toString(10), so a numeric id such
            // as 42 becomes "42".
            fun getText(source: Any?, key: String): String {
                val value = getField(source, key);
                if (value == null) {
                    return "";
                }
                return value.toString(10);
            }
            // Folds a missing field and an empty string into null, so optional text fields such as
            // source never hold "".
            fun getTextOrNull(source: Any?, key: String): String? {
                val text = getText(source, key);
                if (text == "") {
                    return null;
                }
                return text;
            }
            // A numeric field is returned as is. Text goes through parseFloat, so "12.5km" gives
            // 12.5 and "abc" gives 0; a missing field also gives 0.
            fun getNumber(source: Any?, key: String): Number {
                val value = getField(source, key);
                if (value == null) {
                    return 0;
                }
                if (UTSAndroid.`typeof`(value) == "number") {
                    return value as Number;
                }
                val parsed = parseFloat(value.toString(10));
                if (isNaN(parsed)) {
                    return 0;
                }
                return parsed;
            }
            // Works like getNumber, but missing, empty or unparseable values give null instead of
            // 0, so coordinates and distance can stay unknown.
            fun getNumberOrNull(source: Any?, key: String): Number? {
                val value = getField(source, key);
                if (value == null) {
                    return null;
                }
                if (UTSAndroid.`typeof`(value) == "number") {
                    return value as Number;
                }
                val text = value.toString(10);
                if (text == "") {
                    return null;
                }
                val parsed = parseFloat(text);
                if (isNaN(parsed)) {
                    return null;
                }
                return parsed;
            }
            // Records with no id text are dropped. All other fields fall back to "", 0 or null
            // through the getters, so partial records still load.
            fun toTheaterItem(source: Any?): TheaterItem? {
                val id = getText(source, "id");
                if (id == "") {
                    return null;
                }
                return TheaterItem(id = id, name = getText(source, "name"), address = getText(source, "address"), city = getText(source, "city"), country = getText(source, "country"), latitude = getNumberOrNull(source, "latitude"), longitude = getNumberOrNull(source, "longitude"), source = getTextOrNull(source, "source"), createdAt = getNumber(source, "createdAt"), updatedAt = getNumber(source, "updatedAt"), distanceKm = getNumberOrNull(source, "distanceKm"));
            }
            // A source that is not an array is treated as an empty list, and rows that
            // toTheaterItem rejects are skipped without an error.
            fun parseTheaters(source: Any?): UTSArray<TheaterItem> {
                val list = if (UTSArray.isArray(source)) {
                    source as UTSArray<Any>;
                } else {
                    UTSArray<Any>();
                }
                val result = UTSArray<TheaterItem>();
                for(item in list){
                    val theater = toTheaterItem(item);
                    if (theater != null) {
                        result.push(theater);
                    }
                }
                return result;
            }
            // buildCounts and countOf both use this key; a change here must keep the two in step,
            // or the counts will not line up with the cards.
            fun itemKey(item: TheaterItem): String {
                val key = item.id.trim();
                if (key != "") {
                    return key;
                }
                return item.name.trim();
            }
            // The text shown under a card falls back to the city when the address is blank.
            fun itemAddress(item: TheaterItem): String {
                if (item.address.trim() != "") {
                    return item.address.trim();
                }
                return item.city.trim();
            }
            // Decides whether the pin icon and the shifted class appear; a city alone does not
            // count as an address.
            fun hasAddress(item: TheaterItem): Boolean {
                return item.address.trim() != "";
            }
            // First maps each theater's trimmed id and trimmed name to its itemKey. Then each
            // experience is resolved by its id, then by its name, then by its theaterId looked up
            // as a name. For example, theater id "t1" named "Hall" has the key "t1", and
            // experiences with theaterName "Hall", or with theaterId "Hall", add to "t1".
            fun buildCounts(list: UTSArray<TheaterItem>): Map<String, Number> {
                val total = Map<String, Number>();
                val theaterIdToKey = Map<String, String>();
                val theaterNameToKey = Map<String, String>();
                for(item in list){
                    val key = itemKey(item);
                    // A theater whose id and name both trim to empty has no key and is left out of
                    // both lookup maps.
                    if (key == "") {
                        continue;
                    }
                    val theaterId = item.id.trim();
                    if (theaterId != "") {
                        theaterIdToKey.set(theaterId, key);
                    }
                    val theaterName = item.name.trim();
                    // With duplicate names, the first theater in list order keeps the name, so
                    // name-only matches count toward that theater.
                    if (theaterName != "" && !theaterNameToKey.has(theaterName)) {
                        theaterNameToKey.set(theaterName, key);
                    }
                }
                // Queries the experience store with a filter whose fields are all null; this runs
                // on every buildCounts call.
                val experiences = DataStore.getInstance().experience.search(ExperienceFilter(null, null, null, null, null, null));
                for(experience in experiences){
                    val theaterId = if (experience.theaterId != null) {
                        experience.theaterId!!.trim();
                    } else {
                        "";
                    };
                    val theaterName = if (experience.theaterName != null) {
                        experience.theaterName!!.trim();
                    } else {
                        "";
                    };
                    // Experiences that match no theater by any of the three routes get the empty
                    // key and are not counted.
                    val key = if (theaterId != "" && theaterIdToKey.has(theaterId)) {
                        theaterIdToKey.get(theaterId) ?: "";
                    } else if (theaterName != "" && theaterNameToKey.has(theaterName)) {
                        theaterNameToKey.get(theaterName) ?: "";
                    } else if (theaterId != "" && theaterNameToKey.has(theaterId)) {
                        theaterNameToKey.get(theaterId) ?: "";
                    } else {
                        "";
                    };
                    if (key != "") {
                        val current = total.get(key);
                        // The first match sets the count to 1, and each further match adds 1.
                        total.set(key, if (current != null) current + 1 else 1);
                    }
                }
                return total;
            }
            // Theaters absent from venueCounts show 0, for example before the first load has
            // filled the map.
            fun countOf(item: TheaterItem): Number {
                val key = itemKey(item);
                if (key == "") {
                    return 0;
                }
                return venueCounts.value.get(key) ?: 0;
            }
            // The keyword is matched as a lowercase substring of the raw name, address or city,
            // not of the pinyin key. Matches are bucketed by keyOrHash in first-seen order, and
            // the buckets are then sorted. For example, names "Apollo", "42nd" and "Berlin" give
            // the groups A, B, #.
            val groups = computed(fun(): UTSArray<TheaterGroup> {
                val query = keyword.value.trim().toLowerCase();
                val filtered = theaters.value.filter(fun(item: TheaterItem): Boolean {
                    if (query == "") {
                        return true;
                    }
                    val matchName = item.name.toLowerCase().includes(query);
                    val matchAddress = item.address.toLowerCase().includes(query);
                    val matchCity = item.city.toLowerCase().includes(query);
                    return matchName || matchAddress || matchCity;
                }
                );
                val buckets = Map<String, UTSArray<TheaterItem>>();
                val keys = UTSArray<String>();
                for(item in filtered){
                    // keyOrHash reads the untrimmed name, but pinyinKey trims it, so leading
                    // spaces do not change the bucket.
                    val key = keyOrHash(item.name);
                    val bucket = buckets.get(key);
                    if (bucket == null) {
                        buckets.set(key, _uA(item));
                        keys.push(key);
                        continue;
                    }
                    bucket.push(item);
                }
                val sortedKeys = sortStrings(keys);
                val result = UTSArray<TheaterGroup>();
                for(key in sortedKeys){
                    val bucket = buckets.get(key);
                    if (bucket == null) {
                        continue;
                    }
                    result.push(TheaterGroup(key = key, items = sortItems(bucket)));
                }
                return result;
            }
            );
            // Sums the group sizes, which equals the number of theaters that passed the keyword
            // filter.
            val filteredCount = computed(fun(): Number {
                var total: Number = 0;
                for(item in groups.value){
                    total = total + item.items.length;
                }
                return total;
            }
            );
            // Adds up counts over all theaters, not just the filtered ones, so the total does not
            // change while a keyword is typed.
            val linkedCount = computed(fun(): Number {
                var total: Number = 0;
                for(item in theaters.value){
                    total = total + countOf(item);
                }
                return total;
            }
            );
            // Checks in order: loading with no theaters, then an active keyword (filtered count),
            // then no theaters, then the totals. For example, 3 theaters with counts 2, 0 and 5
            // give a total of 3 and a linked count of 7.
            val summaryText = computed(fun(): String {
                if (loading.value && numberEquals(theaters.value.length, 0)) {
                    return "\u540C\u6B65\u4E2D...";
                }
                if (hasKeyword.value) {
                    return "\u7B5B\u9009\u5230 " + filteredCount.value.toString(10) + " \u4E2A\u5267\u573A";
                }
                if (numberEquals(theaters.value.length, 0)) {
                    return "\u8FD8\u6CA1\u6709\u6536\u5F55\u5267\u573A";
                }
                return "\u5171 " + theaters.value.length.toString(10) + " \u4E2A\u5267\u573A \u00B7 " + linkedCount.value.toString(10) + " \u6761\u5173\u8054\u8BB0\u5F55";
            }
            );
            // Local theaters merged with the server's list of mine; a failure keeps the local ones
            // and shows the notice only when there are none.
            fun loadTheaters(): UTSPromise<Unit> {
                // Wraps the suspend call in a UTSPromise. Every caller here (mount, show and the
                // notice tap) ignores the returned promise.
                return wrapUTSPromise(suspend {
                    uni.UNI1E0128A.loadTheaters(theaterLoadRequestId, loading, ::parseTheaters, theaters, venueCounts, ::buildCounts, notice);
                });
            }
            // Reads the status bar height before the first load, so the header padding is right
            // from the first render after mount.
            onMounted(fun(){
                statusBarHeight.value = getWindowInfo().statusBarHeight;
                loadTheaters();
            }
            );
            // Every show after the first reloads the list, so theaters created on other pages
            // appear when the user comes back.
            onShow(fun(){
                if (skipNextShow) {
                    skipNextShow = false;
                    return;
                }
                loadTheaters();
            }
            );
            fun openSearch() {
                navigateTo(NavigateToOptions(url = "/pages/venue/search"));
            }
            // Trimming happens only on confirm; while typing, the keyword keeps its spaces, but
            // filtering still uses the trimmed value.
            fun trimKeyword() {
                keyword.value = keyword.value.trim();
            }
            fun clearKeyword() {
                keyword.value = "";
            }
            // The empty-state button shares one handler, which acts according to hasKeyword,
            // matching the emptyAction label.
            fun onSearchAction() {
                if (hasKeyword.value) {
                    clearKeyword();
                } else {
                    openSearch();
                }
            }
            // Filters content by the theater's trimmed name, or by its trimmed id when the name is
            // blank. The value is URI-encoded, so "A&B" is sent as "venues=A%26B".
            fun onVenueFilter(item: TheaterItem) {
                var venueKeyword = if (item.name.trim() != "") {
                    item.name.trim();
                } else {
                    item.id.trim();
                };
                if (venueKeyword == "") {
                    // When both name and id are blank, a toast is shown and no navigation happens.
                    showToast(ShowToastOptions(title = "\u6682\u65E0\u53EF\u7B5B\u9009\u7684\u573A\u9986\u4FE1\u606F", icon = "none"));
                    return;
                }
                navigateTo(NavigateToOptions(url = "/pages/content/list?venues=" + encodeURIComponent(venueKeyword)));
            }
            // The render function reads the refs and computeds above, so any change to them
            // (keyword, theaters, counts, loading, notice, theme) re-renders the page.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                // The root gets page-root plus the class from themeClass, so switching dark mode
                // swaps the class without reloading data.
                return _cE("view", _uM("class" to _nC(_uA(
                    "page-root",
                    themeClass.value
                ))), _uA(
                    _cE("view", _uM("class" to "header-overlay", "style" to _nS(_uM("paddingTop" to (statusBarHeight.value + "px")))), _uA(
                        _cE("view", _uM("class" to "header-content"), _uA(
                            _cE("view", _uM("class" to "header-btn", "onClick" to ::onBack), _uA(
                                _cV(_component_x_icon, _uM("name" to "arrow-left-s-line", "font-size" to "24", "color" to themeColor.value), null, 8, _uA(
                                    "color"
                                ))
                            )),
                            _cE("text", _uM("class" to "header-title"), "\u5267\u573A\u7BA1\u7406"),
                            _cE("view", _uM("class" to "header-btn header-btn-placeholder"))
                        ))
                    ), 4),
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("style" to _nS(_uM("height" to (statusBarHeight.value + 44 + "px")))), null, 4),
                            if (notice.value != "") {
                                // The error notice doubles as a retry button.
                                _cE("view", _uM("key" to 0, "class" to "page-notice", "onClick" to ::loadTheaters), _uA(
                                    _cE("text", _uM("class" to "page-notice-text"), _tD(notice.value), 1)
                                ));
                            } else {
                                _cC("v-if", true);
                            },
                            _cE("view", _uM("class" to "search-box"), _uA(
                                _cV(_component_x_icon, _uM("name" to "search-line", "font-size" to "20", "color" to "#94a3b8")),
                                _cE("input", _uM("class" to "search-input", "modelValue" to keyword.value, "onInput" to fun(`$event`: UniInputEvent){
                                    // Input events write the raw value straight into keyword, so
                                    // groups and summaryText recompute on every keystroke.
                                    keyword.value = `$event`.detail.value;
                                }
                                , "placeholder" to "\u641C\u7D22\u5267\u573A\u540D\u79F0\u6216\u57CE\u5E02...", "placeholder-class" to "placeholder-text", "onConfirm" to ::trimKeyword), null, 40, _uA(
                                    "modelValue",
                                    "onInput"
                                )),
                                if (keyword.value != "") {
                                    // The clear button checks the raw keyword, so input made only
                                    // of spaces shows it even though hasKeyword is false.
                                    _cE("view", _uM("key" to 0, "class" to "clear-btn", "onClick" to ::clearKeyword), _uA(
                                        _cV(_component_x_icon, _uM("name" to "close-circle-fill", "font-size" to "16", "color" to "#94a3b8"))
                                    ));
                                } else {
                                    _cC("v-if", true);
                                }
                            )),
                            _cE("view", _uM("class" to "search-meta"), _uA(
                                _cE("text", _uM("class" to "search-meta-text"), _tD(summaryText.value), 1),
                                if (isTrue(hasKeyword.value)) {
                                    // This clear action appears only when the trimmed keyword is
                                    // non-empty.
                                    _cE("view", _uM("key" to 0, "class" to "search-meta-action", "onClick" to ::clearKeyword), _uA(
                                        _cE("text", _uM("class" to "search-meta-action-text"), "\u6E05\u7A7A")
                                    ));
                                } else {
                                    _cC("v-if", true);
                                }
                            )),
                            if (isTrue(loading.value && numberEquals(theaters.value.length, 0))) {
                                // The spinner shows only while loading with an empty list; a
                                // reload that already has theaters keeps the list on screen.
                                _cE("view", _uM("key" to 1, "class" to "loading-state"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "loader-4-line", "font-size" to "18", "color" to "#2b6cee")),
                                    _cE("text", _uM("class" to "loading-text"), "\u6B63\u5728\u540C\u6B65\u5267\u573A\u5217\u8868...")
                                ));
                            } else if (groups.value.length > 0) {
                                // Groups come from the groups computed, already filtered and
                                // sorted, and a group is shown only if it has at least one
                                // theater.
                                _cE("view", _uM("key" to 2, "class" to "list-container"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(groups.value, fun(group, index, __index, _cached): Any {
                                        // Groups are keyed by position, so a change in the filter
                                        // reuses nodes by index, not by letter.
                                        return _cE("view", _uM("class" to "group-section", "key" to index), _uA(
                                            _cE("view", _uM("class" to "group-header"), _uA(
                                                _cE("text", _uM("class" to "group-title"), _tD(group.key), 1)
                                            )),
                                            _cE("view", _uM("class" to "card-list"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(group.items, fun(item, index, _2, _cached): Any {
                                                    // Tapping a card leaves this page for the content
                                                    // list, filtered to that venue through
                                                    // onVenueFilter.
                                                    return _cE("view", _uM("class" to "venue-card", "key" to index, "onClick" to fun(){
                                                        onVenueFilter(item);
                                                    }
                                                    ), _uA(
                                                        _cE("view", _uM("class" to "venue-info"), _uA(
                                                            _cE("view", _uM("class" to "venue-main-row"), _uA(
                                                                _cE("text", _uM("class" to "venue-name"), _tD(item.name), 1),
                                                                _cE("view", _uM("class" to "venue-tag-row"), _uA(
                                                                    if (item.source == "USER") {
                                                                        // The badge appears only when source is exactly
                                                                        // "USER"; null or any other source shows only the
                                                                        // count badge.
                                                                        _cE("view", _uM("key" to 0, "class" to "venue-badge badge-primary"), _uA(
                                                                            _cE("text", _uM("class" to "badge-text"), "\u81EA\u5EFA")
                                                                        ));
                                                                    } else {
                                                                        _cC("v-if", true);
                                                                    },
                                                                    _cE("view", _uM("class" to "venue-badge badge-count"), _uA(
                                                                        _cE("text", _uM("class" to "badge-text badge-text-muted"), "\u5173\u8054 " + _tD(countOf(item)) + " \u6B21", 1)
                                                                    ))
                                                                ))
                                                            )),
                                                            if (itemAddress(item) != "") {
                                                                // The row shows when there is an address or a city.
                                                                // For example, with an empty address and city
                                                                // "Paris", the text is "Paris", with no pin icon and
                                                                // no shift.
                                                                _cE("view", _uM("key" to 0, "class" to "venue-addr-row"), _uA(
                                                                    if (isTrue(hasAddress(item))) {
                                                                        _cV(_component_x_icon, _uM("key" to 0, "name" to "map-pin-line", "font-size" to "14", "color" to "#94a3b8"));
                                                                    } else {
                                                                        _cC("v-if", true);
                                                                    },
                                                                    _cE("text", _uM("class" to _nC(_uA(
                                                                        "venue-addr",
                                                                        if (hasAddress(item)) {
                                                                            "venue-addr-shifted";
                                                                        } else {
                                                                            "";
                                                                        }
                                                                    ))), _tD(itemAddress(item)), 3)
                                                                ));
                                                            } else {
                                                                _cC("v-if", true);
                                                            }
                                                        )),
                                                        _cE("view", _uM("class" to "venue-nav"), _uA(
                                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "18", "color" to "#94a3b8"))
                                                        ))
                                                    ), 8, _uA(
                                                        "onClick"
                                                    ));
                                                }
                                                ), 128)
                                            ))
                                        ));
                                    }
                                    ), 128)
                                ));
                            } else {
                                // Reached when not in the first load and no group survives the
                                // filter. The texts and the button action depend on whether a
                                // keyword is active.
                                _cE("view", _uM("key" to 3, "class" to "empty-state"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "inbox-line", "font-size" to "48", "color" to "#94a3b8")),
                                    _cE("text", _uM("class" to "empty-title"), _tD(emptyTitle.value), 1),
                                    _cE("text", _uM("class" to "empty-subtitle"), _tD(emptySubtitle.value), 1),
                                    _cE("button", _uM("class" to "empty-action", "onClick" to ::onSearchAction), _tD(emptyAction.value), 1)
                                ));
                            }
                        ))
                    ))
                ), 2);
            }
            ;
        }
        ;
        /**
         * Built once on first access from styles0 and then reused, while styles0 builds a new map
         * each time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        }
        ;
        /**
         * A getter, not a stored value, so every read creates the class-to-style table anew;
         * styles reads it just once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")),
                    "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 48, "paddingLeft" to 16)),
                    "page-notice" to _pS(_uM("backgroundColor" to "rgba(19,91,236,0.08)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 12, "paddingRight" to 14, "paddingBottom" to 12, "paddingLeft" to 14, "marginBottom" to 12)),
                    "page-notice-text" to _pS(_uM("fontSize" to 13, "lineHeight" to "20px", "color" to "#1f56c8")),
                    "header-overlay" to _pS(_uM("position" to "fixed", "top" to 0, "left" to 0, "right" to 0, "backgroundColor" to "var(--bg-float)", "zIndex" to 50, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "rgba(0,0,0,0.05)")),
                    "header-content" to _pS(_uM("height" to 44, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)),
                    "header-btn" to _pS(_uM("width" to 40, "height" to 40, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20)),
                    "header-btn-placeholder" to _pS(_uM("opacity" to 0)),
                    "header-title" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "var(--text-main)")),
                    "search-box" to _pS(_uM("height" to 44, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "marginTop" to 16)),
                    "search-meta" to _pS(_uM("marginTop" to 10, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")),
                    "search-meta-text" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)")),
                    "search-meta-action" to _pS(_uM("height" to 28, "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundColor" to "rgba(43,108,238,0.08)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")),
                    "search-meta-action-text" to _pS(_uM("fontSize" to 12, "fontWeight" to "700", "color" to "#2b6cee")),
                    "loading-state" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "marginTop" to 36)),
                    "loading-text" to _pS(_uM("marginLeft" to 8, "fontSize" to 14, "color" to "var(--text-sub)")),
                    "search-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to "100%", "marginLeft" to 8, "fontSize" to 14, "color" to "var(--text-main)")),
                    "clear-btn" to _pS(_uM("paddingTop" to 4, "paddingRight" to 4, "paddingBottom" to 4, "paddingLeft" to 4)),
                    "list-container" to _pS(_uM("marginTop" to 16)),
                    "group-section" to _pS(_uM("marginBottom" to 16)),
                    "group-header" to _pS(_uM("paddingTop" to 0, "paddingRight" to 4, "paddingBottom" to 0, "paddingLeft" to 4, "marginBottom" to 8)),
                    "group-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-sub)")),
                    "card-list" to _pS(_uM("display" to "flex", "flexDirection" to "column")),
                    "venue-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "marginBottom" to 10, "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-start")),
                    "venue-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to 12)),
                    "venue-main-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-start", "justifyContent" to "space-between")),
                    "venue-name" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to 10, "fontSize" to 16, "fontWeight" to "700", "color" to "var(--text-main)", "lineHeight" to "22px")),
                    "venue-tag-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "flex-end", "flexWrap" to "wrap")),
                    "venue-addr-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginTop" to 8)),
                    "venue-addr" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)", "lineHeight" to "18px")),
                    "venue-addr-shifted" to _pS(_uM("marginLeft" to 4)),
                    "venue-badge" to _pS(_uM("borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "paddingTop" to 3, "paddingRight" to 8, "paddingBottom" to 3, "paddingLeft" to 8, "marginLeft" to 8)),
                    "badge-primary" to _pS(_uM("backgroundColor" to "rgba(43,108,238,0.12)")),
                    "badge-count" to _pS(_uM("backgroundColor" to "var(--input-bg)")),
                    "badge-text" to _pS(_uM("fontSize" to 12, "color" to "var(--text-sub)", "lineHeight" to "18px")),
                    "badge-text-muted" to _pS(_uM("color" to "var(--text-third)")),
                    "venue-nav" to _pS(_uM("width" to 20, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "marginTop" to 2)),
                    "empty-state" to _pS(_uM("paddingTop" to 80, "paddingRight" to 0, "paddingBottom" to 80, "paddingLeft" to 0, "display" to "flex", "flexDirection" to "column", "alignItems" to "center")),
                    "empty-title" to _pS(_uM("marginTop" to 12, "fontSize" to 15, "color" to "var(--text-main)")),
                    "empty-subtitle" to _pS(_uM("marginTop" to 4, "fontSize" to 13, "color" to "var(--text-third)", "textAlign" to "center")),
                    "empty-action" to _pS(_uM("marginTop" to 16, "minWidth" to 132, "height" to 40, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "#2b6cee", "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0, "color" to "#ffffff", "fontSize" to 14))
                );
            }
        /**
         * This page declares no props, emits, injects or local components; x-icon is resolved by
         * name in the render function.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
