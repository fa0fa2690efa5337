/*
 * Shows a centered popup dialog page that asks the user for feedback after an interrupted payment,
 * then reports the user's choice over the global event bus. The constructor registers page
 * lifecycle hooks that mirror each lifecycle moment as a generic global event and record scroll
 * and load state on xProvitae. setup reads a dialogKey from the load options and listens on
 * "<key>:close". The close icon, the skip link and the contact button all go through one guarded
 * finish path: it emits "<key>:result", then "<key>:closed", then closes the dialog page. Theme
 * class names and icon colors come from computed values keyed on xStore.xConfig.dark, which pair
 * with the light and dark entries in styles0.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as emit
import io.dcloud.uniapp.extapi.`$off` as off
import io.dcloud.uniapp.extapi.`$on` as on
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.navigateBack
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
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

/**
 * The constructor hooks are registered per instance, while the companion's setup builds the
 * reactive state and the render function the framework uses for this page.
 */
open class GenPagesDialogProPurchaseInterrupt : Page {
  constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer){
    // The offset is stored on xProvitae before anything else, so the stored value updates even
    // when the page stack is empty and no event is sent.
    onPageScroll(fun(__e: OnPageScrollOptions){
      xProvitae.scrollTop = __e.scrollTop
      val pages = getCurrentPages()
      // With an empty page stack there is no route to report, so the handler stops here.
      if (numberEquals(pages.length, 0)) {
        return
      }
      // The last entry of the stack is the top page; for example, a stack of 3 pages gives index
      // 2, whose route is sent with the scroll offset.
      val currentPage = pages[pages.length - 1]
      emit("onPageScroll", _uO("top" to __e.scrollTop, "page" to currentPage.route))
    }, __ins as GenericComponentInstance)
    // Resize, hide, ready and show are forwarded as global events with empty payloads, so
    // listeners learn only that the moment occurred.
    onResize(fun(__e: OnResizeOptions){
      emit("onResize", {})
    }, __ins as GenericComponentInstance)
    onLoad(fun(__e: OnLoadOptions){
      // Stringifying and reparsing turns the load options into a UTSJSONObject, and an empty
      // object is stored if the parse gives null; the !! throws if stringify returns null.
      xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(__e)!!) ?: _uO()
      emit("onLoad", {})
    }, __ins as GenericComponentInstance)
    onPageHide(fun(){
      emit("onHide", {})
    }, __ins as GenericComponentInstance)
    onReady(fun(){
      // The event goes out before pageReady becomes true, so listeners reacting to onReady still
      // see the previous flag value.
      emit("onReady", {})
      xProvitae.pageReady = true
    }, __ins as GenericComponentInstance)
    onPageShow(fun(){
      emit("onShow", {})
    }, __ins as GenericComponentInstance)
  }
  /**
   * Delegated to the component's $data map under the key "i18n", which data() fills.
   */
  open var i18n: Tmui4xI18nTml by `$data`;
  override fun data(): Map<String, Any?> {
    // The `as` cast throws if xConfig.i18n holds any other type, which fails page creation.
    val i18n = xConfig.i18n as Tmui4xI18nTml
    return _uM(
        "i18n" to i18n
    )
  }
  companion object {
    /**
     * Runs once per page instance; the locals below live in its closure and are shared by the
     * hooks, the click handlers and the returned render function.
     */
    var setup = fun(__props: GenPagesDialogProPurchaseInterrupt):Any? {
      val __temp = getCurrentInstance()!!;
      val ctx = __temp.proxy as GenPagesDialogProPurchaseInterrupt;
      val _cache = __temp.renderCache;
      // Kept nullable, unlike __temp, so dismissPage can test for a missing instance or proxy and
      // fall back to navigateBack.
      val _ctx = getCurrentInstance();
      // Stays empty until onLoad receives a non-empty dialogKey; while it is empty, every emit and
      // the listener registration are skipped.
      val dialogKey = ref("");
      // Starts false and is set true in onLoad, so the popup opens only after the load options are
      // processed.
      val visible = ref(false);
      // 防止结果与关闭事件重复发出
      var closed = false;
      // 防止重复关闭页面
      var dismissed = false;
      // 根据深浅色主题计算样式类与图标颜色
      val popupClass = computed<String>(fun(): String {
          // Each computed compares xStore.xConfig.dark with "dark" exactly, so any other value,
          // including a missing one, selects the light variant; the returned names match the
          // -light and -dark entries in styles0.
          return if (xStore.xConfig.dark == "dark") { "popup-container-dark" } else { "popup-container-light" }
      }
      );
      val iconCircleClass = computed<String>(fun(): String {
          return if (xStore.xConfig.dark == "dark") { "icon-circle-dark" } else { "icon-circle-light" }
      }
      );
      val titleTextClass = computed<String>(fun(): String {
          return if (xStore.xConfig.dark == "dark") { "title-text-dark" } else { "title-text-light" }
      }
      );
      val subtitleTextClass = computed<String>(fun(): String {
          return if (xStore.xConfig.dark == "dark") { "subtitle-text-dark" } else { "subtitle-text-light" }
      }
      );
      val notePaperClass = computed<String>(fun(): String {
          return if (xStore.xConfig.dark == "dark") { "note-paper-dark" } else { "note-paper-light" }
      }
      );
      val noteTextClass = computed<String>(fun(): String {
          return if (xStore.xConfig.dark == "dark") { "note-text-dark" } else { "note-text-light" }
      }
      );
      val primaryBtnClass = computed<String>(fun(): String {
          return if (xStore.xConfig.dark == "dark") { "primary-btn-dark" } else { "primary-btn-light" }
      }
      );
      val primaryBtnTextClass = computed<String>(fun(): String {
          return if (xStore.xConfig.dark == "dark") { "primary-btn-text-dark" } else { "primary-btn-text-light" }
      }
      );
      val skipTextClass = computed<String>(fun(): String {
          return if (xStore.xConfig.dark == "dark") { "skip-text-dark" } else { "skip-text-light" }
      }
      );
      // Icon colors go to x-icon's color prop rather than to a class, which is why these computed
      // values return hex strings.
      val closeIconColor = computed<String>(fun(): String {
          return if (xStore.xConfig.dark == "dark") { "#b1b1bd" } else { "#a19c91" }
      }
      );
      // headerIconColor and noteIconColor return the same pair of colors but are separate values,
      // so either can change without affecting the other.
      val headerIconColor = computed<String>(fun(): String {
          return if (xStore.xConfig.dark == "dark") { "#fbbf24" } else { "#d97706" }
      }
      );
      val noteIconColor = computed<String>(fun(): String {
          return if (xStore.xConfig.dark == "dark") { "#fbbf24" } else { "#d97706" }
      }
      );
      // Sends the literal payload "closed"; for example, key "k1" emits on "k1:closed".
      fun emitClosed() {
          if (dialogKey.value != "") {
              emit(dialogKey.value + ":closed", "closed")
          }
      }
      // Builds {"action": action}, adds "payload" only when extra is non-null, and emits the
      // object as a JSON string. For example, action "contact" on key "k1" sends
      // '{"action":"contact"}' on "k1:result".
      fun emitResult(action: String, extra: UTSJSONObject?) {
          if (dialogKey.value != "") {
              val event = _uO(
                  "action" to action
              );
              if (extra != null) {
                  event["payload"] = extra;
              }
              emit(dialogKey.value + ":result", JSON.stringify(event));
          }
      }
      // The dismissed flag turns a second call into a no-op, and closeDialogPage's fail callback
      // falls back to navigateBack so the page is still left.
      fun dismissPage() {
          if (!dismissed) {
              dismissed = true;
              if (_ctx != null && _ctx.proxy != null) {
                  closeDialogPage(CloseDialogPageOptions(dialogPage = _ctx.proxy!!.`$page`, fail = fun(err: CloseDialogPageFail){
                      navigateBack(null);
                  }));
              } else {
                  navigateBack(null);
              }
          }
      }
      // This is the single exit for every user action and for an external close request. The
      // closed flag lets only the first call through, so repeated taps still yield one result and
      // one closed event. The result is sent before closed, so listeners get the action before the
      // teardown notice.
      fun finish(action: String, extra: UTSJSONObject?) {
          if (!closed) {
              closed = true;
              emitResult(action, extra);
              emitClosed();
              dismissPage();
          }
      }
      // The close icon, the skip link and an external "<key>:close" all report "close"; only the
      // primary button reports "contact".
      fun onClose() {
          finish("close", null);
      }
      
      fun onContact() {
          finish("contact", null);
      }
      
      // Held as one function value so the same reference given to on() can be given to off() in
      // onUnmounted; the payload is ignored.
      val handleClosed = fun(payload: String) {
          onClose();
      }
      // Runs alongside the constructor's own onLoad hook; this one handles the dialog key and
      // opens the popup.
      onLoad(fun(options: OnLoadOptions){
          val __key = options["dialogKey"];
          if (__key != null && __key != "") {
              // The key arrives URL-encoded, so "a%3Ab" becomes "a:b"; if decoding yields null,
              // the raw string is used.
              dialogKey.value = (decodeURIComponent(__key.toString()) ?: __key.toString());
              on(dialogKey.value + ":close", handleClosed);
          }
          visible.value = true;
      }
      );
      // Removes this key's close listener. If the page goes away before finish has run, the closed
      // event is still sent so the opener hears of it, but no result event is sent in that case.
      onUnmounted(fun(){
          if (dialogKey.value != "") {
              off(dialogKey.value + ":close", handleClosed);
          }
          if (!closed) {
              emitClosed();
          }
      }
      );
      // The render function reruns when the reactive values it reads change; each run resolves the
      // icon and popup components and rebuilds the tree with the current computed classes and
      // colors.
      return fun(): Any? {
        val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
        val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass);
        // The numeric arguments to _cE and _cV are Vue patch flags: 8 with a list of prop names
        // marks those props as dynamic, and 2 marks a dynamic class.
        return _cE("view", _uM("class" to "dialog-root"), _uA(
          _cV(_component_l_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
            // Lets the popup write its own visibility back through the two-way binding; this path
            // by itself does not call finish.
            visible.value = `$event`
          }
          , "position" to "center", "radius" to 28), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
            return _uA(
              _cE("view", _uM("class" to _nC(_uA(
                "popup-container",
                popupClass.value
              ))), _uA(
                _cE("view", _uM("class" to "close-btn", "onClick" to fun(){
                  // Same path as the skip link: reports "close" and leaves the page.
                  onClose()
                }
                ), _uA(
                  _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to closeIconColor.value), null, 8, _uA(
                    "color"
                  ))
                )),
                _cE("view", _uM("class" to "icon-wrapper"), _uA(
                  _cE("view", _uM("class" to _nC(_uA(
                    "icon-circle",
                    iconCircleClass.value
                  ))), _uA(
                    _cV(_component_x_icon, _uM("name" to "mail-send-line", "font-size" to "30", "color" to headerIconColor.value), null, 8, _uA(
                      "color"
                    ))
                  ), 2)
                )),
                _cE("view", _uM("class" to "title-section"), _uA(
                  _cE("text", _uM("class" to _nC(_uA(
                    "title-text",
                    titleTextClass.value
                  ))), "想听听你的意见...", 2),
                  _cE("text", _uM("class" to _nC(_uA(
                    "subtitle-text",
                    subtitleTextClass.value
                  ))), "我是这款软件的个人作者。刚才看到您的支付似乎中断了，是遇到支付故障，还是发现功能有不满意的地方？非常希望能听到您的真实心声！", 2)
                )),
                _cE("view", _uM("class" to _nC(_uA(
                  "note-paper",
                  notePaperClass.value
                ))), _uA(
                  _cE("view", _uM("class" to "note-row note-row-spaced"), _uA(
                    _cV(_component_x_icon, _uM("name" to "question-answer-line", "font-size" to "16", "color" to noteIconColor.value), null, 8, _uA(
                      "color"
                    )),
                    _cE("text", _uM("class" to _nC(_uA(
                      "note-text",
                      noteTextClass.value
                    ))), "协助排查微信支付异常或未到账", 2)
                  )),
                  _cE("view", _uM("class" to "note-row"), _uA(
                    _cV(_component_x_icon, _uM("name" to "feedback-line", "font-size" to "16", "color" to noteIconColor.value), null, 8, _uA(
                      "color"
                    )),
                    _cE("text", _uM("class" to _nC(_uA(
                      "note-text",
                      noteTextClass.value
                    ))), "吐槽功能缺陷或反馈您急需的功能", 2)
                  ))
                ), 2),
                _cE("view", _uM("class" to "action-section"), _uA(
                  _cE("view", _uM("class" to _nC(_uA(
                    "primary-btn",
                    primaryBtnClass.value
                  )), "hover-class" to "primary-btn-hover", "onClick" to fun(){
                    // The only control that reports the "contact" action.
                    onContact()
                  }
                  ), _uA(
                    _cE("text", _uM("class" to _nC(_uA(
                      "primary-btn-text",
                      primaryBtnTextClass.value
                    ))), "给作者留言 / 反馈", 2)
                  ), 2),
                  _cE("view", _uM("class" to "skip-link", "onClick" to fun(){
                    // Reports "close", exactly like the close icon.
                    onClose()
                  }
                  ), _uA(
                    _cE("text", _uM("class" to _nC(_uA(
                      "skip-text",
                      skipTextClass.value
                    ))), "先不打扰了", 2)
                  ))
                ))
              ), 2)
            )
          }
          ), "_" to 1), 8, _uA(
            "modelValue",
            "onUpdate:modelValue"
          ))
        ))
      }
      ;
    }
    ;
    /**
     * The framework reads these companion fields as component options; props, emits, inject and
     * components are empty because the page takes no props and resolves its child components
     * inside the render function.
     */
    var inheritAttrs = true;
    var inject: Map<String, Map<String, Any?>> = _uM();
    var emits: Map<String, Any?> = _uM();
    var props = _nP(_uM());
    var propsNeedCastKeys: UTSArray<String> = UTSArray();
    var components: Map<String, CreateVueComponent> = _uM();
    /**
     * Normalized from styles0 once, on first access; later reads reuse that result.
     */
    val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
        _nCS(_uA(
          styles0
        ))
    }
    /**
     * A getter, so every access builds a new map; only the lazy styles above caches it. The dark
     * variants take their colors from CSS variables such as var(--dialog-bg) instead of fixed
     * values.
     */
    val styles0: Map<String, Map<String, Map<String, Any>>>
      get() {
        // primary-btn-text's 48px line height equals primary-btn's height of 48, which centers the
        // label vertically. popup-container's top padding of 40 leaves room for the absolutely
        // positioned 32-high close button at top 14.
        return _uM(
            "dialog-root" to _pS(_uM(
              "display" to "flex",
              "flexDirection" to "column",
              "flexGrow" to 1,
              "flexShrink" to 1,
              "flexBasis" to "0%",
              "backgroundColor" to "rgba(0,0,0,0)"
            )),
            "popup-container" to _pS(_uM(
              "display" to "flex",
              "flexDirection" to "column",
              "alignItems" to "center",
              "width" to 320,
              "borderTopLeftRadius" to 28,
              "borderTopRightRadius" to 28,
              "borderBottomRightRadius" to 28,
              "borderBottomLeftRadius" to 28,
              "paddingTop" to 40,
              "paddingRight" to 24,
              "paddingBottom" to 24,
              "paddingLeft" to 24,
              "position" to "relative"
            )),
            "popup-container-light" to _pS(_uM(
              "backgroundColor" to "#fdfcf7",
              "borderTopWidth" to 1.5,
              "borderRightWidth" to 1.5,
              "borderBottomWidth" to 1.5,
              "borderLeftWidth" to 1.5,
              "borderTopStyle" to "dashed",
              "borderRightStyle" to "dashed",
              "borderBottomStyle" to "dashed",
              "borderLeftStyle" to "dashed",
              "borderTopColor" to "#e6e0d3",
              "borderRightColor" to "#e6e0d3",
              "borderBottomColor" to "#e6e0d3",
              "borderLeftColor" to "#e6e0d3"
            )),
            "popup-container-dark" to _pS(_uM(
              "backgroundColor" to "var(--dialog-bg)",
              "borderTopWidth" to 1.5,
              "borderRightWidth" to 1.5,
              "borderBottomWidth" to 1.5,
              "borderLeftWidth" to 1.5,
              "borderTopStyle" to "dashed",
              "borderRightStyle" to "dashed",
              "borderBottomStyle" to "dashed",
              "borderLeftStyle" to "dashed",
              "borderTopColor" to "rgba(255,255,255,0.15)",
              "borderRightColor" to "rgba(255,255,255,0.15)",
              "borderBottomColor" to "rgba(255,255,255,0.15)",
              "borderLeftColor" to "rgba(255,255,255,0.15)"
            )),
            "close-btn" to _pS(_uM(
              "position" to "absolute",
              "top" to 14,
              "right" to 14,
              "width" to 32,
              "height" to 32,
              "display" to "flex",
              "alignItems" to "center",
              "justifyContent" to "center",
              "borderTopLeftRadius" to 16,
              "borderTopRightRadius" to 16,
              "borderBottomRightRadius" to 16,
              "borderBottomLeftRadius" to 16
            )),
            "icon-wrapper" to _pS(_uM("marginBottom" to 20)),
            "icon-circle" to _pS(_uM(
              "width" to 64,
              "height" to 64,
              "borderTopLeftRadius" to 32,
              "borderTopRightRadius" to 32,
              "borderBottomRightRadius" to 32,
              "borderBottomLeftRadius" to 32,
              "display" to "flex",
              "alignItems" to "center",
              "justifyContent" to "center"
            )),
            "icon-circle-light" to _pS(_uM(
              "backgroundColor" to "#fef3c7",
              "borderTopWidth" to 1.5,
              "borderRightWidth" to 1.5,
              "borderBottomWidth" to 1.5,
              "borderLeftWidth" to 1.5,
              "borderTopStyle" to "solid",
              "borderRightStyle" to "solid",
              "borderBottomStyle" to "solid",
              "borderLeftStyle" to "solid",
              "borderTopColor" to "#fde68a",
              "borderRightColor" to "#fde68a",
              "borderBottomColor" to "#fde68a",
              "borderLeftColor" to "#fde68a"
            )),
            "icon-circle-dark" to _pS(_uM(
              "backgroundColor" to "rgba(245,158,11,0.1)",
              "borderTopWidth" to 1.5,
              "borderRightWidth" to 1.5,
              "borderBottomWidth" to 1.5,
              "borderLeftWidth" to 1.5,
              "borderTopStyle" to "solid",
              "borderRightStyle" to "solid",
              "borderBottomStyle" to "solid",
              "borderLeftStyle" to "solid",
              "borderTopColor" to "rgba(245,158,11,0.25)",
              "borderRightColor" to "rgba(245,158,11,0.25)",
              "borderBottomColor" to "rgba(245,158,11,0.25)",
              "borderLeftColor" to "rgba(245,158,11,0.25)"
            )),
            "title-section" to _pS(_uM(
              "display" to "flex",
              "flexDirection" to "column",
              "alignItems" to "center",
              "marginBottom" to 20
            )),
            "title-text" to _pS(_uM(
              "fontSize" to 21,
              "fontWeight" to "700",
              "textAlign" to "center",
              "marginBottom" to 10
            )),
            "title-text-light" to _pS(_uM(
              "color" to "#451a03"
            )),
            "title-text-dark" to _pS(_uM(
              "color" to "var(--text-main)"
            )),
            "subtitle-text" to _pS(_uM(
              "fontSize" to 13,
              "textAlign" to "center",
              "lineHeight" to "20px"
            )),
            "subtitle-text-light" to _pS(_uM(
              "color" to "#78350f"
            )),
            "subtitle-text-dark" to _pS(_uM(
              "color" to "var(--text-sub)"
            )),
            "note-paper" to _pS(_uM(
              "display" to "flex",
              "flexDirection" to "column",
              "width" to "100%",
              "borderTopLeftRadius" to 14,
              "borderTopRightRadius" to 14,
              "borderBottomRightRadius" to 14,
              "borderBottomLeftRadius" to 14,
              "paddingTop" to 12,
              "paddingRight" to 14,
              "paddingBottom" to 12,
              "paddingLeft" to 14,
              "marginBottom" to 24
            )),
            "note-paper-light" to _pS(_uM(
              "backgroundColor" to "#f7f4ea"
            )),
            "note-paper-dark" to _pS(_uM(
              "backgroundColor" to "var(--dialog-soft-bg)"
            )),
            "note-row" to _pS(_uM(
              "display" to "flex",
              "flexDirection" to "row",
              "alignItems" to "center"
            )),
            "note-row-spaced" to _pS(_uM(
              "marginBottom" to 8
            )),
            "note-text" to _pS(_uM(
              "fontSize" to 12,
              "lineHeight" to "18px",
              "marginLeft" to 8
            )),
            "note-text-light" to _pS(_uM(
              "color" to "#78350f"
            )),
            "note-text-dark" to _pS(_uM(
              "color" to "var(--text-sub)"
            )),
            "action-section" to _pS(_uM(
              "width" to "100%"
            )),
            "primary-btn" to _pS(_uM(
              "width" to "100%",
              "height" to 48,
              "borderTopLeftRadius" to 24,
              "borderTopRightRadius" to 24,
              "borderBottomRightRadius" to 24,
              "borderBottomLeftRadius" to 24,
              "display" to "flex",
              "flexDirection" to "row",
              "alignItems" to "center",
              "justifyContent" to "center",
              "marginBottom" to 10
            )),
            "primary-btn-light" to _pS(_uM(
              "backgroundColor" to "#d97706"
            )),
            "primary-btn-dark" to _pS(_uM(
              "backgroundColor" to "#f59e0b"
            )),
            "primary-btn-text" to _pS(_uM(
              "width" to "100%",
              "fontSize" to 15,
              "fontWeight" to "700",
              "textAlign" to "center",
              "lineHeight" to "48px"
            )),
            "primary-btn-text-light" to _pS(_uM(
              "color" to "#ffffff"
            )),
            "primary-btn-text-dark" to _pS(_uM(
              "color" to "#1e293b"
            )),
            "primary-btn-hover" to _pS(_uM(
              "opacity" to 0.92
            )),
            "skip-link" to _pS(_uM(
              "width" to "100%",
              "height" to 36,
              "display" to "flex",
              "flexDirection" to "row",
              "alignItems" to "center",
              "justifyContent" to "center"
            )),
            "skip-text" to _pS(_uM(
              "fontSize" to 14,
              "textAlign" to "center",
              "lineHeight" to "20px"
            )),
            "skip-text-light" to _pS(_uM(
              "color" to "#92400e"
            )),
            "skip-text-dark" to _pS(_uM(
              "color" to "var(--text-third)"
            ))
        )
      }
  }
}
