/*
 * Builds the user's medal wall page. On mount it can restore a per-user cached wall, then
 * refreshes from remote collections and falls back to local collections if that fails. It renders
 * one of four states: a loading card, an error card, an empty panel, or the earned and locked
 * grids. buildMedalWallCollections and createMedalFromCode turn raw catalog entries and earned
 * records into Medal values, using toJsonObject and the read helpers so that missing or mistyped
 * fields are tolerated. The refs for the two lists, the loading flag and the error notice are
 * shared by the setup closure, gen_loadBadges_fn and showCachedMedalWall, and the computed flags
 * built on them pick the visible branch.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.extapi.showToast as uni_showToast

/**
 * Page component whose behaviour lives in the companion setup closure; the constructor only
 * registers lifecycle hooks that mirror page events onto the global event bus.
 */
open class GenPagesUserMedals : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll records scrollTop on xProvitae and broadcasts it together with the route of
        // the topmost page, so listeners can tell which page scrolled.
        onPageScroll(fun(options: OnPageScrollOptions) {
            xProvitae.scrollTop = options.scrollTop;
            val pages = getCurrentPages();
            // With an empty page stack there is no route to report, so the broadcast is skipped;
            // the scrollTop above has already been stored.
            if (numberEquals(pages.length, 0)) {
                return;
            }
            // The last entry of getCurrentPages() is the page currently on top of the stack.
            val currentPage = pages[pages.length - 1];
            val route = currentPage.route;
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to route));
        }, __ins);
        onResize(fun(options: OnResizeOptions) {
            uni__emit("onResize", fun() {});
        }, __ins);
        onLoad(fun(options: OnLoadOptions) {
            // The load options are serialised and parsed back into a plain JSON object. If parsing
            // yields null, an empty object is stored, so readers of onLoadOpts never see null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO();
            uni__emit("onLoad", fun() {});
        }, __ins);
        onPageHide(fun() {
            uni__emit("onHide", fun() {});
        }, __ins);
        onReady(fun() {
            // The ready event is emitted before pageReady is set, so listeners reacting to the
            // event still observe pageReady as false.
            uni__emit("onReady", fun() {});
            xProvitae.pageReady = true;
        }, __ins);
        onPageShow(fun() {
            uni__emit("onShow", fun() {});
        }, __ins);
    }
    /**
     * Reactive data field backed by $data and filled by data() below.
     */
    open var i18n: Tmui4xI18nTml by `$data`;
    override fun data(): Map<String, Any?> {
        // The i18n value is taken from the shared configuration and cast. A configuration holding
        // another type would throw a ClassCastException here when the page is created.
        val i18n = xConfig.i18n as Tmui4xI18nTml;
        return _uM("i18n" to i18n);
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesUserMedals) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!;
            // The proxy is cast to this page class; _ctx is not referenced later in the closure.
            val _ctx = __ins.proxy as GenPagesUserMedals;
            val _cache = __ins.renderCache;
            // Resolves to the root theme class, "theme-dark" only when the store's dark setting
            // equals "dark"; any other value, including an unset one, gives the light theme.
            val isDark = computed(fun(): String {
                if (xStore.xConfig.dark == "dark") {
                    return "theme-dark";
                }
                return "theme-light";
            });
            // showModal and selectedBadge drive the detail popup: clicking an earned medal stores
            // it in selectedBadge and sets showModal, and the popup writes showModal back through
            // its update event.
            val showModal = ref<Boolean>(false);
            // Starts as true so the loading card shows until a cache restore or a load finishes.
            val isLoading = ref<Boolean>(true);
            // Placeholder medal with empty fields and rarity 1, so the popup always has a non-null
            // medal to bind before any click.
            val selectedBadge = ref<Medal>(Medal(id = "", name = "", icon = "", description = "", condition = "", image = "", color = "", earnedAt = "", rarity = 1));
            val achievedMedals = ref<UTSArray<Medal>>(_uA());
            val lockedMedals = ref<UTSArray<Medal>>(_uA());
            // Empty string means "no error". Every error-shell decision compares against the empty
            // string, so reset this to empty rather than leaving stale text.
            val errorNotice = ref("");
            val showSkeleton = computed(fun(): Boolean {
                // True whenever either list has at least one medal. It is used to hide the error
                // and empty shells even when an error notice is set.
                return achievedMedals.value.length > 0 || lockedMedals.value.length > 0;
            });
            val showErrorShell = computed(fun(): Boolean {
                // The error card appears only after loading ends with a notice and no medals.
                // gen_loadBadges_fn clears the notice whenever it keeps previous medals, so this
                // only happens when there was nothing to show.
                return !isLoading.value && errorNotice.value != "" && !showSkeleton.value;
            });
            val showEmptyShell = computed(fun(): Boolean {
                // Shown when loading is done, there is no error and both lists are empty. This
                // includes the case where ensureSession fails and loading is simply switched off.
                return !isLoading.value && errorNotice.value == "" && !showSkeleton.value;
            });
            val showAchievementEmpty = computed(fun(): Boolean {
                // Shown inside the main content when nothing is earned but the catalog has locked
                // medals. With both lists empty, the full empty shell is used instead.
                return !isLoading.value && errorNotice.value == "" && numberEquals(achievedMedals.value.length, 0) && lockedMedals.value.length > 0;
            });
            // Turns a millisecond timestamp into year.month.day with a zero-padded month and day.
            // getMonth() is zero-based, so month index 2 becomes "03". Zero or negative input
            // yields an empty string.
            val formatDate = fun(date: Number): String {
                if (date <= 0) {
                    return "";
                }
                val d = Date(date);
                val year = d.getFullYear();
                val month = ("" + (d.getMonth() + 1).toString(10)).padStart(2, "0");
                val day = ("" + d.getDate().toString(10)).padStart(2, "0");
                return year.toString(10) + "." + month + "." + day;
            };
            // Builds a display sentence from a criteria object. Any input that is not a JSON
            // object gives an empty string.
            val localizeMedalText = fun(input: Any?): String {
                if (input !is UTSJSONObject) {
                    return "";
                }
                val payload = input;
                // A missing type becomes an empty string, which matches no branch below, so the
                // result is empty.
                val t = if (payload["type"] !== null) payload["type"].toString() else "";
                var gte: Any? = null;
                // The threshold is read from gte, then count, then min, and the first non-null one
                // wins. For example {type: "tag_count", count: 3} uses 3.
                if (payload["gte"] !== null) {
                    gte = payload["gte"];
                } else if (payload["count"] !== null) {
                    gte = payload["count"];
                } else if (payload["min"] !== null) {
                    gte = payload["min"];
                }
                // The three count-based types need a threshold. Without one they fall through and
                // give an empty string rather than a sentence with a missing number.
                if (t == "experience_count" && gte !== null) {
                    return "\u7d2f\u8ba1\u89c2\u6f14 " + gte.toString(10) + " \u573a";
                }
                if (t == "tag_count" && gte !== null) {
                    return "\u7d2f\u8ba1\u521b\u5efa " + gte.toString(10) + " \u4e2a\u6807\u7b7e";
                }
                if (t == "theater_count" && gte !== null) {
                    return "\u7d2f\u8ba1\u521b\u5efa " + gte.toString(10) + " \u4e2a\u5267\u573a";
                }
                // Membership criteria need no threshold, so "pro" and "membership" both map to the
                // same fixed sentence regardless of gte.
                if (t == "pro" || t == "membership") {
                    return "\u5f00\u901a PRO \u4f1a\u5458";
                }
                return "";
            };
            // Turns a rarity label into a rank from 1 to 5. Matching ignores case and surrounding
            // spaces, so " Epic " gives 4. Unknown or empty labels give 1.
            val mapBadgeRarity = fun(input: String): Number {
                val normalized = input.trim().toLowerCase();
                if (normalized == "legendary") {
                    return 5;
                }
                if (normalized == "epic") {
                    return 4;
                }
                if (normalized == "rare") {
                    return 3;
                }
                if (normalized == "uncommon") {
                    return 2;
                }
                return 1;
            };
            val toJsonObject = GenPagesUserMedalsToJsonObject;
            // Null-safe single-key lookup. The path is passed to get() as one key, and a null
            // source gives null, so callers can chain reads on a failed toJsonObject result.
            val readByPath = fun(source: UTSJSONObject?, path: String): Any? {
                if (source == null) {
                    return null;
                }
                return source.get(path);
            };
            // Missing or null values become an empty string, which the callers use as "absent".
            // Other values are turned into their string form.
            val readText = fun(source: UTSJSONObject?, path: String): String {
                val value = readByPath(source, path);
                return if (value == null) "" else value.toString(10);
            };
            // Parses the value as an integer and falls back when it is missing or not numeric. For
            // example "3.7" gives 3, while "abc" parses to NaN and returns the fallback.
            val readNumber = fun(source: UTSJSONObject?, path: String, fallback: Number): Number {
                val value = readByPath(source, path);
                if (value != null) {
                    val parsed = parseInt(value.toString(10));
                    if (!isNaN(parsed)) {
                        return parsed;
                    }
                }
                return fallback;
            };
            // Current user id, used to scope the medal wall cache.
            val medalWallStorageScope = fun(): String {
                val user = getAuthState().user;
                if (user != null && user.id.trim() != "") {
                    return user.id.trim();
                }
                // Reached when there is no auth user, or the auth user's id is blank after
                // trimming.
                val storedUserId = uni_getStorageSync("user_id");
                if (storedUserId == null) {
                    return "";
                }
                return storedUserId.toString(10).trim();
            };
            val medalWallStorageKey = fun(scope: String): String {
                // An empty scope yields an empty key, which both the cache reader and writer treat
                // as "do not touch storage".
                if (scope == "") {
                    return "";
                }
                // One cache entry per user. Changing the prefix makes entries saved under the
                // previous prefix unreachable.
                return "medal_wall_cache_v1_" + scope;
            };
            // Rebuilds a Medal from a cached JSON entry, filling blanks with defaults. Entries
            // that cannot be read as objects, or that have neither id nor name, give null and are
            // dropped by localizeMedalList.
            val localizeMedal = fun(input: Any?): Medal? {
                val source = toJsonObject(input);
                if (source == null) {
                    return null;
                }
                val rawId = readText(source, "id");
                val rawName = readText(source, "name");
                if (rawId == "" && rawName == "") {
                    return null;
                }
                val fallbackDate = readText(source, "date");
                val icon = readText(source, "icon");
                var image = readText(source, "image");
                val description = readText(source, "description");
                var condition = readText(source, "condition");
                var desc = readText(source, "desc");
                var earnedAt = readText(source, "earnedAt");
                var color = readText(source, "color");
                val resolvedIcon = if (icon != "") icon else "/static/logo.png";
                // The original desc is kept so that condition can fall back to it. desc and
                // condition each borrow the other when empty, so a cached entry with only one of
                // them still fills both fields.
                val originalDesc = desc;
                if (desc == "") {
                    desc = condition;
                }
                if (condition == "") {
                    condition = originalDesc;
                }
                if (image == "") {
                    // The image falls back to the raw icon, then to the bundled logo path, giving
                    // the same value as resolvedIcon when the image is missing.
                    image = if (icon != "") icon else "/static/logo.png";
                }
                if (color == "") {
                    color = "#2b6cee";
                }
                if (earnedAt == "") {
                    // Older entries that only carry "date" still get an earnedAt this way.
                    earnedAt = fallbackDate;
                }
                // Rarity is parsed as an integer with 1 as the fallback, so a missing or
                // non-numeric rarity becomes 1.
                return Medal(id = rawId, name = rawName, date = fallbackDate, icon = resolvedIcon, desc = desc, description = description, condition = condition, image = image, color = color, earnedAt = earnedAt, rarity = readNumber(source, "rarity", 1));
            };
            // Converts a JSON array into Medal values, skipping entries that localizeMedal
            // rejects. A non-array input, including null, gives an empty list.
            val localizeMedalList = fun(input: Any?): UTSArray<Medal> {
                val output = _uA<Medal>();
                if (!(UTSArray.isArray(input))) {
                    return output;
                }
                val source = input as UTSArray<Any>;
                var index: Number = 0;
                while (index < source.length) {
                    val item = localizeMedal(source[index]);
                    if (item != null) {
                        output.push(item);
                    }
                    index++;
                }
                return output;
            };
            // Reads this user's cached wall. It gives null when there is no key, the stored text
            // is missing or empty, the JSON is invalid, the stored userId differs from the current
            // scope, or both lists come out empty.
            val parseMedalWallCollections = fun(): MedalWallCollections? {
                val scope = medalWallStorageScope();
                val key = medalWallStorageKey(scope);
                if (key == "") {
                    return null;
                }
                try {
                    val raw = uni_getStorageSync(key);
                    if (raw == null) {
                        return null;
                    }
                    val text = raw.toString(10);
                    if (text == "") {
                        return null;
                    }
                    val payload = toJsonObject(JSON.parse<Any>(text));
                    if (payload == null) {
                        return null;
                    }
                    // The embedded userId has to match the scope, so a cache written for one
                    // account is never shown to another, even if keys were to collide.
                    if (readText(payload, "userId") != scope) {
                        return null;
                    }
                    val achieved = localizeMedalList(payload["achieved"]);
                    val locked = localizeMedalList(payload["locked"]);
                    // An empty cached wall counts as no cache, so onMounted still runs a full load
                    // with the loading card instead of showing the empty panel from storage.
                    if (numberEquals(achieved.length, 0) && numberEquals(locked.length, 0)) {
                        return null;
                    }
                    return MedalWallCollections(achieved = achieved, locked = locked);
                } catch (e: Throwable) {
                    return null;
                }
            };
            // Saves the wall as JSON under the user-scoped key, together with the scope and the
            // save time. A blank scope skips the write, and storage errors are swallowed so a
            // failed write never breaks a load.
            val writeMedalWallCache = fun(data: MedalWallCollections) {
                val scope = medalWallStorageScope();
                val key = medalWallStorageKey(scope);
                if (key == "") {
                    return;
                }
                try {
                    val snapshot = _uO();
                    snapshot.set("userId", scope);
                    snapshot.set("savedAt", Date.now());
                    snapshot.set("achieved", data.achieved);
                    snapshot.set("locked", data.locked);
                    uni_setStorageSync(key, JSON.stringify(snapshot));
                } catch (e: Throwable) {
                }
            };
            // Bound as restoreMedalWallCache and used by onMounted. The refs are widened to
            // Ref<Any?> so they can be passed through an untyped signature.
            val restoreMedalWallCache = GenPagesUserMedalsRestoreMedalWallCache(parseMedalWallCollections, achievedMedals as Ref<*> as Ref<Any?>, lockedMedals as Ref<*> as Ref<Any?>, errorNotice as Ref<*> as Ref<Any?>, isLoading as Ref<*> as Ref<Any?>);
            // Identifies a catalog entry or earned record by its code, falling back to id. Inputs
            // that cannot be read as objects give an empty string, which the callers skip.
            val getMedalId = fun(input: Any?): String {
                val source = toJsonObject(input);
                val code = readText(source, "code");
                if (code != "") {
                    return code;
                }
                return readText(source, "id");
            };
            // Builds the label shown under an earned medal. A positive server timestamp is
            // formatted as a date. Otherwise a fixed label is used when meta.source is "local",
            // and in every other case the label is empty.
            val getMedalUnlockDate = fun(source: UTSJSONObject?, serverEarnedAt: Number): String {
                // A NaN timestamp, which comes from a non-numeric earnedAt, fails this test and
                // falls through to the meta check.
                if (serverEarnedAt > 0) {
                    return formatDate(serverEarnedAt);
                }
                val meta = toJsonObject(readByPath(source, "meta"));
                val metaSource = readText(meta, "source");
                if (metaSource == "local") {
                    return "\u5df2\u89e3\u9501";
                }
                return "";
            };
            // Inserts "2" before the file extension, or appends it when there is none.
            val assetVariant2x = fun(assetPath: String): String {
                // Edge cases: ".png" has its dot at index 0, so it becomes ".png2". A trailing dot
                // such as "icon." also takes the append path and becomes "icon.2". "/static/a.png"
                // becomes "/static/a2.png".
                if (assetPath == "") {
                    return assetPath;
                }
                val lastDot = assetPath.lastIndexOf(".");
                if (lastDot > 0 && lastDot < assetPath.length - 1) {
                    return assetPath.substring(0, lastDot) + "2" + assetPath.substring(lastDot);
                }
                return assetPath + "2";
            };
            // Turns a catalog or earned record into a display Medal. Locked medals use the variant
            // icon path from assetVariant2x. Any medal without an icon uses the bundled logo.
            // Colour is fixed, and the criteria sentence fills both desc and condition.
            val createMedalFromCode = fun(input: Any?, earnedAt: Number, forceLocked: Boolean): Medal {
                val source = toJsonObject(input);
                var icon = readText(source, "icon");
                // A locked medal without an icon takes the else-if branch and gets the plain logo,
                // not a variant of it.
                if (forceLocked && icon != "") {
                    icon = assetVariant2x(icon);
                } else if (icon == "") {
                    icon = "/static/logo.png";
                }
                val description = readText(source, "description");
                val criteriaText = localizeMedalText(readByPath(source, "criteria"));
                val unlockDate = getMedalUnlockDate(source, earnedAt);
                val rarity = mapBadgeRarity(readText(source, "rarity"));
                // date and earnedAt both hold the unlock label; for locked medals (earnedAt 0 with
                // no "local" meta source) it is empty.
                return Medal(id = readText(source, "id"), name = readText(source, "name"), date = unlockDate, icon = icon, desc = criteriaText, description = description, condition = criteriaText, image = icon, color = "#2b6cee", earnedAt = unlockDate, rarity = rarity);
            };
            // Linear search that returns the first earned record whose code or id equals
            // badgeCode. An empty code never matches.
            val findAchievementByBadge = fun(achievements: UTSArray<MyBadgeItem>, badgeCode: String): MyBadgeItem? {
                if (badgeCode == "") {
                    return null;
                }
                var index: Number = 0;
                while (index < achievements.length) {
                    val item = achievements[index];
                    if (getMedalId(item) == badgeCode) {
                        return item;
                    }
                    index++;
                }
                return null;
            };
            // Splits the catalog into earned and locked medals, then appends earned records that
            // are not in the catalog. For example, catalog [A, B] and mine [B, C] give achieved
            // [B, C] and locked [A].
            val buildMedalWallCollections = fun(badges: UTSArray<BadgeItem>, achievements: UTSArray<MyBadgeItem>): MedalWallCollections {
                val achieved = _uA<Medal>();
                val locked = _uA<Medal>();
                // Used as a set of catalog codes so that the second pass can find earned records
                // with no catalog entry.
                val definitionCodes = _uO();
                var index: Number = 0;
                while (index < badges.length) {
                    val badge = badges[index];
                    val code = getMedalId(badge);
                    // Catalog entries without a code or id are dropped entirely. Note that index
                    // has to be advanced before continue, or the loop would never end.
                    if (code == "") {
                        index++;
                        continue;
                    }
                    definitionCodes.set(code, true);
                    // The search is linear for each catalog entry, so the cost grows with catalog
                    // size times earned count. If a code repeats in the catalog, the medal is
                    // pushed once per occurrence.
                    val achievement = findAchievementByBadge(achievements, code);
                    if (achievement != null) {
                        val achievementJson = toJsonObject(achievement);
                        val rawEarnedAt = readByPath(achievementJson, "earnedAt");
                        // A non-numeric earnedAt parses to NaN, and getMedalUnlockDate then uses
                        // the meta-source label instead of a date.
                        val earnedAt: Number = if (rawEarnedAt != null) parseInt(rawEarnedAt.toString(10)) else 0;
                        // The earned record, not the catalog entry, supplies the name, icon and
                        // criteria for an earned medal.
                        achieved.push(createMedalFromCode(achievement, earnedAt, false));
                    } else {
                        locked.push(createMedalFromCode(badge, 0, true));
                    }
                    index++;
                }
                var achievementIndex: Number = 0;
                while (achievementIndex < achievements.length) {
                    val achievement = achievements[achievementIndex];
                    val code = getMedalId(achievement);
                    // A stored value of true marks a catalog code. An absent key reads as null, so
                    // only earned records missing from the catalog are appended, and they keep
                    // their earned order.
                    if (code != "" && definitionCodes[code] === null) {
                        val rawEarnedAt = readByPath(toJsonObject(achievement), "earnedAt");
                        val earnedAt: Number = if (rawEarnedAt != null) parseInt(rawEarnedAt.toString(10)) else 0;
                        achieved.push(createMedalFromCode(achievement, earnedAt, false));
                    }
                    achievementIndex++;
                }
                return MedalWallCollections(achieved = achieved, locked = locked);
            };
            // Chooses one of three fixed notices from the normalised error. Auth expiry is checked
            // before network failure, so an error flagged as both gets the auth message.
            val resolveLoadErrorNotice = fun(error: Any?): String {
                val parsed = normalizeApiError(error, 0);
                if (parsed.isAuthExpired) {
                    return "\u767b\u5f55\u72b6\u6001\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u540e\u67e5\u770b\u52cb\u7ae0\u5899\u3002";
                }
                if (parsed.isNetwork) {
                    return "\u52cb\u7ae0\u5899\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5\u3002";
                }
                return "\u52cb\u7ae0\u6570\u636e\u6682\u65f6\u4e0d\u53ef\u7528\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u3002";
            };
            // Loads the remote collections, falls back to local data, and keeps the previous medals if both fail.
            fun refreshBadges(showLoading: Boolean, shouldRecompute: Boolean = true): UTSPromise<Unit> {
                // Delegates to gen_loadBadges_fn with this page's refs and helpers. Only the two
                // flags vary between callers.
                return gen_loadBadges_fn(achievedMedals, lockedMedals, isLoading, errorNotice, buildMedalWallCollections, writeMedalWallCache, resolveLoadErrorNotice, showLoading, shouldRecompute);
            }
            // Bound to the error card's retry button.
            val loadBadges = GenPagesUserMedalsLoadBadges(achievedMedals, lockedMedals, isLoading, errorNotice, buildMedalWallCollections, writeMedalWallCache, resolveLoadErrorNotice);
            // On mount, a cached wall is shown first if a session already exists. The session is
            // then ensured, and a refresh follows only when that succeeds.
            onMounted(fun() {
                var restoredFromCache = false;
                if (hasSession()) {
                    // The cache is only read when hasSession() reports a session, because the
                    // cache key depends on the user id.
                    restoredFromCache = restoreMedalWallCache() as Boolean;
                }
                ensureSession().then(fun(success: Boolean) {
                    if (!success) {
                        // Without a session no load runs. Clearing the flag with both lists empty
                        // and no error leads to the empty panel.
                        isLoading.value = false;
                        return;
                    }
                    // After a successful cache restore, the refresh runs without the loading card
                    // and without recompute, so the cached wall stays visible while fresh data
                    // arrives.
                    refreshBadges(!restoredFromCache, !restoredFromCache);
                });
            });
            val onLockedClick = GenPagesUserMedalsOnLockedClick;
            // The ref is widened to Ref<Medal?> to fit the click handler's signature; it still
            // holds the placeholder until the first click.
            val onMedalClick = GenPagesUserMedalsOnMedalClick(selectedBadge as Ref<*> as Ref<Medal?>, showModal);
            val goRecordFirstShow = GenPagesUserMedalsGoRecordFirstShow;
            // Render function. Loading wins over every other state, so medals already in the lists
            // are hidden whenever isLoading is true.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to _nC(_uA(
                        "page-root",
                        isDark.value
                    ))), _uA(
                        _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                            _cE("view", _uM("class" to "page-content"), _uA(
                                if (isTrue(isLoading.value)) {
                                    // Loading card. Keys 0 to 3 give each top-level state its own
                                    // identity, so switching states replaces the subtree instead
                                    // of patching it.
                                    _cE("view", _uM("key" to 0, "class" to "status-card"), _uA(
                                        _cE("view", _uM("class" to "status-hero"), _uA(
                                            _cE("view", _uM("class" to "status-glow status-glow-loading")),
                                            _cE("view", _uM("class" to "status-icon-wrap status-icon-wrap-loading"), _uA(
                                                _cV(_component_x_icon, _uM("name" to "loader-4-line", "font-size" to "42", "color" to "#2b6cee"))
                                            ))
                                        )),
                                        _cE("text", _uM("class" to "status-title"), "\u52cb\u7ae0\u5899\u52a0\u8f7d\u4e2d"),
                                        _cE("text", _uM("class" to "status-desc"), "\u6b63\u5728\u6574\u7406\u4f60\u7684\u89c2\u6f14\u6210\u5c31\u4e0e\u5f85\u89e3\u9501\u8363\u8a89\u3002")
                                    ))
                                } else if (isTrue(showErrorShell.value)) {
                                    // The error card shows the resolved notice and a retry button
                                    // that reloads with the loading card.
                                    _cE("view", _uM("key" to 1, "class" to "status-card"), _uA(
                                        _cE("view", _uM("class" to "status-hero"), _uA(
                                            _cE("view", _uM("class" to "status-glow status-glow-error")),
                                            _cE("view", _uM("class" to "status-icon-wrap status-icon-wrap-error"), _uA(
                                                _cV(_component_x_icon, _uM("name" to "alarm-warning-line", "font-size" to "42", "color" to "#c2410c"))
                                            ))
                                        )),
                                        _cE("text", _uM("class" to "status-title"), "\u52cb\u7ae0\u5899\u6682\u65f6\u6253\u4e0d\u5f00"),
                                        _cE("text", _uM("class" to "status-desc"), _tD(errorNotice.value), 1),
                                        _cE("view", _uM("class" to "status-action", "onClick" to loadBadges), _uA(
                                            _cV(_component_x_icon, _uM("name" to "refresh-line", "font-size" to "16", "color" to "#ffffff")),
                                            _cE("text", _uM("class" to "status-action-text"), "\u91cd\u65b0\u52a0\u8f7d")
                                        ))
                                    ))
                                } else if (isTrue(showEmptyShell.value)) {
                                    // Full empty panel, shown when neither list has medals and
                                    // there is no error. Its action button opens the record
                                    // editor.
                                    _cE("view", _uM("key" to 2, "class" to "empty-wall-panel"), _uA(
                                        _cE("view", _uM("class" to "empty-wall-head"), _uA(
                                            _cE("view", _uM("class" to "empty-wall-kicker"), _uA(
                                                _cE("text", _uM("class" to "empty-wall-kicker-text"), "MEDALS")
                                            )),
                                            _cE("text", _uM("class" to "empty-wall-title"), "\u52cb\u7ae0\u5899\u9a6c\u4e0a\u4eae\u8d77\u6765"),
                                            _cE("text", _uM("class" to "empty-wall-desc"), "\u7cfb\u7edf\u8fd8\u6ca1\u62ff\u5230\u53ef\u5c55\u793a\u7684\u52cb\u7ae0\u76ee\u5f55\uff0c\u4f46\u5165\u53e3\u5df2\u7ecf\u4e3a\u4f60\u51c6\u5907\u597d\u4e86\u3002\u5148\u8bb0\u5f55\u4e00\u573a\uff0c\u7b2c\u4e00\u679a\u52cb\u7ae0\u4f1a\u4ece\u8fd9\u91cc\u5f00\u59cb\u70b9\u4eae\u3002")
                                        )),
                                        _cE("view", _uM("class" to "empty-wall-preview"), _uA(
                                            _cE("view", _uM("class" to "empty-wall-stage"), _uA(
                                                _cE("view", _uM("class" to "empty-wall-stage-mark"), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "sparkling-line", "font-size" to "16", "color" to "#2b6cee"))
                                                )),
                                                _cE("view", _uM("class" to "empty-wall-stage-copy"), _uA(
                                                    _cE("text", _uM("class" to "empty-wall-stage-title"), "\u9996\u573a\u6253\u5361"),
                                                    _cE("text", _uM("class" to "empty-wall-stage-desc"), "\u8bb0\u5f55 1 \u573a\u89c2\u6f14\uff0c\u5148\u70b9\u4eae\u7b2c\u4e00\u679a\u52cb\u7ae0\u3002")
                                                ))
                                            )),
                                            _cE("view", _uM("class" to "empty-wall-stage"), _uA(
                                                _cE("view", _uM("class" to "empty-wall-stage-mark"), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "medal-line", "font-size" to "16", "color" to "#c18a09"))
                                                )),
                                                _cE("view", _uM("class" to "empty-wall-stage-copy"), _uA(
                                                    _cE("text", _uM("class" to "empty-wall-stage-title"), "\u8fde\u7eed\u79ef\u7d2f"),
                                                    _cE("text", _uM("class" to "empty-wall-stage-desc"), "\u7ee7\u7eed\u8bb0\u5f55\u3001\u5efa\u6807\u7b7e\u3001\u8865\u5267\u573a\uff0c\u52cb\u7ae0\u4f1a\u9010\u6b65\u94fa\u5f00\u3002")
                                                ))
                                            )),
                                            _cE("view", _uM("class" to "empty-wall-stage"), _uA(
                                                _cE("view", _uM("class" to "empty-wall-stage-mark"), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "time-line", "font-size" to "16", "color" to "#7c3aed"))
                                                )),
                                                _cE("view", _uM("class" to "empty-wall-stage-copy"), _uA(
                                                    _cE("text", _uM("class" to "empty-wall-stage-title"), "\u81ea\u52a8\u540c\u6b65"),
                                                    _cE("text", _uM("class" to "empty-wall-stage-desc"), "\u76ee\u5f55\u51c6\u5907\u5b8c\u6210\u540e\uff0c\u8fd9\u91cc\u4f1a\u81ea\u52a8\u663e\u793a\u5df2\u83b7\u5f97\u4e0e\u5f85\u89e3\u9501\u52cb\u7ae0\u3002")
                                                ))
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "empty-wall-actions"), _uA(
                                            _cE("view", _uM("class" to "status-action empty-wall-action", "onClick" to goRecordFirstShow), _uA(
                                                _cV(_component_x_icon, _uM("name" to "add-circle-line", "font-size" to "16", "color" to "#ffffff")),
                                                _cE("text", _uM("class" to "status-action-text"), "\u53bb\u8bb0\u5f55\u4e00\u573a")
                                            ))
                                        ))
                                    ))
                                } else {
                                    // Main content: the earned section (or its empty card), then
                                    // the locked section, then a spacer.
                                    _cE("view", _uM("key" to 3), _uA(
                                        _cE("view", _uM("class" to "section"), _uA(
                                            _cE("view", _uM("class" to "section-title-row section-title-space"), _uA(
                                                _cE("view", _uM("class" to "section-title-left"), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "medal-line", "font-size" to "20", "color" to "#2b6cee")),
                                                    _cE("text", _uM("class" to "section-title"), "\u6211\u7684\u6210\u5c31")
                                                ))
                                            )),
                                            if (isTrue(showAchievementEmpty.value)) {
                                                // Empty-achievement card, shown only when locked
                                                // medals exist but none are earned.
                                                _cE("view", _uM("key" to 0, "class" to "achievement-empty-card"), _uA(
                                                    _cE("view", _uM("class" to "achievement-empty-hero"), _uA(
                                                        _cE("view", _uM("class" to "achievement-empty-ring")),
                                                        _cE("view", _uM("class" to "achievement-empty-icon"), _uA(
                                                            _cV(_component_x_icon, _uM("name" to "medal-line", "font-size" to "36", "color" to "#c18a09"))
                                                        ))
                                                    )),
                                                    _cE("text", _uM("class" to "achievement-empty-title"), "\u8fd8\u6ca1\u6709\u89e3\u9501\u52cb\u7ae0"),
                                                    _cE("text", _uM("class" to "achievement-empty-desc"), "\u8bb0\u5f55\u6f14\u51fa\u3001\u521b\u5efa\u6807\u7b7e\u6216\u5f00\u901a PRO\uff0c\u5c31\u4f1a\u5f00\u59cb\u70b9\u4eae\u3002"),
                                                    _cE("view", _uM("class" to "achievement-empty-action", "onClick" to goRecordFirstShow), _uA(
                                                        _cV(_component_x_icon, _uM("name" to "add-line", "font-size" to "16", "color" to "#2b6cee")),
                                                        _cE("text", _uM("class" to "achievement-empty-action-text"), "\u53bb\u8bb0\u5f55\u4e00\u573a")
                                                    ))
                                                ))
                                            } else {
                                                // Earned grid. Each item is keyed by its list
                                                // position and opens the detail popup with that
                                                // medal.
                                                _cE("view", _uM("key" to 1, "class" to "medal-grid"), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(achievedMedals.value, fun(medal, index, __index, _cached): Any {
                                                        return _cE("view", _uM("class" to "medal-item", "key" to index, "onClick" to fun() {
                                                            onMedalClick(medal);
                                                        }), _uA(
                                                            _cE("view", _uM("class" to "medal-icon-wrapper shadow-blue"), _uA(
                                                                _cE("image", _uM("class" to "medal-img", "src" to medal.icon, "mode" to "aspectFill"), null, 8, _uA(
                                                                    "src"
                                                                )),
                                                                _cE("view", _uM("class" to "check-badge"), _uA(
                                                                    _cV(_component_x_icon, _uM("name" to "check-line", "font-size" to "10", "color" to "#ffffff"))
                                                                ))
                                                            )),
                                                            _cE("view", _uM("class" to "medal-text"), _uA(
                                                                _cE("text", _uM("class" to "medal-name"), _tD(medal.name), 1),
                                                                _cE("text", _uM("class" to "medal-date"), _tD(medal.date), 1)
                                                            ))
                                                        ), 8, _uA(
                                                            "onClick"
                                                        ));
                                                    }), 128)
                                                ))
                                            }
                                        )),
                                        if (lockedMedals.value.length > 0) {
                                            // The locked section is rendered only when at least
                                            // one locked medal exists. Tapping a locked item calls
                                            // onLockedClick with that medal rather than opening
                                            // the popup.
                                            _cE("view", _uM("key" to 0, "class" to "section locked-section"), _uA(
                                                _cE("view", _uM("class" to "section-title-row"), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "lock-unlock-line", "font-size" to "20", "color" to "#94a3b8")),
                                                    _cE("text", _uM("class" to "section-title text-gray"), "\u5f85\u89e3\u9501\u8363\u8a89")
                                                )),
                                                _cE("view", _uM("class" to "medal-grid"), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(lockedMedals.value, fun(medal, index, __index, _cached): Any {
                                                        return _cE("view", _uM("class" to "medal-item locked-item", "key" to index, "onClick" to fun() {
                                                            onLockedClick(medal);
                                                        }), _uA(
                                                            _cE("view", _uM("class" to "medal-icon-wrapper wrapper-locked"), _uA(
                                                                _cE("view", _uM("class" to "locked-overlay"), _uA(
                                                                    _cV(_component_x_icon, _uM("name" to "lock-line", "font-size" to "24", "color" to "#94a3b8"))
                                                                )),
                                                                _cE("image", _uM("class" to "medal-img img-locked", "src" to medal.icon, "mode" to "aspectFill"), null, 8, _uA(
                                                                    "src"
                                                                ))
                                                            )),
                                                            _cE("view", _uM("class" to "medal-text"), _uA(
                                                                _cE("text", _uM("class" to "medal-name text-gray"), _tD(medal.name), 1)
                                                            ))
                                                        ), 8, _uA(
                                                            "onClick"
                                                        ));
                                                    }), 128)
                                                ))
                                            ))
                                        } else {
                                            // Comment placeholder that keeps the child list stable
                                            // when the locked section is absent.
                                            _cC("v-if", true)
                                        },
                                        _cE("view", _uM("style" to _nS(_uM("height" to "100px"))), null, 4)
                                    ))
                                }
                            ))
                        ))
                    ), 2),
                    _cV(unref(GenPagesUserComponentsPopupMedalDetailClass), _uM("modelValue" to showModal.value, "onUpdate:modelValue" to fun(value: Boolean) {
                        showModal.value = value;
                    }, "medal" to selectedBadge.value), null, 8, _uA(
                        "modelValue",
                        "onUpdate:modelValue",
                        "medal"
                    ))
                ), 64);
            };
        };
        /**
         * Normalised page styles, built once on first access from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        };
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // styles0 builds a fresh map on each access, which is why styles caches the
                // normalised result lazily.
                return _uM(
                    "page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")),
                    "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 16)),
                    "status-card" to _pS(_uM("marginTop" to 8, "marginRight" to 16, "marginBottom" to 24, "marginLeft" to 16, "paddingTop" to 28, "paddingRight" to 20, "paddingBottom" to 28, "paddingLeft" to 20, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "var(--card-bg)", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "boxShadow" to "0 10px 36px var(--shadow-color)")),
                    "status-hero" to _pS(_uM("width" to 112, "height" to 112, "marginBottom" to 18, "position" to "relative", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "status-glow" to _pS(_uM("width" to 112, "height" to 112, "borderTopLeftRadius" to 56, "borderTopRightRadius" to 56, "borderBottomRightRadius" to 56, "borderBottomLeftRadius" to 56, "position" to "absolute")),
                    "status-glow-loading" to _pS(_uM("backgroundColor" to "rgba(43,108,238,0.12)")),
                    "status-glow-error" to _pS(_uM("backgroundColor" to "rgba(249,115,22,0.14)")),
                    "status-glow-empty" to _pS(_uM("backgroundColor" to "rgba(217,119,6,0.14)")),
                    "status-icon-wrap" to _pS(_uM("width" to 72, "height" to 72, "borderTopLeftRadius" to 36, "borderTopRightRadius" to 36, "borderBottomRightRadius" to 36, "borderBottomLeftRadius" to 36, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "position" to "relative")),
                    "status-icon-wrap-loading" to _pS(_uM("backgroundColor" to "rgba(255,255,255,0.92)")),
                    "status-icon-wrap-error" to _pS(_uM("backgroundColor" to "rgba(255,247,237,0.96)")),
                    "status-icon-wrap-empty" to _pS(_uM("backgroundColor" to "rgba(255,251,235,0.96)")),
                    "status-title" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)")),
                    "status-desc" to _pS(_uM("marginTop" to 10, "fontSize" to 14, "lineHeight" to "22px", "color" to "var(--text-second)", "textAlign" to "center")),
                    "status-action" to _pS(_uM("marginTop" to 18, "height" to 40, "paddingTop" to 0, "paddingRight" to 18, "paddingBottom" to 0, "paddingLeft" to 18, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "#2b6cee", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")),
                    "status-action-text" to _pS(_uM("marginLeft" to 6, "fontSize" to 14, "fontWeight" to "700", "color" to "#ffffff")),
                    "empty-wall-panel" to _pS(_uM("marginTop" to 8, "marginRight" to 16, "marginBottom" to 24, "marginLeft" to 16, "paddingTop" to 22, "paddingRight" to 18, "paddingBottom" to 18, "paddingLeft" to 18, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "var(--card-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(43,108,238,0.12)", "borderRightColor" to "rgba(43,108,238,0.12)", "borderBottomColor" to "rgba(43,108,238,0.12)", "borderLeftColor" to "rgba(43,108,238,0.12)", "display" to "flex", "flexDirection" to "column")),
                    "empty-wall-head" to _pS(_uM("display" to "flex", "flexDirection" to "column")),
                    "empty-wall-kicker" to _pS(_uM("alignSelf" to "flex-start", "paddingTop" to 5, "paddingRight" to 10, "paddingBottom" to 5, "paddingLeft" to 10, "borderTopLeftRadius" to 999, "borderTopRightRadius" to 999, "borderBottomRightRadius" to 999, "borderBottomLeftRadius" to 999, "backgroundColor" to "rgba(43,108,238,0.08)")),
                    "empty-wall-kicker-text" to _pS(_uM("fontSize" to 11, "fontWeight" to "700", "letterSpacing" to 1, "color" to "#2b6cee")),
                    "empty-wall-title" to _pS(_uM("marginTop" to 14, "fontSize" to 22, "fontWeight" to "700", "color" to "var(--text-main)")),
                    "empty-wall-desc" to _pS(_uM("marginTop" to 10, "fontSize" to 14, "lineHeight" to "22px", "color" to "var(--text-second)")),
                    "empty-wall-preview" to _pS(_uM("marginTop" to 18, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14, "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "backgroundColor" to "var(--input-bg)", "display" to "flex", "flexDirection" to "column")),
                    "empty-wall-stage" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-start", "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0)),
                    "empty-wall-stage-mark" to _pS(_uM("width" to 30, "height" to 30, "borderTopLeftRadius" to 15, "borderTopRightRadius" to 15, "borderBottomRightRadius" to 15, "borderBottomLeftRadius" to 15, "backgroundColor" to "var(--card-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "flexShrink" to 0)),
                    "empty-wall-stage-copy" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginLeft" to 10, "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "empty-wall-stage-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)")),
                    "empty-wall-stage-desc" to _pS(_uM("marginTop" to 4, "fontSize" to 12, "lineHeight" to "18px", "color" to "var(--text-second)")),
                    "empty-wall-actions" to _pS(_uM("marginTop" to 18, "display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-start")),
                    "empty-wall-action" to _pS(_uM("marginTop" to 0)),
                    "section" to _pS(_uM("paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "marginBottom" to 24)),
                    "section-title-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 0, "paddingRight" to 8, "paddingBottom" to 0, "paddingLeft" to 8, "marginBottom" to 16)),
                    "section-title-space" to _pS(_uM("justifyContent" to "space-between")),
                    "section-title-left" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")),
                    "section-title" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "var(--text-main)", "marginLeft" to 8)),
                    "achievement-empty-card" to _pS(_uM("paddingTop" to 24, "paddingRight" to 18, "paddingBottom" to 24, "paddingLeft" to 18, "borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "backgroundColor" to "var(--card-bg)", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "boxShadow" to "none")),
                    "achievement-empty-hero" to _pS(_uM("width" to 92, "height" to 92, "position" to "relative", "marginBottom" to 16, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "achievement-empty-ring" to _pS(_uM("width" to 92, "height" to 92, "borderTopLeftRadius" to 46, "borderTopRightRadius" to 46, "borderBottomRightRadius" to 46, "borderBottomLeftRadius" to 46, "position" to "absolute", "backgroundColor" to "rgba(217,119,6,0.12)")),
                    "achievement-empty-icon" to _pS(_uM("width" to 58, "height" to 58, "borderTopLeftRadius" to 29, "borderTopRightRadius" to 29, "borderBottomRightRadius" to 29, "borderBottomLeftRadius" to 29, "backgroundColor" to "rgba(255,251,235,0.96)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "position" to "relative")),
                    "achievement-empty-title" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "var(--text-main)")),
                    "achievement-empty-desc" to _pS(_uM("marginTop" to 8, "fontSize" to 13, "lineHeight" to "21px", "color" to "var(--text-second)", "textAlign" to "center")),
                    "achievement-empty-action" to _pS(_uM("marginTop" to 16, "height" to 38, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "borderTopLeftRadius" to 19, "borderTopRightRadius" to 19, "borderBottomRightRadius" to 19, "borderBottomLeftRadius" to 19, "backgroundColor" to "rgba(43,108,238,0.12)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")),
                    "achievement-empty-action-text" to _pS(_uM("marginLeft" to 6, "fontSize" to 13, "fontWeight" to "700", "color" to "#2b6cee")),
                    "text-gray" to _pS(_uM("color" to "var(--text-third)")),
                    "medal-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")),
                    "medal-item" to _pS(_uM("width" to "33.33%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 32)),
                    "medal-icon-wrapper" to _pS(_uM("width" to 96, "height" to 96, "borderTopLeftRadius" to 48, "borderTopRightRadius" to 48, "borderBottomRightRadius" to 48, "borderBottomLeftRadius" to 48, "paddingTop" to 4, "paddingRight" to 4, "paddingBottom" to 4, "paddingLeft" to 4, "backgroundColor" to "var(--card-bg)", "position" to "relative", "boxShadow" to "0 4px 20px var(--shadow-color)", "marginBottom" to 12)),
                    "shadow-blue" to _pS(_uM("boxShadow" to "0 4px 20px rgba(43, 108, 238, 0.1)")),
                    "medal-img" to _pS(_uM("width" to "100%", "height" to "100%", "borderTopLeftRadius" to 48, "borderTopRightRadius" to 48, "borderBottomRightRadius" to 48, "borderBottomLeftRadius" to 48)),
                    "check-badge" to _pS(_uM("position" to "absolute", "bottom" to -4, "right" to -4, "width" to 20, "height" to 20, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundColor" to "#2b6cee", "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "medal-text" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center")),
                    "medal-name" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)")),
                    "text-gold" to _pS(_uM("color" to "#b45309")),
                    "medal-date" to _pS(_uM("fontSize" to 10, "color" to "var(--text-third)", "marginTop" to 2)),
                    "wrapper-gold" to _pS(_uM("backgroundColor" to "#fef3c7", "boxShadow" to "0 4px 20px rgba(217, 119, 6, 0.2)")),
                    "img-gold" to _pS(_uM("borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#fde68a", "borderRightColor" to "#fde68a", "borderBottomColor" to "#fde68a", "borderLeftColor" to "#fde68a", "borderTopLeftRadius" to 48, "borderTopRightRadius" to 48, "borderBottomRightRadius" to 48, "borderBottomLeftRadius" to 48)),
                    "rare-tag" to _pS(_uM("position" to "absolute", "top" to -8, "right" to 8, "backgroundColor" to "#f59e0b", "color" to "#ffffff", "fontSize" to 9, "fontWeight" to "700", "paddingTop" to 2, "paddingRight" to 8, "paddingBottom" to 2, "paddingLeft" to 8, "borderTopLeftRadius" to 100, "borderTopRightRadius" to 100, "borderBottomRightRadius" to 100, "borderBottomLeftRadius" to 100, "zIndex" to 10)),
                    "locked-section" to _pS(_uM("marginTop" to 16)),
                    "locked-item" to _pS(_uM("opacity" to 1)),
                    "wrapper-locked" to _pS(_uM("backgroundColor" to "var(--input-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "overflow" to "hidden")),
                    "locked-overlay" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "var(--input-bg)", "opacity" to 0.8, "zIndex" to 2)),
                    "img-locked" to _pS(_uM("opacity" to 0.5)),
                    "wrapper-mystery" to _pS(_uM("borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "dashed", "borderRightStyle" to "dashed", "borderBottomStyle" to "dashed", "borderLeftStyle" to "dashed", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "backgroundColor" to "var(--input-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "opacity" to 0.6))
                );
            }
        /**
         * Component options: no props, emits, injections or locally registered components, and
         * attributes fall through to the root.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}

/**
 * Coerces any value into a JSON object. null gives null, and a UTSJSONObject is returned as is.
 * Anything else is round-tripped through JSON text and accepted only if it parses to an object.
 * Arrays, a "null" serialisation and serialisation failures all give null.
 */
internal fun gen_toJsonObject_fn(value: Any?): UTSJSONObject? {
    if (value == null) {
        return null;
    }
    if (value is UTSJSONObject) {
        return value;
    }
    try {
        val text = JSON.stringify(value);
        if (text != "" && text != "null") {
            val parsed = JSON.parse<Any>(text);
            if (parsed == null) {
                return null;
            }
            // Arrays are rejected so that callers reading named fields never get an array treated
            // as an object.
            if (UTSArray.isArray(parsed)) {
                return null;
            }
            if (parsed is UTSJSONObject) {
                return parsed;
            }
            // Parsed values of object type that are not already UTSJSONObject are wrapped so
            // callers always get a UTSJSONObject.
            if (UTSAndroid.`typeof`(parsed) == "object") {
                return UTSJSONObject(parsed);
            }
        }
    } catch (e: Throwable) {
    }
    return null;
}

// The retry button's loader (loading card, recompute); the page's own refresh passes its flags.
internal fun gen_loadBadges_fn(achievedMedals: Ref<UTSArray<Medal>>, lockedMedals: Ref<UTSArray<Medal>>, isLoading: Ref<Boolean>, errorNotice: Ref<String>, buildMedalWallCollections: (allBadges: UTSArray<BadgeItem>, myBadges: UTSArray<MyBadgeItem>) -> MedalWallCollections, writeMedalWallCache: (result: MedalWallCollections) -> Unit, resolveLoadErrorNotice: (error: Any?) -> String, showLoading: Boolean = true, shouldRecompute: Boolean = true): UTSPromise<Unit> {
    // Runs as a suspending block wrapped in a UTSPromise, so callers can chain then() but need not
    // await it.
    return wrapUTSPromise(suspend w@{
        // The current lists are copied before any change, so they can be restored if both remote
        // and local loads fail.
        val previousAchieved = achievedMedals.value.slice();
        val previousLocked = lockedMedals.value.slice();
        // The loading flag is only raised on request, so a background refresh over a cached wall
        // keeps the wall on screen.
        if (showLoading) {
            isLoading.value = true;
        }
        // Any old notice is cleared up front, so a stale error card does not come back once
        // loading ends.
        errorNotice.value = "";
        try {
            // Remote path. The catalog and the user's records are mapped together, then the result
            // is shown and cached.
            val collections = await(resolveBadgeCollections(shouldRecompute));
            val mapped = buildMedalWallCollections(collections.catalog, collections.mine);
            achievedMedals.value = mapped.achieved;
            lockedMedals.value = mapped.locked;
            writeMedalWallCache(mapped);
            errorNotice.value = "";
        } catch (error: Throwable) {
            console.error("[medals] loadBadges failed", error);
            try {
                // Local fallback used after any remote failure. A successful local load also
                // overwrites the cache and clears the notice.
                val localCollections = await(resolveLocalBadgeCollections());
                val mapped = buildMedalWallCollections(localCollections.catalog, localCollections.mine);
                achievedMedals.value = mapped.achieved;
                lockedMedals.value = mapped.locked;
                writeMedalWallCache(mapped);
                errorNotice.value = "";
            } catch (localError: Throwable) {
                // When both sources fail: with nothing shown before, the lists are emptied and a
                // notice is set, which triggers the error card. Otherwise the previous medals are
                // kept and no error is shown.
                if (previousAchieved.length <= 0 && previousLocked.length <= 0) {
                    achievedMedals.value = _uA();
                    lockedMedals.value = _uA();
                    // The notice is derived from the remote error, not from localError.
                    errorNotice.value = resolveLoadErrorNotice(error);
                } else {
                    achievedMedals.value = previousAchieved;
                    lockedMedals.value = previousLocked;
                    errorNotice.value = "";
                }
            }
        } finally {
            // Runs on every outcome, so the loading card always ends even when showLoading was
            // false.
            isLoading.value = false;
        }
    });
}

internal fun gen_onLockedClick_fn(medal: Medal) {
    // The toast shows the criteria text. The fallback label applies when desc is null
    // or empty.
    uni_showToast(ShowToastOptions(title = medal.desc.takeUnless { it.isNullOrEmpty() } ?: "\u5f85\u89e3\u9501", icon = "none"));
}

/**
 * Stores the tapped medal before raising the visibility flag, so the popup already has the right
 * medal when it opens.
 */
internal fun gen_onMedalClick_fn(selectedMedal: Ref<Medal?>, showDetail: Ref<Boolean>, medal: Medal) {
    selectedMedal.value = medal;
    showDetail.value = true;
}

internal fun gen_goRecordFirstShow_fn() {
    // Pushes the record editor onto the page stack, so returning goes back to this page.
    uni_navigateTo(NavigateToOptions(url = "/pages/content/edit"));
}

/**
 * Puts the cached medal wall on screen: parseMedalWallCollections reads the cache (a
 * MedalWallCollections or null); the refs are the earned list, the locked list, the error notice
 * and the loading flag. Returns whether a cached wall was shown.
 */
fun showCachedMedalWall(parseMedalWallCollections: () -> Any?, achievedMedals: Ref<Any?>, lockedMedals: Ref<Any?>, errorNotice: Ref<Any?>, isLoading: Ref<Any?>): Any? {
    // A null result means no usable cache. The refs are left untouched and false is returned, so
    // the caller keeps its loading state.
    val cached = parseMedalWallCollections() as MedalWallCollections?;
    if (cached == null) {
        return false;
    }
    // A cached wall replaces both lists, clears any notice and ends loading in one step, so the
    // main content renders straight away.
    achievedMedals.value = cached.achieved;
    lockedMedals.value = cached.locked;
    errorNotice.value = "";
    isLoading.value = false;
    return true;
}
