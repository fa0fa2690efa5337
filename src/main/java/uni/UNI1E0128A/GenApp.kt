/*
 * Registers the application's lifecycle handlers. On launch it loads the global icon font and
 * subscribes to the logout, ticket-update and business-data-cleared events. On show it handles
 * widget launches and runs foreground tasks; on hide it stops database auto-sync. On the last
 * page's back press it requires two presses within EXIT_GAP_MS to exit, using lastBackPressAt as
 * state shared between presses. On exit it clears prompts, stops sync and calls off for the three
 * events subscribed at launch. The companion object holds the light and dark theme CSS variable
 * maps.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.extapi.exit
import io.dcloud.uniapp.extapi.loadFontFace
import io.dcloud.uniapp.extapi.off
import io.dcloud.uniapp.extapi.on
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.BaseApp
import io.dcloud.uniapp.framework.extapi.LoadFontFaceFail
import io.dcloud.uniapp.framework.extapi.LoadFontFaceOptions
import io.dcloud.uniapp.framework.extapi.OnLaunchOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onAppHide
import io.dcloud.uniapp.framework.onAppShow
import io.dcloud.uniapp.framework.onExit
import io.dcloud.uniapp.framework.onLastPageBackPress
import io.dcloud.uniapp.framework.onLaunch
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenApp : BaseApp {
    /**
     * Every handler is bound to the same component instance, and the last three receive it without
     * the non-null assertion.
     */
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        var __ins = __ins;
        onLaunch({ options: OnLaunchOptions -> }, __ins!!);
        onLaunch({
            // 加载全局图标字体，并记录加载结果。
            loadFontFace(LoadFontFaceOptions(global = true, family = "remixicon", source = "url('/static/remixicon.ttf')", success = { res: AsyncApiSuccessResult ->
                setStorageSync("loadedFontBytmx", "true");
                console.log("global loadFontFace uni.ttf success===");
            }, fail = { err: LoadFontFaceFail ->
                setStorageSync("loadedFontBytmx", "");
                console.warn("global loadFontFace uni.ttf fail--", err.errMsg);
            }));
            on(AUTH_LOGOUT_EVENT, { reason: String? ->
                // 登出后只清业务数据。
                val logoutReason = reason ?: "";
                clearBusinessDataOnly(logoutReason);
                // A null reason becomes an empty string, so only a reason exactly equal to
                // manual_logout passes false; a null reason or any other text passes true.
                navigateToHomeByAuthEvent(logoutReason != "manual_logout");
            });
            // Ticket updates and business-data clearing both resync widgets, and their event
            // payloads are ignored.
            on(TICKET_UPDATED_EVENT__1, { _ev: UTSJSONObject ->
                syncWidgetsSafely();
            });
            on(BUSINESS_DATA_CLEARED_EVENT, { _reason: String ->
                syncWidgetsSafely();
            });
        }, __ins!!);
        onAppShow({
            // Widget launch handling runs before the privacy check, so it happens even when
            // privacy has not been agreed. The foreground tasks are skipped until privacy is
            // agreed, while no route is active, and while the splash route is showing.
            handleWidgetLaunchOnAppShow();
            if (!hasLaunchPrivacyAgreed()) {
                return@onAppShow;
            }
            val activeRoute = getCurrentRoutePath();
            if (activeRoute == "" || activeRoute == SPLASH_ROUTE) {
                return@onAppShow;
            }
            // 回到前台时执行前台任务（含更新检测），延迟 300ms。
            val foregroundOptions = AppForegroundTaskOptions();
            foregroundOptions.includeUpdateCheck = true;
            foregroundOptions.delayMs = 300;
            runAppForegroundTasks("app_show", foregroundOptions);
        }, __ins);
        onAppHide({
            // Auto-sync stops every time the app goes to the background; this handler never
            // restarts it.
            db.stopAutoSync();
        }, __ins);
        onLastPageBackPress({
            val activeRoute = getCurrentRoutePath();
            // On routes that do not need confirmation, the press relaunches EXIT_FALLBACK_ROUTE
            // instead of exiting. The timer is reset to 0, so the next confirmed press always
            // counts as a first press.
            if (!shouldConfirmExit(activeRoute)) {
                lastBackPressAt = 0;
                reLaunch(ReLaunchOptions(url = EXIT_FALLBACK_ROUTE));
                return@onLastPageBackPress;
            }
            val now = Date.now();
            // A second press counts only if it comes less than EXIT_GAP_MS after the stored time.
            // For example, with a first press stored at 5000, a press at 5000 + EXIT_GAP_MS − 1
            // exits, while a press at 5000 + EXIT_GAP_MS becomes the new first press and shows the
            // toast again.
            if (now - lastBackPressAt < EXIT_GAP_MS) {
                clearPromptState();
                exit(null);
            } else {
                lastBackPressAt = now
                showToast(ShowToastOptions(title = "再按一次退出应用", icon = "none"));
            }
        }, __ins);
        // Cleanup mirrors launch: it stops auto-sync and calls off for the same three events that
        // onLaunch subscribed to.
        onExit({
            clearPromptState();
            db.stopAutoSync();
            off(AUTH_LOGOUT_EVENT, null);
            off(TICKET_UPDATED_EVENT__1, null);
            off(BUSINESS_DATA_CLEARED_EVENT, null);
        }, __ins);
    }
    companion object {
        /**
         * The merged style map is built once, on first access, by passing styles0 through _nCS.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenApp.styles0
            ))
        }
        /**
         * styles0 has a getter, so each read builds a new map. Both theme classes define the same
         * 23 CSS variables, with light and dark values.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("theme-light" to _pS(_uM("--page-bg" to "#ffffff", "--card-bg" to "#ffffff", "--dialog-bg" to "#ffffff", "--dialog-soft-bg" to "#f1f5f9", "--dialog-soft-hover" to "#e2e8f0", "--dialog-accent-bg" to "#e9f0ff", "--dialog-accent-text" to "#2b6cee", "--text-main" to "#111827", "--text-sub" to "#64748b", "--text-third" to "#94a3b8", "--border-color" to "#e2e8f0", "--divider-color" to "#f1f5f9", "--icon-color" to "#64748b", "--icon-muted" to "#94a3b8", "--icon-weak" to "#cbd5e1", "--bg-float" to "#ffffff", "--shadow-color" to "rgba(23, 37, 84, 0.15)", "--input-bg" to "#f1f5f9", "--primary-color" to "#2b6cee", "--pro-gold" to "#b89742", "--pro-gold-bg" to "rgba(184, 151, 66, 0.04)", "--pro-gold-border" to "rgba(184, 151, 66, 0.2)", "--pro-gold-accent" to "rgba(184, 151, 66, 0.08)")), "theme-dark" to _pS(_uM("--page-bg" to "#000000", "--card-bg" to "#1c1c1e", "--dialog-bg" to "#1c1c1e", "--dialog-soft-bg" to "#2c2c2e", "--dialog-soft-hover" to "#3a3a3c", "--dialog-accent-bg" to "rgba(43, 108, 238, 0.24)", "--dialog-accent-text" to "#9ec2ff", "--text-main" to "#ffffff", "--text-sub" to "#ebebf5", "--text-third" to "#a1a1aa", "--border-color" to "#2c2c2e", "--divider-color" to "#2c2c2e", "--icon-color" to "#98989d", "--icon-muted" to "#b1b1bd", "--icon-weak" to "#63636f", "--bg-float" to "#2c2c2e", "--shadow-color" to "rgba(0, 0, 0, 0.8)", "--input-bg" to "#2c2c2e", "--primary-color" to "#6d9dff", "--pro-gold" to "#d4af37", "--pro-gold-bg" to "rgba(212, 175, 55, 0.08)", "--pro-gold-border" to "rgba(212, 175, 55, 0.25)", "--pro-gold-accent" to "rgba(212, 175, 55, 0.12)")));
            }
    }
}
