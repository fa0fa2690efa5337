/*
 * Shows a paged, filterable and sortable list of the user's history records, with a count and an
 * approximate total amount above the list. The companion `setup` closure holds all state in refs
 * and plain locals. `loadHistoryList` clears the list, refreshes the filter options, prunes the
 * current filter against them, then fetches stats and the first page of 30. `loadMoreHistory`
 * appends further pages by offset, and a shared token drops the results of superseded loads. The
 * filter comes from route parameters on mount, the filter popup, or removing chips; every change
 * triggers a full reload. The constructor forwards page lifecycle events onto the global event
 * bus.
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
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo

/**
 * Page component whose only instance field is the i18n data entry. The list logic, lifecycle
 * handling and rendering live in the companion `setup` closure, and the constructor wires page
 * events.
 */
open class GenPagesContentList : Page {
    /**
     * The constructor registers page-level hooks against `__ins`. Each hook re-emits its event
     * globally, so other components can react to this page's lifecycle without holding a reference
     * to it.
     */
    @Suppress("USELESS_CAST")
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Records the scroll offset on `getXProvitae()` before emitting, so anything reading
        // `scrollTop` after the event sees the new value. The emitted payload carries the offset
        // and the route of the page that scrolled.
        onPageScroll(fun(options: OnPageScrollOptions){
            getXProvitae().scrollTop = options.scrollTop
            val pages = getCurrentPages()
            // An empty page stack would make `pages.length - 1` equal -1, so the route lookup and
            // the emit are skipped in that case.
            if (!numberEquals(pages.length, 0)) {
                // The last entry of the page stack is the page currently on top, which is this
                // page while it scrolls.
                val currentPage = pages.get(pages.length - 1)
                val page = currentPage.route
                uni__emit("onPageScroll", _uO(
                    "top" to options.scrollTop,
                    "page" to page
                ))
            }
        }
        , __ins)
        // The resize options are ignored. The event is emitted with an empty function as its
        // payload, so listeners get no size data from it.
        onResize(fun(_: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions){
            // The JSON round trip turns the load options into a plain JSON object. If parsing
            // yields null, an empty object is stored instead, so `onLoadOpts` is never left null
            // by this handler.
            getXProvitae().onLoadOpts = JSON.parseObject(JSON.stringify(options) as String) ?: _uO()
            uni__emit("onLoad", fun(){})
        }
        , __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }
        , __ins)
        // `onReady` is emitted before `pageReady` is set to true, so listeners handling that event
        // still read `pageReady` as false.
        onReady(fun(){
            uni__emit("onReady", fun(){})
            getXProvitae().pageReady = true
        }
        , __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }
        , __ins)
    }
    /**
     * Reactive i18n table exposed through `$data`. It is filled once by `data()` from
     * `getXConfig()`, and the render code shown here does not read it.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        // The cast assumes `getXConfig().i18n` holds a `Tmui4xI18nTml`. Another type would make
        // the cast throw when the component's data is created.
        val i18n = getXConfig().i18n as Tmui4xI18nTml
        return _uM(
            "i18n" to i18n
        )
    }
    companion object {
        /**
         * Runs once per page instance. Its locals act as shared state for the loaders, event
         * handlers and the render function it returns, so they live as long as the page does.
         */
        var setup: (__props: GenPagesContentList) -> Any = fun(__props): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesContentList
            val _cache = __ins.renderCache
            // All five theme computeds depend only on `xStore.xConfig.dark`. Only the exact string
            // "dark" selects the dark value; any other value, including empty, selects the light
            // one.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            }
            )
            val pageBackground = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#1C1C1E" else "#ffffff"
            }
            )
            val titleColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#FFFFFF" else "#1a365d"
            }
            )
            val iconColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#EBEBF5" else "#1a365d"
            }
            )
            val metaIconColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "rgba(235, 235, 245, 0.6)" else "rgba(26, 54, 93, 0.4)"
            }
            )
            // Controls whether the filter popup is open. The popup writes it back through
            // `onUpdate:modelValue`.
            val filterVisible = ref(false)
            val sortAscending = ref(false)// 排序方向：true=升序, false=降序
            val currentFilter = ref<HistoryFilter?>(null)// 当前筛选条件（null 表示无筛选）
            // Used both as the first page's limit and as the limit of every later page, so each
            // request asks for at most 30 rows.
            val pageSize: Number = 30
            // Rows shown in the list. A full reload replaces it and each later page appends to it.
            val historyItems = ref<UTSArray<HistoryRecord>>(_uA())
            // Total matching rows reported by the stats call. Together with `loadedCount` it
            // decides whether another page exists.
            val totalCount = ref<Number>(0)
            val totalAmount = ref<Number>(0)
            // Always set to `historyItems.value.length` after a fetch and sent as the next page's
            // offset. With 30 rows loaded, the next request uses offset 30.
            val loadedCount = ref<Number>(0)// 当前已加载条数
            val hasNextPage = ref(false)// 是否还有下一页
            // Set during a full reload; it shows the loading state in place of the list.
            // `isLoadingMore` covers only appended pages.
            val isLoading = ref(false)
            val isLoadingMore = ref(false)
            // Options returned by the filter-options call. A filter may only keep venues, tags and
            // moods found in these lists.
            val venueOptions = ref<UTSArray<String>>(_uA())
            val tagOptions = ref<UTSArray<String>>(_uA())
            val moodOptionNames = ref<UTSArray<String>>(_uA())
            // 每次重新加载递增，用于丢弃过期的请求结果
            var loadToken: Number = 0
            // `hasLoadedOnce` and `lastLoadTime` are plain locals rather than refs, so changing
            // them never triggers a re-render. Only `onShow` reads them, to decide whether to
            // reload.
            var hasLoadedOnce = false
            var lastLoadTime: Number = 0
            // Trims and upper-cases the code, and falls back to "CNY" when nothing remains. For
            // example, " usd " becomes "USD" and "  " becomes "CNY".
            val normalizeCurrencyCode = fun(raw: String): String {
                val text = raw.trim().toUpperCase()
                return if ("" != text) text else "CNY"
            }
            // Prefers the record's own price in its own currency. Otherwise it uses `priceCny`
            // formatted as CNY, and returns an empty string when neither exists; the render code
            // then hides the price row.
            val formatRecordPrice = fun(item: HistoryRecord): String {
                val currencyCode = normalizeCurrencyCode(item.currency)
                if (item.price != null) {
                    return formatCurrencyText(item.price, currencyCode)
                }
                if (item.priceCny != null) {
                    return formatCurrencyText(item.priceCny, "CNY")
                }
                return ""
            }
            // Appends the trimmed value unless it is blank or already present, so the target keeps
            // first-seen order without duplicates. For example, adding " a", "a " and "" to an
            // empty list leaves ["a"].
            val addUnique = fun(target: UTSArray<String>, value: String){
                val text = value.trim()
                if ("" == text) {
                    return
                }
                if (!target.includes(text)) {
                    target.push(text)
                }
            }
            // 归一化心情值，并按全部心情选项的顺序排列，未知的追加在后
            val normalizeMoodOptionValues = fun(raw: UTSArray<String>): UTSArray<String> {
                // First pass: normalize every raw value and drop blanks and duplicates through
                // `addUnique`.
                val expanded = _uA<String>()
                var index: Number = 0
                while(index < raw.length){
                    addUnique(expanded, normalizeMoodName(raw.get(index)))
                    index++
                }
                // Second pass: walk the full mood option list in its own order and keep the names
                // that appeared in the input.
                val unique = _uA<String>()
                val allMoodOptions = getAllMoodOptions()
                var optionIndex: Number = 0
                // Example, assuming `normalizeMoodName` returns these names unchanged: input
                // ["x","b","a","b"] with full options [a,b] gives expanded [x,b,a]. This pass
                // yields [a,b], and the third pass appends x, giving [a,b,x].
                while(optionIndex < allMoodOptions.length){
                    val label = allMoodOptions.get(optionIndex).value
                    if (expanded.includes(label)) {
                        unique.push(label)
                    }
                    optionIndex++
                }
                // Third pass: names not among the known options keep their input order and are
                // appended after the known ones.
                var rawIndex: Number = 0
                while(rawIndex < expanded.length){
                    if (!unique.includes(expanded.get(rawIndex))) {
                        unique.push(expanded.get(rawIndex))
                    }
                    rawIndex++
                }
                return unique
            }
            // Adds the normalized name, its ".png" and ".svg" forms, and for some names one extra
            // file name. A mood filter built this way lists several spellings of each mood. For
            // example, "abc" adds "abc", "abc.png" and "abc.svg". A name that normalizes to blank
            // adds nothing.
            val addMoodValues = fun(target: UTSArray<String>, value: String){
                val normalized = normalizeMoodName(value)
                if ("" == normalized) {
                    return
                }
                addUnique(target, normalized)
                addUnique(target, "${normalized}.png")
                addUnique(target, "${normalized}.svg")
                // Exactly ten normalized names each get one further alias added. Every other name
                // stops after its three basic forms.
                when (normalized) {
                    "u1f601" -> addUnique(target, "嘻嘻.png")
                    "u1f603" -> addUnique(target, "哈哈.png")
                    "u1f611" -> addUnique(target, "无语.png")
                    "u1f615" -> addUnique(target, "微微不满.png")
                    "u1f60b" -> addUnique(target, "好吃.png")
                    "u1f60d" -> addUnique(target, "花痴.png")
                    "u1f621" -> addUnique(target, "怒火中烧.png")
                    "u1f623" -> addUnique(target, "痛苦.png")
                    "u1f62d" -> addUnique(target, "放声大哭.png")
                    "u1f915" -> addUnique(target, "受伤.png")
                }
            }
            // Expands every raw mood into the same target array, so spellings shared by two inputs
            // appear only once. `buildQuery` sends the result as the query's mood list.
            val expandMoodValues = fun(raw: UTSArray<String>): UTSArray<String> {
                val expanded = _uA<String>()
                var index: Number = 0
                while(index < raw.length){
                    addMoodValues(expanded, raw.get(index))
                    index++
                }
                return expanded
            }
            // Builds one `MoodOption` per name in `moodOptionNames`, in the same order, for the
            // filter popup. Names without a registered option get one assembled from their emoji
            // and label helpers, so no name is skipped.
            val moodOptions = computed(fun(): UTSArray<MoodOption> {
                val result = _uA<MoodOption>()
                var index: Number = 0
                while(index < moodOptionNames.value.length){
                    val mood = moodOptionNames.value.get(index)
                    val option = getMoodOption(mood)
                    if (option != null) {
                        result.push(option)
                    } else {
                        result.push(MoodOption(mood, getMoodEmoji(mood), getMoodLabel(mood)))
                    }
                    index++
                }
                return result
            }
            )
            // Always returns a new array, so the filter and the query do not share the caller's
            // range array. Fewer than two entries fall back to [0, 2000]: [100] becomes [0, 2000],
            // while [100, 500, 900] is kept whole. Order and bounds are not checked.
            val normalizePriceRange = fun(range: UTSArray<Number>): UTSArray<Number> {
                val lowered = _uA<Number>()
                var index: Number = 0
                while(index < range.length){
                    lowered.push(range.get(index))
                    index++
                }
                return if (lowered.length >= 2) {
                    lowered
                } else {
                    _uA<Number>(
                        0,
                        2000
                    )
                }
            }
            // `priceRange` is not considered, so a price condition counts only when `hasPrice` is
            // set. A filter holding only the range [50, 100] with `hasPrice` null counts as empty.
            val isEmptyFilter = fun(filter: HistoryFilter): Boolean {
                return filter.venues.length <= 0 && "" == filter.startDate && "" == filter.endDate && filter.tags.length <= 0 && filter.moods.length <= 0 && filter.hasPrice == null
            }
            // 只保留当前可选项中存在的条件；全部为空时返回 null
            val applyAvailableFilter = fun(source: HistoryFilter?): HistoryFilter? {
                // A null source stays null, meaning no filter.
                val initial = source ?: return null
                val venues = _uA<String>()
                var index: Number = 0
                // Venues survive only when they are in the current venue options. Duplicates
                // collapse through `addUnique`.
                while(index < initial.venues.length){
                    val value = initial.venues.get(index)
                    if (venueOptions.value.includes(value)) {
                        addUnique(venues, value)
                    }
                    index++
                }
                val tags = _uA<String>()
                index = 0
                while(index < initial.tags.length){
                    val value = initial.tags.get(index)
                    // Tags are checked against the current tag options in the same way as venues.
                    if (tagOptions.value.includes(value)) {
                        addUnique(tags, value)
                    }
                    index++
                }
                val moods = _uA<String>()
                index = 0
                while(index < initial.moods.length){
                    // Moods are normalized before the membership test because `moodOptionNames`
                    // stores normalized names, and blanks are skipped.
                    val normalized = normalizeMoodName(initial.moods.get(index))
                    if ("" == normalized) {
                        index++
                        continue
                    }
                    if (moodOptionNames.value.includes(normalized)) {
                        addUnique(moods, normalized)
                    }
                    index++
                }
                // Dates and `hasPrice` pass through unchecked, and the price range is copied or
                // defaulted. Building a new `HistoryFilter` means later in-place edits, such as
                // those in `removeTag`, change this copy rather than the source's arrays.
                val priceRange = normalizePriceRange(initial.priceRange)
                val filter = HistoryFilter(venues, initial.startDate, initial.endDate, tags, moods, priceRange, initial.hasPrice)
                // When every condition was pruned away, null is returned, so callers treat the
                // result as no filter rather than an empty one.
                if (isEmptyFilter(filter)) {
                    return null
                }
                return filter
            }
            // Runs after fresh filter options arrive, so conditions whose options disappeared are
            // dropped. The filter may become null here, which hides the filter bar and the badge.
            val sanitizeCurrentFilter = fun(){
                currentFilter.value = applyAvailableFilter(currentFilter.value)
            }
            // 将 "yyyy.MM.dd" / "yyyy-MM-dd" 解析为时间戳，无效时返回 0
            val parseDateText = fun(text: String, endOfDay: Boolean): Number {
                // A blank date means no bound. `buildQuery` treats 0 the same way, so blank and
                // unparsable dates both leave that end of the range open.
                if (text == "") {
                    return 0
                }
                // Dots become dashes so both accepted separators follow one path. Text that
                // already contains a space is assumed to carry its own time.
                var normalized = text.replace(UTSRegExp("\\.", "g"), "-")
                if (!normalized.includes(" ")) {
                    if (endOfDay) {
                        // The end date gets the last second of the day, so records from that whole
                        // day fall inside the range; the start date gets midnight.
                        normalized = normalized + " 23:59:59"
                    } else {
                        normalized = normalized + " 00:00:00"
                    }
                }
                // Dashes are swapped for slashes before parsing, so "yyyy-MM-dd 00:00:00" is
                // parsed as "yyyy/MM/dd 00:00:00".
                val time = Date(normalized.replace(UTSRegExp("-", "g"), "/")).getTime()
                // An unparsable string gives NaN, which is mapped to 0 so callers can test for a
                // positive result.
                if (isNaN(time)) {
                    return 0
                }
                return time
            }
            // Turns `currentFilter` into a query. Every field left null means no condition on it;
            // limit, offset and the sort direction are always set.
            val buildQuery = fun(limit: Number, offset: Number): ExperienceHistoryQuery {
                var venues: UTSArray<String>? = null
                var startAt: Number? = null
                var endAt: Number? = null
                var tags: UTSArray<String>? = null
                var moods: UTSArray<String>? = null
                var priceRange: UTSArray<Number>? = null
                var hasPrice: Boolean? = null
                if (currentFilter.value != null) {
                    val active = currentFilter.value!!
                    // Venues and tags are sent as copies, and empty lists become null so an empty
                    // list never acts as a condition.
                    venues = if (active.venues.length > 0) active.venues.slice() else null
                    if (active.startDate != "") {
                        val parsedStart = parseDateText(active.startDate, false)
                        // Only a positive timestamp becomes a bound; 0 from a bad date leaves that
                        // end open.
                        if (parsedStart > 0) {
                            startAt = parsedStart
                        }
                    }
                    if (active.endDate != "") {
                        val parsedEnd = parseDateText(active.endDate, true)
                        if (parsedEnd > 0) {
                            endAt = parsedEnd
                        }
                    }
                    tags = if (active.tags.length > 0) active.tags.slice() else null
                    // Moods are expanded into all their stored spellings before being sent.
                    moods = if (active.moods.length > 0) expandMoodValues(active.moods) else null
                    // The price range is sent only together with a non-null `hasPrice`, so a range
                    // left from an earlier choice has no effect once `hasPrice` is cleared. When
                    // `hasPrice` is false, the range is still sent alongside it.
                    if (active.hasPrice != null) {
                        hasPrice = active.hasPrice
                        priceRange = normalizePriceRange(active.priceRange)
                    }
                }
                return ExperienceHistoryQuery(venues, startAt, endAt, tags, moods, priceRange, hasPrice, limit, offset, sortAscending.value)
            }
            // Converts each database row with `toHistoryRecord`, keeping the input order.
            val toHistoryRecordArray = fun(records: UTSArray<DbExperience>): UTSArray<HistoryRecord> {
                return records.map(fun(record: DbExperience): HistoryRecord {
                    return toHistoryRecord(record)
                }
                )
            }
            // Venues and tags are stored as received. Moods go through
            // `normalizeMoodOptionValues`, which orders them to match the full mood list.
            val applyFilterOptions = fun(data: ExperienceHistoryFilterOptions){
                venueOptions.value = data.venues
                tagOptions.value = data.tags
                moodOptionNames.value = normalizeMoodOptionValues(data.moods)
            }
            val applyStats = fun(stats: ExperienceHistoryStats){
                totalCount.value = stats.count
                totalAmount.value = stats.totalAmount
            }
            // Clears rows, counts and totals before a reload, so old results and an old "load
            // more" state are never shown next to a new filter or sort.
            val resetList = fun(){
                historyItems.value = _uA()
                loadedCount.value = 0
                totalCount.value = 0
                totalAmount.value = 0
                hasNextPage.value = false
            }
            // 重新加载筛选选项、统计与第一页
            val loadHistoryList = fun(): UTSPromise<Unit> {
                // Bumping the token first makes any load still in flight stale. Its results are
                // then discarded, and its `finally` block leaves the loading flags to this newer
                // load.
                return wrapUTSPromise(suspend w@{
                    loadToken = loadToken + 1
                    val token = loadToken
                    isLoading.value = true
                    isLoadingMore.value = false
                    // The list is emptied immediately, while the loading state covers the screen,
                    // so a reload always starts from an empty list.
                    resetList()
                    try {
                        // The options must be fetched before `sanitizeCurrentFilter`, because
                        // pruning checks the filter against these fresh lists.
                        applyFilterOptions(await(getExperienceHistoryFilterOptions()))
                        sanitizeCurrentFilter()
                        // The stats and the first page use the same query object, so the total
                        // count matches the rows that paging walks through.
                        val query = buildQuery(pageSize, 0)
                        val stats = await(getExperienceHistoryStats(query))
                        val records = await(getExperienceHistoryPage(query))
                        // A newer reload started while these awaits ran, so its results win and
                        // these are dropped without touching the state.
                        if (token != loadToken) {
                            return@w
                        }
                        applyStats(stats)
                        historyItems.value = toHistoryRecordArray(records)
                        loadedCount.value = historyItems.value.length
                        // For example, with a total of 75, the first page gives 30 < 75, so "load
                        // more" is shown. After two more pages, 75 < 75 is false and the list
                        // reports that everything is loaded.
                        hasNextPage.value = loadedCount.value < totalCount.value
                    } finally {
                        // The `finally` block also runs after the stale return above and after a
                        // failed request. The token check lets only the newest load clear
                        // `isLoading` and stamp `lastLoadTime`. A failure still marks the load as
                        // done and leaves the list empty.
                        if (token == loadToken) {
                            isLoading.value = false
                            hasLoadedOnce = true
                            lastLoadTime = Date.now()
                        }
                    }
                })
            }
            // 追加加载下一页
            val loadMoreHistory = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Skips the request during a full reload, while another page is loading, or
                    // when no further page exists. Repeated taps on the "load more" row are
                    // therefore harmless.
                    if (isLoading.value || isLoadingMore.value || !hasNextPage.value) {
                        return@w
                    }
                    // The token is captured but not bumped, so only a full reload can make this
                    // page stale. A page arriving after the list was reset is dropped instead of
                    // being appended to the new list.
                    val token = loadToken
                    isLoadingMore.value = true
                    try {
                        // The offset equals the number of rows already loaded. With 60 rows
                        // loaded, this requests rows 60 to 89.
                        val records = await(getExperienceHistoryPage(buildQuery(pageSize, loadedCount.value)))
                        if (token != loadToken) {
                            return@w
                        }
                        // `concat` builds a new array, and assigning it replaces the ref's value,
                        // so the list re-renders with the appended rows.
                        historyItems.value = historyItems.value.concat(toHistoryRecordArray(records))
                        loadedCount.value = historyItems.value.length
                        hasNextPage.value = loadedCount.value < totalCount.value
                    } finally {
                        // Unlike the full reload, this flag is cleared unconditionally, even on a
                        // stale or failed request, so "load more" can never stay stuck in its
                        // loading text.
                        isLoadingMore.value = false
                    }
                })
            }
            // The event payload is ignored; any ticket update triggers a full reload with the
            // current filter and sort. The same function value is passed to both `uni__on` and
            // `uni__off`, so unmounting removes exactly this listener.
            val onTicketUpdated = fun(_: UTSJSONObject){
                loadHistoryList()
            }
            onMounted(fun(){
                // Reads the query options of the page on top of the stack, which is this page
                // while it mounts.
                val pages = getCurrentPages()
                val options = pages.get(pages.length - 1).options
                if (options != null) {
                    // Starts from an empty filter with the default price range [0, 2000], the same
                    // default that `normalizePriceRange` uses. Each parameter below fills at most
                    // one condition with a single value.
                    val filter = HistoryFilter(_uA<String>(), "", "", _uA<String>(), _uA<String>(), _uA<Number>(0, 2000), null)
                    val venueParam = options["venues"] ?: ""
                    if (venueParam != "") {
                        // A decoding failure is swallowed and leaves that condition empty, so a
                        // malformed parameter never blocks the page from loading.
                        try {
                            val decoded = decodeURIComponent(venueParam) as String
                            if (decoded != "") {
                                filter.venues = _uA(decoded)
                            }
                        } catch (e: Throwable) {}
                    }
                    val moodParam = options["moods"] ?: ""
                    if (moodParam != "") {
                        try {
                            val decoded = decodeURIComponent(moodParam) as String
                            if (decoded != "") {
                                // Mood parameters are normalized so they match the normalized
                                // names in `moodOptionNames` during pruning.
                                val normalized = normalizeMoodName(decoded)
                                if (normalized != "") {
                                    filter.moods = _uA(normalized)
                                }
                            }
                        } catch (e: Throwable) {}
                    }
                    val tagParam = options["tagName"] ?: ""
                    if (tagParam != "") {
                        try {
                            val decoded = decodeURIComponent(tagParam) as String
                            if (decoded != "") {
                                filter.tags = _uA(decoded)
                            }
                        } catch (e: Throwable) {}
                    }
                    // This filter is stored even when no parameter matched. The first load's
                    // sanitize step turns an all-empty filter into null, and drops values missing
                    // from the options. For example, a `tagName` that is not in the tag options is
                    // removed.
                    currentFilter.value = filter
                }
                // The first load starts before the listener is registered. A ticket update
                // arriving in between then simply triggers another reload.
                loadHistoryList()
                uni__on("ticket-updated", onTicketUpdated)
            }
            )
            onShow(fun(){
                val now = Date.now()
                // Skips the reload before the first load has completed, since mount already loads,
                // and while a load is running. It also skips when the last load finished within
                // 800 ms: coming back 500 ms after a load does nothing, while 1000 ms after
                // reloads.
                if (hasLoadedOnce && !isLoading.value && now - lastLoadTime > 800) {
                    loadHistoryList()
                }
            }
            )
            onUnmounted(fun(){
                // Removes the listener registered on mount, so a destroyed page no longer reloads
                // on ticket updates.
                uni__off("ticket-updated", onTicketUpdated)
            }
            )
            // True only for a non-null filter with at least one condition. It drives the navbar
            // badge, the filter bar and the empty-state message.
            val hasActiveFilter = computed(fun(): Boolean {
                if (currentFilter.value == null) {
                    return false
                }
                return !isEmptyFilter(currentFilter.value!!)
            }
            )
            // The chip for the date range: both ends, the start only or the end only; "" without one.
            val dateFilterLabel = fun(filter: HistoryFilter): String {
                // For example, start "S" alone gives "S 起", end "E" alone gives "至 E", and both
                // give "S ~ E".
                if (filter.startDate != "" && filter.endDate != "") {
                    return filter.startDate + " ~ " + filter.endDate
                } else if (filter.startDate != "") {
                    return filter.startDate + " 起"
                } else if (filter.endDate != "") {
                    return "至 " + filter.endDate
                }
                return ""
            }
            // Builds the chip texts in a fixed order: venues, the date chip, tags, mood emojis,
            // then the price chip. `removeTag` later receives these same strings and works out
            // from the text alone which condition a chip belongs to.
            val activeFilterTags = computed(fun(): UTSArray<String> {
                val tags = _uA<String>()
                if (currentFilter.value != null) {
                    val filter = currentFilter.value!!
                    for(venue in resolveUTSValueIterator(filter.venues)){
                        tags.push(venue)
                    }
                    val dateLabel = dateFilterLabel(filter)
                    if (dateLabel != "") {
                        tags.push(dateLabel)
                    }
                    for(tag in resolveUTSValueIterator(filter.tags)){
                        tags.push(tag)
                    }
                    for(mood in resolveUTSValueIterator(filter.moods)){
                        // Moods are shown by their emoji. `removeTag` maps an emoji back through
                        // `getMoodValueByEmoji` to find the mood to remove.
                        tags.push(getMoodEmoji(mood))
                    }
                    if (filter.hasPrice == true) {
                        // Builds the price chip from the first two range entries, so [0, 2000]
                        // shows "¥0-2000". `removeTag` recognizes price chips by their leading
                        // "¥".
                        tags.push("¥" + filter.priceRange[0].toString(10) + "-" + filter.priceRange[1].toString(10))
                        return tags
                    }
                    if (filter.hasPrice == false) {
                        // When `hasPrice` is false, a fixed chip text is shown, and `removeTag`
                        // matches that exact text.
                        tags.push("无人民币金额")
                    }
                }
                return tags
            }
            )
            val sortLabel = computed(fun(): String {
                return if (sortAscending.value) "时间升序" else "时间降序"
            }
            )
            // The loading text takes priority, so the row reads "加载中..." even while a next page is
            // known to exist.
            val loadMoreText = computed(fun(): String {
                if (isLoadingMore.value) {
                    return "加载中..."
                }
                if (hasNextPage.value) {
                    return "加载更多"
                }
                return "已加载全部"
            }
            )
            val totalAmountText = computed(fun(): String {
                // Formats the total from the stats call; the render code shows it only when the
                // total is above zero.
                return formatMoneyAmountText(totalAmount.value)
            }
            )
            val openFilter = fun(){
                // Only opens the popup. The filter changes when the popup emits confirm or reset.
                filterVisible.value = true
            }
            val handleSortToggle = fun(){
                // A new sort order invalidates offset paging, so the list reloads from the first
                // page instead of appending.
                sortAscending.value = !sortAscending.value
                loadHistoryList()
            }
            val handleApplyFilter = fun(incoming: HistoryFilter){
                // The incoming filter is pruned against the current options before the reload. The
                // reload prunes it again after fetching fresh options.
                currentFilter.value = applyAvailableFilter(incoming)
                loadHistoryList()
            }
            val resetFilter = fun(){
                // Bound to the popup's reset event. It does the same as `clearAllFilters`, which
                // the filter bar uses.
                currentFilter.value = null
                loadHistoryList()
            }
            // 移除单个筛选标签；标签文本决定移除的条件类型
            val removeTag = fun(tag: String){
                // Does nothing without a filter. Otherwise it edits the current filter object in
                // place and checks the chip text against every category, so a text that matches,
                // say, both a venue and a tag removes it from both.
                if (currentFilter.value == null) {
                    return
                }
                val filter = currentFilter.value!!
                val venueIndex = filter.venues.indexOf(tag)
                if (venueIndex > -1) {
                    filter.venues.splice(venueIndex, 1)
                }
                val tagIndex = filter.tags.indexOf(tag)
                if (tagIndex > -1) {
                    filter.tags.splice(tagIndex, 1)
                }
                // This branch matches the exact date chip that activeFilterTags shows. Removing it
                // clears both dates.
                val dateLabel = dateFilterLabel(filter)
                if (dateLabel != "" && tag == dateLabel) {
                    filter.startDate = ""
                    filter.endDate = ""
                }
                // A non-empty result from the emoji lookup is taken to mean the chip was a mood.
                // An empty string means it was not, and the moods are left as they are.
                val moodValue = getMoodValueByEmoji(tag)
                if (moodValue != "") {
                    val moodIndex = filter.moods.indexOf(moodValue)
                    if (moodIndex > -1) {
                        filter.moods.splice(moodIndex, 1)
                    }
                }
                // Price chips are recognized by their leading "¥" or the exact no-amount text.
                // Clearing `hasPrice` drops the price condition, because `buildQuery` sends a
                // range only while `hasPrice` is set.
                if (tag.startsWith("¥") || tag === "无人民币金额") {
                    filter.hasPrice = null
                }
                // Reassigning the edited object makes the computeds that depend on the filter
                // re-evaluate. If no condition remains, the filter becomes null, which hides the
                // filter bar and the badge.
                currentFilter.value = filter
                if (!hasActiveFilter.value) {
                    currentFilter.value = null
                }
                // Every chip removal reloads from the first page with the reduced filter.
                loadHistoryList()
            }
            val clearAllFilters = fun(){
                // Bound to the "清空" action in the filter bar. It has the same effect as the
                // popup's reset.
                currentFilter.value = null
                loadHistoryList()
            }
            val handleRecordClick = fun(recordId: String){
                // The record id is URL-encoded, so ids containing reserved characters reach the
                // detail page intact as its `id` parameter.
                uni_navigateTo(NavigateToOptions(url = "/pages/content/detail?id=" + encodeURIComponent(recordId)))
            }
            val getThumbnailUrl = fun(cover: String): String {
                // Thin wrapper so the template calls the thumbnail helper by a local name. The
                // render code passes the record's cover image to it.
                return withTicketThumbnailImage(cover)
            }
            val getMoodAssetPath = fun(mood: String): String {
                // Thin wrapper around `getMoodImageUrl`, used for the mood badge image of each
                // row.
                return getMoodImageUrl(mood)
            }
            val isValidString = fun(value: String): Boolean {
                // A venue made only of whitespace counts as missing, so its row is hidden.
                return value.trim() != ""
            }
            // Render function, re-run whenever a ref or computed it reads changes. The shape is:
            // navbar, then a scroll area with filter bar, stats, list or placeholder, "load more"
            // row and footer, then the filter popup.
            return fun(): Any? {
                // The icon and navbar components are resolved on each render, and every icon and
                // the navbar below use them.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                // The root carries the theme class from `themeClass`, next to the fixed class
                // "page-root".
                return _cE("view", _uM("class" to _nC(_uA(
                    "page-root",
                    themeClass.value
                ))), _uA(
                    _cV(_component_x_navbar, _uM("title" to "票据历史", "bg-color" to pageBackground.value, "title-color" to titleColor.value, "title-font-size" to "18"), _uM("right" to withSlotCtx(fun(): UTSArray<Any> {
                        // The navbar's right slot holds the filter icon that opens the popup, and
                        // a red badge dot while a filter is active.
                        return _uA(
                            _cE("view", _uM("class" to "nav-right", "onClick" to openFilter), _uA(
                                _cV(_component_x_icon, _uM("name" to "filter-3-line", "font-size" to "22", "color" to iconColor.value), null, 8, _uA(
                                    "color"
                                )),
                                if (isTrue(hasActiveFilter.value)) {
                                    // The badge is only a visual marker; tapping anywhere in the
                                    // slot, badge included, calls `openFilter`.
                                    _cE("view", _uM("key" to 0, "class" to "filter-badge"))
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "bg-color",
                        "title-color"
                    )),
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            if (isTrue(hasActiveFilter.value)) {
                                // The filter bar shows one chip per entry of `activeFilterTags`,
                                // keyed by index, plus a "清空" action that clears every condition.
                                _cE("view", _uM("key" to 0, "class" to "filter-status-bar"), _uA(
                                    _cE("view", _uM("class" to "filter-tags-row"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(activeFilterTags.value, fun(tag, tagIndex, __index, _cached): Any {
                                            return _cE("view", _uM("key" to tagIndex, "class" to "active-filter-tag"), _uA(
                                                _cE("text", _uM("class" to "active-filter-text"), _tD(tag), 1),
                                                _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "14", "color" to "#2b6cee", "onClick" to fun(){
                                                    // Passes the chip's displayed text; `removeTag`
                                                    // infers from that text which condition to remove.
                                                    removeTag(tag)
                                                }), null, 8, _uA(
                                                    "onClick"
                                                ))
                                            ))
                                        }
                                        ), 128)
                                    )),
                                    _cE("view", _uM("class" to "clear-filter", "onClick" to clearAllFilters), _uA(
                                        _cE("text", _uM("class" to "clear-filter-text"), "清空")
                                    ))
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            _cE("view", _uM("class" to "stats-bar"), _uA(
                                _cE("view", _uM("class" to "stats-left"), _uA(
                                    _cE("text", _uM("class" to "stats-text"), "共 " + _tD(totalCount.value) + " 条记录", 1),
                                    if (totalAmount.value > 0) {
                                        // The approximate amount is shown only when the total is
                                        // above zero; a zero total hides this text entirely.
                                        _cE("text", _uM("key" to 0, "class" to "stats-amount"), "· 约 " + _tD(totalAmountText.value) + " 元", 1)
                                    } else {
                                        _cC("v-if", true)
                                    }
                                )),
                                _cE("view", _uM("class" to "sort-btn", "onClick" to handleSortToggle), _uA(
                                    _cE("text", _uM("class" to "sort-text"), _tD(sortLabel.value), 1),
                                    _cV(_component_x_icon, _uM("name" to if (sortAscending.value) {
                                        "arrow-up-line"
                                    } else {
                                        "arrow-down-line"
                                    }, "font-size" to "14", "color" to "rgba(26, 54, 93, 0.6)"), null, 8, _uA(
                                        "name"
                                    ))
                                ))
                            )),
                            if (isTrue(isLoading.value)) {
                                // During a full reload this placeholder replaces both the list and
                                // the empty state. Loading another page keeps the list visible and
                                // changes only the "load more" text.
                                _cE("view", _uM("key" to 1, "class" to "loading-state"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "loader-4-line", "font-size" to "32", "color" to "rgba(26, 54, 93, 0.24)")),
                                    _cE("text", _uM("class" to "loading-text"), "加载中...")
                                ))
                            } else {
                                // With no rows, the empty state is shown. Its message depends on
                                // whether a filter is active, so an empty filtered result reads
                                // differently from having no records at all.
                                if (historyItems.value.length > 0) {
                                    _cE("view", _uM("key" to 2, "class" to "history-list"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(historyItems.value, fun(item, __key, __index, _cached): Any {
                                            // Rows are keyed by record id, so appended pages keep
                                            // the existing rows' identity. Tapping a row opens its
                                            // detail page.
                                            return _cE("view", _uM("key" to item.id, "class" to "history-item", "onClick" to fun(){
                                                handleRecordClick(item.id)
                                            }), _uA(
                                                _cE("view", _uM("class" to "item-poster"), _uA(
                                                    _cE("image", _uM("class" to "poster-img", "src" to getThumbnailUrl(item.cover), "mode" to "aspectFill"), null, 8, _uA(
                                                        "src"
                                                    ))
                                                )),
                                                _cE("view", _uM("class" to "item-info"), _uA(
                                                    _cE("text", _uM("class" to "item-title"), _tD(item.title), 1),
                                                    _cE("view", _uM("class" to "item-meta"), _uA(
                                                        _cE("view", _uM("class" to "meta-row"), _uA(
                                                            _cV(_component_x_icon, _uM("name" to "calendar-line", "font-size" to "12", "color" to metaIconColor.value), null, 8, _uA(
                                                                "color"
                                                            )),
                                                            _cE("text", _uM("class" to "meta-text"), _tD(item.date), 1)
                                                        )),
                                                        if (isTrue(isValidString(item.venue))) {
                                                            // The venue row is shown only when the venue is not
                                                            // blank after trimming.
                                                            _cE("view", _uM("key" to 0, "class" to "meta-row"), _uA(
                                                                _cV(_component_x_icon, _uM("name" to "map-pin-line", "font-size" to "12", "color" to metaIconColor.value), null, 8, _uA(
                                                                    "color"
                                                                )),
                                                                _cE("text", _uM("class" to "meta-text"), _tD(item.venue), 1)
                                                            ))
                                                        } else {
                                                            _cC("v-if", true)
                                                        },
                                                        if (formatRecordPrice(item) != "") {
                                                            // `formatRecordPrice` runs twice per row, once for
                                                            // the condition and once for the text. The row is
                                                            // hidden when the record has neither a price nor a
                                                            // CNY price.
                                                            _cE("view", _uM("key" to 1, "class" to "meta-row"), _uA(
                                                                _cV(_component_x_icon, _uM("name" to "money-cny-circle-line", "font-size" to "12", "color" to metaIconColor.value), null, 8, _uA(
                                                                    "color"
                                                                )),
                                                                _cE("text", _uM("class" to "meta-text"), _tD(formatRecordPrice(item)), 1)
                                                            ))
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    )),
                                                    if ("" != item.comment) {
                                                        // The comment line appears only when the comment is
                                                        // a non-empty string; whitespace-only comments are
                                                        // still shown.
                                                        _cE("text", _uM("key" to 0, "class" to "item-comment"), _tD(item.comment), 1)
                                                    } else {
                                                        _cC("v-if", true)
                                                    },
                                                    _cE("view", _uM("class" to "item-footer"), _uA(
                                                        _cE("view", _uM("class" to "tag-list"), _uA(
                                                            _cE(Fragment, null, RenderHelpers.renderList(item.tags, fun(tag, tagIdx, __index, _cached): Any {
                                                                // Each of the record's tags becomes a small chip,
                                                                // keyed by its index.
                                                                return _cE("view", _uM("key" to tagIdx, "class" to "tag-item"), _uA(
                                                                    _cE("text", _uM("class" to "tag-text"), _tD(tag), 1)
                                                                ))
                                                            }
                                                            ), 128)
                                                        )),
                                                        if ("" != item.mood) {
                                                            // The mood badge shows an image from
                                                            // `getMoodAssetPath`, and it is omitted when the
                                                            // record has no mood.
                                                            _cE("view", _uM("key" to 0, "class" to "mood-badge"), _uA(
                                                                _cE("image", _uM("src" to getMoodAssetPath(item.mood), "style" to _nS(_uM("width" to "16px", "height" to "16px")), "mode" to "aspectFit"), null, 12, _uA(
                                                                    "src"
                                                                ))
                                                            ))
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    ))
                                                ))
                                            ), 8, _uA(
                                                "onClick"
                                            ))
                                        }
                                        ), 128)
                                    ))
                                } else {
                                    // Empty-state messages: "没有符合筛选条件的记录" while a filter is
                                    // active, "还没有任何票据记录" otherwise.
                                    _cE("view", _uM("key" to 3, "class" to "empty-state"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "inbox-line", "font-size" to "64", "color" to "rgba(26, 54, 93, 0.2)")),
                                        _cE("text", _uM("class" to "empty-title"), "暂无记录"),
                                        _cE("text", _uM("class" to "empty-desc"), _tD(if (hasActiveFilter.value) "没有符合筛选条件的记录" else "还没有任何票据记录"), 1)
                                    ))
                                }
                            },
                            if (historyItems.value.length > 0) {
                                // The row is shown whenever the list has rows, even after
                                // everything is loaded. In that case its text reads "已加载全部" and a
                                // tap is ignored by the guard in `loadMoreHistory`.
                                _cE("view", _uM("key" to 4, "class" to "load-more-row", "onClick" to loadMoreHistory), _uA(
                                    _cE("text", _uM("class" to "load-more-text"), _tD(loadMoreText.value), 1)
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (historyItems.value.length > 0) {
                                // Decorative footer, shown only under a non-empty list.
                                _cE("view", _uM("key" to 5, "class" to "footer-decoration"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "book-open-line", "font-size" to "14", "color" to "rgba(26, 54, 93, 0.1)")),
                                    _cE("text", _uM("class" to "footer-text"), "观演票夹")
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ))
                    )),
                    _cV(unref(GenPagesContentComponentsPopupFilterClass), _uM("modelValue" to filterVisible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                        // The popup's visibility is bound both ways through `filterVisible`. It
                        // receives the current filter and the option lists. Confirm applies the
                        // popup's filter, and reset clears the filter; both lead to a reload.
                        filterVisible.value = `$event`
                    }
                    , "initial-filter" to currentFilter.value, "venue-options" to venueOptions.value, "tag-options" to tagOptions.value, "mood-options" to moodOptions.value, "onConfirm" to handleApplyFilter, "onReset" to resetFilter), null, 8, _uA(
                        "modelValue",
                        "onUpdate:modelValue",
                        "initial-filter",
                        "venue-options",
                        "tag-options",
                        "mood-options"
                    ))
                ), 2)
            }
        }
        /**
         * Normalized once on first access from `styles0` and then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a new map on every read, but only the lazy `styles` reads it. Most
         * colors are given as `var(--...)` references rather than literal values.
         */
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
                    "page-container" to _pS(_uM(
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%"
                    )),
                    "page-content" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column",
                        "paddingBottom" to 20
                    )),
                    "nav-right" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "paddingTop" to 8,
                        "paddingRight" to 8,
                        "paddingBottom" to 8,
                        "paddingLeft" to 8,
                        "position" to "relative"
                    )),
                    "filter-badge" to _pS(_uM(
                        "position" to "absolute",
                        "top" to 6,
                        "right" to 6,
                        "width" to 8,
                        "height" to 8,
                        "borderTopLeftRadius" to 4,
                        "borderTopRightRadius" to 4,
                        "borderBottomRightRadius" to 4,
                        "borderBottomLeftRadius" to 4,
                        "backgroundColor" to "#e53e3e"
                    )),
                    "filter-status-bar" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "paddingTop" to 12,
                        "paddingRight" to 20,
                        "paddingBottom" to 12,
                        "paddingLeft" to 20,
                        "backgroundColor" to "var(--input-bg)",
                        "borderBottomWidth" to 1,
                        "borderBottomStyle" to "solid",
                        "borderBottomColor" to "var(--border-color)"
                    )),
                    "filter-tags-row" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "flexWrap" to "wrap",
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%"
                    )),
                    "active-filter-tag" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "backgroundColor" to "var(--input-bg)",
                        "borderTopLeftRadius" to 14,
                        "borderTopRightRadius" to 14,
                        "borderBottomRightRadius" to 14,
                        "borderBottomLeftRadius" to 14,
                        "paddingTop" to 4,
                        "paddingRight" to 10,
                        "paddingBottom" to 4,
                        "paddingLeft" to 10,
                        "marginRight" to 8,
                        "marginBottom" to 4,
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
                        "borderLeftColor" to "var(--border-color)"
                    )),
                    "active-filter-text" to _pS(_uM(
                        "fontSize" to 12,
                        "color" to "var(--primary-color)",
                        "marginRight" to 4
                    )),
                    "clear-filter" to _pS(_uM(
                        "paddingTop" to 4,
                        "paddingRight" to 8,
                        "paddingBottom" to 4,
                        "paddingLeft" to 8
                    )),
                    "clear-filter-text" to _pS(_uM(
                        "fontSize" to 12,
                        "color" to "var(--text-third)"
                    )),
                    "stats-bar" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "justifyContent" to "space-between",
                        "paddingTop" to 12,
                        "paddingRight" to 20,
                        "paddingBottom" to 12,
                        "paddingLeft" to 20
                    )),
                    "stats-left" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center"
                    )),
                    "stats-text" to _pS(_uM(
                        "fontSize" to 12,
                        "color" to "var(--text-third)"
                    )),
                    "stats-amount" to _pS(_uM(
                        "fontSize" to 12,
                        "color" to "var(--primary-color)",
                        "marginLeft" to 4,
                        "opacity" to 0.8
                    )),
                    "sort-btn" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center"
                    )),
                    "sort-text" to _pS(_uM(
                        "fontSize" to 12,
                        "color" to "var(--text-sub)",
                        "marginRight" to 4
                    )),
                    "loading-state" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column",
                        "alignItems" to "center",
                        "justifyContent" to "center",
                        "paddingTop" to 72,
                        "paddingRight" to 32,
                        "paddingBottom" to 72,
                        "paddingLeft" to 32
                    )),
                    "loading-text" to _pS(_uM(
                        "fontSize" to 13,
                        "color" to "var(--text-third)",
                        "marginTop" to 12
                    )),
                    "history-list" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column",
                        "paddingTop" to 0,
                        "paddingRight" to 20,
                        "paddingBottom" to 0,
                        "paddingLeft" to 20
                    )),
                    "history-item" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "flex-start",
                        "paddingBottom" to 16,
                        "marginBottom" to 16,
                        "borderBottomWidth" to 1,
                        "borderBottomStyle" to "solid",
                        "borderBottomColor" to "var(--divider-color)"
                    )),
                    "item-poster" to _pS(_uM(
                        "width" to 80,
                        "height" to 80,
                        "borderTopLeftRadius" to 8,
                        "borderTopRightRadius" to 8,
                        "borderBottomRightRadius" to 8,
                        "borderBottomLeftRadius" to 8,
                        "overflow" to "hidden",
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
                        "marginRight" to 16,
                        "marginTop" to 4
                    )),
                    "poster-img" to _pS(_uM(
                        "width" to 80,
                        "height" to 80
                    )),
                    "item-info" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column",
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%"
                    )),
                    "item-title" to _pS(_uM(
                        "fontSize" to 15,
                        "fontWeight" to "700",
                        "color" to "var(--text-main)",
                        "marginBottom" to 4
                    )),
                    "item-meta" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column",
                        "marginBottom" to 6
                    )),
                    "meta-row" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "marginTop" to 2
                    )),
                    "meta-text" to _pS(_uM(
                        "fontSize" to 10,
                        "color" to "var(--text-third)",
                        "marginLeft" to 6
                    )),
                    "item-comment" to _pS(_uM(
                        "fontSize" to 11,
                        "color" to "var(--text-sub)",
                        "lineHeight" to "16px",
                        "marginBottom" to 8
                    )),
                    "item-footer" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "alignItems" to "center",
                        "justifyContent" to "space-between"
                    )),
                    "tag-list" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "flexWrap" to "wrap",
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%"
                    )),
                    "tag-item" to _pS(_uM(
                        "backgroundColor" to "var(--input-bg)",
                        "borderTopLeftRadius" to 12,
                        "borderTopRightRadius" to 12,
                        "borderBottomRightRadius" to 12,
                        "borderBottomLeftRadius" to 12,
                        "paddingTop" to 2,
                        "paddingRight" to 8,
                        "paddingBottom" to 2,
                        "paddingLeft" to 8,
                        "marginRight" to 6,
                        "marginBottom" to 4,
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
                        "borderLeftColor" to "var(--border-color)"
                    )),
                    "tag-text" to _pS(_uM(
                        "fontSize" to 9,
                        "fontWeight" to "400",
                        "color" to "var(--primary-color)"
                    )),
                    "mood-badge" to _pS(_uM(
                        "paddingTop" to 0,
                        "paddingRight" to 4,
                        "paddingBottom" to 0,
                        "paddingLeft" to 4
                    )),
                    "mood-emoji-small" to _pS(_uM(
                        "fontSize" to 16
                    )),
                    "load-more-row" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "justifyContent" to "center",
                        "paddingTop" to 8,
                        "paddingRight" to 20,
                        "paddingBottom" to 4,
                        "paddingLeft" to 20
                    )),
                    "load-more-text" to _pS(_uM(
                        "fontSize" to 12,
                        "color" to "var(--text-third)"
                    )),
                    "empty-state" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column",
                        "alignItems" to "center",
                        "justifyContent" to "center",
                        "paddingTop" to 80,
                        "paddingRight" to 32,
                        "paddingBottom" to 80,
                        "paddingLeft" to 32
                    )),
                    "empty-title" to _pS(_uM(
                        "fontSize" to 18,
                        "fontWeight" to "700",
                        "color" to "var(--text-main)",
                        "marginTop" to 16,
                        "marginBottom" to 8
                    )),
                    "empty-desc" to _pS(_uM(
                        "fontSize" to 14,
                        "color" to "var(--text-third)",
                        "textAlign" to "center"
                    )),
                    "footer-decoration" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column",
                        "alignItems" to "center",
                        "paddingTop" to 32,
                        "paddingRight" to 0,
                        "paddingBottom" to 32,
                        "paddingLeft" to 0,
                        "opacity" to 0.1
                    )),
                    "footer-text" to _pS(_uM(
                        "fontSize" to 9,
                        "fontWeight" to "700",
                        "color" to "var(--text-third)",
                        "letterSpacing" to 3,
                        "marginTop" to 8
                    ))
                )
            }
        /**
         * Component options: attribute inheritance is on, and no injects, emits or props are
         * declared.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        /**
         * No locally registered components. The icon and navbar are resolved by name in the render
         * function, and the popup class is referenced directly.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
