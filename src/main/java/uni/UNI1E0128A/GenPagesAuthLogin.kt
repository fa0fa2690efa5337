/*
 * Runs a login page that offers SMS-code login or registration, account-and-password login, and a
 * developer login that only appears when isDev() reports a development build. The constructor
 * forwards page lifecycle hooks as global events and writes scroll position, load options and
 * readiness onto xProvitae. setup keeps all form state in refs and derives labels, the theme and
 * the submit-disabled style from them through computed values. Submissions pass those refs and
 * local helper lambdas to same-named package-level functions. On success the page navigates to a
 * sanitised redirect or the index page. onLoad reads the needLoginToast, navMode and redirect
 * query parameters. onMounted restores the stored session and leaves the page at once if that
 * session is still valid.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.*
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalFail
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page whose constructor registers the lifecycle forwarding, while the companion's setup supplies
 * the reactive state and the render function that the page runs.
 */
open class GenPagesAuthLogin : Page {
  constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
    // Stores the scroll offset on xProvitae first, so the shared value is updated even when the
    // guard below returns early without emitting.
    onPageScroll(fun(options: OnPageScrollOptions){
      xProvitae.scrollTop = options.scrollTop;
      val currentPages = getCurrentPages();
      // With an empty page stack, length - 1 would be -1, so the event is skipped instead of
      // indexing out of range.
      if (numberEquals(currentPages.length, 0)) {
        return;
      }
      // The last entry of getCurrentPages() is the page on top of the stack, and its route is sent
      // along with the offset.
      val page = currentPages[currentPages.length - 1].route;
      uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to page));
    }
    , __ins);
    onResize(fun(_: OnResizeOptions){
      uni__emit("onResize", fun(){});
    }
    , __ins);
    onLoad(fun(options: OnLoadOptions){
      // Round-trips the options through JSON to turn them into a plain object. If parsing yields
      // null, an empty map is stored, so readers of onLoadOpts never see null.
      val pageQuery = JSON.parseObject(JSON.stringify(options)!!);
      xProvitae.onLoadOpts = pageQuery ?: _uO();
      uni__emit("onLoad", fun(){});
    }
    , __ins);
    onPageHide(fun(){
      uni__emit("onHide", fun(){});
    }
    , __ins);
    onReady(fun(){
      uni__emit("onReady", fun(){});
      // The ready flag is set after the onReady event has been emitted.
      xProvitae.pageReady = true;
    }
    , __ins);
    onPageShow(fun(){
      uni__emit("onShow", fun(){});
    }
    , __ins);
  }
  /**
   * Backed by the component's $data map under the key "i18n", so reads and writes go through the
   * reactive data object. The cast assumes data() seeded the key.
   */
  var i18n: Tmui4xI18nTml
    get() {
      return this.`$data`["i18n"] as Tmui4xI18nTml;
    }
    set(value) {
      this.`$data`["i18n"] = value;
    }
  /**
   * Seeds the reactive data with the shared i18n instance from xConfig. That is the value the i18n
   * accessor casts back on every read.
   */
  override fun data(): Map<String, Any?> {
    return _uM(
      "i18n" to  xConfig.i18n as Tmui4xI18nTml,
    );
  }
  companion object {
    /**
     * Builds the page state and returns the render function. The helper lambdas are declared in
     * dependency order because each one captures those declared before it.
     */
    var setup: (login: GenPagesAuthLogin) -> Any? = fun(login): Any? {
      val __ins = getCurrentInstance()!!;
      val _ctx = __ins.proxy as GenPagesAuthLogin;
      val _cache = __ins.renderCache;
      // Holds one of three mode strings: "smsRegister", "passwordLogin" or "devLogin". The page
      // starts in the SMS mode, and the render and submit logic branch on this exact text.
      val mode = ref("smsRegister");
      val smsPhone = ref("");
      val code = ref("");
      val account = ref("");
      val password = ref("");
      val devAccountType = ref("userId");
      val devAccount = ref("");
      // Seconds left before another code may be requested. A value of 0 or less restores the
      // active style of the code button.
      val countdown = ref<Number>(0);
      val agreed = ref(false);
      val codeSending = ref(false);
      val loading = ref(false);
      val statusBarHeight = ref<Number>(0);
      // Holds a redirect that has already passed trimRedirect, or an empty string. Only onLoad
      // writes it.
      val redirectStore = ref("");
      val needLoginToast = ref(false);
      // Either "reLaunch" or "replace", as produced by normalizeNavMode. It decides both how
      // navigateAfterLogin moves and whether appendNavMode adds a query flag.
      val navMode = ref("reLaunch");
      // A plain variable rather than a ref, because it is only used to clear the interval and is
      // never rendered.
      var timerHolder: Number? = null;
      usePromptAutoCleanup();
      val themeClass = computed(fun(): String {
        // The string "dark" in the shared config selects the dark class, and every other value
        // falls back to the light theme. The placeholder colour below uses the same test.
        return if (xStore.xConfig.dark == "dark") {
          "theme-dark";
        } else "theme-light";
      }
      );
      val placeholderColor = computed(fun(): String {
        return if (xStore.xConfig.dark == "dark") {
          "#b1b1bd";
        } else "#94a3b8";
      }
      );
      val isDevEnv = computed(fun(): Boolean {
        return isDev();
      }
      );
      // Requires exactly 11 characters, then a leading 1 followed by ten digits. For example,
      // "13800138000" passes, "1380013800" fails the length check, and "23800138000" fails the
      // pattern.
      val isValidPhone = fun(value: String): Boolean {
        if (value.length != 11) {
          return false;
        }
        return UTSRegExp("^1\\d{10}$", "").test(value);
      }
      ;
      // The button label follows the mode. Any mode other than dev or SMS, which means password
      // login, shows the plain login label.
      val modeTitle = computed(fun(): String {
        if (mode.value == "devLogin") {
          return "开发登录";
        }
        if (mode.value == "smsRegister") {
          return "验证码登录/注册";
        }
        return "登录";
      }
      );
      // The switch link always offers the other main mode. From dev mode it offers SMS, matching
      // what toggleMode does from dev mode.
      val modeSwitchHint = computed(fun(): String {
        if (mode.value == "devLogin") {
          return "使用验证码登录/注册";
        }
        if (mode.value == "smsRegister") {
          return "使用账号密码登录";
        }
        return "使用验证码登录/注册";
      }
      );
      // Placeholder for the dev account input, chosen by the active dev tab. An unrecognised type
      // falls back to the user-ID wording.
      val accountPlaceholder = computed(fun(): String {
        if (devAccountType.value == "mobile") {
          return "请输入手机号";
        }
        if (devAccountType.value == "username") {
          return "请输入用户名";
        }
        return "请输入用户 ID";
      }
      );
      // Only adds the disabled style class to the button, and handleMainSubmit runs its own
      // checks. The checks apply in this order: loading, then agreement (except in dev mode), then
      // the fields for each mode. For example, in SMS mode with a valid phone, the code "123" is
      // disabled and "1234" is enabled.
      val submitDisabledComputed = computed(fun(): Boolean {
        if (loading.value) {
          return true;
        }
        if (mode.value != "devLogin" && !agreed.value) {
          return true;
        }
        if (mode.value == "devLogin") {
          if (!isDevEnv.value) {
            return true;
          }
          if (devAccount.value.trim() == "") {
            return true;
          }
          return false;
        }
        if (mode.value == "smsRegister") {
          if (!isValidPhone(smsPhone.value)) {
            return true;
          }
          return code.value.length < 4;
        }
        // Password mode: an account that is only spaces counts as empty after trim. The password
        // is compared untrimmed, so a password made only of spaces enables the button.
        if (account.value.trim() == "") {
          return true;
        }
        if (password.value == "") {
          return true;
        }
        return false;
      }
      );
      // Falls back only when the normalised error carries an empty message.
      val normalizeMessage = fun(error: Any?, fallback: String): String {
        val normalized = normalizeApiError(error, 0);
        if (normalized.message != "") {
          return normalized.message;
        }
        return fallback;
      }
      ;
      // Accepts only in-app paths that start with "/pages/" after trimming. For example, "
      // /pages/me/index " becomes "/pages/me/index", while a full web address or an empty string
      // becomes "".
      val trimRedirect = fun(value: String): String {
        val clean = value.trim();
        if (clean == "") {
          return "";
        }
        if (!clean.startsWith("/pages/")) {
          return "";
        }
        return clean;
      }
      ;
      // Case-insensitive and trimmed, so " TRUE " and "Yes" count as set. Anything else, including
      // "0", counts as not set.
      val isTruthyFlag = fun(value: String): Boolean {
        val normalized = value.trim().toLowerCase();
        return normalized == "1" || normalized == "true" || normalized == "yes";
      }
      ;
      // Both "replace" and "redirectTo" map to "replace". Every other value, including an empty
      // string, maps to "reLaunch".
      val normalizeNavMode = fun(value: String): String {
        val mode = value.trim();
        if (mode == "replace" || mode == "redirectTo") {
          return "replace";
        }
        return "reLaunch";
      }
      ;
      // Runs the stored value through trimRedirect again and falls back to the index page when
      // nothing valid remains.
      val resolveRedirect = fun(): String {
        val safeRedirect = trimRedirect(redirectStore.value);
        if (safeRedirect != "") {
          return safeRedirect;
        }
        return "/pages/index/index";
      }
      ;
      // Adds the flag only in replace mode, picking the separator from any existing query. For
      // example, "/pages/a?x=1" becomes "/pages/a?x=1&navMode=replace", and "/pages/a" becomes
      // "/pages/a?navMode=replace".
      val appendNavMode = fun(target: String): String {
        if (navMode.value != "replace") {
          return target;
        }
        val separator = if (target.indexOf("?") >= 0) {
          "&";
        } else "?";
        return target + separator + "navMode=replace";
      }
      ;
      // Clears prompt state before leaving the page. In replace mode it tries redirectTo, and if
      // that fails it reLaunches the same URL, so a navigation is still attempted.
      val navigateAfterLogin = fun(target: String){
        clearPromptState();
        if (navMode.value == "replace") {
          redirectTo(RedirectToOptions(
            url = target,
            fail = fun(_: RedirectToFail){
              reLaunch(ReLaunchOptions(
                url = target,
              ));
            }
            ,
          ));
          return;
        }
        reLaunch(ReLaunchOptions(
          url = target,
        ));
      }
      ;
      val goAfterLogin = fun(){
        navigateAfterLogin(resolveRedirect());
      }
      ;
      // Resolves true when the user chooses to retry (or the dialog fails to show).
      val confirmRetry = fun(title: String, content: String): UTSPromise<Boolean> {
        // Cancel resolves false, while a confirm or a dialog that cannot be shown resolves true.
        // Callers therefore loop until the user explicitly cancels.
        return UTSPromise<Boolean>({ resolve, _ ->
          showModal(ShowModalOptions(
            title = title,
            content = content,
            cancelText = "取消",
            confirmText = "重试",
            success = fun(result: UniShowModalResult){
              resolve(result.confirm);
            }
            ,
            fail = fun(_: UniShowModalFail){
              resolve(true);
            }
            ,
          ));
        }
        );
      }
      ;
      // Returns "" when the result or its userInfo is null, so callers receive a string rather
      // than null.
      val resolveUserId = fun(result: AuthResult?): String {
        if (result != null && result.userInfo != null) {
          return result.userInfo!!.id;
        }
        return "";
      }
      ;
      val buildSmsUpgradeRequest = fun(mobile: String): UpgradeRequest {
        return UpgradeRequest(mobile);
      }
      ;
      // A valid phone number is passed as the first constructor argument. Any other value is
      // passed by the named account parameter.
      val buildPasswordUpgradeRequest = fun(value: String): UpgradeRequest {
        if (isValidPhone(value)) {
          return UpgradeRequest(value);
        }
        return UpgradeRequest(account = value);
      }
      ;
      // Turns a numeric or numeric-string count into a non-negative integer.
      val toSafeCount = fun(value: Any?): Number {
        if (value == null) {
          return 0;
        }
        // For example, 3.7 becomes 3 through floor, and -2 becomes 0.
        if (UTSAndroid.`typeof`(value) == "number") {
          val count = value as Number;
          if (count < 0) {
            return 0;
          }
          return Math.floor(count);
        }
        // Non-numbers are parsed as text, so "12" becomes 12, while "abc" parses to NaN and yields
        // 0.
        val parsed = parseInt(value.toString(10));
        if (!isNaN(parsed) && parsed >= 0) {
          return parsed;
        }
        return 0;
      }
      ;
      // Adds the eight migrated counters after each is clamped by toSafeCount. For example, users
      // 1, photos "3" and every other counter null give 4. A null result or null migrated block
      // gives 0.
      val countMigrated = fun(result: UpgradeResult?): Number {
        if (result == null) {
          return 0;
        }
        val migrated = result.migrated;
        if (migrated == null) {
          return 0;
        }
        return toSafeCount(migrated.users) + toSafeCount(migrated.tags) + toSafeCount(migrated.experiencesUpserted) + toSafeCount(migrated.experiencesDeleted) + toSafeCount(migrated.experienceTags) + toSafeCount(migrated.theaters) + toSafeCount(migrated.photos) + toSafeCount(migrated.assets);
      }
      ;
      // Logs a failure with its reason instead of throwing, so the login flow that calls it keeps
      // going.
      val clearBusinessDataSafely = fun(reason: String){
        try {
          clearBusinessDataOnly(reason);
        }
        catch (e: Throwable) {
          console.error("[auth.login] clearBusinessDataOnly_failed", _uO("reason" to reason, "err" to e));
        }
      }
      ;
      // Each step has its own try, so a failure while syncing the user store does not prevent
      // markDeviceLogin from running.
      val syncSessionState = fun(){
        try {
          syncUserStoreWithSession();
        }
        catch (e: Throwable) {
          console.error("[auth.login] syncUserStoreWithSession_failed", e);
        }
        try {
          markDeviceLogin();
        }
        catch (e: Throwable) {
          console.error("[auth.login] markDeviceLogin_failed", e);
        }
      }
      ;
      // Treats the generic "Sync failed" text the same as an empty message and returns the
      // fallback in its place, so the caller's own wording is shown.
      val resolveSyncError = fun(error: Any?, fallback: String): String {
        val message = normalizeMessage(error, "");
        if (message != "" && message != "Sync failed") {
          return message;
        }
        return fallback;
      }
      ;
      // Blocks the login flow until the upgrade succeeds or the user declines the retry dialog (null).
      val runLegacyUpgradeBlocking = fun(request: UpgradeRequest?): UTSPromise<UpgradeResult?> {
        return wrapUTSPromise(suspend {
          uni.UNI1E0128A.runLegacyUpgradeBlocking(request!!, confirmRetry, normalizeMessage);
        }
        );
      }
      ;
      // Wraps the shared background sync so it can be called as a promise, passing
      // resolveSyncError so its messages go through the same fallback rule.
      val startSyncInBackground = fun(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {
          uni.UNI1E0128A.startSyncInBackground(resolveSyncError);
        }
        );
      }
      ;
      // Precedence is the scene-specific toast from resolveErrorFeedback, then the normalised
      // message, then the fallback.
      val resolveLoginError = fun(scene: String, error: Any?, fallback: String): String {
        val normalized = normalizeApiError(error, 0);
        val feedback = resolveErrorFeedback(scene, normalized);
        if (feedback.toast != "") {
          return feedback.toast;
        }
        if (normalized.message != "") {
          return normalized.message;
        }
        return fallback;
      }
      ;
      // Safe to call repeatedly: when no timer is stored it returns, and after clearing it resets
      // the holder to null.
      val clearCountdownTimer = fun(){
        val timer = timerHolder;
        if (timer == null) {
          return;
        }
        clearInterval(timer);
        timerHolder = null;
      }
      ;
      // Clears any running interval first so two countdowns never tick together. Starting at 60,
      // each second subtracts 1; the tick that sees 1 sets 0 and stops, so the count reaches 0
      // after 60 ticks.
      val startCountdown = fun(){
        clearCountdownTimer();
        countdown.value = 60;
        timerHolder = setInterval(fun(){
          if (countdown.value <= 1) {
            countdown.value = 0;
            clearCountdownTimer();
            return;
          }
          countdown.value = countdown.value - 1;
        }
        , 1000);
      }
      ;
      // Carries the phone number over between the SMS and password forms.
      val switchMode = fun(target: String){
        if (mode.value == target) {
          return;
        }
        mode.value = target;
        if (target == "passwordLogin" && account.value == "" && smsPhone.value != "") {
          account.value = smsPhone.value;
        }
        if (target == "smsRegister" && smsPhone.value == "") {
          val candidate = account.value.trim();
          if (isValidPhone(candidate)) {
            smsPhone.value = candidate;
          }
        }
      }
      ;
      // Alternates between the two main modes. Leaving dev mode through this toggle always lands
      // on SMS.
      val toggleMode = fun(){
        if (mode.value == "smsRegister") {
          switchMode("passwordLogin");
          return;
        }
        switchMode("smsRegister");
      }
      ;
      // Passes the refs themselves, not their values, so the shared routine can read the phone and
      // update codeSending, and can start the countdown through startCountdown.
      val getVerifyCode = fun(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {
          requestVerifyCode(mode, countdown, codeSending, isValidPhone, smsPhone, startCountdown);
        }
        );
      }
      ;
      // Gives the shared success routine every helper it needs: ID extraction, migration counting,
      // data clearing, session sync and the navigation helpers. The resolved boolean comes from
      // that routine.
      val handleAuthSuccess = fun(result: AuthResult, successText: String, mobile: String, upgrade: UpgradeResult?): UTSPromise<Boolean> {
        return wrapUTSPromise(suspend {
          uni.UNI1E0128A.handleAuthSuccess(result, resolveUserId, countMigrated, upgrade, clearBusinessDataSafely, syncSessionState, mobile, appendNavMode, resolveRedirect, successText, navigateAfterLogin, startSyncInBackground, goAfterLogin);
        }
        );
      }
      ;
      // Hands the SMS refs and the upgrade and success helpers to the shared routine. switchMode
      // and account are also passed, so that routine can move the user to password mode.
      val submitSmsRegister = fun(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {
          uni.UNI1E0128A.submitSmsRegister(smsPhone, code, isValidPhone, loading, runLegacyUpgradeBlocking, buildSmsUpgradeRequest, handleAuthSuccess, switchMode, account, normalizeMessage);
        }
        );
      }
      ;
      // The password goes through buildLegacyPasswordPayload before sending. When the account is a
      // valid phone it is also set as mobile, so "13800138000" travels both as account and as
      // mobile.
      val buildPasswordParams = fun(value: String, rawPassword: String): LoginParams {
        val payload = buildLegacyPasswordPayload(rawPassword);
        val params = LoginParams(account = value, password = payload, type = "password");
        if (isValidPhone(value)) {
          params.mobile = value;
        }
        return params;
      }
      ;
      val submitPasswordLogin = fun(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {
          uni.UNI1E0128A.submitPasswordLogin(account, password, loading, buildPasswordParams, runLegacyUpgradeBlocking, buildPasswordUpgradeRequest, isValidPhone, handleAuthSuccess, resolveLoginError);
        }
        );
      }
      ;
      // Passes isDevEnv along, so the shared routine receives the dev-environment flag together
      // with the selected account type and value.
      val submitDevLogin = fun(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend {
          uni.UNI1E0128A.submitDevLogin(isDevEnv, devAccount, devAccountType, isValidPhone, loading, handleAuthSuccess, resolveLoginError);
        }
        );
      }
      ;
      // Ignores clicks while a request is loading. Dev login skips the agreement check, while both
      // other modes need it and show a toast when it is unticked. Password login is the fallback
      // for any other mode.
      val handleMainSubmit = fun(){
        if (loading.value) {
          return;
        }
        if (mode.value == "devLogin") {
          submitDevLogin();
          return;
        }
        if (!agreed.value) {
          showToast(ShowToastOptions(title = "请先同意用户协议与隐私政策", icon = "none"));
          return;
        }
        if (mode.value == "smsRegister") {
          submitSmsRegister();
          return;
        }
        submitPasswordLogin();
      }
      ;
      // Any type other than "user" opens the privacy policy page.
      val openAgreement = fun(type: String){
        if (type == "user") {
          navigateTo(NavigateToOptions(
            url = "/pages/webview/index?url=terms&title=用户协议",
          ));
          return;
        }
        navigateTo(NavigateToOptions(
          url = "/pages/webview/index?url=privacy&title=隐私政策",
        ));
      }
      ;
      // Both the help address and the title are URI-encoded, so their characters survive as query
      // values of the webview page.
      val openLoginHelp = fun(){
        navigateTo(NavigateToOptions(
          url = "/pages/webview/index?url=" + encodeURIComponent("https://ticket.example/login-ask.html") + "&title=" + encodeURIComponent("登录遇到问题"),
        ));
      }
      ;
      // Reads the status-bar height for the spacer, then restores the stored session before
      // checking it. A valid session navigates away at once and skips the login toast.
      onMounted(fun(){
        statusBarHeight.value = getWindowInfo().statusBarHeight;
        restoreAuthSession();
        if (hasValidSession()) {
          goAfterLogin();
          return;
        }
        // needLoginToast is set by the onLoad handler below from the query. The 80 ms delay
        // postpones the toast briefly after mounting.
        if (needLoginToast.value) {
          setTimeout(fun(){
            showToast(ShowToastOptions(title = "请先登录后继续", icon = "none"));
          }
          , 80);
        }
      }
      );
      // Resets each option to its default when the parameter is missing, so values from an earlier
      // load never carry over.
      onLoad(fun(options: OnLoadOptions){
        val toastFlag = options["needLoginToast"];
        if (toastFlag == null) {
          needLoginToast.value = false;
        } else {
          needLoginToast.value = isTruthyFlag(toastFlag.toString());
        }
        val navModeParam = options["navMode"];
        if (navModeParam == null) {
          navMode.value = "reLaunch";
        } else {
          navMode.value = normalizeNavMode(navModeParam.toString());
        }
        val redirectParam = options["redirect"];
        if (redirectParam == null) {
          redirectStore.value = "";
          return;
        }
        // An empty redirect parameter clears the store, just like a missing one.
        val raw = redirectParam.toString();
        if (raw == "") {
          redirectStore.value = "";
          return;
        }
        // Decodes first, so "%2Fpages%2Fme%2Findex" is stored as "/pages/me/index". A null or
        // throwing decode falls back to the raw text, and every branch still passes through
        // trimRedirect.
        try {
          val decoded = decodeURIComponent(raw);
          if (decoded != null) {
            redirectStore.value = trimRedirect(decoded);
            return;
          }
          redirectStore.value = trimRedirect(raw);
        }
        catch (e: Throwable) {
          redirectStore.value = trimRedirect(raw);
        }
      }
      );
      // Stops the countdown interval so it does not keep ticking after the page is closed.
      onUnload(fun(){
        clearCountdownTimer();
      }
      );
      // Re-runs on every change to the refs read below. It resolves the checkbox and icon
      // components, then builds the whole view tree.
      return fun(): Any? {
        val checkbox = resolveComponent("checkbox");
        val xIcon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
        // The theme class sits on the root, so the CSS variables used by the styles can differ
        // between the dark and light themes.
        return _cE("view", _uM("class" to _nC(_uA("container", themeClass.value))), _uA(
          _cE("view", _uM("class" to "status-bar-placeholder", "style" to _nS(_uM("height" to (statusBarHeight.value + "px")))), null, 4),
          _cE("view", _uM("class" to "top-actions"), _uA(
            _cE("view", _uM("class" to "help-link", "onClick" to openLoginHelp), _uA(
              _cE("text", _uM("class" to "help-link-text"), "登录遇到问题")
            ))
          )),
          _cE("view", _uM("class" to "login-header"), _uA(
            _cE("image", _uM("class" to "logo-image", "src" to "/static/logo.png", "mode" to "aspectFit")),
            _cE("view", _uM("class" to "brand-copy"), _uA(
              _cE("text", _uM("class" to "brand-name"), "观演票夹"),
              _cE("text", _uM("class" to "brand-subtitle"), "欢迎回来，继续管理你的观演票夹")
            ))
          )),
          _cE("view", _uM("class" to "content-area"), _uA(
            _cE("view", _uM("class" to "login-form"), _uA(
              if (mode.value == "smsRegister") {
                // SMS form, keyed 0. The phone input is limited to 11 characters, matching the
                // length rule in isValidPhone.
                _cE("view", _uM("key" to 0), _uA(
                  _cE("view", _uM("class" to "input-group"), _uA(
                    _cE("view", _uM("class" to "phone-area"), _uA(
                      _cE("text", _uM("class" to "area-code"), "+86")
                    )),
                    _cE("view", _uM("class" to "divider-v")),
                    _cE("input", _uM("class" to "input-field", "type" to "tel", "modelValue" to smsPhone.value, "onInput" to fun(event: UniInputEvent){
                      smsPhone.value = event.detail.value;
                    }
                    , "placeholder" to "请输入手机号", "placeholder-class" to "input-placeholder", "maxlength" to 11), null, 40, _uA(
                      "modelValue",
                      "onInput"
                    ))
                  )),
                  _cE("view", _uM("class" to "input-group mt-12"), _uA(
                    _cE("input", _uM("class" to "input-field", "type" to "number", "modelValue" to code.value, "onInput" to fun(event: UniInputEvent){
                      code.value = event.detail.value;
                    }
                    , "placeholder" to "请输入验证码", "placeholder-class" to "input-placeholder", "maxlength" to 6), null, 40, _uA(
                      "modelValue",
                      "onInput"
                    )),
                    _cE("text", _uM("class" to _nC(_uA(
                      "get-code-btn",
                      if (countdown.value <= 0 && !codeSending.value) {
                        "";
                      } else "get-code-btn-disabled"
                    )), "onClick" to getVerifyCode), _tD(if (countdown.value > 0) {
                      // The label shows the remaining seconds first, then a loading text while a
                      // code is being sent. The click handler is always attached, and countdown
                      // and codeSending are passed to requestVerifyCode.
                      countdown.value + "s";
                    } else if (codeSending.value) {
                      "加载中...";
                    } else "获取验证码"), 3)
                  ))
                ))
              } else {
                // A v-if comment placeholder keeps the sibling positions fixed while the branch is
                // hidden.
                _cC("v-if", true)
              }
              ,
              if (mode.value == "passwordLogin") {
                // Password form, keyed 1. The account accepts up to 40 characters and the password
                // up to 20.
                _cE("view", _uM("key" to 1), _uA(
                  _cE("view", _uM("class" to "input-group"), _uA(
                    _cE("input", _uM("class" to "input-field", "type" to "text", "modelValue" to account.value, "onInput" to fun(event: UniInputEvent){
                      account.value = event.detail.value;
                    }
                    , "placeholder" to "请输入手机号或用户名", "placeholder-class" to "input-placeholder", "maxlength" to 40), null, 40, _uA(
                      "modelValue",
                      "onInput"
                    ))
                  )),
                  _cE("view", _uM("class" to "input-group mt-12"), _uA(
                    _cE("input", _uM("class" to "input-field", "type" to "password", "modelValue" to password.value, "onInput" to fun(event: UniInputEvent){
                      password.value = event.detail.value;
                    }
                    , "placeholder" to "请输入登录密码", "placeholder-class" to "input-placeholder", "maxlength" to 20), null, 40, _uA(
                      "modelValue",
                      "onInput"
                    ))
                  ))
                ))
              } else {
                _cC("v-if", true)
              }
              ,
              if (mode.value == "devLogin") {
                // Dev form, keyed 2. The three tabs only change devAccountType, which switches the
                // placeholder and is passed to submitDevLogin.
                _cE("view", _uM("key" to 2), _uA(
                  _cE("view", _uM("class" to "dev-login-tabs"), _uA(
                    _cE("text", _uM("class" to _nC(_uA(
                      "dev-login-tab",
                      if (devAccountType.value == "userId") {
                        "dev-login-tab-active";
                      } else ""
                    )), "onClick" to fun(){
                      devAccountType.value = "userId";
                    }), "用户ID", 10, _uA(
                      "onClick"
                    )),
                    _cE("text", _uM("class" to _nC(_uA(
                      "dev-login-tab",
                      if (devAccountType.value == "mobile") {
                        "dev-login-tab-active";
                      } else ""
                    )), "onClick" to fun(){
                      devAccountType.value = "mobile";
                    }), "手机号", 10, _uA(
                      "onClick"
                    )),
                    _cE("text", _uM("class" to _nC(_uA(
                      "dev-login-tab",
                      if (devAccountType.value == "username") {
                        "dev-login-tab-active";
                      } else ""
                    )), "onClick" to fun(){
                      devAccountType.value = "username";
                    }), "用户名", 10, _uA(
                      "onClick"
                    ))
                  )),
                  _cE("view", _uM("class" to "input-group mt-12"), _uA(
                    _cE("input", _uM("class" to "input-field", "type" to "text", "modelValue" to devAccount.value, "onInput" to fun(event: UniInputEvent){
                      devAccount.value = event.detail.value;
                    }
                    , "placeholder" to accountPlaceholder.value, "placeholder-class" to "input-placeholder", "maxlength" to 80), null, 40, _uA(
                      "modelValue",
                      "onInput",
                      "placeholder"
                    ))
                  ))
                ))
              } else {
                _cC("v-if", true)
              }
              ,
              _cE("button", _uM("class" to _nC(_uA(
                "submit-btn",
                if (submitDisabledComputed.value) {
                  "submit-btn-disabled";
                } else ""
              )), "onClick" to handleMainSubmit), _tD(modeTitle.value), 3),
              if (mode.value != "devLogin") {
                // The agreement block is hidden in dev mode, which matches handleMainSubmit
                // skipping the agreement check for dev login.
                _cE("view", _uM("key" to 3, "class" to "agreement-box"), _uA(
                  _cE("view", _uM("class" to "agreement-check"), _uA(
                    _cV(checkbox, _uM("checked" to agreed.value, "onClick" to fun(){
                      // Each tap flips the flag, and the checkbox's checked state is bound to the
                      // same ref.
                      agreed.value = !agreed.value;
                    }, "color" to "#2b6cee"), null, 8, _uA(
                      "checked",
                      "onClick"
                    ), false)
                  )),
                  _cE("view", _uM("class" to "agreement-content"), _uA(
                    _cE("text", _uM("class" to "agreement-text"), "我已阅读并同意"),
                    _cE("text", _uM("class" to "agreement-link", "onClick" to fun(){
                      openAgreement("user");
                    }), "《用户协议》", 8, _uA(
                      "onClick"
                    )),
                    _cE("text", _uM("class" to "agreement-text"), "与"),
                    _cE("text", _uM("class" to "agreement-link", "onClick" to fun(){
                      openAgreement("privacy");
                    }), "《隐私政策》", 8, _uA(
                      "onClick"
                    )),
                    if (mode.value == "smsRegister") {
                      // The auto-registration note appears only in SMS mode, the only mode whose
                      // label mentions registration.
                      _cE("text", _uM("key" to 0, "class" to "agreement-text"), "（未注册手机号将自动完成注册）")
                    } else {
                      _cC("v-if", true)
                    }
                  ))
                ))
              } else {
                _cC("v-if", true)
              }
            )),
            _cE("view", _uM("class" to "bottom-actions"), _uA(
              _cE("view", _uM("class" to "switch-mode-row", "onClick" to toggleMode), _uA(
                _cE("text", _uM("class" to "switch-mode-text"), _tD(modeSwitchHint.value), 1),
                _cV(xIcon, _uM("name" to "arrow-right-s-line", "size" to "15", "color" to placeholderColor.value), null, 8, _uA(
                  "color"
                ), false)
              )),
              if (isTrue(isDevEnv.value && mode.value != "devLogin")) {
                // The dev entry shows only when isDevEnv is true and dev mode is not already
                // active. From dev mode, the user leaves through toggleMode.
                _cE("view", _uM("key" to 0, "class" to "switch-mode-row dev-login-entry", "onClick" to fun(){
                  switchMode("devLogin");
                }), _uA(
                  _cE("text", _uM("class" to "switch-mode-text"), "开发登录"),
                  _cV(xIcon, _uM("name" to "terminal-box-line", "size" to "15", "color" to placeholderColor.value), null, 8, _uA(
                    "color"
                  ), false)
                ), 8, _uA(
                  "onClick"
                ))
              } else {
                _cC("v-if", true)
              }
            ))
          ))
        ), 2);
      }
      ;
    }
    ;
    /**
     * Normalised once on first access from styles0 and then reused.
     */
    val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
      _nCS(_uA(
        GenPagesAuthLogin.styles0
      ));
    }
    /**
     * Builds a new map on every read; styles caches the normalised copy. The "mt-12" class sets a
     * top margin of 16.
     */
    val styles0: Map<String, Map<String, Map<String, Any>>>
      get() {
        return _uM("container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)", "paddingTop" to 0, "paddingRight" to 32, "paddingBottom" to 34, "paddingLeft" to 32)), "status-bar-placeholder" to _pS(_uM("width" to "100%")), "top-actions" to _pS(_uM("height" to 42, "flexDirection" to "row", "justifyContent" to "flex-end", "alignItems" to "center")), "help-link" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 0, "paddingRight" to 4, "paddingBottom" to 0, "paddingLeft" to 4)), "help-link-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)")), "login-header" to _pS(_uM("marginTop" to 42, "marginBottom" to 36, "flexDirection" to "row", "alignItems" to "center")), "logo-image" to _pS(_uM("width" to 56, "height" to 56, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "marginRight" to 12)), "brand-copy" to _pS(_uM("justifyContent" to "center")), "brand-name" to _pS(_uM("fontSize" to 24, "lineHeight" to "28px", "fontWeight" to "700", "color" to "var(--text-main)")), "brand-subtitle" to _pS(_uM("marginTop" to 4, "fontSize" to 12, "lineHeight" to "18px", "color" to "var(--text-sub)")), "content-area" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "justifyContent" to "space-between")), "login-form" to _pS(_uM("marginTop" to 18)), "input-group" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "var(--input-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "height" to 58, "paddingTop" to 0, "paddingRight" to 18, "paddingBottom" to 0, "paddingLeft" to 18)), "phone-area" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginRight" to 12)), "area-code" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "var(--text-main)")), "divider-v" to _pS(_uM("width" to 1, "height" to 22, "backgroundColor" to "var(--border-color)", "marginRight" to 12)), "input-field" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 16, "color" to "var(--text-main)", "height" to 58)), "input-placeholder" to _pS(_uM("color" to "var(--text-third)")), "get-code-btn" to _pS(_uM("fontSize" to 14, "color" to "#2b6cee", "fontWeight" to "700", "paddingTop" to 8, "paddingRight" to 4, "paddingBottom" to 8, "paddingLeft" to 4)), "get-code-btn-disabled" to _pS(_uM("color" to "var(--text-third)")), "dev-login-tabs" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "paddingTop" to 4, "paddingRight" to 4, "paddingBottom" to 4, "paddingLeft" to 4)), "dev-login-tab" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 34, "lineHeight" to "34px", "textAlign" to "center", "fontSize" to 13, "color" to "var(--text-sub)", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10)), "dev-login-tab-active" to _pS(_uM("backgroundColor" to "var(--card-bg)", "color" to "var(--primary-color)", "fontWeight" to "700")), "submit-btn" to _pS(_uM("marginTop" to 30, "height" to 54, "lineHeight" to "54px", "backgroundColor" to "var(--primary-color)", "color" to "#ffffff", "fontSize" to 18, "fontWeight" to "700", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000")), "submit-btn-disabled" to _pS(_uM("opacity" to 0.55)), "bottom-actions" to _pS(_uM("paddingTop" to 40)), "switch-mode-row" to _pS(_uM("height" to 36, "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "switch-mode-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "marginRight" to 2)), "dev-login-entry" to _pS(_uM("marginTop" to 8)), "agreement-box" to _pS(_uM("flexDirection" to "row", "alignItems" to "flex-start", "marginTop" to 22, "paddingTop" to 0, "paddingRight" to 4, "paddingBottom" to 0, "paddingLeft" to 4)), "agreement-check" to _pS(_uM("width" to 34, "height" to 28, "justifyContent" to "center", "alignItems" to "center")), "agreement-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "row", "flexWrap" to "wrap", "marginLeft" to 4, "paddingTop" to 3)), "agreement-text" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "lineHeight" to "18px")), "agreement-link" to _pS(_uM("fontSize" to 12, "color" to "var(--primary-color)", "lineHeight" to "18px")), "mt-12" to _pS(_uM("marginTop" to 16)));
      }
    /**
     * The page declares no props, injections, emits or local components. Only the checkbox and
     * icon are resolved inside the render function.
     */
    var inheritAttrs = true
    ;
    var inject: Map<String, Map<String, Any?>> = _uM()
    ;
    var emits: Map<String, Any?> = _uM()
    ;
    var props = _nP(_uM())
    ;
    var propsNeedCastKeys = UTSArray<String>()
    ;
    var components: Map<String, CreateVueComponent> = _uM();
  }
}
