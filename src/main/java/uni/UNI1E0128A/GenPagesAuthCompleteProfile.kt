/*
 * Collects whatever a signed-in account still lacks (nickname, login password, record preference)
 * and also lets the user upload a new avatar, then leaves for a redirect target, the previous page
 * or the index page. The constructor forwards page lifecycle events through the uni event bus and
 * keeps the scroll offset, load options and readiness in xProvitae. The companion setup keeps the
 * page state in refs. Its onLoad reads source, navMode and redirect from the options, and its
 * onShow checks the session and calls loadStatus, which ends in applyCompletionState. Submit and
 * skip both end in leavePage. The render function shows each field only while its needs flag is
 * true, and shows the submit button and skip row only once the flags are initialised.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.extapi.setNavigationBarTitle as uni_setNavigationBarTitle
import io.dcloud.uniapp.extapi.showActionSheet as uni_showActionSheet
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.RedirectToFail
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.IMediaError
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * The class only wires lifecycle hooks to broadcast events and exposes i18n through data(). The
 * page's fields, handlers and markup all live in the setup closure held by the companion object.
 */
open class GenPagesAuthCompleteProfile : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // The scroll offset is stored before the page-stack check, so xProvitae.scrollTop is
        // updated even when the stack is empty and no event is emitted.
        onPageScroll(fun(options: OnPageScrollOptions){
            xProvitae.scrollTop = options.scrollTop
            val currentPages = getCurrentPages()
            // With an empty page stack there is no topmost route to report, so the onPageScroll
            // broadcast is skipped.
            if (numberEquals(currentPages.length, 0)) {
                return
            }
            // The last entry of getCurrentPages is the topmost page. Its route goes out with the
            // offset so listeners can tell which page scrolled.
            val currentPageRoute = currentPages[currentPages.length - 1].route
            uni__emit("onPageScroll", _uO(
                "top" to options.scrollTop,
                "page" to currentPageRoute
            ))
        }
        , __ins)
        onResize(fun(_: OnResizeOptions){
            // The payload is an empty function, so onResize listeners get no size data, only the
            // signal.
            uni__emit("onResize", fun(){}
            )
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions){
            // Round-trips the options through JSON.stringify and JSON.parseObject to store a
            // plain-object copy. If parsing yields null, an empty map is stored, so onLoadOpts is
            // not left null by this hook.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun(){}
            )
        }
        , __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){}
            )
        }
        , __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){}
            )
            // pageReady is set only after the onReady broadcast has been emitted.
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){}
            )
        }
        , __ins)
    }
    /**
     * The map returned here backs the $data delegate below. The cast throws at runtime if
     * xConfig.i18n is not a Tmui4xI18nTml.
     */
    override fun data(): Map<String, Any?> {
        return _uM(
            "i18n" to (xConfig.i18n as Tmui4xI18nTml)
        )
    }
    /**
     * Delegated to $data, so reads and writes go through the reactive data map that data() builds.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    companion object {
        /**
         * Creates every ref, computed and handler for the page and registers its own onLoad and
         * onShow hooks. It returns the render function, which the view calls on each re-render. It
         * reads the instance through getCurrentInstance, so it must run while that instance is
         * current.
         */
        var setup: (GenPagesAuthCompleteProfile) -> Any? = fun(profile: GenPagesAuthCompleteProfile): Any? {
            val instance = getCurrentInstance()!!
            val page = instance.proxy as GenPagesAuthCompleteProfile
            instance.renderCache
            // Defaults to login. onLoad only replaces it with splash, user, login or setting. Both
            // login and splash make leavePage relaunch the index instead of navigating back.
            val source = ref("login")
            // Holds either an empty string or a path already passed through normalizeRedirect. An
            // empty value also switches skipLabel to its other wording.
            val redirect = ref("")
            // Holds only reLaunch or replace once onLoad has run, because every value from the
            // options goes through normalizeNavMode.
            val navMode = ref("reLaunch")
            val nickname = ref("")
            val password = ref("")
            val avatarUrl = ref("")
            // Becomes true only after a successful upload. From then on, applyCompletionState and
            // fillAvatarFromSession no longer overwrite avatarUrl with server or session values.
            val avatarChanged = ref(false)
            // Null means no preference is known yet. fillRecordPreferenceFromSession only fills
            // the value while it is still null.
            val recordPreference = ref<String?>(null)
            // The two dirty flags are set by user input. They stop later status loads from
            // replacing what the user has typed or picked.
            val nicknameDirty = ref(false)
            val recordDirty = ref(false)
            // Guards initCompletionFlags so the three needs flags are computed once per page
            // instance. The form card, submit button and skip row stay hidden until it is true.
            val initDone = ref(false)
            val needsNickname = ref(false)
            val needsPassword = ref(false)
            val needsRecordPref = ref(false)
            val nicknameError = ref("")
            val passwordError = ref("")
            val recordError = ref("")
            val submitting = ref(false)
            // Handed to loadStatus. While it is true, applyCompletionState does not leave the page
            // even when the account reports nothing left to complete.
            val statusLoading = ref(false)
            usePromptAutoCleanup()
            // Only the exact string dark in xStore.xConfig.dark gives theme-dark; any other value
            // gives theme-light. The .theme-dark selector in the styles uses this class to tint
            // the active preference pill.
            val themeClass = computed<String>(fun(): String {
                if (xStore.xConfig.dark == "dark") {
                    return "theme-dark"
                }
                return "theme-light"
            }
            )
            val showPasswordField = computed<Boolean>(fun(): Boolean {
                if (needsPassword.value) {
                    return true
                }
                return false
            }
            )
            val showNicknameField = computed<Boolean>(fun(): Boolean {
                if (needsNickname.value) {
                    return true
                }
                return false
            }
            )
            val showRecordField = computed<Boolean>(fun(): Boolean {
                if (needsRecordPref.value) {
                    return true
                }
                return false
            }
            )
            // Requires both initDone and at least one needed field. For example, if all three
            // needs flags come out false, the card is hidden, but the submit button and skip row
            // still render because they check only initDone.
            val showForm = computed<Boolean>(fun(): Boolean {
                return initDone.value && (needsNickname.value || needsPassword.value || needsRecordPref.value)
            }
            )
            // Decides whether the nickname group gets input-group-last, which removes its bottom
            // divider. That happens only when neither the password nor the record preference group
            // follows it.
            val nicknameIsLast = computed<Boolean>(fun(): Boolean {
                return !needsPassword.value && !needsRecordPref.value
            }
            )
            // The password group is last whenever no record preference is needed. The record group
            // always carries input-group-last in its static class.
            val passwordIsLast = computed<Boolean>(fun(): Boolean {
                return !needsRecordPref.value
            }
            )
            // Always true, so the skip row appears as soon as initDone is set.
            val canSkip = computed<Boolean>(fun(): Boolean {
                return true
            }
            )
            // Maps the two known preference codes to their descriptions. Any other value, null
            // included, gets the generic prompt.
            val recordHint = computed<String>(fun(): String {
                if (recordPreference.value == "general_minimal") {
                    return "精简模式，只保留核心信息"
                }
                if (recordPreference.value == "performance_ticket") {
                    return "完整模式，含金额、座位等详情"
                }
                return "选择记录时默认展示的信息量"
            }
            )
            val submitLabel = computed<String>(fun(): String {
                return "保存"
            }
            )
            val submittingLabel = computed<String>(fun(): String {
                return "保存中..."
            }
            )
            // Uses one wording when a redirect target is pending and another when there is none.
            val skipLabel = computed<String>(fun(): String {
                if (redirect.value != "") {
                    return "稍后设置"
                }
                return "暂不设置"
            }
            )
            // The title is set while setup runs, before the setup onLoad hook receives its
            // options.
            uni_setNavigationBarTitle(SetNavigationBarTitleOptions(
                title = "完善资料"
            ))
            // Only in-app page paths are accepted as redirect targets.
            val normalizeRedirect = fun(value: String): String {
                // Trims first. So " /pages/me/index " passes as "/pages/me/index", while
                // "pages/me" or a full web URL returns "", which leavePage treats as no redirect.
                val safeValue = value.trim()
                if (safeValue == "") {
                    return ""
                }
                if (!safeValue.startsWith("/pages/")) {
                    return ""
                }
                return safeValue
            }
            // Both replace and redirectTo collapse to replace. Anything else, including an empty
            // or unknown value, falls back to reLaunch.
            val normalizeNavMode = fun(value: String): String {
                val safeValue = value.trim()
                if (safeValue == "replace" || safeValue == "redirectTo") {
                    return "replace"
                }
                return "reLaunch"
            }
            // In replace mode it tries redirectTo, and its fail callback relaunches the same url,
            // so the user still reaches the target. Every other mode relaunches directly.
            val navigateToRedirect = fun(url: String){
                if (navMode.value == "replace") {
                    redirectTo(
                        RedirectToOptions(
                            url = url,
                            fail = fun(_: RedirectToFail){
                                reLaunch(
                                    ReLaunchOptions(
                                        url = url
                                    )
                                )
                            }
                        )
                    )
                    return
                }
                reLaunch(
                    ReLaunchOptions(
                        url = url
                    )
                )
            }
            // True when the nickname is empty or still a generated or placeholder one.
            val isDefaultNickname = fun(value: String, username: String): Boolean {
                val safeValue = value.trim()
                if (safeValue == "") {
                    return true
                }
                // Placeholder patterns: a trimmed value beginning with user_, _user_ or "Dev ",
                // such as "user_1024", or the literal Dev Test User, counts as default.
                if (safeValue.startsWith("user_") || safeValue.startsWith("_user_") || safeValue == "Dev Test User" || safeValue.startsWith("Dev ")) {
                    return true
                }
                val safeUsername = username.trim()
                // A nickname equal to the username also counts as default, but only for a
                // non-empty username, so an empty username never matches.
                if (safeUsername != "" && safeValue == safeUsername) {
                    return true
                }
                // These two fixed display names are treated as placeholders as well, so they are
                // never prefilled or accepted as an existing nickname.
                if (safeValue == "剧场旅人" || safeValue == "游客") {
                    return true
                }
                return false
            }
            val isCustomNickname = fun(value: String, username: String): Boolean {
                return !isDefaultNickname(value, username)
            }
            // Handed to onSubmitCompleteProfile so all three field errors can be reset together.
            val clearErrors = fun(){
                nicknameError.value = ""
                passwordError.value = ""
                recordError.value = ""
            }
            // Maps null to "", so a missing value and an empty one compare the same way against
            // "".
            val normalizeText = fun(value: String?): String {
                if (value == null) {
                    return ""
                }
                return value.trim()
            }
            // Does nothing once the user has typed or the field holds non-blank text. It copies
            // the session nickname only when it is custom, so placeholder names are never
            // prefilled.
            val fillNicknameFromSession = fun(){
                if (nicknameDirty.value || nickname.value.trim() != "") {
                    return
                }
                val user = authState.user
                if (user == null) {
                    return
                }
                val resolved = normalizeText(user.nickname)
                if (isCustomNickname(resolved, accountCompletionState.username)) {
                    nickname.value = resolved
                }
            }
            // Refuses the /static/logo.png path, which is also the render fallback, so avatarUrl
            // stays "" instead of holding the placeholder image.
            val fillAvatarFromSession = fun(){
                if (avatarChanged.value || avatarUrl.value != "") {
                    return
                }
                val user = authState.user
                if (user == null) {
                    return
                }
                val avatar = normalizeText(user.avatar)
                if (avatar != "" && avatar != "/static/logo.png") {
                    avatarUrl.value = avatar
                }
            }
            // Without a session user it does nothing. An empty nickname or avatar keeps the
            // session's current value, while preference is passed as given, so a null replaces the
            // stored one. syncUserStoreWithSession runs after updateSessionUser so it sees the new
            // session user.
            val saveSessionUser = fun(nicknameValue: String, avatarValue: String, preference: String?){
                val user = authState.user
                if (user == null) {
                    return
                }
                val finalNickname = if (nicknameValue == "") user.nickname else nicknameValue
                val finalAvatar = if (avatarValue == "") user.avatar else avatarValue
                updateSessionUser(SessionUser(user.id, finalNickname, finalAvatar, user.mobile, user.vipLevel, user.isPro, preference))
                syncUserStoreWithSession()
            }
            // Only fills while the user has not picked a preference and none is set. The copied
            // session value may itself be null, which leaves the pills unselected.
            val fillRecordPreferenceFromSession = fun(){
                if (recordDirty.value || recordPreference.value != null) {
                    return
                }
                val user = authState.user
                if (user == null) {
                    return
                }
                recordPreference.value = user.recordPreference
            }
            // Marks the preference dirty before setting it, so a later status load leaves the
            // choice alone. It also clears any pending preference error.
            val selectRecordPreference = fun(value: String){
                recordDirty.value = true
                recordPreference.value = value
                recordError.value = ""
            }
            // Runs second in the nickname input's onInput array, after the value has been written.
            // It marks the field dirty and clears its error.
            val onNicknameInput = fun(){
                nicknameDirty.value = true
                nicknameError.value = ""
            }
            // Reads accountCompletionState only on the first call; later calls return at once. A
            // field shown at first therefore stays shown even if a later status load reports that
            // item complete.
            val initCompletionFlags = fun(){
                if (initDone.value) {
                    return
                }
                // The nickname is needed when the account has none or its nickname counts as
                // default. For example, a nickname equal to the username shows the nickname field.
                needsNickname.value = !accountCompletionState.hasNickname || isDefaultNickname(accountCompletionState.nickname, accountCompletionState.username)
                needsPassword.value = !accountCompletionState.hasPassword
                needsRecordPref.value = !accountCompletionState.hasRecordPreference
                initDone.value = true
            }
            // Copies CAMERA_PERMISSIONS for camera and PHOTO_LIBRARY_PERMISSIONS for any other
            // origin, dropping repeats. For example, a list a, b, a yields a, b.
            val collectPermissions = fun(origin: String): UTSArray<String> {
                val result = UTSArray<String>()
                if (origin == "camera") {
                    var i: Number = 0
                    while (i < CAMERA_PERMISSIONS.length) {
                        val permission = CAMERA_PERMISSIONS[i]
                        if (result.indexOf(permission) == -1) {
                            result.push(permission)
                        }
                        i++
                    }
                } else {
                    var i: Number = 0
                    while (i < PHOTO_LIBRARY_PERMISSIONS.length) {
                        val permission = PHOTO_LIBRARY_PERMISSIONS[i]
                        if (result.indexOf(permission) == -1) {
                            result.push(permission)
                        }
                        i++
                    }
                }
                return result
            }
            // Shows a loading toast, then uploads through uploadFileWithRetry with 2 and
            // USER_AVATAR upload options. Both the resolve and reject paths hide the loading toast
            // before showing their own toast.
            val uploadAvatar = fun(filePath: String){
                uni_showLoading(
                    ShowLoadingOptions(
                        title = "上传中..."
                    )
                )
                uploadFileWithRetry(filePath, 2, UploadPrepareOptions("USER_AVATAR", true, false)).then(fun(task: UploadTask){
                    uni_hideLoading(null)
                    // Success needs both status success and a non-empty remoteUrl. Otherwise the
                    // task's errorMsg is shown when non-empty, or else a generic failure text.
                    if (task.status == "success" && task.remoteUrl != "") {
                        avatarUrl.value = task.remoteUrl
                        avatarChanged.value = true
                        uni_showToast(
                            ShowToastOptions(
                                title = "头像已更新",
                                icon = "success"
                            )
                        )
                        return
                    }
                    uni_showToast(
                        ShowToastOptions(
                            title = if (task.errorMsg != null && task.errorMsg != "") task.errorMsg!! else "头像上传失败",
                            icon = "none"
                        )
                    )
                }
                ).`catch`(fun(error: Any?){
                    uni_hideLoading(null)
                    // A rejected upload is passed through normalizeApiError and
                    // resolveErrorFeedback under the upload.transfer key. An empty feedback toast
                    // falls back to the generic failure text.
                    val normalized = normalizeApiError(error, 0)
                    val feedback = resolveErrorFeedback("upload.transfer", normalized)
                    uni_showToast(
                        ShowToastOptions(
                            title = if (feedback.toast != "") {
                                feedback.toast
                            } else {
                                "头像上传失败"
                            },
                            icon = "none"
                        )
                    )
                }
                )
            }
            // Lets the permission setting guide start the picker again.
            var retryPickAvatar: ((origin: String) -> Unit)? = null
            // Any origin other than camera is treated as the album, for the source type, the
            // permission list and every prompt text. The picker opens only from the callback given
            // to ensurePermissionWithTip, along with the permission list, the prompts and 5000.
            val pickAvatar = fun(origin: String){
                val sourceType = if (origin == "camera") _uA("camera") else _uA("album")
                val permissionList = collectPermissions(origin)
                val permissionDenied = if (origin == "camera") "无法使用相机" else "无法访问相册"
                val permissionDeniedContent = if (origin == "camera") "相机权限未开启，请在系统设置中开启后重试。" else "相册权限未开启，请在系统设置中开启后重试。"
                ensurePermissionWithTip(
                    EnsurePermissionOptions(
                        permissionList,
                        if (origin == "camera") "拍摄头像" else "选择头像",
                        if (origin == "camera") "需要相机权限来拍摄头像。" else "需要相册权限来选择头像。",
                        permissionDenied,
                        permissionDeniedContent,
                        5000,
                        if (origin == "camera") "允许使用相机" else "允许访问相册"
                    ),
                    fun(){
                        // Asks for at most one compressed image from the chosen source through the
                        // system picker.
                        uni_chooseImage(
                            ChooseImageOptions(
                                null,
                                "system",
                                1,
                                _uA("compressed"),
                                sourceType,
                                null,
                                null,
                                fun(result: ChooseImageSuccess){
                                    // An empty selection ends quietly, with no upload and no
                                    // toast.
                                    if (result.tempFilePaths.length <= 0) {
                                        return
                                    }
                                    uploadAvatar(result.tempFilePaths[0])
                                }
                                ,
                                fun(error: IMediaError){
                                    // Only a failure that isActualPermissionDenied judges a real
                                    // denial of the requested permissions opens the settings
                                    // guide. Any other picker error is ignored.
                                    if (isActualPermissionDenied(error, permissionList)) {
                                        // After the guide, the callback reruns the picker for the
                                        // same origin through retryPickAvatar.
                                        showPermissionSettingGuide(permissionList, permissionDenied, permissionDeniedContent, fun(){
                                            retryPickAvatar?.invoke(origin)
                                        }
                                        , null)
                                    }
                                }
                            )
                        )
                    }
                    ,
                    null
                )
            }
            // Assigned only after pickAvatar exists, so the guide callback inside pickAvatar can
            // call it. Before this line retryPickAvatar is null, and the safe call would do
            // nothing.
            retryPickAvatar = pickAvatar
            // Sheet index 0 picks from the album and index 1 opens the camera. Any other tapIndex
            // does nothing.
            val openAvatarSheet = fun(){
                uni_showActionSheet(
                    ShowActionSheetOptions(
                        itemList = _uA(
                            "从相册选择",
                            "拍照"
                        ),
                        success = fun(result: ShowActionSheetSuccess){
                            val tapIndex = result.tapIndex
                            if (numberEquals(tapIndex, 0)) {
                                pickAvatar("album")
                                return
                            }
                            if (numberEquals(tapIndex, 1)) {
                                pickAvatar("camera")
                            }
                        }
                    )
                )
            }
            // Clears prompt state first. A valid redirect then wins. Otherwise, sources other than
            // login and splash go back. Otherwise the index is relaunched. For example, source
            // setting with no redirect navigates back.
            val leavePage = fun(){
                clearPromptState()
                val target = normalizeRedirect(redirect.value)
                if (target != "") {
                    navigateToRedirect(target)
                    return
                }
                // source defaults to login, so a page opened without a recognised source
                // relaunches the index.
                if (source.value != "login" && source.value != "splash") {
                    uni_navigateBack(null)
                    return
                }
                reLaunch(
                    ReLaunchOptions(
                        url = "/pages/index/index"
                    )
                )
            }
            // Initialises the flags on the first call, then copies nickname, avatar and preference
            // from accountCompletionState unless the user changed them, falling back to the
            // session. It leaves the page when nothing needs completing and no load is running.
            val applyCompletionState = fun(){
                initCompletionFlags()
                val incomingNickname = normalizeText(accountCompletionState.nickname)
                if (!nicknameDirty.value) {
                    // A custom incoming nickname replaces the field even when it is non-blank, as
                    // long as it is not dirty. A default one falls back to
                    // fillNicknameFromSession, which keeps non-blank text.
                    if (isCustomNickname(incomingNickname, accountCompletionState.username)) {
                        nickname.value = incomingNickname
                    } else {
                        fillNicknameFromSession()
                    }
                }
                val incomingAvatar = normalizeText(accountCompletionState.avatar)
                if (!avatarChanged.value) {
                    if (incomingAvatar != "" && incomingAvatar != "/static/logo.png") {
                        avatarUrl.value = incomingAvatar
                    } else {
                        fillAvatarFromSession()
                    }
                }
                // A non-null incoming preference replaces the current one unless the user picked
                // one. A null falls back to the session fill, which acts only while the value is
                // null.
                if (!recordDirty.value) {
                    if (accountCompletionState.recordPreference != null) {
                        recordPreference.value = accountCompletionState.recordPreference
                    } else {
                        fillRecordPreferenceFromSession()
                    }
                }
                // Leaves automatically only when completion is not needed and statusLoading is
                // false. A call made while a load is still running keeps the page open.
                if (!accountCompletionState.needsCompletion && !statusLoading.value) {
                    leavePage()
                }
            }
            // Runs on every onShow: reads what the account still lacks from the server, then fills the
            // page from it, or from the session when the read fails.
            val loadStatus = fun(): UTSPromise<Unit> {
                // Hands the loading flag and every fill step to the top-level loadStatus.
                // wrapUTSPromise turns the suspend block into a UTSPromise for the caller.
                return wrapUTSPromise(suspend {
                    uni.UNI1E0128A.loadStatus(statusLoading, initCompletionFlags, fillNicknameFromSession, fillAvatarFromSession, fillRecordPreferenceFromSession, applyCompletionState)
                }
                )
            }
            val handleCompleteProfileSubmit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // Gives completeProfileSubmit the nickname, password, preference and avatar
                    // refs together with normalizeText, saveSessionUser and leavePage.
                    completeProfileSubmit(nickname, password, recordPreference, avatarChanged, avatarUrl, normalizeText, saveSessionUser, leavePage)
                    Unit
                }
                )
            }
            val handleNicknameOnlySubmit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // Gives nicknameOnlySubmit the nickname ref and showNicknameField along with
                    // the avatar, preference, saveSessionUser and leavePage.
                    nicknameOnlySubmit(nickname, showNicknameField, avatarChanged, avatarUrl, recordPreference, saveSessionUser, leavePage)
                    Unit
                }
                )
            }
            val onSubmit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // Passes the submitting flag, clearErrors, each field's visibility, value and
                    // error ref, and both submit handlers. The submit button is disabled while
                    // submitting is true.
                    onSubmitCompleteProfile(submitting, clearErrors, showNicknameField, showPasswordField, nickname, nicknameError, password, passwordError, showRecordField, recordPreference, recordError, handleCompleteProfileSubmit, handleNicknameOnlySubmit)
                }
                )
            }
            val skipForNow = fun(){
                // dismissAccountCompletionForSession runs before leavePage, so it is called before
                // any navigation starts.
                dismissAccountCompletionForSession()
                leavePage()
            }
            // This onLoad belongs to setup and is separate from the constructor's hook that stores
            // onLoadOpts.
            onLoad(fun(options: OnLoadOptions){
                val sourceParam = options["source"]
                val sourceValue = if (sourceParam != null) sourceParam.toString() else ""
                // An unknown or missing source leaves the default login in place.
                when (sourceValue) {
                    "splash", "user", "login", "setting" -> source.value = sourceValue
                    else -> {}
                }
                // A missing navMode gives reLaunch. A present one is normalised, so unexpected
                // values also end as reLaunch.
                val navModeParam = options["navMode"]
                if (navModeParam == null) {
                    navMode.value = "reLaunch"
                } else {
                    navMode.value = normalizeNavMode(navModeParam.toString())
                }
                // Percent-decodes first, so %2Fpages%2Fme%2Findex becomes /pages/me/index. If
                // decoding returns null or throws, the raw text is normalised instead. Without the
                // parameter, redirect keeps its empty default.
                val redirectParam = options["redirect"]
                if (redirectParam != null) {
                    try {
                        val decoded = decodeURIComponent(redirectParam.toString())
                        if (decoded != null) {
                            redirect.value = normalizeRedirect(decoded)
                        } else {
                            redirect.value = normalizeRedirect(redirectParam.toString())
                        }
                    }
                     catch (e: Throwable) {
                        redirect.value = normalizeRedirect(redirectParam.toString())
                    }
                }
            }
            )
            // Without a session it relaunches the login page and skips loading. Otherwise it
            // reloads the status every time the page is shown, so values refresh even though the
            // flags are set only once.
            onShow(fun(){
                if (!hasSession()) {
                    reLaunch(
                        ReLaunchOptions(
                            url = "/pages/auth/login"
                        )
                    )
                    return
                }
                // The returned promise is not awaited; the hook returns right away.
                loadStatus()
            }
            )
            // Reads the refs and computeds on each call, so any change to them re-renders the
            // markup below.
            return fun(): Any? {
                val xIconComponent = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                // The root combines page-root with themeClass. The avatar image below falls back
                // to /static/logo.png while avatarUrl is empty, which is the same path the fill
                // steps refuse to copy.
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("class" to "avatar-section", "onClick" to openAvatarSheet), _uA(
                                _cE("view", _uM("class" to "avatar-wrapper"), _uA(
                                    _cE("image", _uM("class" to "avatar-img", "src" to (if (avatarUrl.value != "") avatarUrl.value else "/static/logo.png"), "mode" to "aspectFill"), null, 8, _uA("src")),
                                    _cE("view", _uM("class" to "avatar-badge"), _uA(
                                        _cV(xIconComponent, _uM("name" to "camera-line", "font-size" to "16", "color" to "#ffffff"))
                                    ))
                                )),
                                _cE("text", _uM("class" to "avatar-hint"), "点击设置头像")
                            )),
                            if (isTrue(showForm.value)) {
                                // The key values 0, 1 and 2 and the v-if comment placeholders keep
                                // sibling positions stable when a branch is hidden.
                                _cE("view", _uM("key" to 0, "class" to "form-card"), _uA(
                                    if (isTrue(needsNickname.value)) {
                                        _cE("view", _uM("key" to 0, "class" to _nC(_uA("input-group", _uM("input-group-last" to nicknameIsLast.value)))), _uA(
                                            _cE("text", _uM("class" to "input-label"), "昵称"),
                                            _cE("input", _uM("class" to "input-field", "type" to "text", "modelValue" to nickname.value, "onInput" to _uA<Any>(fun(event: UniInputEvent){
                                                // The first handler writes the typed value, then
                                                // onNicknameInput marks the field dirty and clears
                                                // its error.
                                                nickname.value = event.detail.value
                                            }
                                            , onNicknameInput), "maxlength" to 20, "placeholder" to "给自己取个名字吧", "placeholder-style" to "color: var(--text-third);"), null, 40, _uA("modelValue", "onInput")),
                                            if (nicknameError.value != "") {
                                                _cE("text", _uM("key" to 0, "class" to "field-error"), _tD(nicknameError.value), 1)
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 2)
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (isTrue(needsPassword.value)) {
                                        _cE("view", _uM("key" to 1, "class" to _nC(_uA("input-group", _uM("input-group-last" to passwordIsLast.value)))), _uA(
                                            _cE("text", _uM("class" to "input-label"), "登录密码"),
                                            _cE("input", _uM("class" to "input-field", "type" to "password", "modelValue" to password.value, "onInput" to fun(event: UniInputEvent){
                                                // The password has no dirty flag. Typing only
                                                // updates the ref, and status loads never write to
                                                // it.
                                                password.value = event.detail.value
                                            }
                                            , "maxlength" to 20, "placeholder" to "至少 6 个字符", "placeholder-style" to "color: var(--text-third);"), null, 40, _uA("modelValue", "onInput")),
                                            if (passwordError.value != "") {
                                                _cE("text", _uM("key" to 0, "class" to "field-error"), _tD(passwordError.value), 1)
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 2)
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (isTrue(needsRecordPref.value)) {
                                        _cE("view", _uM("key" to 2, "class" to "input-group input-group-last"), _uA(
                                            _cE("text", _uM("class" to "input-label"), "记录偏好"),
                                            _cE("view", _uM("class" to "pref-pills"), _uA(
                                                _cE("view", _uM("class" to _nC(_uA("pref-pill", _uM("pref-pill-active" to (recordPreference.value == "general_minimal")))), "hover-class" to "pref-pill-hover", "onClick" to fun(){
                                                    // Goes through selectRecordPreference, so a tap also
                                                    // marks the preference dirty and clears its error.
                                                    selectRecordPreference("general_minimal")
                                                }
                                                ), _uA(
                                                    _cE("text", _uM("class" to _nC(_uA("pref-pill-text", _uM("pref-pill-text-active" to (recordPreference.value == "general_minimal"))))), "通用极简", 2)
                                                ), 10, _uA("onClick")),
                                                _cE("view", _uM("class" to _nC(_uA("pref-pill", _uM("pref-pill-active" to (recordPreference.value == "performance_ticket")))), "hover-class" to "pref-pill-hover", "onClick" to fun(){
                                                    selectRecordPreference("performance_ticket")
                                                }
                                                ), _uA(
                                                    _cE("text", _uM("class" to _nC(_uA("pref-pill-text", _uM("pref-pill-text-active" to (recordPreference.value == "performance_ticket"))))), "演出票据", 2)
                                                ), 10, _uA("onClick"))
                                            )),
                                            _cE("text", _uM("class" to "pref-hint"), _tD(recordHint.value), 1),
                                            if (recordError.value != "") {
                                                _cE("text", _uM("key" to 0, "class" to "field-error"), _tD(recordError.value), 1)
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (isTrue(initDone.value)) {
                                // The button is disabled and dimmed with submit-btn-disabled while
                                // submitting is true, and its label switches to the saving text.
                                _cE("button", _uM("key" to 1, "class" to _nC(_uA("submit-btn", _uM("submit-btn-disabled" to submitting.value))), "hover-class" to "submit-btn-hover", "disabled" to submitting.value, "onClick" to onSubmit), _tD(if (submitting.value) submittingLabel.value else submitLabel.value), 11, _uA("disabled"))
                            } else {
                                _cC("v-if", true)
                            },
                            if (isTrue(initDone.value && canSkip.value)) {
                                // Skipping calls skipForNow, which dismisses completion for the
                                // session and then leaves the page.
                                _cE("view", _uM("key" to 2, "class" to "skip-row", "hover-class" to "skip-row-hover", "onClick" to skipForNow), _uA(
                                    _cE("text", _uM("class" to "skip-text"), _tD(skipLabel.value), 1)
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ))
                    ))
                ), 2)
            }
        }
        /**
         * Normalised from styles0 once, on first access, and reused after that.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * The getter builds a new map on each access. The lazy styles above reads it only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")),
                    "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to 32, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24)),
                    "avatar-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 28)),
                    "avatar-wrapper" to _pS(_uM("position" to "relative", "width" to 96, "height" to 96)),
                    "avatar-img" to _pS(_uM("width" to 96, "height" to 96, "borderTopLeftRadius" to 48, "borderTopRightRadius" to 48, "borderBottomRightRadius" to 48, "borderBottomLeftRadius" to 48, "borderTopWidth" to 3, "borderRightWidth" to 3, "borderBottomWidth" to 3, "borderLeftWidth" to 3, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--card-bg)", "borderRightColor" to "var(--card-bg)", "borderBottomColor" to "var(--card-bg)", "borderLeftColor" to "var(--card-bg)", "backgroundColor" to "var(--input-bg)")),
                    "avatar-badge" to _pS(_uM("position" to "absolute", "bottom" to 2, "right" to 2, "width" to 28, "height" to 28, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundColor" to "var(--primary-color)", "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--page-bg)", "borderRightColor" to "var(--page-bg)", "borderBottomColor" to "var(--page-bg)", "borderLeftColor" to "var(--page-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "avatar-hint" to _pS(_uM("marginTop" to 8, "fontSize" to 12, "color" to "var(--text-third)")),
                    "form-card" to _pS(_uM("display" to "flex", "flexDirection" to "column", "width" to "100%", "paddingTop" to 8, "paddingRight" to 20, "paddingBottom" to 8, "paddingLeft" to 20, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "var(--card-bg)")),
                    "input-group" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 20, "paddingRight" to 0, "paddingBottom" to 20, "paddingLeft" to 0, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "var(--divider-color)")),
                    "input-group-last" to _pS(_uM("borderBottomWidth" to 0)),
                    "input-label" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-sub)", "marginBottom" to 4)),
                    "input-field" to _pS(_uM("height" to 48, "fontSize" to 17, "color" to "var(--text-main)")),
                    "field-error" to _pS(_uM("marginTop" to 6, "fontSize" to 13, "color" to "#ef4444")),
                    "pref-pills" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginTop" to 8)),
                    "pref-pill" to _uM(".pref-pill+" to _uM("marginLeft" to 10), "" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 42, "borderTopLeftRadius" to 21, "borderTopRightRadius" to 21, "borderBottomRightRadius" to 21, "borderBottomLeftRadius" to 21, "backgroundColor" to "var(--input-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "transitionProperty" to "opacity", "transitionDuration" to "0.2s")),
                    "pref-pill-hover" to _pS(_uM("opacity" to 0.8)),
                    "pref-pill-active" to _uM("" to _uM("backgroundColor" to "rgba(43,108,238,0.08)"), ".theme-dark " to _uM("backgroundColor" to "rgba(43,108,238,0.16)")),
                    "pref-pill-text" to _pS(_uM("fontSize" to 14, "fontWeight" to "600", "color" to "var(--text-sub)")),
                    "pref-pill-text-active" to _pS(_uM("color" to "var(--primary-color)")),
                    "pref-hint" to _pS(_uM("marginTop" to 8, "fontSize" to 12, "color" to "var(--text-third)")),
                    "submit-btn" to _pS(_uM("marginTop" to 36, "width" to "100%", "height" to 54, "lineHeight" to "54px", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "var(--primary-color)", "color" to "#ffffff", "fontSize" to 16, "fontWeight" to "700", "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0, "transitionProperty" to "opacity", "transitionDuration" to "0.2s")),
                    "submit-btn-hover" to _pS(_uM("opacity" to 0.8)),
                    "submit-btn-disabled" to _pS(_uM("opacity" to 0.5)),
                    "skip-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "paddingTop" to 24, "paddingRight" to 0, "paddingBottom" to 16, "paddingLeft" to 0, "transitionProperty" to "opacity", "transitionDuration" to "0.2s")),
                    "skip-row-hover" to _pS(_uM("opacity" to 0.6)),
                    "skip-text" to _pS(_uM("fontSize" to 15, "color" to "var(--text-third)")),
                    "@TRANSITION" to _uM("pref-pill" to _uM("property" to "opacity", "duration" to "0.2s"), "submit-btn" to _uM("property" to "opacity", "duration" to "0.2s"), "skip-row" to _uM("property" to "opacity", "duration" to "0.2s"))
                )
            }
        /**
         * No props, emits, injections or child components are registered. x-icon is resolved
         * inside the render function instead.
         */
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
