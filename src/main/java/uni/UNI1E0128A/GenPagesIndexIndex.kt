/*
 * Hosts a tabbed home screen: a five-slot reactive TabState array records which embedded pages
 * exist, and currentTab holds the visible one. The app tabbar component reports clicks to
 * onTabClick, which passes them through syncActivatedTab. Only indices 0, 1, 3 and 4 map to
 * embedded pages, so index 2 changes nothing here. A page is mounted the first time its tab
 * becomes current and afterwards is only shown or hidden, so its state survives switching. The
 * constructor forwards page lifecycle callbacks as emitted events and records scroll position,
 * load options and readiness on xProvitae.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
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
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.vShow
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withDirectives
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

@Suppress("USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesIndexIndex : Page {
    companion object {
        @JvmStatic
        var setup: (__props: GenPagesIndexIndex) -> Any? = fun(__props: GenPagesIndexIndex): Any? {
        // setup runs during component creation, so an instance is expected here, and its proxy is
        // cast back to this page class.
        val _this = getCurrentInstance()!!
        val _ctx = _this.proxy as GenPagesIndexIndex
        val _cache = _this.renderCache
        // Pages are created on first activation and only hidden afterwards.
        val tabs = ref<UTSArray<TabState>>(_uA(TabState(true), TabState(false), TabState(false), TabState(false), TabState(false)))
        // Starts on tab 0, the only TabState created with init true, so the home page renders
        // immediately.
        val currentTab = ref<Number>(0)
        // Recomputed whenever xStore.xConfig.dark changes; any value other than "dark" gives the
        // light theme.
        val tabClass = computed<String>(fun(): String {
            return if (xStore.xConfig.dark == "dark") {
                "theme-dark"
            } else {
                "theme-light"
            }
        }
        )
        // Only tabs that have an embedded page can become active.
        val shouldActivateTab = fun(index: Number): Boolean {
            return numberEquals(index, 0) || numberEquals(index, 1) || numberEquals(index, 3) || numberEquals(index, 4)
        }
        // Ignores indices with no page and clicks on the tab that is already current. Otherwise it
        // marks the tab as created before switching, so the render function mounts that page in
        // the same update. Example: clicking 3 while on 0 sets tabs[3].init to true and currentTab
        // to 3, and tab 0 stays mounted but hidden.
        val syncActivatedTab = fun(index: Number) {
            if (!shouldActivateTab(index)) {
                return
            }
            if (numberEquals(currentTab.value, index)) {
                return
            }
            // In this file init is only ever set to true, so a created page is never unmounted by
            // tab switching.
            if (tabs.value[index].init == false) {
                tabs.value[index].init = true
            }
            currentTab.value = index
        }
        val onTabClick = fun(event: Number) {
            syncActivatedTab(event)
        }
        // The returned render function reads tabs and currentTab, so it re-runs when either
        // changes.
        return fun(): Any? {
            return _cE("view", _uM("class" to _nC(_uA("tabs-root", tabClass.value))), _uA(
                _cE("view", _uM("class" to "tab-view"), _uA(
                    if (isTrue(tabs.value[0].init)) {
                        // vShow toggles visibility instead of unmounting, and the active prop
                        // tells the embedded page whether it is the visible one.
                        withDirectives(_cE("view", _uM("key" to 0, "class" to "tab-page"), _uA(
                            _cV(unref(GenPagesIndexHomeClass), _uM("embedded" to true, "active" to numberEquals(currentTab.value, 0)), null, 8, _uA("active"))
                        ), 512), _uA(
                            _uA(vShow, numberEquals(currentTab.value, 0))
                        ))
                    } else {
                        // A comment placeholder stands where a page that has not been created yet
                        // would go, keeping the positions of sibling children stable.
                        _cC("v-if", true)
                    },
                    if (isTrue(tabs.value[1].init)) {
                        withDirectives(_cE("view", _uM("key" to 1, "class" to "tab-page"), _uA(
                            _cV(unref(GenPagesCalendarCalendarClass), _uM("embedded" to true, "active" to numberEquals(currentTab.value, 1)), null, 8, _uA("active"))
                        ), 512), _uA(
                            _uA(vShow, numberEquals(currentTab.value, 1))
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (isTrue(tabs.value[3].init)) {
                        // Keys are slot positions 0 to 3, not tab indices, so tab 3 uses key 2 and
                        // tab 4 uses key 3.
                        withDirectives(_cE("view", _uM("key" to 2, "class" to "tab-page"), _uA(
                            _cV(unref(GenPagesStatsStatsMonthClass), _uM("embedded" to true, "active" to numberEquals(currentTab.value, 3)), null, 8, _uA("active"))
                        ), 512), _uA(
                            _uA(vShow, numberEquals(currentTab.value, 3))
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (isTrue(tabs.value[4].init)) {
                        withDirectives(_cE("view", _uM("key" to 3, "class" to "tab-page"), _uA(
                            _cV(unref(GenPagesUserIndexClass), _uM("embedded" to true, "active" to numberEquals(currentTab.value, 4)), null, 8, _uA("active"))
                        ), 512), _uA(
                            _uA(vShow, numberEquals(currentTab.value, 4))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                )),
                _cV(unref(GenComponentsAppTabbarClass), _uM("active-index" to currentTab.value, "component-mode" to true, "onTabClick" to onTabClick), null, 8, _uA("active-index"))
            ), 2)
        }
    }
    ;
        /**
         * Normalized once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(
            styles0
        )) }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // tab-page fills tab-view absolutely, so all mounted pages overlap and vShow
                // decides which one is seen; tab-view clips any overflow.
                return _uM("tabs-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "tab-view" to _pS(_uM("position" to "relative", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "overflow" to "hidden")), "tab-page" to _pS(_uM("position" to "absolute", "left" to 0, "top" to 0, "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")))
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    /**
     * Backed by the map returned from data(), so it starts as the i18n object from xConfig.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        // Stores the latest scroll offset, then emits it together with the route of the top page.
        // If the page stack is empty, the event is skipped but the offset is still stored.
        onPageScroll(fun(e: OnPageScrollOptions){
            xProvitae.scrollTop = e.scrollTop
            val pages = getCurrentPages()
            if (numberEquals(pages.length, 0)) {
                return
            }
            // The last entry returned by getCurrentPages is the foreground page.
            val currentPage = pages.get(pages.length - 1)
            `$emit`("onPageScroll", _uO("top" to e.scrollTop, "page" to currentPage.route))
        }
        , __ins)
        onResize(fun(options: OnResizeOptions){
            `$emit`("onResize", fun() {})
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions){
            // Round-trips the options through JSON to get a plain object; if parsing yields null,
            // an empty object is stored.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            `$emit`("onLoad", fun() {})
        }
        , __ins)
        onPageHide(fun(){
            `$emit`("onHide", fun() {})
        }
        , __ins)
        onReady(fun(){
            `$emit`("onReady", fun() {})
            // pageReady is set only after the onReady event has been emitted.
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun(){
            `$emit`("onShow", fun() {})
        }
        , __ins)
    }
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
}
