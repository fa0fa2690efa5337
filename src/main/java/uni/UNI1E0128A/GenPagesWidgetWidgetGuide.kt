/*
 * Renders a guide page with a status chip, two widget preview cards, a button that calls
 * openWidgetPicker, a refresh link and a numbered step list. The constructor forwards page
 * lifecycle events through `$emit` and records scroll, load and ready state in xProvitae. setup
 * holds all view state in refs: the device ROM name, the guide steps, a desktop-widget flag and
 * two snapshots, which start in their empty form. Computed values turn that state into display
 * text. onMounted reads device info before the first data sync, and onShow repeats only the sync.
 * The data sync is the snapshot load followed by a widget-status check.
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
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.charAt
import io.dcloud.uts.substring
import io.dcloud.uts.wrapUTSPromise
import kotlin.text.trim
import uts.sdk.modules.hUtsWidget.getDeviceRom
import uts.sdk.modules.hUtsWidget.getWidgetGuideSteps
import uts.sdk.modules.hUtsWidget.hasWidgetOnDesktop
import uts.sdk.modules.hUtsWidget.openWidgetPicker

/**
 * The page instance serves as both the lifecycle host and the template proxy. The constructor's
 * hooks are bound to the instance passed in, while the render state lives in the setup closure of
 * the companion object.
 */
open class GenPagesWidgetWidgetGuide : Page {
  /**
   * Each hook is registered against __ins, so it fires only for this page instance. Every hook
   * except the scroll hook emits its event with an empty function as the payload.
   */
  constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
    // The scroll offset is stored on xProvitae before anything else, so it is kept even when the
    // early return below skips the emit.
    onPageScroll(fun(options: OnPageScrollOptions){
      xProvitae.scrollTop = options.scrollTop;
      val currentPages = getCurrentPages();
      // An empty page stack has no current route to report, so no onPageScroll event is emitted in
      // that case.
      if (numberEquals(currentPages.length, 0)) {
        return;
      }
      // The last entry of the page stack is the page on top. With three pages open, index 2 is
      // read.
      val currentPage = currentPages.get(currentPages.length - 1);
      val route = currentPage.route;
      `$emit`("onPageScroll", _uO(
        "top" to options.scrollTop,
        "page" to route
      ));
    }
    , __ins);
    // Only the event name carries meaning here; the resize options are not passed on.
    onResize(fun(options: OnResizeOptions){
      `$emit`("onResize", fun(){});
    }
    , __ins);
    onLoad(fun(options: OnLoadOptions){
      // Stringifying and re-parsing turns the typed options into a plain object. If parsing yields
      // null, an empty object is stored, so onLoadOpts is never left null by this line.
      xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO();
      `$emit`("onLoad", fun(){});
    }
    , __ins);
    onPageHide(fun(){
      `$emit`("onHide", fun(){});
    }
    , __ins);
    // The onReady event is emitted first, and pageReady becomes true only after it. Code that
    // reads the flag from inside an onReady handler can still see false.
    onReady(fun(){
      `$emit`("onReady", fun(){});
      xProvitae.pageReady = true;
    }
    , __ins);
    onPageShow(fun(){
      `$emit`("onShow", fun(){});
    }
    , __ins);
  }
  /**
   * i18n is backed by the component's `$data` map. It holds the value that data() puts under the
   * "i18n" key.
   */
  open var i18n: Tmui4xI18nTml by `$data`;
  /**
   * Seeds the reactive data with xConfig.i18n. The cast throws if that value is not a
   * Tmui4xI18nTml.
   */
  override fun data(): Map<String, Any?> {
    val i18n = xConfig.i18n as Tmui4xI18nTml;
    return _uM(
      "i18n" to i18n
    );
  }
  companion object {
    /**
     * Runs once per page instance. It builds refs and computed values, wires the mount and show
     * hooks, and returns the render function that reads them.
     */
    @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
    var setup: (__props: GenPagesWidgetWidgetGuide) -> Any? = fun(__props): Any? {
      val __ins = getCurrentInstance()!!;
      val _ctx = __ins.proxy as GenPagesWidgetWidgetGuide;
      val _cache = __ins.renderCache;
      // The dark theme class is chosen only when xStore.xConfig.dark is exactly "dark". Any other
      // value, including an empty string, gives "theme-light".
      val themeClass = computed(fun(): String {
        if (xStore.xConfig.dark == "dark") {
          return "theme-dark";
        }
        return "theme-light";
      });
      // "Android" is the placeholder until initDeviceInfo runs. entryHintText and romChipText
      // compare against this exact string to pick their generic text.
      val deviceRom = ref("Android");
      // These four steps render until onMounted replaces the list with getWidgetGuideSteps().
      val guideSteps = ref(_uA(
        "\u957f\u6309\u684c\u9762\u7a7a\u767d\u5904\uff0c\u8fdb\u5165\u7f16\u8f91\u6a21\u5f0f",
        "\u70b9\u51fb\u300c\u5c0f\u90e8\u4ef6 / Widgets / \u63d2\u4ef6\u300d\u5165\u53e3",
        "\u627e\u5230\u300c\u65f6\u5149\u5207\u7247\u300d\u6216\u300c\u667a\u80fd\u63d0\u9192\u300d",
        "\u62d6\u5230\u684c\u9762\u5b8c\u6210\u6dfb\u52a0"
      ));
      // Starts false, so the default chip shows until refreshWidgetStatus has run once.
      val hasWidget = ref(false);
      // Every call builds a new object. This lets the initial ref and any later reset each get
      // their own instance instead of sharing one.
      val createEmptyScheduleSnapshot = fun(): ScheduleWidgetSnapshot {
        return ScheduleWidgetSnapshot("empty", null, "\u672a\u6765 30 \u5929\u6682\u65e0\u6f14\u51fa", "", "\u6682\u65e0", "\u70b9\u51fb\u6dfb\u52a0\u89c2\u6f14\u8bb0\u5f55", 0, "--", WidgetLaunchTarget("edit", null));
      };
      val createEmptyMemorySnapshot = fun(): MemoryWidgetSnapshot {
        return MemoryWidgetSnapshot("empty", null, "\u8fd8\u6ca1\u6709\u65f6\u5149\u5207\u7247", "\u70b9\u51fb\u6dfb\u52a0\u89c2\u6f14\u8bb0\u5f55", "", WidgetLaunchTarget("edit", null));
      };
      // Both refs start from the empty factories, so the first render has complete snapshots
      // before any data loads.
      val scheduleSnapshot = ref(createEmptyScheduleSnapshot());
      val memorySnapshot = ref(createEmptyMemorySnapshot());
      // Splits the countdown text into its leading digits and the remaining suffix.
      val splitCountdownText = fun(text: String): UTSArray<String> {
        val trimmed = text.trim();
        if (trimmed == "") {
          return _uA("--", "");
        }
        // -1 means that no non-digit character has been found yet.
        var splitIndex: Number = -1;
        var i: Number = 0;
        while (i < trimmed.length) {
          val ch = trimmed.charAt(i);
          // Single-character strings are compared by code, so only "0" through "9" count as
          // digits.
          if (ch < "0" || ch > "9") {
            splitIndex = i;
            break;
          }
          i++;
        }
        // splitIndex 0 means the text starts with a non-digit, as in "--". splitIndex -1 means the
        // text is all digits, as in "45". In both cases the whole trimmed text becomes the main
        // part and the suffix is empty. For "12d", the split is at 2 and gives ["12", "d"].
        if (splitIndex <= 0) {
          return _uA(trimmed, "");
        }
        return _uA(trimmed.substring(0, splitIndex), trimmed.substring(splitIndex));
      };
      // Shows the digit run in the large metric style. A non-numeric countdown such as "--" is
      // shown whole.
      val scheduleMetricMain = computed(fun(): String {
        return splitCountdownText(scheduleSnapshot.value.countdownText)[0];
      });
      // A suffix taken from the countdown text wins. Otherwise the suffix is chosen by state:
      // "upcoming", then "stats_fallback", then a default text for any other state.
      val scheduleMetricSuffix = computed(fun(): String {
        val suffix = splitCountdownText(scheduleSnapshot.value.countdownText)[1];
        if (suffix != "") {
          return suffix;
        }
        if (scheduleSnapshot.value.state == "upcoming") {
          return "\u5929\u540e";
        }
        if (scheduleSnapshot.value.state == "stats_fallback") {
          return "\u573a";
        }
        return "\u5f85\u5b9a";
      });
      // Uses the same three-way state check as the suffix. Any state other than "upcoming" or
      // "stats_fallback" falls to the last text.
      val scheduleTagText = computed(fun(): String {
        if (scheduleSnapshot.value.state == "upcoming") {
          return "\u667a\u80fd\u63d0\u9192";
        }
        if (scheduleSnapshot.value.state == "stats_fallback") {
          return "\u5e74\u5ea6\u7edf\u8ba1";
        }
        return "\u5f85\u6dfb\u52a0";
      });
      // The note text is chosen by the same three-way state check as the tag.
      val scheduleNoteText = computed(fun(): String {
        if (scheduleSnapshot.value.state == "upcoming") {
          return "\u663e\u793a\u672a\u6765 30 \u5929\u5185\u6700\u8fd1\u7684\u4e00\u573a";
        }
        if (scheduleSnapshot.value.state == "stats_fallback") {
          return "\u6ca1\u6709\u4e34\u8fd1\u65e5\u7a0b\u65f6\u5207\u56de\u5e74\u5ea6\u7edf\u8ba1";
        }
        return "\u6ca1\u6709\u6570\u636e\u65f6\u4f1a\u5f15\u5bfc\u4f60\u65b0\u589e\u8bb0\u5f55";
      });
      // An empty venueText is replaced by a fixed prompt, so the subtitle line is never blank.
      val scheduleSubtitleText = computed(fun(): String {
        if (scheduleSnapshot.value.venueText != "") {
          return scheduleSnapshot.value.venueText;
        }
        return "\u8fd8\u6ca1\u6709\u5b89\u6392\uff0c\u5148\u53bb\u8bb0\u5f55\u4e0b\u4e00\u573a\u6f14\u51fa";
      });
      // Only the state "memory" gets the first note. Every other state, "empty" included, gets the
      // second.
      val memoryNoteText = computed(fun(): String {
        if (memorySnapshot.value.state == "memory") {
          return "\u4f18\u5148\u5c55\u793a\u5f80\u5e74\u4eca\u65e5\uff0c\u5426\u5219\u968f\u673a\u6311\u4e00\u5f20\u65e7\u7968";
        }
        return "\u6ca1\u6709\u5386\u53f2\u8bb0\u5f55\u65f6\u663e\u793a\u7a7a\u72b6\u6001\u5f15\u5bfc";
      });
      val memorySubtitleText = computed(fun(): String {
        if (memorySnapshot.value.subtitleText != "") {
          return memorySnapshot.value.subtitleText;
        }
        return "\u6dfb\u52a0\u7b2c\u4e00\u5f20\u7968\u540e\uff0c\u8fd9\u91cc\u4f1a\u81ea\u52a8\u51fa\u73b0\u5185\u5bb9";
      });
      // An empty coverUrl counts as having no cover. This decides which of the two keyed branches
      // the template renders.
      val hasMemoryCover = computed(fun(): Boolean {
        return memorySnapshot.value.coverUrl != "";
      });
      // With a cover, the URL goes through withCosThumbnail with "640x640" and 75. Without one,
      // the bundled logo path is returned.
      val memoryCoverSrc = computed(fun(): String {
        if (hasMemoryCover.value) {
          return withCosThumbnail(memorySnapshot.value.coverUrl, "640x640", 75);
        }
        return "/static/logo.png";
      });
      // The class name selects one of the two background colours defined in styles0.
      val statusChipClass = computed(fun(): String {
        if (hasWidget.value) {
          return "status-chip-success";
        }
        return "status-chip-default";
      });
      // The chip text follows the same hasWidget flag as the chip class, so the two always change
      // together.
      val statusChipText = computed(fun(): String {
        if (hasWidget.value) {
          return "\u5df2\u68c0\u6d4b\u5230\u684c\u9762\u5c0f\u7ec4\u4ef6";
        }
        return "\u8fd8\u6ca1\u6709\u68c0\u6d4b\u5230\u684c\u9762\u5c0f\u7ec4\u4ef6";
      });
      // For any value other than "Android", the ROM name is concatenated into the hint. For
      // example, a ROM "X" is embedded between the two fixed text parts.
      val entryHintText = computed(fun(): String {
        if (deviceRom.value == "Android") {
          return "\u957f\u6309 App \u56fe\u6807\u6ca1\u770b\u5230\u201c\u5c0f\u7ec4\u4ef6\u201d\u65f6\uff0c\u76f4\u63a5\u6309\u4e0b\u65b9\u6b65\u9aa4\u6dfb\u52a0\u5373\u53ef\u3002";
        }
        return "\u5f53\u524d\u68c0\u6d4b\u5230 " + deviceRom.value + "\uff0c\u8bf7\u76f4\u63a5\u6309\u4e0b\u65b9\u6b65\u9aa4\u4ece\u7cfb\u7edf\u5217\u8868\u6dfb\u52a0\u3002";
      });
      // For a ROM other than "Android", its name is followed by a fixed suffix.
      val romChipText = computed(fun(): String {
        if (deviceRom.value == "Android") {
          return "\u901a\u7528\u684c\u9762\u6307\u5f15";
        }
        return deviceRom.value + " \u6307\u5f15";
      });
      // Wraps the suspend loader in a UTSPromise, so callers can await it or attach `catch`. The
      // refs and both empty factories are handed over so the loader can write or reset the
      // previews in place.
      val loadWidgetPreview = fun(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {
          // Both previews load from the local records; a failure puts both back in their empty
          // state.
          uni.UNI1E0128A.loadWidgetPreview(scheduleSnapshot, memorySnapshot, createEmptyScheduleSnapshot, createEmptyMemorySnapshot);
        });
      };
      // A synchronous check that overwrites the flag with the latest value each time it is called.
      val refreshWidgetStatus = fun() {
        hasWidget.value = hasWidgetOnDesktop();
      };
      // Replaces both placeholders with device-specific values, then refreshes the widget flag. It
      // runs only from onMounted, so the ROM and steps are not re-read when the page is shown
      // again.
      val initDeviceInfo = fun() {
        deviceRom.value = getDeviceRom();
        guideSteps.value = getWidgetGuideSteps();
        refreshWidgetStatus();
      };
      // Awaits the preview load before checking widget status. If the load rejects,
      // refreshWidgetStatus is skipped, which is why the mount and show handlers refresh the
      // status again in their `catch`.
      val syncPageData = fun(forceRefresh: Boolean): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {
          await(loadWidgetPreview());
          refreshWidgetStatus();
        });
      };
      // Bound to the secondary action button. It calls openWidgetPicker with no arguments.
      val handleOpenWidgetPicker = fun() {
        openWidgetPicker();
      };
      // Rejections are swallowed, so a failed refresh leaves the current previews and flag
      // unchanged.
      val handleRefreshPreview = fun() {
        syncPageData(true).`catch`(fun(){});
      };
      // Device info is read before the first sync. If the sync rejects, the preview load is tried
      // once more with its own error swallowed, and the widget flag is refreshed.
      onMounted(fun(){
        initDeviceInfo();
        syncPageData(false).`catch`(fun(){
          loadWidgetPreview().`catch`(fun(){});
          refreshWidgetStatus();
        });
      });
      // Repeats the sync and the fallback each time the page is shown, so the previews and flag
      // pick up changes made while the page was hidden.
      onShow(fun(){
        syncPageData(false).`catch`(fun(){
          loadWidgetPreview().`catch`(fun(){});
          refreshWidgetStatus();
        });
      });
      // Rebuilds the whole tree on each render. The patch flags follow Vue's scheme: 1 marks
      // dynamic text, 2 a dynamic class, 8 listed dynamic props and 128 a keyed fragment.
      return fun(): Any? {
        // Resolved once per render and reused for the time-line, apps-2-line and refresh-line
        // icons.
        val xIconComponent = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
        // Combines the fixed "page" class with the theme class, so switching the theme only
        // changes the class list.
        return _cE("view", _uM("class" to _nC(_uA("page", themeClass.value))), _uA(
          _cE("scroll-view", _uM("class" to "scroll-container", "scroll-y" to true, "show-scrollbar" to false), _uA(
            _cE("view", _uM("class" to "content"), _uA(
              _cE("view", _uM("class" to "entry-card"), _uA(
                _cE("view", _uM("class" to _nC(_uA("status-chip", statusChipClass.value))), _uA(
                  _cE("text", _uM("class" to "status-chip-text"), _tD(statusChipText.value), 1)
                ), 2),
                _cE("text", _uM("class" to "entry-hint"), _tD(entryHintText.value), 1)
              )),
              _cE("view", _uM("class" to "section-block"), _uA(
                _cE("text", _uM("class" to "section-title"), "\u4e24\u6b3e\u53ef\u7528\u7ec4\u4ef6"),
                _cE("view", _uM("class" to "preview-card"), _uA(
                  _cE("view", _uM("class" to "preview-head"), _uA(
                    _cE("view", _uM("class" to "preview-tag preview-tag-primary"), _uA(
                      _cE("text", _uM("class" to "preview-tag-text"), _tD(scheduleTagText.value), 1)
                    )),
                    _cE("text", _uM("class" to "preview-note"), _tD(scheduleNoteText.value), 1)
                  )),
                  _cE("view", _uM("class" to "schedule-widget"), _uA(
                    _cE("view", _uM("class" to "schedule-metric-row"), _uA(
                      _cE("text", _uM("class" to "schedule-metric-main"), _tD(scheduleMetricMain.value), 1),
                      _cE("text", _uM("class" to "schedule-metric-suffix"), _tD(scheduleMetricSuffix.value), 1)
                    )),
                    _cE("text", _uM("class" to "schedule-title"), _tD(scheduleSnapshot.value.title), 1),
                    _cE("text", _uM("class" to "schedule-subtitle"), _tD(scheduleSubtitleText.value), 1),
                    _cE("text", _uM("class" to "schedule-footer"), _tD(scheduleSnapshot.value.footerText), 1)
                  ))
                )),
                _cE("view", _uM("class" to "preview-card"), _uA(
                  _cE("view", _uM("class" to "preview-head"), _uA(
                    _cE("view", _uM("class" to "preview-tag preview-tag-secondary"), _uA(
                      _cE("text", _uM("class" to "preview-tag-text"), "\u65f6\u5149\u5207\u7247")
                    )),
                    _cE("text", _uM("class" to "preview-note"), _tD(memoryNoteText.value), 1)
                  )),
                  _cE("view", _uM("class" to "memory-widget"), _uA(
                    if (isTrue(hasMemoryCover.value)) {
                      // key 0 and key 1 tell the two branches apart, so switching between cover
                      // and no cover replaces the node instead of patching it. Flag 8 with ["src"]
                      // marks src as the only dynamic prop.
                      _cE("image", _uM("key" to 0, "class" to "memory-cover", "src" to memoryCoverSrc.value, "mode" to "aspectFill"), null, 8, _uA("src"))
                    } else {
                      // The fallback view has the same 220 height as the cover image, so the
                      // overlay and content keep their layout in both branches.
                      _cE("view", _uM("key" to 1, "class" to "memory-cover-empty"), _uA(
                        _cE("image", _uM("class" to "memory-empty-logo", "src" to "/static/logo.png", "mode" to "aspectFit"))
                      ))
                    },
                    _cE("view", _uM("class" to "memory-overlay")),
                    _cE("view", _uM("class" to "memory-content"), _uA(
                      _cE("view", _uM("class" to "memory-chip"), _uA(
                        _cV(xIconComponent, _uM("name" to "time-line", "color" to "#ffffff", "font-size" to "14")),
                        _cE("text", _uM("class" to "memory-chip-text"), "\u65f6\u5149\u5207\u7247")
                      )),
                      _cE("view", _uM("class" to "memory-spacer")),
                      _cE("text", _uM("class" to "memory-title"), _tD(memorySnapshot.value.title), 1),
                      _cE("text", _uM("class" to "memory-subtitle"), _tD(memorySubtitleText.value), 1)
                    ))
                  ))
                ))
              )),
              _cE("view", _uM("class" to "section-block"), _uA(
                _cE("text", _uM("class" to "section-title"), "\u6dfb\u52a0\u6b65\u9aa4"),
                _cE("view", _uM("class" to "action-card"), _uA(
                  _cE("view", _uM("class" to "rom-chip"), _uA(
                    _cE("text", _uM("class" to "rom-chip-text"), _tD(romChipText.value), 1)
                  )),
                  _cE("text", _uM("class" to "action-title"), "\u4ece\u7cfb\u7edf\u5c0f\u7ec4\u4ef6\u5217\u8868\u6dfb\u52a0"),
                  _cE("text", _uM("class" to "action-desc"), " \u627e\u5230\u201c\u667a\u80fd\u63d0\u9192\u201d\u6216\u201c\u65f6\u5149\u5207\u7247\u201d\uff0c\u62d6\u5230\u684c\u9762\u5373\u53ef\u3002 "),
                  _cE("view", _uM("class" to "action-buttons"), _uA(
                    _cE("view", _uM("class" to "action-button action-button-secondary", "onClick" to handleOpenWidgetPicker), _uA(
                      _cE("view", _uM("class" to "action-button-icon action-button-icon-secondary"), _uA(
                        _cV(xIconComponent, _uM("name" to "apps-2-line", "color" to "#2b6cee", "font-size" to "18"))
                      )),
                      _cE("text", _uM("class" to "action-button-secondary-text"), "\u6253\u5f00\u5c0f\u7ec4\u4ef6\u5217\u8868")
                    )),
                    _cE("view", _uM("class" to "refresh-link", "onClick" to handleRefreshPreview), _uA(
                      _cV(xIconComponent, _uM("name" to "refresh-line", "color" to "#2b6cee", "font-size" to "16")),
                      _cE("text", _uM("class" to "refresh-link-text"), "\u5237\u65b0\u9884\u89c8\u6570\u636e")
                    ))
                  )),
                  _cE("view", _uM("class" to "step-list"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(guideSteps.value, fun(step, index, renderIndex, cached): Any {
                      // The last step gets "step-item-last", which sets its bottom border to 0.
                      // With four steps, index 3 is the last one, and its badge shows 4 because
                      // index + 1 is displayed. The index also serves as the key.
                      return _cE("view", _uM("class" to _nC(_uA("step-item", if (numberEquals(index, guideSteps.value.length - 1)) "step-item-last" else "")), "key" to index), _uA(
                        _cE("view", _uM("class" to "step-index"), _uA(
                          _cE("text", _uM("class" to "step-index-text"), _tD(index + 1), 1)
                        )),
                        _cE("text", _uM("class" to "step-text"), _tD(step), 1)
                      ), 2);
                    }), 128)
                  ))
                ))
              ))
            ))
          ))
        ), 2);
      };
    };
    /**
     * Built lazily on first access from the styles0 list, then reused for every later access.
     */
    val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
      _nCS(_uA(
        styles0
      ))
    };
    /**
     * The getter builds a new map on each call. The lazy styles property reads it only once.
     */
    val styles0: Map<String, Map<String, Map<String, Any>>>
      get() {
        // memory-overlay and memory-content are absolutely positioned over the 220-high cover
        // inside memory-widget, which has a minHeight of 220 and hides overflow. The spacer pushes
        // the title to the bottom. Each step-item draws a bottom border that step-item-last
        // removes.
        return _uM(
          "page" to _pS(_uM<String, Any>("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column", "backgroundColor" to "var(--page-bg)")),
          "scroll-container" to _pS(_uM<String, Any>("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")),
          "content" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "column", "paddingTop" to 20, "paddingRight" to 16, "paddingBottom" to 40, "paddingLeft" to 16)),
          "entry-card" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "column", "marginTop" to 16, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "var(--card-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)")),
          "status-chip" to _pS(_uM<String, Any>("alignSelf" to "flex-start", "paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "borderTopLeftRadius" to 999, "borderTopRightRadius" to 999, "borderBottomRightRadius" to 999, "borderBottomLeftRadius" to 999)),
          "status-chip-default" to _pS(_uM<String, Any>("backgroundColor" to "rgba(43,108,238,0.1)")),
          "status-chip-success" to _pS(_uM<String, Any>("backgroundColor" to "rgba(7,136,59,0.14)")),
          "status-chip-text" to _pS(_uM<String, Any>("color" to "var(--text-main)", "fontSize" to 12, "fontWeight" to "700")),
          "entry-hint" to _pS(_uM<String, Any>("marginTop" to 10, "color" to "var(--text-sub)", "fontSize" to 13, "lineHeight" to "20px")),
          "section-block" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "column", "marginTop" to 28)),
          "section-title" to _pS(_uM<String, Any>("color" to "var(--text-main)", "fontSize" to 22, "fontWeight" to "700", "lineHeight" to "30px")),
          "preview-card" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "column", "marginTop" to 14, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "var(--card-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "boxShadow" to "0 10px 24px rgba(15, 23, 42, 0.06)")),
          "preview-head" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "column")),
          "preview-tag" to _pS(_uM<String, Any>("alignSelf" to "flex-start", "paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "borderTopLeftRadius" to 999, "borderTopRightRadius" to 999, "borderBottomRightRadius" to 999, "borderBottomLeftRadius" to 999)),
          "preview-tag-primary" to _pS(_uM<String, Any>("backgroundColor" to "rgba(43,108,238,0.12)")),
          "preview-tag-secondary" to _pS(_uM<String, Any>("backgroundColor" to "rgba(13,28,51,0.12)")),
          "preview-tag-text" to _pS(_uM<String, Any>("color" to "var(--text-main)", "fontSize" to 12, "fontWeight" to "700")),
          "preview-note" to _pS(_uM<String, Any>("marginTop" to 8, "color" to "var(--text-sub)", "fontSize" to 13, "lineHeight" to "20px")),
          "schedule-widget" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "column", "marginTop" to 16, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "#f7faff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(43,108,238,0.16)", "borderRightColor" to "rgba(43,108,238,0.16)", "borderBottomColor" to "rgba(43,108,238,0.16)", "borderLeftColor" to "rgba(43,108,238,0.16)")),
          "schedule-metric-row" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-end")),
          "schedule-metric-main" to _pS(_uM<String, Any>("color" to "#2b6cee", "fontSize" to 36, "fontWeight" to "700", "lineHeight" to "36px")),
          "schedule-metric-suffix" to _pS(_uM<String, Any>("marginLeft" to 6, "marginBottom" to 4, "color" to "#2b6cee", "fontSize" to 13, "fontWeight" to "700")),
          "schedule-title" to _pS(_uM<String, Any>("marginTop" to 14, "color" to "#0d1c33", "fontSize" to 18, "fontWeight" to "700", "lineHeight" to "26px")),
          "schedule-subtitle" to _pS(_uM<String, Any>("marginTop" to 6, "color" to "#4b5a74", "fontSize" to 13, "lineHeight" to "20px")),
          "schedule-footer" to _pS(_uM<String, Any>("marginTop" to 12, "color" to "#616f89", "fontSize" to 12, "lineHeight" to "18px")),
          "memory-widget" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "column", "position" to "relative", "overflow" to "hidden", "marginTop" to 16, "minHeight" to 220, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "#111318")),
          "memory-cover" to _pS(_uM<String, Any>("width" to "100%", "height" to 220)),
          "memory-cover-empty" to _pS(_uM<String, Any>("width" to "100%", "height" to 220, "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "backgroundImage" to "linear-gradient(140deg, #193257, #335ca7, #6b8fd6)")),
          "memory-empty-logo" to _pS(_uM<String, Any>("width" to 68, "height" to 68, "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18)),
          "memory-overlay" to _pS(_uM<String, Any>("position" to "absolute", "top" to 0, "right" to 0, "bottom" to 0, "left" to 0, "backgroundImage" to "linear-gradient(\n    180deg,\n    rgba(5, 10, 18, 0.08),\n    rgba(5, 10, 18, 0.2) 46%,\n    rgba(5, 10, 18, 0.72)\n  )")),
          "memory-content" to _pS(_uM<String, Any>("position" to "absolute", "top" to 0, "right" to 0, "bottom" to 0, "left" to 0, "display" to "flex", "flexDirection" to "column", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)),
          "memory-chip" to _pS(_uM<String, Any>("alignSelf" to "flex-start", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "borderTopLeftRadius" to 999, "borderTopRightRadius" to 999, "borderBottomRightRadius" to 999, "borderBottomLeftRadius" to 999, "backgroundColor" to "rgba(255,255,255,0.18)")),
          "memory-chip-text" to _pS(_uM<String, Any>("marginLeft" to 6, "color" to "#ffffff", "fontSize" to 11, "fontWeight" to "700")),
          "memory-spacer" to _pS(_uM<String, Any>("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
          "memory-title" to _pS(_uM<String, Any>("color" to "#ffffff", "fontSize" to 22, "fontWeight" to "700", "lineHeight" to "30px")),
          "memory-subtitle" to _pS(_uM<String, Any>("marginTop" to 6, "color" to "rgba(255,255,255,0.82)", "fontSize" to 13, "lineHeight" to "20px")),
          "action-card" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "column", "marginTop" to 14, "paddingTop" to 18, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "var(--card-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "boxShadow" to "0 10px 24px rgba(15, 23, 42, 0.06)")),
          "rom-chip" to _pS(_uM<String, Any>("alignSelf" to "flex-start", "paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "borderTopLeftRadius" to 999, "borderTopRightRadius" to 999, "borderBottomRightRadius" to 999, "borderBottomLeftRadius" to 999, "backgroundColor" to "rgba(43,108,238,0.1)")),
          "rom-chip-text" to _pS(_uM<String, Any>("color" to "#2b6cee", "fontSize" to 12, "fontWeight" to "700")),
          "action-title" to _pS(_uM<String, Any>("marginTop" to 12, "color" to "var(--text-main)", "fontSize" to 18, "fontWeight" to "700", "lineHeight" to "26px")),
          "action-desc" to _pS(_uM<String, Any>("marginTop" to 8, "color" to "var(--text-sub)", "fontSize" to 13, "lineHeight" to "20px")),
          "action-buttons" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "column", "marginTop" to 16)),
          "action-button" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 14, "paddingRight" to 16, "paddingBottom" to 14, "paddingLeft" to 16, "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18)),
          "action-button-secondary" to _pS(_uM<String, Any>("backgroundColor" to "var(--input-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)")),
          "action-button-icon" to _pS(_uM<String, Any>("width" to 32, "height" to 32, "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 999, "borderTopRightRadius" to 999, "borderBottomRightRadius" to 999, "borderBottomLeftRadius" to 999, "backgroundColor" to "rgba(255,255,255,0.18)")),
          "action-button-icon-secondary" to _pS(_uM<String, Any>("backgroundColor" to "rgba(43,108,238,0.12)")),
          "action-button-secondary-text" to _pS(_uM<String, Any>("marginLeft" to 12, "color" to "var(--text-main)", "fontSize" to 15, "fontWeight" to "700")),
          "refresh-link" to _pS(_uM<String, Any>("alignSelf" to "flex-start", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginTop" to 12, "paddingTop" to 4, "paddingRight" to 0, "paddingBottom" to 4, "paddingLeft" to 0)),
          "refresh-link-text" to _pS(_uM<String, Any>("marginLeft" to 6, "color" to "#2b6cee", "fontSize" to 13, "fontWeight" to "700")),
          "step-list" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "column", "marginTop" to 18)),
          "step-item" to _pS(_uM<String, Any>("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "var(--border-color)")),
          "step-item-last" to _pS(_uM<String, Any>("borderBottomWidth" to 0)),
          "step-index" to _pS(_uM<String, Any>("width" to 28, "height" to 28, "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 999, "borderTopRightRadius" to 999, "borderBottomRightRadius" to 999, "borderBottomLeftRadius" to 999, "backgroundColor" to "rgba(43,108,238,0.12)")),
          "step-index-text" to _pS(_uM<String, Any>("color" to "#2b6cee", "fontSize" to 12, "fontWeight" to "700")),
          "step-text" to _pS(_uM<String, Any>("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to 12, "color" to "var(--text-main)", "fontSize" to 14, "lineHeight" to "22px"))
        );
      }
    /**
     * Attributes passed to the page fall through to its root view.
     */
    var inheritAttrs = true;
    /**
     * Declares no injections, emits, props or locally registered components. The icon component is
     * resolved by name in the render function instead.
     */
    var inject: Map<String, Map<String, Any?>> = _uM();
    var emits: Map<String, Any?> = _uM();
    /**
     * The empty props map is still passed through _nP, as the other component options are.
     */
    var props: Map<String, Map<String, Any?>> = _nP(_uM());
    /**
     * Lists no prop keys that need casting, which fits the empty props map above.
     */
    var propsNeedCastKeys: UTSArray<String> = UTSArray();
    var components: Map<String, CreateVueComponent> = _uM();
  }
}
