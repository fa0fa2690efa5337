/*
 * Builds the user-center tab page: a profile header, a stats card, a PRO membership card, two
 * feature shortcuts, tool and settings lists, and a bottom tab bar unless the page is embedded.
 * The constructor forwards page lifecycle events to global events and stores the scroll position,
 * load options and a ready flag in the shared xProvitae object. The companion setup function
 * creates reactive refs for the profile and stats, derives display text and layout classes from
 * them, and returns the render function that reads those values. Data is refreshed through
 * refreshSession on mount, on each onShow and when BUSINESS_DATA_CLEARED_EVENT fires, while
 * "ticket-updated" reloads only the local stats; both listeners are removed on unload. Theme
 * colours come from xStore.xConfig, and the styles map defines the CSS classes the render tree
 * names.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.extapi.`$off` as uni_off
import io.dcloud.uniapp.extapi.`$on` as uni_on
import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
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
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.split
import io.dcloud.uts.substring
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoResult

/**
 * Page component whose constructor wires lifecycle hooks and whose companion object holds the
 * setup, props declaration and styles that the framework reads to build the page.
 */
open class GenPagesUserIndex : Page {
    /**
     * Each hook is registered against this instance, so it fires only for this page and is
     * released with it.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Besides emitting the event, the scroll offset is kept in xProvitae.scrollTop so other
        // code can read the last position without listening.
        onPageScroll(fun(options: OnPageScrollOptions){
            // Written before the emit, so a listener that reads xProvitae.scrollTop sees the same
            // value as the "top" field it receives.
            xProvitae.scrollTop = options.scrollTop;
            // The page stack is read on every scroll to tag the event with the route of the
            // topmost page.
            val pages: UTSArray<UniPage> = getCurrentPages();
            // Guards the index below: with an empty stack, pages.length - 1 would be -1, so
            // nothing is emitted in that case.
            if (!numberEquals(pages.length, 0)) {
                val route = pages[pages.length - 1].route;
                // The payload carries both the offset and the route, so a listener can ignore
                // scrolls from pages other than its own.
                uni_emit("onPageScroll", _uO("top" to options.scrollTop, "page" to route));
            }
        }, __ins);
        onResize(fun(options: OnResizeOptions){
            // The emitted payload is an empty function, so listeners get no resize data and must
            // query sizes themselves.
            uni_emit("onResize", fun(){});
        }, __ins);
        onLoad(fun(options: OnLoadOptions){
            // The stringify and parse round trip turns the framework's options object into a plain
            // JSON object; if parsing yields null, an empty object is stored so readers of
            // onLoadOpts never see null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO();
            uni_emit("onLoad", fun(){});
        }, __ins);
        onPageHide(fun(){
            // onPageHide is re-emitted under the global name "onHide", so listeners use that name
            // rather than the hook's own.
            uni_emit("onHide", fun(){});
        }, __ins);
        onReady(fun(){
            // The event goes out first and the pageReady flag is set afterwards.
            uni_emit("onReady", fun(){});
            xProvitae.pageReady = true;
        }, __ins);
        onPageShow(fun(){
            // onPageShow is re-emitted as "onShow"; this is separate from the onShow hook
            // registered in setup, which refreshes the session data.
            uni_emit("onShow", fun(){});
        }, __ins);
    }
    /**
     * Reactive data field holding the i18n table, seeded from xConfig.i18n by data().
     */
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * Declared boolean prop; the setup shown here never reads it.
     */
    open var active: Boolean? by `$props`
    /**
     * When true, the page is shown inside another container and the tab bar at the bottom is left
     * out.
     */
    open var embedded: Boolean? by `$props`
    /**
     * Supplies the initial reactive data; the cast makes a wrong type in xConfig.i18n fail here at
     * creation.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml);
    }
    companion object {
        /**
         * Runs once per instance: it builds all refs, computed values and handlers in closures and
         * returns the render function that reads them, so any state the template uses must be
         * declared inside this function.
         */
        open var setup: (props: GenPagesUserIndex) -> Any? = fun(props: GenPagesUserIndex): Any? {
            val __temp = getCurrentInstance()!!;
            val __ins = __temp;
            val _ctx = __ins.proxy as GenPagesUserIndex;
            val _cache = __ins.renderCache;
            // Only an explicit true counts; a missing (null) or false prop both give false, which
            // keeps the tab bar visible.
            val isEmbedded = computed(fun(): Boolean {
                return props.embedded == true;
            }
            );
            // Read once at setup; only appVersion is used, in the footer text.
            val appConfig: GetAppBaseInfoResult = getAppBaseInfo(null);
            // Fixed refs passed to the navbar and the cells; nothing in this file changes them
            // after creation.
            val showNavBack = ref(false);
            val card = ref(false);
            // showBottomBorder (true) goes to every cell except the last one in each card, which
            // gets hideBottomBorder (false), so no divider is drawn below a card's final row.
            val showBottomBorder = ref(true);
            val hideBottomBorder = ref(false);
            // Index passed to the tab bar to mark this page's tab; 4 is fixed here.
            val activeIndex = ref<Number>(4);
            // Starts at 0 and is set to 56 on mount; the bottom spacer is this value plus 32, so
            // it grows from 32px to 88px once mounted.
            val bottomPadding = ref<Number>(0);
            // Passed into refreshUserCenter, which sets it; when true the join-days row is shown,
            // otherwise a login hint.
            val joined = ref(false);
            // Guest profile used until a session is applied; initializeGuest resets to the same
            // values.
            val userInfo = ref(UserInfoType(avatar = "/static/logo.png", nickname = "游客", joinDays = 0, signature = "", isPro = false));
            // Main theme colour, used for the PRO card background and the history icon.
            val themeColor = computed(fun(): String {
                return xStore.xConfig.color;
            }
            );
            // Any value of xConfig.dark other than "dark" selects the light class, including an
            // unset or unknown value.
            val themeCard = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark";
                } else {
                    "theme-light";
                }
            }
            );
            // Background of the history shortcut icon box; it overrides the gradient class's
            // backgroundColor through an inline style.
            val themeIndigo = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#1C1C1E";
                } else {
                    "#e0e7ff";
                }
            }
            );
            // Despite its name, this value is the navbar's bg-color, not a text colour.
            val themeTextColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "rgba(28, 28, 30, 0.8)";
                } else {
                    "rgba(255, 255, 255, 1)";
                }
            }
            );
            // Used as the navbar title colour: white in dark mode, a dark slate in light mode.
            val themeTileColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#FFFFFF";
                } else {
                    "#1e293b";
                }
            }
            );
            // Plain pass-through of userInfo; the render and proDesc read profile fields through
            // it.
            val currentUserInfo = computed(fun(): UserInfoType {
                return userInfo.value;
            }
            );
            // Avatar URL passed through withCosThumbnail with the "170x170" size string and 85; it
            // recomputes whenever the avatar changes.
            val avatarUrl = computed(fun(): String {
                return withCosThumbnail(currentUserInfo.value.avatar, "170x170", 85);
            }
            );
            // Counters shown on the stats card; medals appears only in the medal shortcut's
            // subtitle.
            val userStats = ref(UserStatsType(shows = 0, venues = 0, spent = 0, medals = 0));
            // Turns the spent amount into text before the separators are added.
            val formatInteger = fun(number: Number): String {
                return formatMoneyIntegerText(number);
            }
            ;
            // Inserts thousands separators into the integer part, keeping the sign and the decimals.
            val addThousands = fun(value: String): String {
                // The sign is removed before grouping so the minus is never counted as a digit; it
                // is put back as prefix.
                val negative = value.startsWith("-");
                var cleanValue = if (negative) {
                    value.substring(1);
                } else {
                    value;
                }
                // Only the first two dot-separated parts are used; any further parts after a
                // second dot are dropped.
                var parts: UTSArray<String> = cleanValue.split(".");
                // An empty input splits into [""], so the integer part is "" and the function
                // returns "" (or "-" for a lone minus).
                var integerPart = if (parts.length > 0) {
                    parts[0];
                } else {
                    "0";
                }
                var decimalPart = if (parts.length > 1) {
                    parts[1];
                } else {
                    "";
                }
                var result = "";
                var count: Number = 0;
                // Walks the integer digits from right to left, prepending each one, so groups of
                // three are counted from the units digit.
                var i = integerPart.length - 1;
                while (i >= 0) {
                    result = integerPart.substring(i, i + 1) + result;
                    count++;
                    // The i > 0 check stops a comma in front of the first digit: "123456" becomes
                    // "123,456", while "123" stays "123" rather than ",123".
                    if (numberEquals(count, 3) && i > 0) {
                        result = "," + result;
                        // Resetting the count starts the next group; for "1234567" commas go in
                        // after "567" and "234", giving "1,234,567".
                        count = 0;
                    }
                    i--;
                }
                var prefix = if (negative) {
                    "-";
                } else {
                    "";
                }
                // The decimals are re-attached unchanged, so "-1234.5" becomes "-1,234.5".
                var suffix = if (decimalPart != "") {
                    "." + decimalPart;
                } else {
                    "";
                }
                return prefix + result + suffix;
            }
            ;
            // Composition used for the spent figure: integer text first, then separators.
            val formatSpent = fun(value: Number): String {
                return addThousands(formatInteger(value));
            }
            ;
            // Recomputed whenever userStats.spent changes, and shared by the three class computeds
            // below and both places the amount can render.
            val displaySpent = computed(fun(): String {
                return formatSpent(userStats.value.spent);
            }
            );
            // Under 16 characters the amount stays as the third cell in the stats row; at 16 or
            // more it moves to a full-width block below the row. Commas count toward the length,
            // so "1,234,567,890,123" (17 characters) moves down.
            val useShortRow = computed(fun(): Boolean {
                return displaySpent.value.length < 16;
            }
            );
            // Applied to the shows and venues cells so they give up width as the amount grows: 11
            // to 13 characters selects slim (flex-grow 0.88), 14 or more selects compact (0.78).
            // "12,345,678" (10 characters) keeps the plain class.
            val spentCellClass = computed(fun(): String {
                val len = displaySpent.value.length;
                if (len >= 14) {
                    return "stat-item stat-item-compact";
                }
                if (len >= 11) {
                    return "stat-item stat-item-slim";
                }
                return "stat-item";
            }
            );
            // Makes the spent cell wider as the amount grows: flex-grow 1.18 under 8 characters,
            // then 1.35 from 8, 1.65 from 11 and 1.9 from 14. The checks run from the largest
            // threshold down, so the first match is the largest class that applies.
            val spentValueClass = computed(fun(): String {
                val len = displaySpent.value.length;
                if (len >= 14) {
                    return "stat-item stat-item-money stat-item-money-xl";
                }
                if (len >= 11) {
                    return "stat-item stat-item-money stat-item-money-lg";
                }
                if (len >= 8) {
                    return "stat-item stat-item-money stat-item-money-md";
                }
                return "stat-item stat-item-money";
            }
            );
            // Shrinks the amount's font from 22 to 19, 17 and 15 at the same 8, 11 and 14
            // character thresholds; the full-width block uses it too.
            val spentStatClass = computed(fun(): String {
                val len = displaySpent.value.length;
                if (len >= 14) {
                    return "stat-value stat-value-money stat-value-money-xs";
                }
                if (len >= 11) {
                    return "stat-value stat-value-money stat-value-money-sm";
                }
                if (len >= 8) {
                    return "stat-value stat-value-money stat-value-money-md";
                }
                return "stat-value stat-value-money";
            }
            );
            // Expiry text comes from userStore rather than from userInfo, so it can differ from
            // the isPro flag shown on this page.
            val membershipExpire = computed(fun(): String {
                return formatMembershipExpireText(userStore.userInfo.proExpireTime);
            }
            );
            // Non-members get the upsell text; members get the expiry date when one formats to
            // non-empty text, otherwise a generic "PRO active" line.
            val proDesc = computed(fun(): String {
                if (!currentUserInfo.value.isPro) {
                    return "解锁无限云端存储 · 定制观演票夹";
                }
                val expireText = membershipExpire.value;
                if (expireText != "") {
                    return "会员有效期至 " + expireText;
                }
                return "PRO 已开通 · 查看会员权益";
            }
            );
            // Days since joining, counted in whole calendar days and capped by the app's online days.
            val calcJoinDays = fun(joinDate: Number): Number {
                // A registration time of 0 or below (refreshSession passes 0 for null) falls back
                // to the stored joinDays, with no cap applied.
                if (joinDate <= 0) {
                    return userStore.userInfo.joinDays;
                }
                val today = Date();
                // Rebuilding the date from year, month and day gives local midnight, so the time
                // of day does not change the count.
                val todayStart = Date(today.getFullYear(), today.getMonth(), today.getDate()).getTime();
                val joinDay = Date(joinDate);
                val joinStart = Date(joinDay.getFullYear(), joinDay.getMonth(), joinDay.getDate()).getTime();
                // Midnight-to-midnight difference: for a join yesterday at 23:00 checked today at
                // 01:00, diff is 86400000, so days is floor(1) + 1 = 2.
                val diff = todayStart - joinStart;
                val days: Number = if (diff > 0) {
                    // 86400000 is the number of milliseconds in a day; the + 1 counts the joining
                    // day itself, so a same-day join is day 1.
                    Math.floor(diff / 86400000) + 1;
                } else {
                    // Zero or negative differences, from a same-day or future join date, both give
                    // 1.
                    1;
                }
                // The result is capped by getAppOnlineDays(), so the count is never higher than
                // that value.
                return Math.min(days, getAppOnlineDays());
            }
            ;
            // Trims the value; null, empty or whitespace-only values become the bundled logo path,
            // so the image src is never empty.
            val normalizeAvatar = fun(value: String?): String {
                val nextAvatar = value?.trim() ?: "";
                return if (nextAvatar != "") {
                    nextAvatar;
                } else {
                    "/static/logo.png";
                }
            }
            ;
            // Trims the value and maps null to "", so callers can test with != "" only.
            val normalizeText = fun(value: String?): String {
                return value?.trim() ?: "";
            }
            ;
            // Replaces the whole userInfo object rather than editing fields, so computed values
            // depending on userInfo.value update.
            val initializeGuest = fun(){
                userInfo.value = UserInfoType(avatar = "/static/logo.png", nickname = "游客", joinDays = 0, signature = "", isPro = false);
            }
            ;
            // Resets the shows, venues and spent counters in place; medals keeps its last value.
            val clearUserStats = fun(){
                userStats.value.shows = 0;
                userStats.value.venues = 0;
                userStats.value.spent = 0;
            }
            ;
            // When there is no session, the stats are cleared and nothing is loaded; otherwise the
            // whole stats object, medals included, is replaced by loadLocalOverview(silent).
            val loadLocalStats = fun(silent: Boolean): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (!hasSession()) {
                        clearUserStats();
                        return@w;
                    }
                    userStats.value = loadLocalOverview(silent);
                }
                );
            }
            ;
            // Returns without change when authState.user is null, so the guest or previous profile
            // remains.
            val applySessionUser = fun(){
                val user = authState.user ?: return;
                // An empty nickname is replaced by a fixed placeholder name.
                val nickname = if (user.nickname != "") {
                    user.nickname;
                } else {
                    "剧场旅人";
                }
                val avatar = normalizeAvatar(user.avatar);
                // The stored signature is reused only if signatureOwnerId matches the current
                // user's id, so one account's signature is not shown under another account.
                val fallbackSignature = if (userStore.userInfo.signatureOwnerId == user.id) {
                    normalizeText(userStore.userInfo.signature);
                } else {
                    "";
                }
                // joinDays is taken from userStore here and may be updated later by
                // refreshUserCenter through calcJoinDays.
                userInfo.value = UserInfoType(avatar = avatar, nickname = nickname, joinDays = userStore.userInfo.joinDays, signature = fallbackSignature, isPro = user.isPro);
            }
            ;
            // The local overview, then the guest or session profile, the server profile and the
            // medal count (refreshUserCenter).
            val refreshSession = fun(): UTSPromise<Unit> {
                // refreshUserCenter receives this page's refs and helpers as arguments, so it
                // writes straight into joined, userStats and userInfo.
                return wrapUTSPromise(suspend w@{
                    refreshUserCenter(joined, fun(syncRemote: Boolean): UTSPromise<Unit> {
                        // Local-overview refresh passed to refreshUserCenter; it forwards the
                        // syncRemote flag and uses clearUserStats when stats must be reset.
                        return wrapUTSPromise(suspend { refreshLocalOverview(syncRemote, userStats, clearUserStats); });
                    }, userStats, initializeGuest, applySessionUser, normalizeAvatar, normalizeText, fun(registeredAt: Number?): Number {
                        // A null registration time becomes 0, which makes calcJoinDays return the
                        // stored joinDays.
                        return calcJoinDays(registeredAt ?: 0);
                    }, userInfo);
                }
                );
            }
            ;
            // Navigates only when requireSessionWithPrompt resolves to true; a false result leaves
            // the user on this page.
            val promptAndNavigate = fun(title: String, url: String){
                requireSessionWithPrompt(title, url).then(fun(loggedIn: Boolean){
                    if (loggedIn) {
                        navigateTo(NavigateToOptions(url = url));
                    }
                }
                );
            }
            ;
            val goEdit = fun(){
                // Edit-profile, PRO, medals, history, tags, venues and settings entries all go
                // through the session prompt first.
                promptAndNavigate("编辑资料", "/pages/user/profile-edit");
            }
            ;
            val goPro = fun(){
                promptAndNavigate("会员权益", "/pages/user/pro");
            }
            ;
            val goMedals = fun(){
                promptAndNavigate("勋章墙", "/pages/user/medals");
            }
            ;
            val goHistory = fun(){
                promptAndNavigate("票据汇总", "/pages/content/list");
            }
            ;
            val goTags = fun(){
                promptAndNavigate("标签管理", "/pages/tag/index");
            }
            ;
            val goVenues = fun(){
                promptAndNavigate("剧场管理", "/pages/venue/index");
            }
            ;
            val goSettings = fun(){
                promptAndNavigate("账号设置", "/pages/setting/setting");
            }
            ;
            val goShare = fun(){
                // Share and about pages open without a session check.
                navigateTo(NavigateToOptions(url = "/pages/user/share-app"));
            }
            ;
            val goAbout = fun(){
                navigateTo(NavigateToOptions(url = "/pages/about/about"));
            }
            ;
            // Handler for "ticket-updated": it reloads only the local stats, with silent set to
            // false, and leaves the profile alone.
            val refreshUserCenterOnType = fun(){
                loadLocalStats(false);
            }
            ;
            // Both listeners are registered here and removed in onUnload; removal works only
            // because the same function values, refreshSession and refreshUserCenterOnType, are
            // passed to both calls.
            onMounted(fun(){
                // Sets the spacer base to 56, giving an 88px spacer (56 + 32) at the bottom of the
                // scroll view.
                bottomPadding.value = 56;
                refreshSession();
                uni_on(BUSINESS_DATA_CLEARED_EVENT, refreshSession);
                uni_on("ticket-updated", refreshUserCenterOnType);
            }
            );
            // Refreshes on each show as well, so data changed on another page appears when the
            // user returns.
            onShow(fun(){
                refreshSession();
            }
            );
            onUnload(fun(){
                // Unsubscribes with the exact references used in onMounted; a new lambda here
                // would leave the listeners attached after the page closes.
                uni_off(BUSINESS_DATA_CLEARED_EVENT, refreshSession);
                uni_off("ticket-updated", refreshUserCenterOnType);
            }
            );
            // Render function, called by the framework on each update; it reads the refs and
            // computed values above, so changing any of them re-renders.
            return fun(): Any? {
                // Component classes are resolved at each render by tag name and class.
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass);
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                val _component_x_divider = resolveEasyComponent("x-divider", GenUniModulesTmxUiComponentsXDividerXDividerClass);
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass);
                val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass);
                // The root's class pairs page-root with the theme class; the final flag 2 marks
                // the class as dynamic.
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeCard.value))), _uA(
                    _cV(_component_x_navbar, _uM("title" to "", "bg-color" to themeTextColor.value, "title-color" to themeTileColor.value, "show-nav-back" to showNavBack.value), null, 8, _uA("bg-color", "title-color", "show-nav-back")),
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("class" to "profile-section"), _uA(
                                _cE("view", _uM("class" to "avatar-wrapper", "onClick" to goEdit), _uA(
                                    _cE("image", _uM("class" to "avatar", "src" to avatarUrl.value, "mode" to "aspectFill"), null, 8, _uA("src")),
                                    _cE("view", _uM("class" to "avatar-edit-badge"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "edit-line", "font-size" to "12", "color" to "#ffffff", "dark-color" to "#000000"))
                                    ))
                                )),
                                _cE("view", _uM("class" to "user-info"), _uA(
                                    _cE("view", _uM("class" to "name-row"), _uA(
                                        _cE("text", _uM("class" to "user-name"), _tD(currentUserInfo.value.nickname), 1),
                                        if (isTrue(currentUserInfo.value.isPro)) {
                                            // PRO badge shown next to the name only for members;
                                            // key 0 tells this branch apart from the placeholder.
                                            _cV(unref(GenComponentsProTagClass), _uM("key" to 0, "custom-style" to "margin-left: 6px;"));
                                        } else {
                                            // Comment node kept in place of the badge so the child
                                            // positions stay fixed between renders.
                                            _cC("v-if", true);
                                        }
                                    )),
                                    if (isTrue(joined.value)) {
                                        // Signed-in branch: the join-day count is the only dynamic
                                        // text, marked by flag 1.
                                        _cE("view", _uM("key" to 0, "class" to "join-row"), _uA(
                                            _cE("text", _uM("class" to "join-days"), "加入第 "),
                                            _cE("text", _uM("class" to "join-days-num"), _tD(currentUserInfo.value.joinDays), 1),
                                            _cE("text", _uM("class" to "join-days"), "天")
                                        ));
                                    } else {
                                        // Not-signed-in branch with a different key (1), so
                                        // switching state swaps the node instead of patching it.
                                        _cE("text", _uM("key" to 1, "class" to "join-days"), "登录后同步云端资料与统计");
                                    }
                                    ,
                                    if (currentUserInfo.value.signature != "") {
                                        // Signature line appears only when the text is non-empty;
                                        // normalizeText and applySessionUser provide "" when there
                                        // is none.
                                        _cE("text", _uM("key" to 2, "class" to "user-signature"), _tD(currentUserInfo.value.signature), 1);
                                    } else {
                                        _cC("v-if", true);
                                    }
                                ))
                            )),
                            _cE("view", _uM("class" to "stats-card"), _uA(
                                _cE("view", _uM("class" to "stats-row"), _uA(
                                    _cE("view", _uM("class" to _nC(spentCellClass.value)), _uA(
                                        _cE("text", _uM("class" to "stat-value"), _tD(userStats.value.shows), 1),
                                        _cE("text", _uM("class" to "stat-label"), "观演场次")
                                    ), 2),
                                    _cV(_component_x_divider, _uM("direction" to "vertical", "height" to "32")),
                                    _cE("view", _uM("class" to _nC(spentCellClass.value)), _uA(
                                        _cE("text", _uM("class" to "stat-value"), _tD(userStats.value.venues), 1),
                                        _cE("text", _uM("class" to "stat-label"), "打卡场馆")
                                    ), 2),
                                    if (isTrue(useShortRow.value)) {
                                        // The divider before the spent cell exists only when the
                                        // amount fits in the row; otherwise the row holds just two
                                        // cells.
                                        _cV(_component_x_divider, _uM("key" to 0, "direction" to "vertical", "height" to "32"));
                                    } else {
                                        _cC("v-if", true);
                                    }
                                    ,
                                    if (isTrue(useShortRow.value)) {
                                        // In-row spent cell; flag 3 on its amount text marks both
                                        // the text and the class as dynamic, since both change
                                        // with the amount's length.
                                        _cE("view", _uM("key" to 1, "class" to _nC(spentValueClass.value)), _uA(
                                            _cE("view", _uM("class" to "stat-value-row"), _uA(
                                                _cE("text", _uM("class" to "stat-currency"), "¥"),
                                                _cE("text", _uM("class" to _nC(spentStatClass.value)), _tD(displaySpent.value), 3)
                                            )),
                                            _cE("text", _uM("class" to "stat-label"), "累计支出")
                                        ), 2);
                                    } else {
                                        // Placeholder keeps the row's child count stable when the
                                        // amount moves below.
                                        _cC("v-if", true);
                                    }
                                )),
                                if (isTrue(!useShortRow.value)) {
                                    // Full-width spent block used at 16 or more characters; it
                                    // reuses spentStatClass, so the font still shrinks at the
                                    // 14-character threshold.
                                    _cE("view", _uM("key" to 0, "class" to "stat-money-full"), _uA(
                                        _cE("view", _uM("class" to "stat-value-row"), _uA(
                                            _cE("text", _uM("class" to "stat-currency"), "¥"),
                                            _cE("text", _uM("class" to _nC(spentStatClass.value)), _tD(displaySpent.value), 3)
                                        )),
                                        _cE("text", _uM("class" to "stat-label"), "累计支出")
                                    ));
                                } else {
                                    // Placeholder when the amount is shown in the row instead.
                                    _cC("v-if", true);
                                }
                            )),
                            _cE("view", _uM("class" to "pro-card", "style" to _nS(_uM("backgroundColor" to themeColor.value)), "onClick" to goPro), _uA(
                                _cE("view", _uM("class" to "pro-decoration-1")),
                                _cE("view", _uM("class" to "pro-decoration-2")),
                                _cE("view", _uM("class" to "pro-content"), _uA(
                                    _cE("view", _uM("class" to "pro-info"), _uA(
                                        _cE("view", _uM("class" to "pro-title-row"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "vip-diamond-fill", "font-size" to "18", "color" to "#fde68a")),
                                            _cE("text", _uM("class" to "pro-title"), "PRO 会员")
                                        )),
                                        _cE("text", _uM("class" to "pro-desc"), _tD(proDesc.value), 1)
                                    )),
                                    _cV(_component_x_button, _uM("color" to "rgba(255, 255, 255, 0.1)", "size" to "small", "round" to "20"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Slot content for the button; the button sets no click
                                        // handler of its own here.
                                        return _uA(_cE("text", _uM("class" to "pro-button-text"), "查看权益"));
                                    }
                                    ), "_" to 1))
                                ))
                            ), 4),
                            _cE("view", _uM("class" to "feature-grid"), _uA(
                                _cE("view", _uM("class" to "feature-card", "onClick" to goMedals), _uA(
                                    _cE("view", _uM("class" to "feature-card-content"), _uA(
                                        _cE("view", _uM("class" to "feature-bg-icon"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "medal-line", "font-size" to "38", "color" to "rgba(30, 41, 59, 0.05)"))
                                        )),
                                        _cE("view", _uM("class" to "feature-icon-wrapper feature-icon-amber"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "medal-line", "font-size" to "18", "color" to "#d97706", "dark-color" to "#fbbf24"))
                                        )),
                                        _cE("view", _uM("class" to "feature-text"), _uA(
                                            _cE("text", _uM("class" to "feature-title"), "观演成就墙"),
                                            _cE("text", _uM("class" to "feature-subtitle"), "已解锁 " + _tD(userStats.value.medals) + " 枚勋章", 1)
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "feature-card feature-card-last", "onClick" to goHistory), _uA(
                                    _cE("view", _uM("class" to "feature-card-content"), _uA(
                                        _cE("view", _uM("class" to "feature-bg-icon"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "history-line", "font-size" to "38", "color" to "rgba(30, 41, 59, 0.05)"))
                                        )),
                                        _cE("view", _uM("class" to "feature-icon-wrapper feature-icon-indigo", "style" to _nS(_uM("backgroundColor" to themeIndigo.value))), _uA(
                                            _cV(_component_x_icon, _uM("name" to "history-line", "font-size" to "18", "color" to themeColor.value), null, 8, _uA("color"))
                                        ), 4),
                                        _cE("view", _uM("class" to "feature-text"), _uA(
                                            _cE("text", _uM("class" to "feature-title"), "票据汇总"),
                                            _cE("text", _uM("class" to "feature-subtitle"), "查看过往收藏记录")
                                        ))
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "tools-section"), _uA(
                                _cE("text", _uM("class" to "section-title"), "观演工具"),
                                _cE("view", _uM("class" to "tools-card"), _uA(
                                    _cV(_component_x_cell, _uM("icon" to "price-tag-3-line", "icon-color" to "#94a3b8", "title" to "标签管理", "desc" to "自定义分类体系", "card" to card.value, "show-bottom-border" to showBottomBorder.value, "onClick" to goTags), null, 8, _uA("card", "show-bottom-border")),
                                    _cV(_component_x_cell, _uM("icon" to "building-line", "icon-color" to "#94a3b8", "title" to "剧场管理", "desc" to "常去场馆设置", "card" to card.value, "show-bottom-border" to hideBottomBorder.value, "onClick" to goVenues), null, 8, _uA("card", "show-bottom-border"))
                                ))
                            )),
                            _cE("view", _uM("class" to "settings-section"), _uA(
                                _cE("text", _uM("class" to "section-title"), "系统设置"),
                                _cE("view", _uM("class" to "settings-card"), _uA(
                                    _cV(_component_x_cell, _uM("icon" to "settings-4-line", "icon-color" to "#94a3b8", "title" to "系统设置", "label" to "偏好/外观", "card" to card.value, "show-bottom-border" to showBottomBorder.value, "onClick" to goSettings), null, 8, _uA("card", "show-bottom-border")),
                                    _cV(_component_x_cell, _uM("icon" to "share-line", "icon-color" to "#94a3b8", "title" to "分享软件", "card" to card.value, "show-bottom-border" to showBottomBorder.value, "onClick" to goShare), null, 8, _uA("card", "show-bottom-border")),
                                    _cV(_component_x_cell, _uM("icon" to "information-line", "icon-color" to "#94a3b8", "title" to "关于我们", "card" to card.value, "show-bottom-border" to hideBottomBorder.value, "onClick" to goAbout), null, 8, _uA("card", "show-bottom-border"))
                                ))
                            )),
                            _cE("view", _uM("class" to "footer"), _uA(
                                _cE("view", _uM("class" to "footer-dots"), _uA(
                                    _cE("view", _uM("class" to "dot")),
                                    _cE("view", _uM("class" to "dot")),
                                    _cE("view", _uM("class" to "dot"))
                                )),
                                _cE("text", _uM("class" to "version-text"), "观演票夹 v" + _tD(unref(appConfig).appVersion), 1)
                            )),
                            _cE("view", _uM("style" to _nS(_uM("height" to bottomPadding.value + 32 + "px"))), null, 4)
                        ))
                    )),
                    if (isTrue(!isEmbedded.value)) {
                        // Tab bar shown only when not embedded; flag 8 with the prop list marks
                        // active-index as the one dynamic prop.
                        _cV(unref(GenComponentsAppTabbarClass), _uM("key" to 0, "active-index" to activeIndex.value), null, 8, _uA("active-index"));
                    } else {
                        // Placeholder keeps the root's children aligned when the tab bar is
                        // omitted.
                        _cC("v-if", true);
                    }
                ), 2);
            }
            ;
        };
        /**
         * Component settings read by the framework for this page; no injections, emits or local
         * components are declared.
         */
        open var inheritAttrs = true;
        open var inject: Map<String, Map<String, Any?>> = _uM();
        open var emits: Map<String, Any?> = _uM();
        /**
         * Both props are optional booleans; neither has a default, so an unpassed prop is null and
         * handled by the == true checks.
         */
        open var props = _nP(_uM("embedded" to _uM("type" to "Boolean", "required" to false), "active" to _uM("type" to "Boolean", "required" to false)));
        /**
         * Names of the props whose incoming values must be cast to the declared Boolean type.
         */
        open var propsNeedCastKeys: UTSArray<String> = _uA(
            "embedded",
            "active"
        );
        open var components: Map<String, CreateVueComponent> = _uM();
        /**
         * Built once on first use from styles0 and reused afterwards.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        }
        /**
         * Getter that builds a new map on each call; the lazy styles value above is what keeps a
         * single copy.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keys are the class names used by the render tree; the stat-item and stat-value
                // modifier classes supply the flex-grow and font-size steps chosen by the spent
                // computed values, and the var(--...) colours are resolved from the surrounding
                // theme.
                return _uM(
                    "page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")),
                    "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column")),
                    "profile-section" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 10, "paddingRight" to 24, "paddingBottom" to 18, "paddingLeft" to 24)),
                    "avatar-wrapper" to _pS(_uM("position" to "relative")),
                    "avatar" to _pS(_uM("width" to 80, "height" to 80, "borderTopLeftRadius" to 40, "borderTopRightRadius" to 40, "borderBottomRightRadius" to 40, "borderBottomLeftRadius" to 40, "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.1)")),
                    "avatar-edit-badge" to _pS(_uM("position" to "absolute", "bottom" to 0, "right" to 0, "width" to 24, "height" to 24, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "var(--text-main)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "boxShadow" to "0 2px 4px rgba(0, 0, 0, 0.1)")),
                    "user-info" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "flex-start", "marginLeft" to 20, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "name-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
                    "user-name" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)", "letterSpacing" to 0.5)),
                    "join-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginTop" to 4)),
                    "join-days" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)")),
                    "join-days-num" to _pS(_uM("fontSize" to 12, "fontWeight" to "700", "color" to "var(--text-sub)", "marginTop" to 0, "marginRight" to 2, "marginBottom" to 0, "marginLeft" to 2)),
                    "user-signature" to _pS(_uM("fontSize" to 11, "color" to "var(--text-third)", "fontStyle" to "italic", "marginTop" to 6, "letterSpacing" to 0.5)),
                    "stats-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 20, "paddingRight" to 12, "paddingBottom" to 20, "paddingLeft" to 12, "marginTop" to 0, "marginRight" to 24, "marginBottom" to 0, "marginLeft" to 24, "boxShadow" to "0 2px 8px rgba(0, 0, 0, 0.04)")),
                    "stats-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")),
                    "stat-item" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "minWidth" to 0)),
                    "stat-item-slim" to _pS(_uM("flexGrow" to 0.88, "flexShrink" to 1, "flexBasis" to "0%")),
                    "stat-item-compact" to _pS(_uM("flexGrow" to 0.78, "flexShrink" to 1, "flexBasis" to "0%")),
                    "stat-item-money" to _pS(_uM("flexGrow" to 1.18, "flexShrink" to 1, "flexBasis" to "0%")),
                    "stat-item-money-md" to _pS(_uM("flexGrow" to 1.35, "flexShrink" to 1, "flexBasis" to "0%")),
                    "stat-item-money-lg" to _pS(_uM("flexGrow" to 1.65, "flexShrink" to 1, "flexBasis" to "0%")),
                    "stat-item-money-xl" to _pS(_uM("flexGrow" to 1.9, "flexShrink" to 1, "flexBasis" to "0%")),
                    "stat-value" to _pS(_uM("fontSize" to 22, "fontWeight" to "700", "color" to "var(--text-main)", "lineHeight" to "26px", "textAlign" to "center")),
                    "stat-value-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-end", "justifyContent" to "center", "width" to "100%", "minWidth" to 0)),
                    "stat-currency" to _pS(_uM("fontSize" to 12, "fontWeight" to "700", "color" to "var(--text-main)", "lineHeight" to "18px", "marginRight" to 2, "marginBottom" to 3)),
                    "stat-value-money" to _pS(_uM("fontSize" to 22, "letterSpacing" to 0)),
                    "stat-value-money-md" to _pS(_uM("fontSize" to 19)),
                    "stat-value-money-sm" to _pS(_uM("fontSize" to 17)),
                    "stat-value-money-xs" to _pS(_uM("fontSize" to 15)),
                    "stat-money-full" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to "100%", "marginTop" to 16, "paddingTop" to 14, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "var(--divider-color)")),
                    "stat-label" to _pS(_uM("fontSize" to 10, "color" to "var(--text-third)", "marginTop" to 4, "letterSpacing" to 1)),
                    "pro-card" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to 12, "marginRight" to 24, "marginBottom" to 0, "marginLeft" to 24, "paddingTop" to 20, "paddingRight" to 22, "paddingBottom" to 20, "paddingLeft" to 22, "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "backgroundColor" to "#1e293b", "position" to "relative", "overflow" to "hidden")),
                    "pro-decoration-1" to _pS(_uM("position" to "absolute", "top" to -48, "right" to -48, "width" to 160, "height" to 160, "borderTopLeftRadius" to 80, "borderTopRightRadius" to 80, "borderBottomRightRadius" to 80, "borderBottomLeftRadius" to 80, "backgroundColor" to "rgba(255,255,255,0.1)")),
                    "pro-decoration-2" to _pS(_uM("position" to "absolute", "bottom" to -40, "left" to -40, "width" to 128, "height" to 128, "borderTopLeftRadius" to 64, "borderTopRightRadius" to 64, "borderBottomRightRadius" to 64, "borderBottomLeftRadius" to 64, "backgroundColor" to "rgba(129,140,248,0.2)")),
                    "pro-content" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "position" to "relative")),
                    "pro-info" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "minWidth" to 0, "marginRight" to 12)),
                    "pro-title-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 6)),
                    "pro-title" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "#ffffff", "marginLeft" to 8, "letterSpacing" to 1)),
                    "pro-desc" to _pS(_uM("fontSize" to 12, "lineHeight" to "17px", "color" to "rgba(199,210,254,0.9)", "letterSpacing" to 0.5)),
                    "pro-button-text" to _pS(_uM("fontSize" to 12, "fontWeight" to "400", "color" to "#ffffff")),
                    "feature-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginTop" to 16, "marginRight" to 24, "marginBottom" to 0, "marginLeft" to 24, "justifyContent" to "space-between", "alignItems" to "stretch", "paddingBottom" to 8)),
                    "feature-card" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "marginRight" to 14, "display" to "flex", "flexDirection" to "column", "boxShadow" to "0 2px 10px rgba(0, 0, 0, 0.06)")),
                    "feature-card-last" to _pS(_uM("marginRight" to 0)),
                    "feature-card-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "position" to "relative")),
                    "feature-bg-icon" to _pS(_uM("position" to "absolute", "top" to -4, "right" to -4, "opacity" to 0.3)),
                    "feature-icon-wrapper" to _pS(_uM("width" to 34, "height" to 34, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginBottom" to 10)),
                    "feature-icon-amber" to _pS(_uM("backgroundImage" to "linear-gradient(135deg, #fef3c7 0%, #fde68a 100%)", "backgroundColor" to "rgba(0,0,0,0)", "boxShadow" to "0 2px 8px rgba(217, 119, 6, 0.15)")),
                    "feature-icon-indigo" to _pS(_uM("backgroundImage" to "linear-gradient(135deg, #e0e7ff 0%, #c7d2fe 100%)", "backgroundColor" to "rgba(0,0,0,0)", "boxShadow" to "0 2px 8px rgba(79, 70, 229, 0.15)")),
                    "feature-text" to _pS(_uM("display" to "flex", "flexDirection" to "column")),
                    "feature-title" to _pS(_uM("fontSize" to 15, "fontWeight" to "700", "color" to "var(--text-main)")),
                    "feature-subtitle" to _pS(_uM("fontSize" to 10, "color" to "var(--text-third)", "marginTop" to 4)),
                    "tools-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to 36, "marginRight" to 24, "marginBottom" to 0, "marginLeft" to 24)),
                    "section-title" to _pS(_uM("fontSize" to 13, "fontWeight" to "700", "color" to "var(--text-third)", "marginBottom" to 12, "paddingLeft" to 10, "letterSpacing" to 1.5)),
                    "tools-card" to _pS(_uM("display" to "flex", "flexDirection" to "column", "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 4, "paddingRight" to 0, "paddingBottom" to 4, "paddingLeft" to 0)),
                    "settings-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to 36, "marginRight" to 24, "marginBottom" to 0, "marginLeft" to 24)),
                    "settings-card" to _pS(_uM("display" to "flex", "flexDirection" to "column", "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "overflow" to "hidden", "paddingTop" to 4, "paddingRight" to 0, "paddingBottom" to 4, "paddingLeft" to 0)),
                    "footer" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to 32, "paddingRight" to 0, "paddingBottom" to 32, "paddingLeft" to 0)),
                    "footer-dots" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 8, "opacity" to 0.5)),
                    "dot" to _pS(_uM("width" to 4, "height" to 4, "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "backgroundColor" to "var(--text-third)", "marginTop" to 0, "marginRight" to 2, "marginBottom" to 0, "marginLeft" to 2)),
                    "version-text" to _pS(_uM("fontSize" to 10, "color" to "var(--text-third)", "fontStyle" to "italic"))
                );
            }
    }
}
