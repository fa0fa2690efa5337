/*
 * Builds the whole search page inside one setup closure. Typing updates keyword, and doSearch
 * saves the trimmed word and stores it as searchedKeyword. It then starts runSearch without
 * awaiting it, handing over the result refs, the isSearching flag and the helpers buildTagList,
 * resolveOcrHit, splitHighlight and buildSubtitle. An empty word also reloads recommendedList
 * through loadDefaultHints, with appendUniqueHint as the way to add chips. The render function
 * chooses among hints, searching, empty and results views by searchedKeyword, isSearching and
 * hasResults. The constructor forwards page lifecycle events to the global emitter and records
 * scroll and load state in xProvitae.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Set

/**
 * Search over the local records (/pages/search/search): a keyword finds records by title, notes,
 * recognised ticket text, venue and tags (runSearch), lists the tags of the hits that the keyword
 * names and the first hit found only in a ticket's text; with no keyword the page suggests recent
 * keywords, the most used tags and venues (loadDefaultHints).
 */
open class GenPagesSearchSearch : Page {
    /**
     * Each lifecycle hook rebroadcasts its event through the global emitter. The scroll, load and
     * ready hooks also record state in xProvitae.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // Stored before the page-stack check, so the offset is kept even when no page is on
            // the stack.
            xProvitae.scrollTop = options.scrollTop
            val pages = getCurrentPages()
            // Guards the pages[pages.length - 1] lookup below, which would use index -1 on an
            // empty stack.
            if (numberEquals(pages.length, 0)) {
                return
            }
            // The payload carries the route of the top page, so listeners can tell which page
            // scrolled.
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to pages[pages.length - 1].route))
        }, __ins)
        onResize(fun(_: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // Copies the options into a plain object through a JSON round trip. If parsing gives
            // null, an empty object is stored instead.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun(){})
        }, __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }, __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // pageReady becomes true only after the onReady event has been emitted.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }, __ins)
    }
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        // Taken from xConfig.i18n when the page data is created. The cast throws if that value is
        // not a Tmui4xI18nTml.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        var setup: (__props: GenPagesSearchSearch) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesSearchSearch
            val _cache = __ins.renderCache
            val themeClass = computed(fun(): String {
                // Any setting other than exactly "dark" gives the light theme class.
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            })
            val accentColor = computed(fun(): String {
                // Colours the search button and the highlighted part of each result title.
                return xStore.xConfig.color
            })
            val createEmptyOcrData = fun(): OcrData {
                // All six fields start empty. An empty id is what hasResults and the render treat
                // as "no ticket-text hit".
                return OcrData("", "", "", "", "", "")
            }
            // Bound to the input and updated on every keystroke, unlike searchedKeyword, which
            // changes only in doSearch.
            val keyword = ref("")
            // The keyword the shown results belong to ("" before any search).
            val searchedKeyword = ref("")
            // Rows of the results list; the render reads id, image, highlight, rest and subtitle
            // from each.
            val keywordList = ref(_uA<KeywordItem>())
            val tagList = ref(_uA<TagItem>())
            val ocrData = ref(createEmptyOcrData())
            // Decides whether the searching text replaces the results. Setup never writes it; it
            // is handed to runSearch.
            val isSearching = ref(false)
            // Chips for the hint view, filled by loadDefaultHints through appendUniqueHint.
            val recommendedList = ref(_uA<HistoryItem>())
            val pad2 = fun(value: Number): String {
                // Pads to two digits: 3 gives "03", and 12 stays "12".
                return if (value < 10) "0" + value.toString(10) else value.toString(10)
            }
            val venueOf = fun(item: DbExperience): String {
                // Uses theaterName when it is neither null nor "". Otherwise it uses theaterId, or
                // "" when that is null too.
                return if (item.theaterName != null && item.theaterName != "") item.theaterName!! else (item.theaterId ?: "")
            }
            val dateOf = fun(item: DbExperience): String {
                // getMonth counts from 0, hence the + 1. A show on 5 March has month 2 and prints
                // as "2025.03.05" for that year.
                val date = Date(item.showTime)
                return date.getFullYear().toString(10) + "." + pad2(date.getMonth() + 1) + "." + pad2(date.getDate())
            }
            // "2025.03.05 · venue", or only the date without a venue.
            val buildSubtitle = fun(item: DbExperience): String {
                val venue = venueOf(item)
                return if (venue != "") dateOf(item) + " · " + venue else dateOf(item)
            }
            // The title cut after the keyword's first occurrence (case aside): the first part is
            // shown highlighted. A title without it is all second part.
            val splitHighlight = fun(text: String, word: String): UTSArray<String> {
                // The index is found in lowercased text but cuts the original text, which relies
                // on lowercasing keeping the length. For example, "Hamlet Live" with "LET" gives
                // index 3, end 6, and the parts "Hamlet" and " Live".
                val index = text.toLowerCase().indexOf(word.trim().toLowerCase())
                // A blank keyword is handled like a missing one.
                if (word.trim() == "" || index < 0) {
                    return _uA("", text)
                }
                // end uses the trimmed keyword's length, so spaces around the keyword do not widen
                // the highlight.
                val end = index + word.trim().length
                return _uA(text.substring(0, end), text.substring(end))
            }
            // The tags of the hits whose name holds the keyword, once each.
            val buildTagList = fun(experienceList: UTSArray<DbExperience>) {
                // Reads keyword.value, the current input, and lowercases it so tag matching
                // ignores case.
                val word = keyword.value.trim().toLowerCase()
                val tags = _uA<TagItem>()
                for (item in experienceList) {
                    // A hit whose tags are null adds nothing.
                    for (tag in item.tags ?: _uA<DbTag>()) {
                        // The check on id keeps the first name seen for each tag. Later hits with
                        // the same id are skipped, so the list order follows the order of the
                        // hits.
                        if (tag.name.toLowerCase().includes(word) && !tags.some(fun(kept: TagItem): Boolean { return kept.id == tag.id })) {
                            tags.push(TagItem(id = tag.id, text = tag.name))
                        }
                    }
                }
                // Assigned in one step, so the render sees only the finished list.
                tagList.value = tags
            }
            // The first hit that only its recognised ticket text matched, shown as that ticket.
            val resolveOcrHit = fun(experienceList: UTSArray<DbExperience>, word: String) {
                val lower = word.trim().toLowerCase()
                // find stops at the first qualifying record in list order, so at most one
                // ticket-text card is shown.
                val hit = experienceList.find(fun(item: DbExperience): Boolean {
                    val ocrText = (item.ocrText ?: "").toLowerCase()
                    // A missing ocrText counts as empty. A record whose title also contains the
                    // word does not qualify.
                    return ocrText.includes(lower) && !item.title.toLowerCase().includes(lower)
                })
                if (hit == null) {
                    // No qualifying record resets the card, so a card from the previous search
                    // does not linger.
                    ocrData.value = createEmptyOcrData()
                    return
                }
                // The cover falls back from a non-empty coverImage, to the first photo, to
                // /static/logo.png.
                val cover = if (hit.coverImage != null && hit.coverImage != "") hit.coverImage!! else if (hit.photos != null && hit.photos!!.length > 0) hit.photos!![0] else "/static/logo.png"
                // A missing seat becomes "". The render still joins it with spaces after the date
                // and the location.
                ocrData.value = OcrData(hit.id, cover, hit.title, dateOf(hit), venueOf(hit), hit.seat ?: "")
            }
            // Adds one hint chip unless its trimmed title is blank or already in seen.
            val appendUniqueHint = fun(list: UTSArray<HistoryItem>, seen: Set<String>, title: String, icon: String) {
                // Compares trimmed text, so " Hamlet" and "Hamlet" count as one chip.
                val text = title.trim()
                if (text == "" || seen.has(text)) {
                    return
                }
                // The caller's seen set spans every call that shares it, so duplicates are dropped
                // across categories, not just within one.
                seen.add(text)
                // The icon is stored as type. The render shows a pin for "location" and the
                // history icon for anything else.
                list.push(HistoryItem(text = text, type = icon))
            }
            val reloadHints = fun() {
                // The promise is not awaited, so the hints appear in a later render.
                wrapUTSPromise(suspend {
                    loadDefaultHints(recommendedList, appendUniqueHint)
                })
            }
            val doSearch = fun() {
                // The trimmed word is what gets saved, searched and shown.
                val word = keyword.value.trim()
                saveSearchKeyword(word)
                // Set before the asynchronous search starts, so the next render already switches
                // views by this word.
                searchedKeyword.value = word
                wrapUTSPromise(suspend {
                    // runSearch gets every ref and helper it fills or calls; nothing here waits
                    // for it to finish.
                    runSearch(word, keywordList, tagList, ocrData, createEmptyOcrData, isSearching, buildTagList, resolveOcrHit, splitHighlight, buildSubtitle)
                })
                // An empty word still runs runSearch. The hints are reloaded because an empty
                // searchedKeyword brings the hint view back.
                if (word == "") {
                    reloadHints()
                }
            }
            val onKeywordInput = fun(event: UniInputEvent) {
                // A keystroke only updates keyword. A search otherwise waits for the confirm key
                // or the search button.
                keyword.value = event.detail.value
                // Clearing the keyword goes back to the hints.
                if (keyword.value.trim() == "") {
                    doSearch()
                }
            }
            val onHintTap = fun(item: HistoryItem) {
                // Puts the hint text in the field before searching, so the input and the results
                // show the same word.
                keyword.value = item.text
                doSearch()
            }
            val onClearHistory = fun() {
                // The chips are rebuilt right after the history is cleared.
                clearSearchHistory()
                reloadHints()
            }
            val onRecordTap = fun(id: String) {
                // The id is URI-encoded so that characters such as & or ? cannot break the query
                // string.
                uni_navigateTo(NavigateToOptions(url = "/pages/content/detail?id=" + encodeURIComponent(id)))
            }
            val onTagTap = fun(tag: TagItem) {
                // The list page is opened by tag name, not by tag id.
                uni_navigateTo(NavigateToOptions(url = "/pages/content/list?tagName=" + encodeURIComponent(tag.text)))
            }
            val onCancel = fun() {
                // Empty options go back the default single page.
                uni_navigateBack(NavigateBackOptions())
            }
            val hasResults = computed(fun(): Boolean {
                // True when any of the three result kinds is present. An empty ocrData id means
                // there is no ticket-text hit.
                return keywordList.value.length > 0 || tagList.value.length > 0 || ocrData.value.id != ""
            })
            onLoad(fun(_: OnLoadOptions) {
                // Loads the hints on page load. This onLoad is registered in addition to the
                // constructor's, which handles xProvitae and the global event.
                reloadHints()
            })
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
                    _cE("view", _uM("class" to "search-bar"), _uA(
                        _cV(_component_x_icon, _uM("name" to "search-line", "font-size" to "18", "color" to "#94a3b8")),
                        _cE("input", _uM("id" to "search-input", "class" to "search-input", "value" to keyword.value, "confirm-type" to "search", "onInput" to onKeywordInput, "onConfirm" to doSearch, "placeholder" to "搜索剧目、场馆、标签、观后感"), null, 40, _uA("value")),
                        _cE("text", _uM("id" to "search-btn", "class" to "search-btn", "style" to _nS(_uM("color" to accentColor.value)), "onClick" to doSearch), "搜索", 4),
                        _cE("text", _uM("class" to "search-cancel", "onClick" to onCancel), "取消")
                    )),
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        if (searchedKeyword.value == "") {
                            // Shown whenever the last searched word is empty, including before any
                            // search.
                            _cE("view", _uM("key" to 0, "class" to "hint-section"), _uA(
                                _cE("view", _uM("class" to "hint-header"), _uA(
                                    _cE("text", _uM("class" to "hint-title"), "搜索建议"),
                                    _cE("text", _uM("id" to "hint-clear", "class" to "hint-clear", "onClick" to onClearHistory), "清空历史")
                                )),
                                if (recommendedList.value.length > 0) {
                                    // Chips are keyed by index, so a rebuilt list reuses chip
                                    // nodes by position.
                                    _cE("view", _uM("key" to 0, "class" to "hint-list"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(recommendedList.value, fun(item, index, __index, _cached): Any {
                                            return _cE("view", _uM("key" to index, "class" to "hint-item", "onClick" to fun() {
                                                onHintTap(item)
                                            }), _uA(
                                                _cV(_component_x_icon, _uM("name" to (if (item.type == "location") "map-pin-line" else "history-line"), "font-size" to "14", "color" to "#94a3b8"), null, 8, _uA("name")),
                                                _cE("text", _uM("class" to "hint-text"), _tD(item.text), 1)
                                            ), 8, _uA("onClick"))
                                        }), 128)
                                    ))
                                } else {
                                    _cE("text", _uM("key" to 1, "class" to "empty-text"), "暂无搜索建议")
                                }
                            ))
                        } else {
                            // isSearching is checked before hasResults, so the searching text
                            // replaces any earlier results while a search runs.
                            if (isSearching.value) {
                                _cE("text", _uM("key" to 1, "class" to "empty-text"), "搜索中...")
                            } else {
                                if (!hasResults.value) {
                                    // The message quotes searchedKeyword, not whatever is in the
                                    // input now.
                                    _cE("view", _uM("key" to 2, "class" to "empty-state"), _uA(
                                        _cE("text", _uM("class" to "empty-title"), "没有找到相关记录"),
                                        _cE("text", _uM("class" to "empty-text"), _tD("换个关键词试试：" + searchedKeyword.value), 1)
                                    ))
                                } else {
                                    // Results appear in this order: related tags, then the
                                    // ticket-text card, then the record count and rows.
                                    _cE("view", _uM("key" to 3, "class" to "result-section"), _uA(
                                        if (tagList.value.length > 0) {
                                            _cE("view", _uM("key" to 0, "class" to "result-tags"), _uA(
                                                _cE("text", _uM("class" to "result-title"), "相关标签"),
                                                _cE(Fragment, null, RenderHelpers.renderList(tagList.value, fun(tag, __key, __index, _cached): Any {
                                                    // Tags are keyed by id; buildTagList keeps ids
                                                    // unique, so the keys do not clash.
                                                    return _cE("text", _uM("key" to tag.id, "class" to "result-tag", "onClick" to fun() {
                                                        onTagTap(tag)
                                                    }), _tD("#" + tag.text), 9, _uA("onClick"))
                                                }), 128)
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        if (ocrData.value.id != "") {
                                            // Tapping the ticket-text card opens the same detail
                                            // page as a result row, by its id.
                                            _cE("view", _uM("key" to 1, "class" to "ocr-hit", "onClick" to fun() {
                                                onRecordTap(ocrData.value.id)
                                            }), _uA(
                                                _cE("text", _uM("class" to "result-title"), "票面文字命中"),
                                                _cE("image", _uM("class" to "ocr-image", "src" to ocrData.value.imageUrl, "mode" to "aspectFill"), null, 8, _uA("src")),
                                                _cE("text", _uM("class" to "result-item-title"), _tD(ocrData.value.title), 1),
                                                _cE("text", _uM("class" to "result-item-sub"), _tD(ocrData.value.date + " " + ocrData.value.location + " " + ocrData.value.seat), 1)
                                            ), 8, _uA("onClick"))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        _cE("text", _uM("class" to "result-title"), _tD("票据（" + keywordList.value.length.toString(10) + "）"), 1),
                                        _cE(Fragment, null, RenderHelpers.renderList(keywordList.value, fun(item, __key, __index, _cached): Any {
                                            // Rows are keyed by record id. The count above covers
                                            // keywordList only, not the tags or the ticket-text
                                            // card.
                                            return _cE("view", _uM("key" to item.id, "class" to "result-item", "onClick" to fun() {
                                                onRecordTap(item.id)
                                            }), _uA(
                                                _cE("image", _uM("class" to "result-image", "src" to withTicketThumbnailImage(item.image), "mode" to "aspectFill"), null, 8, _uA("src")),
                                                _cE("view", _uM("class" to "result-info"), _uA(
                                                    _cE("view", _uM("class" to "result-item-title-row"), _uA(
                                                        _cE("text", _uM("class" to "result-item-highlight", "style" to _nS(_uM("color" to accentColor.value))), _tD(item.highlight), 5),
                                                        _cE("text", _uM("class" to "result-item-title"), _tD(item.rest), 1)
                                                    )),
                                                    _cE("text", _uM("class" to "result-item-sub"), _tD(item.subtitle), 1)
                                                ))
                                            ), 8, _uA("onClick"))
                                        }), 128)
                                    ))
                                }
                            }
                        }
                    ))
                ), 2)
            }
        }
        /**
         * Normalised from styles0 once, on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Result thumbnails are 56 by 56, and the ticket-text image is 120 by 80.
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "search-bar" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 10, "paddingRight" to 16, "paddingBottom" to 10, "paddingLeft" to 16)), "search-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 15, "marginLeft" to 8, "color" to "var(--text-main)")), "search-btn" to _pS(_uM("fontSize" to 14, "marginLeft" to 12)), "search-cancel" to _pS(_uM("fontSize" to 14, "marginLeft" to 12, "color" to "var(--text-sub)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "hint-section" to _pS(_uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16)), "hint-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "marginBottom" to 8)), "hint-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)")), "hint-clear" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)")), "hint-list" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "hint-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6, "paddingLeft" to 12, "marginRight" to 8, "marginBottom" to 8, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "var(--input-bg)")), "hint-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "marginLeft" to 4)), "empty-state" to _pS(_uM("display" to "flex", "alignItems" to "center", "paddingTop" to 48)), "empty-title" to _pS(_uM("fontSize" to 15, "color" to "var(--text-main)")), "empty-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)", "marginTop" to 8)), "result-section" to _pS(_uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)), "result-title" to _pS(_uM("fontSize" to 13, "fontWeight" to "700", "color" to "var(--text-sub)", "marginTop" to 12, "marginBottom" to 8)), "result-tags" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "result-tag" to _pS(_uM("fontSize" to 13, "color" to "var(--primary-color)", "marginRight" to 12)), "ocr-hit" to _pS(_uM("paddingBottom" to 8)), "ocr-image" to _pS(_uM("width" to 120, "height" to 80, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "result-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "paddingTop" to 8, "paddingBottom" to 8)), "result-image" to _pS(_uM("width" to 56, "height" to 56, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6)), "result-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to 12)), "result-item-title-row" to _pS(_uM("display" to "flex", "flexDirection" to "row")), "result-item-highlight" to _pS(_uM("fontSize" to 15, "fontWeight" to "700")), "result-item-title" to _pS(_uM("fontSize" to 15, "color" to "var(--text-main)")), "result-item-sub" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginTop" to 4)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The page declares no events of its own; it reports lifecycle events through the global
         * emitter.
         */
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
