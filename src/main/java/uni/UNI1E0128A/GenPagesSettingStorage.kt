/*
 * Renders a storage settings page that lists cleanable local caches, offers a one-click clear, and
 * keeps three repair actions in a section opened by a toggle. The constructor re-broadcasts page
 * lifecycle events as global events. The setup function keeps a summary ref plus four task flags,
 * and a combined busy flag gates the clear and repair actions. Each such action runs from a
 * request or confirm function to a modal dialog, then to a wrapper that passes the flag refs and
 * refreshSummary to a package-level function of the same name. The summary reloads on mount and on
 * each show, but only after ensureSession reports a session.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.showModal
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
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult

/**
 * Page component whose constructor wires lifecycle hooks; apart from i18n, all page state lives in
 * the closures built by the companion setup function.
 */
open class GenPagesSettingStorage : Page {
    /**
     * Each hook is registered against __ins so it is bound to this page instance, and each one
     * re-broadcasts its event through `$emit` under a fixed name, so code outside the page can
     * react without holding a reference to it.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(evt: OnPageScrollOptions){
            // The offset is stored before the stack check, so xProvitae.scrollTop updates even
            // when no page is found.
            xProvitae.scrollTop = evt.scrollTop
            val pages = getCurrentPages()
            // With an empty stack, pages.length - 1 would be -1, so the emit is skipped.
            if (numberEquals(pages.length, 0)) {
                return
            }
            // The last entry of getCurrentPages is the top-most page; its route is sent with the
            // offset, for example top 120 together with that page's route.
            val page = pages[pages.length - 1]
            `$emit`("onPageScroll", _uO(
                "top" to evt.scrollTop,
                "page" to page.route
            ))
        }
        , __ins)
        onResize(fun(_: OnResizeOptions){
            // The payload is an empty function, so listeners receive no resize data.
            `$emit`("onResize", fun() {})
        }
        , __ins)
        onLoad(fun(opts: OnLoadOptions){
            // Round-tripping through JSON.stringify and JSON.parseObject turns the options into a
            // plain object; if parsing yields null, the empty _uO() is stored instead, and the
            // `!!` throws if stringify returns null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(opts)!!) ?: _uO()
            `$emit`("onLoad", fun() {})
        }
        , __ins)
        onPageHide(fun(){
            `$emit`("onHide", fun() {})
        }
        , __ins)
        onReady(fun(){
            `$emit`("onReady", fun() {})
            // The flag is set only after the onReady event has been emitted.
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun(){
            `$emit`("onShow", fun() {})
        }
        , __ins)
    }
    /**
     * Reactive data holds the single key i18n, read from xConfig.i18n; the cast throws if that
     * value is not a Tmui4xI18nTml.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    /**
     * Delegates to `$data`, so reads and writes go through the map that data() returns.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    companion object {
        /**
         * Runs once per instance; the refs and closures below form the page state, and the lambda
         * it returns is the render function that reads them on every render.
         */
        var setup = fun(__props: GenPagesSettingStorage): Any {
            val __instance = getCurrentInstance()!!
            val _ctx = __instance.proxy as GenPagesSettingStorage
            val _cache = __instance.renderCache
            // Starting value for summary: no items, zero active items and a placeholder text, so
            // the first render has data before refreshStorageSummary finishes.
            val createEmptySummary = fun(): StorageCleanupSummary {
                return StorageCleanupSummary(UTSArray(), 0, "暂无可清理内容")
            }
            // Only the exact value "dark" selects theme-dark; any other value, including an empty
            // one, gives theme-light, and the ".theme-dark " style entries apply only under the
            // dark class.
            val pageClass = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            })
            // refreshStorageSummary writes into this ref, and the item list, the footer and the
            // clear-all guard all read summary.value.
            val summary = ref(createEmptySummary())
            // One flag per task; clearing is reset by the finally block in performClear below, and
            // the other three are handed as refs to their package-level task functions.
            val clearing = ref(false)
            val verifying = ref(false)
            val rebuilding = ref(false)
            val reloading = ref(false)
            // Only controls whether the repair section is rendered; no task reads it.
            val advancedOpen = ref(false)
            // Any running clear or repair task blocks the other actions
            val busy = computed<Boolean>(fun(): Boolean {
                return clearing.value || verifying.value || rebuilding.value || reloading.value
            })
            val toggleAdvanced = fun(){
                advancedOpen.value = !advancedOpen.value
            }
            val refreshSummary = fun(): UTSPromise<Unit> {
                // Wraps the suspend call so callers get a UTSPromise; the summary ref itself is
                // passed so the package-level function can replace its value.
                return wrapUTSPromise(suspend {
                    refreshStorageSummary(summary)
                })
            }
            // Returns the first non-empty message from the UTSError message, then the normalized
            // API error, then a fixed fallback; a UTSError with an empty message falls through to
            // normalizeApiError, and if that is empty too, the fallback text is returned.
            val toErrorMessage = fun(caughtError: Any?): String {
                if (caughtError is UTSError) {
                    val message = caughtError.message
                    if (message != "") {
                        return message
                    }
                }
                // Reached with 0 as the second argument for every non-UTSError value, including
                // null, and for a UTSError whose message is empty.
                val normalizedError = normalizeApiError(caughtError, 0)
                if (normalizedError.message != "") {
                    return normalizedError.message
                }
                return "本地已重置，但重新同步未完成"
            }
            // Together with onShow, this refreshes the summary at first mount and on each later
            // show, so returning from another page updates the list; both hooks run the same
            // session check.
            onMounted(fun() {
                // Without a session the refresh is skipped and summary keeps its previous value.
                ensureSession().then(fun(hasSession: Boolean) {
                    if (!hasSession) {
                        return
                    }
                    refreshSummary()
                }
                )
            })
            onShow(fun() {
                ensureSession().then(fun(hasSession: Boolean) {
                    if (!hasSession) {
                        return
                    }
                    refreshSummary()
                }
                )
            }
            )
            val performClear = fun(key: String): UTSPromise<Unit> {
                // The early return leaves clearing untouched, because no clear started.
                return wrapUTSPromise(suspend w@{
                    if (busy.value) {
                        return@w
                    }
                    try {
                        // Fully qualified so the call reaches the package-level function rather
                        // than this local value of the same name; busy and clearing are passed as
                        // refs so that function can set the flag and see the other tasks.
                        uni.UNI1E0128A.performClear(busy, clearing, key, refreshSummary)
                    } finally {
                        // Resets the flag even when the clear throws, so busy cannot stay true and
                        // block every action on the page.
                        clearing.value = false
                    }
                })
            }
            // Cancelling ends at the dialog, and confirming starts performClear with the same key;
            // the promise from performClear is not awaited.
            val confirmClear = fun(title: String, content: String, key: String) {
                showModal(ShowModalOptions (
                    title = title,
                    content = content,
                    cancelText = "取消",
                    confirmText = "确认",
                    success = fun(ret: UniShowModalResult) {
                        if (!ret.confirm) {
                            return
                        }

                        performClear(key)
                    }
                ))
            }
            // Called from each summary row with that row's id and hasData.
            val requestClear = fun(key: String, hasData: Boolean) {
                // A running repair task blocks the request; while only a clear runs, the dialog
                // can still open, and on confirm performClear's own busy check returns early.
                if (busy.value && !clearing.value) {
                    return
                }
                // Rows without data are still clickable, but the click does nothing.
                if (!hasData) {
                    return
                }
                // The key picks the prompt: searchHistory and errorLogs have their own texts, and
                // any other key, such as another item id from the summary, gets the static-cache
                // prompt.
                if (key == "searchHistory") {
                    confirmClear("清理搜索历史", "即使清理也不会影响任何正常功能的使用，确定清除？", key)
                    return
                }
                if (key == "errorLogs") {
                    confirmClear("清理系统日志", "若不提供系统反馈，删除日志无任何影响，确定清除？", key)
                    return
                }
                confirmClear("清理静态缓存", "下次打开相关页面时将会重新获取最新内容，确定清理？", key)
            }
            // The clear-all path, reached only from the footer button.
            val requestClearAll = fun() {
                if (busy.value && !clearing.value) {
                    return
                }
                // Zero or negative activeItems means nothing to clean; the footer that calls this
                // is not rendered in that case either.
                if (summary.value.activeItems <= 0) {
                    return
                }
                // The key "all" is handed unchanged through confirmClear to the package-level
                // clear function.
                confirmClear("一键清理缓存", "将清理搜索历史、系统日志、系统公告及插图等临时缓存，不影响核心业务，确定清理？", "all")
            }
            // Errors end in a toast rather than being rethrown, so the returned promise always
            // resolves. The flag is reset whether or not the check fails.
            val runVerifySyncState = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    uni.UNI1E0128A.runVerifySyncState(busy, verifying, refreshSummary, toErrorMessage)
                })
            }
            // Same shape as `runVerifySyncState`: skip when busy, toast failures, always reset the
            // flag.
            val runRebuildIndex = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    uni.UNI1E0128A.runRebuildIndex(busy, rebuilding, refreshSummary, toErrorMessage)
                })
            }
            // Passes the reloading flag along with busy, so the package-level function can see
            // whether another task is running.
            val runReloadAllData = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    uni.UNI1E0128A.runReloadAllData(busy, reloading, refreshSummary, toErrorMessage)
                })
            }
            // Opens the sync-repair prompt; confirming starts runVerifySyncState without awaiting
            // it.
            val confirmVerify = fun() {
                // Checked only before the dialog opens; a task that starts while the dialog is
                // open is not rechecked here, and busy is also passed on to the run function.
                if (busy.value) {
                    return
                }
                showModal(ShowModalOptions (
                    title = "修复数据不同步",
                    content = "将与云端内容记录进行对比，发现遗漏或过旧状态时会自动尝试修复。是否继续？",
                    cancelText = "取消",
                    confirmText = "开始修复",
                    success = fun(ret: UniShowModalResult) {
                        if (!ret.confirm) {
                            return
                        }

                        runVerifySyncState()
                    }
                ))
            }
            // Same guard and dialog flow as confirmVerify, leading to runRebuildIndex.
            val confirmRebuild = fun() {
                if (busy.value) {
                    return
                }
                showModal(ShowModalOptions (
                    title = "修复搜索异常",
                    content = "将仅针对本地已有数据重建用于搜索功能的关键字索引，用于解决有票却搜不到的问题。是否继续？",
                    cancelText = "取消",
                    confirmText = "开始修复",
                    success = fun(ret: UniShowModalResult) {
                        if (!ret.confirm) {
                            return
                        }

                        runRebuildIndex()
                    }
                ))
            }
            // Same guard and dialog flow as confirmVerify, leading to runReloadAllData.
            val confirmReload = fun() {
                if (busy.value) {
                    return
                }
                // This is the only dialog here that sets confirmColor; its red matches the opt-red
                // label on the reload row.
                showModal(ShowModalOptions (
                    title = "极高风险",
                    content = "本地所有业务数据会先被完全擦除，随后重新从云端最近一次快照全量下载，耗时较久。是否继续？",
                    cancelText = "取消",
                    confirmText = "确认重建",
                    confirmColor = "#ef4444",
                    success = fun(ret: UniShowModalResult) {
                        if (!ret.confirm) {
                            return
                        }

                        runReloadAllData()
                    }
                ))
            }
            // Render function, re-run on each reactive change; it resolves tmx-icon by name on
            // each render because the companion registers no local components.
            return fun(): Any? {
                val _component_tmx_icon = resolveComponent("tmx-icon")
                // The root class joins page-root with pageClass, so a theme change swaps the class
                // on the next render.
                return _cE("view", _uM("class" to _nC(_uA("page-root", pageClass.value))), _uA(
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "block-section mt-top"), _uA(
                            _cE("text", _uM("class" to "block-title"), "常规清理"),
                            _cE("view", _uM("class" to "block-card"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(summary.value.items, fun(item: StorageCleanupItemSummary, index: Number, __index: Number, _cached: Any?): Any {
                                    // Rows are keyed by item.id, so ids must be unique within
                                    // summary.value.items; the trailing patch flag 8 with onClick
                                    // marks that prop as dynamic.
                                    return _cE("view", _uM("key" to item.id, "class" to "row-item", "hover-class" to "row-hover", "onClick" to fun(){
                                        requestClear(item.id, item.hasData)
                                    }
                                    ), _uA(
                                        _cE("view", _uM("class" to "row-info"), _uA(
                                            _cE("text", _uM("class" to "row-top"), _tD(item.title), 1),
                                            _cE("text", _uM("class" to "row-sub"), _tD(item.detail), 1)
                                        )),
                                        _cE("view", _uM("class" to "row-action"), _uA(
                                            if (isTrue(item.hasData)) {
                                                // Rows with data show a clear button and empty rows
                                                // show plain text; keys 0 and 1 let the renderer
                                                // tell the two branches apart.
                                                _cE("text", _uM("key" to 0, "class" to "action-btn-mini"), "清理")
                                            } else {
                                                _cE("text", _uM("key" to 1, "class" to "action-text-pure"), "无缓存")
                                            }
                                        )),
                                        if (!numberEquals(index, summary.value.items.length - 1)) {
                                            // Every row except the last gets a divider: with three
                                            // items, indices 0 and 1 get one and index 2 does not.
                                            _cE("view", _uM("key" to 0, "class" to "row-divider"))
                                        } else {
                                            // The comment node fills the child slot when the
                                            // branch is off, as the other _cC calls below do.
                                            _cC("v-if", true)
                                        }
                                    ), 8, _uA(
                                        "onClick"
                                    ))
                                }), 128),
                                if (summary.value.activeItems > 0) {
                                    // Rendered only when activeItems is above zero; the button
                                    // gains opt-disabled while busy, but its click stays wired, so
                                    // requestClearAll's guard is what blocks it.
                                    _cE("view", _uM("key" to 0, "class" to "block-card-footer"), _uA(
                                        _cE("view", _uM("class" to _nC(_uA("footer-btn", if (busy.value) "opt-disabled" else "")), "hover-class" to "row-hover", "onClick" to requestClearAll), _uA(
                                            if (isTrue(clearing.value)) {
                                                // The label follows clearing only, not the repair
                                                // task flags.
                                                _cE("text", _uM("key" to 0, "class" to "footer-btn-text opt-blue"), "清理中...")
                                            } else {
                                                _cE("text", _uM("key" to 1, "class" to "footer-btn-text opt-blue"), "一键清理")
                                            }
                                        ), 2)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("text", _uM("class" to "block-tip"), "清理以上项目不会影响您的登录状态和核心数据。")
                        )),
                        _cE("view", _uM("class" to "advanced-toggle mt-section", "hover-class" to "row-hover", "onClick" to toggleAdvanced), _uA(
                            _cE("text", _uM("class" to "advanced-text"), "遇到应用异常？"),
                            _cV(_component_tmx_icon, _uM("name" to if (advancedOpen.value) "arrow-up-s-line" else "arrow-right-s-line", "size" to "18", "color" to "rgba(148, 163, 184, 0.8)"), null, 8, _uA(
                                "name"
                            ))
                        )),
                        if (isTrue(advancedOpen.value)) {
                            // The repair section exists in the tree only while advancedOpen is
                            // true; each of its rows gets opt-disabled while busy but still calls
                            // its confirm function, whose busy check returns early.
                            _cE("view", _uM("key" to 0, "class" to "advanced-container"), _uA(
                                _cE("view", _uM("class" to "block-section mt-top"), _uA(
                                    _cE("text", _uM("class" to "block-title"), "修复选项"),
                                    _cE("view", _uM("class" to "block-card"), _uA(
                                        _cE("view", _uM("class" to _nC(_uA("action-item", if (busy.value) "opt-disabled" else "")), "hover-class" to "row-hover", "onClick" to confirmRebuild), _uA(
                                            _cE("view", _uM("class" to "action-info"), _uA(
                                                _cE("text", _uM("class" to "action-title"), "修复搜索无结果"),
                                                _cE("text", _uM("class" to "action-sub"), "当您确认数据存在，却无法通过搜索找到时使用。")
                                            )),
                                            _cE("text", _uM("class" to "action-btn-text opt-blue"), _tD(if (rebuilding.value) "修复中" else "可尝试"), 1),
                                            _cE("view", _uM("class" to "row-divider"))
                                        ), 2),
                                        _cE("view", _uM("class" to _nC(_uA("action-item", if (busy.value) "opt-disabled" else "")), "hover-class" to "row-hover", "onClick" to confirmVerify), _uA(
                                            _cE("view", _uM("class" to "action-info"), _uA(
                                                _cE("text", _uM("class" to "action-title"), "修复数据不同步"),
                                                _cE("text", _uM("class" to "action-sub"), "发现不同设备间的数据对不上时，尝试触发同步。")
                                            )),
                                            _cE("text", _uM("class" to "action-btn-text opt-blue"), _tD(if (verifying.value) "同步中" else "可尝试"), 1)
                                        ), 2)
                                    ))
                                )),
                                _cE("view", _uM("class" to "block-section mt-danger mb-spacer"), _uA(
                                    _cE("text", _uM("class" to "block-title title-danger"), "高级重置"),
                                    _cE("view", _uM("class" to "block-card"), _uA(
                                        _cE("view", _uM("class" to _nC(_uA("action-item", if (busy.value) "opt-disabled" else "")), "hover-class" to "row-hover", "onClick" to confirmReload), _uA(
                                            _cE("view", _uM("class" to "action-info"), _uA(
                                                _cE("text", _uM("class" to "action-title title-danger"), "清空本地并重新下载"),
                                                _cE("text", _uM("class" to "action-sub"), "极端情况下使用。会删除当前设备的所有应用内数据，重新从云端恢复。")
                                            )),
                                            _cE("text", _uM("class" to "action-btn-text opt-red"), _tD(if (reloading.value) "执行中" else "重新下载"), 1)
                                        ), 2)
                                    ))
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(!advancedOpen.value)) {
                            // The spacer appears only while the repair section is closed; keys 0
                            // and 1 keep it distinct from the repair section.
                            _cE("view", _uM("key" to 1, "class" to "spacer"))
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                ), 2)
            }
        }
        /**
         * Built once, on first access, by passing the single map from getStyles0 through _nCS.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenPagesSettingStorage.getStyles0()
            ))
        }
        /**
         * Maps class names to style declarations. Most entries go through _pS, but row-divider,
         * action-btn-mini, block-card-footer and opt-blue hold a base entry under "" and an
         * override under ".theme-dark ", which applies when pageClass yields theme-dark.
         */
        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "mt-top" to _pS(_uM("marginTop" to 20)), "mt-section" to _pS(_uM("marginTop" to 32)), "mt-card" to _pS(_uM("marginTop" to 24)), "mt-danger" to _pS(_uM("marginTop" to 48)), "title-danger" to _pS(_uM("!color" to "#ef4444")), "mb-spacer" to _pS(_uM("marginBottom" to 60)), "block-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)), "block-title" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "marginLeft" to 12, "marginBottom" to 8)), "block-tip" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginTop" to 10, "marginLeft" to 12, "marginRight" to 12, "lineHeight" to "18px")), "block-card" to _pS(_uM("display" to "flex", "flexDirection" to "column", "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "overflow" to "hidden")), "row-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "position" to "relative")), "row-hover" to _pS(_uM("backgroundColor" to "rgba(148,163,184,0.06)")), "row-divider" to _uM("" to _uM("position" to "absolute", "bottom" to 0, "left" to 16, "right" to 0, "height" to 1, "backgroundColor" to "rgba(148,163,184,0.1)"), ".theme-dark " to _uM("backgroundColor" to "rgba(148,163,184,0.05)")), "row-info" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to 16)), "row-top" to _pS(_uM("fontSize" to 16, "fontWeight" to "400", "color" to "var(--text-main)")), "row-sub" to _pS(_uM("marginTop" to 4, "fontSize" to 13, "color" to "var(--text-third)")), "action-btn-mini" to _uM("" to _uM("backgroundColor" to "rgba(148,163,184,0.12)", "color" to "var(--text-main)", "fontSize" to 13, "fontWeight" to "700", "paddingTop" to 6, "paddingRight" to 14, "paddingBottom" to 6, "paddingLeft" to 14, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14), ".theme-dark " to _uM("backgroundColor" to "rgba(255,255,255,0.1)")), "action-text-pure" to _pS(_uM("fontSize" to 14, "color" to "var(--text-third)")), "block-card-footer" to _uM("" to _uM("borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "rgba(148,163,184,0.1)"), ".theme-dark " to _uM("borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "rgba(148,163,184,0.05)")), "footer-btn" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "height" to 54)), "footer-btn-text" to _pS(_uM("fontSize" to 15, "fontWeight" to "700")), "advanced-toggle" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 16, "paddingRight" to 0, "paddingBottom" to 16, "paddingLeft" to 0, "marginTop" to 0, "marginRight" to 16, "marginBottom" to 0, "marginLeft" to 16, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "advanced-text" to _pS(_uM("fontSize" to 14, "color" to "var(--text-third)", "marginRight" to 4, "fontWeight" to "400")), "advanced-container" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "action-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "position" to "relative")), "action-info" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginRight" to 16)), "action-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "var(--text-main)")), "action-sub" to _pS(_uM("marginTop" to 4, "fontSize" to 13, "color" to "var(--text-third)", "lineHeight" to "18px")), "action-btn-text" to _pS(_uM("fontSize" to 15, "fontWeight" to "700", "paddingTop" to 6, "paddingRight" to 0, "paddingBottom" to 6, "paddingLeft" to 0)), "opt-blue" to _uM("" to _uM("color" to "#3b82f6"), ".theme-dark " to _uM("color" to "#60a5fa")), "opt-red" to _pS(_uM("color" to "#ef4444")), "opt-disabled" to _pS(_uM("opacity" to 0.4)), "spacer" to _pS(_uM("height" to 60)))
        }
        /**
         * Component options left empty: the page declares no props, emits, injections or local
         * components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
