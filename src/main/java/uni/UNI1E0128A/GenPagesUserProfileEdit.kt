package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.chooseImage
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showActionSheet
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.*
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

open class GenPagesUserProfileEdit : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll({ options: OnPageScrollOptions ->
            xProvitae.scrollTop = options.scrollTop;
            val pages = getCurrentPages();
            if (numberEquals(pages.length, 0)) {
                return@onPageScroll;
            }
            val Index = pages.length - 1;
            val page = pages[Index];
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to page.route));
        }, __ins);
        onResize({ options: OnResizeOptions ->
            uni__emit("onResize", {});
        }, __ins);
        onLoad({ options: OnLoadOptions ->
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options) as String) ?: object : UTSJSONObject() {
            };
            uni__emit("onLoad", {});
        }, __ins);
        onPageHide({
            uni__emit("onHide", {});
        }, __ins);
        onReady({
            uni__emit("onReady", {});
            xProvitae.pageReady = true;
        }, __ins);
        onPageShow({
            uni__emit("onShow", {});
        }, __ins);
    }
    open var i18n: Tmui4xI18nTml by `$data`;
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml);
    }
    companion object {
        @Suppress("USELESS_CAST")
        @Generated
        var setup: (__props: GenPagesUserProfileEdit) -> Any? = fun(__props): Any? {
            val __instance = getCurrentInstance()!!.proxy as GenPagesUserProfileEdit;
            val __ins = getCurrentInstance()!!;
            val _cache = __ins.renderCache;
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark";
                } else {
                    "theme-light";
                }
            }
            );
            val userInfo = ref(UserInfoType__1("/static/logo.png", "", ""));
            val loading = ref(false);
            val nicknameError = ref("");
            val bioError = ref("");
            val profileLoadFailed = ref(false);
            usePromptAutoCleanup();
            val resetFieldErrors = fun() {
                nicknameError.value = "";
                bioError.value = "";
            }
            ;
            val normalizeText = fun(value: String?): String {
                return if (value == null) "" else value.trim();
            }
            ;
            val applyProfileToSession = fun(nickname: String, avatar: String) {
                val currentUser = authState.user;
                if (currentUser == null) {
                    return;
                }
                updateSessionUser(SessionUser(currentUser.id, nickname, avatar, currentUser.mobile, currentUser.vipLevel, currentUser.isPro, currentUser.recordPreference));
                syncUserStoreWithSession();
            }
            ;
            val applyProfileFromSession = fun() {
                val currentUser = authState.user;
                if (currentUser == null) {
                    return;
                }
                val nickname = normalizeText(currentUser.nickname);
                val avatar = normalizeText(currentUser.avatar);
                if (nickname != "") {
                    userInfo.value.nickname = nickname;
                }
                if (avatar != "") {
                    userInfo.value.avatar = avatar;
                }
            }
            ;
            val loadProfile = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    loading.value = true;
                    applyProfileFromSession();
                    try {
                        val profile = await(getUserProfile());
                        val nickname = normalizeText(profile.nickname);
                        val username = normalizeText(profile.username);
                        val avatar = normalizeText(profile.avatar);
                        val bio = normalizeText(profile.bio);
                        userInfo.value.nickname = if (nickname == "") username else nickname;
                        userInfo.value.avatar = if (avatar == "") "/static/logo.png" else avatar;
                        userInfo.value.bio = bio;
                        profileLoadFailed.value = false;
                        applyProfileToSession(userInfo.value.nickname, userInfo.value.avatar);
                        userStore.userInfo.signature = bio;
                        userStore.userInfo.signatureOwnerId = if (authState.user != null) {
                            (authState.user as SessionUser).id;
                        } else "";
                    }
                     catch (error: Throwable) {
                        profileLoadFailed.value = true;
                        showToast(ShowToastOptions(title = "资料加载失败，请稍后重试", icon = "none"));
                    }
                    loading.value = false;
                }
                );
            }
            ;
            val permissionsFor = fun(source: String): UTSArray<String> {
                val result = _uA<String>();
                val items = if (source == "camera") {
                    CAMERA_PERMISSIONS;
                } else {
                    PHOTO_LIBRARY_PERMISSIONS;
                };
                items.forEach(fun(item: String) {
                    if (result.indexOf(item) == -1) {
                        result.push(item);
                    }
                    ;
                }
                );
                return result;
            }
            ;
            val uploadAvatar = fun(filePath: String) {
                showLoading(ShowLoadingOptions(title = "上传中..."));
                uploadFileWithRetry(filePath, 2, UploadPrepareOptions("USER_AVATAR", true, false)).then(fun(result: UploadTask) {
                    hideLoading(null);
                    if (result.status == "success" && result.remoteUrl != "") {
                        userInfo.value.avatar = result.remoteUrl;
                        showToast(ShowToastOptions(title = "头像已更新", icon = "success"));
                        return;
                    }
                    val message = if (result.errorMsg != null && result.errorMsg != "") {
                        result.errorMsg!!;
                    } else {
                        "头像上传失败";
                    };
                    showToast(ShowToastOptions(title = message, icon = "none"));
                }
                ).`catch`(fun(error: Any?) {
                    hideLoading(null);
                    val normalized = normalizeApiError(error, 0);
                    val feedback = resolveErrorFeedback("upload.transfer", normalized);
                    showToast(ShowToastOptions(title = if (feedback.toast != "") {
                        feedback.toast;
                    } else {
                        "头像上传失败";
                    }, icon = "none"));
                }
                );
            }
            ;
            // Declared before assignment so the permission guide can retry the same source.
            var chooseAvatar = null as ((source: String) -> Unit)?;
            chooseAvatar = fun(source: String) {
                val sourceType = if (source == "camera") {
                    _uA(
                        "camera"
                    );
                } else {
                    _uA(
                        "album"
                    );
                };
                val permissions = permissionsFor(source);
                val deniedTitle = if (source == "camera") {
                    "无法使用相机";
                } else {
                    "无法访问相册";
                };
                val deniedContent = if (source == "camera") {
                    "相机权限未开启，请在系统设置中开启后重试。";
                } else {
                    "相册权限未开启，请在系统设置中开启后重试。";
                };
                ensurePermissionWithTip(EnsurePermissionOptions(permissions, if (source == "camera") {
                    "拍摄头像";
                } else {
                    "选择头像";
                }, if (source == "camera") {
                    "需要相机权限来拍摄头像。";
                } else {
                    "需要相册权限来选择头像。";
                }, deniedTitle, deniedContent, 5000, if (source == "camera") {
                    "允许使用相机";
                } else {
                    "允许访问相册";
                }), fun() {
                    val created = _uA("compressed") as UTSArray<String>;
                    chooseImage(ChooseImageOptions(albumMode = "system", count = 1, sizeType = created, sourceType = sourceType, success = fun(res: ChooseImageSuccess) {
                        if (res.tempFilePaths.length <= 0) {
                            return;
                        }
                        uploadAvatar(res.tempFilePaths[0]);
                    }
                    , fail = fun(error: IMediaError) {
                        if (isActualPermissionDenied(error, permissions)) {
                            showPermissionSettingGuide(permissions, deniedTitle, deniedContent, fun() {
                                chooseAvatar?.invoke(source);
                            }
                            , null);
                        }
                        ;
                    }
                    ));
                }
                , null);
            }
            ;
            val onAvatarTap = fun() {
                showActionSheet(ShowActionSheetOptions(itemList = _uA(
                    "从相册选择",
                    "拍照"
                ), success = fun(result: ShowActionSheetSuccess) {
                    if (numberEquals(result.tapIndex, 0)) {
                        chooseAvatar!!("album");
                    } else if (numberEquals(result.tapIndex, 1)) {
                        chooseAvatar!!("camera");
                    }
                    ;
                }
                ));
            }
            ;
            val onSave = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (loading.value) {
                        return@w;
                    }
                    if (profileLoadFailed.value) {
                        loadProfile();
                        return@w;
                    }
                    resetFieldErrors();
                    val nickname = normalizeText(userInfo.value.nickname);
                    if (nickname == "") {
                        nicknameError.value = "请输入昵称";
                        showToast(ShowToastOptions(title = "请输入昵称", icon = "none"));
                        return@w;
                    }
                    loading.value = true;
                    showLoading(ShowLoadingOptions(title = "保存中..."));
                    try {
                        val updated = await(updateUserProfile(_uO("nickname" to nickname, "avatar" to normalizeText(userInfo.value.avatar), "bio" to normalizeText(userInfo.value.bio))));
                        val nextNickname = normalizeText(updated.nickname);
                        val nextAvatar = normalizeText(updated.avatar);
                        val nextBio = normalizeText(updated.bio);
                        userInfo.value.nickname = if (nextNickname != "") nextNickname else nickname;
                        userInfo.value.avatar = if (nextAvatar != "") {
                            nextAvatar;
                        } else {
                            normalizeText(userInfo.value.avatar);
                        };
                        userInfo.value.bio = nextBio;
                        applyProfileToSession(userInfo.value.nickname, userInfo.value.avatar);
                        userStore.userInfo.signature = nextBio;
                        userStore.userInfo.signatureOwnerId = if (authState.user != null) {
                            (authState.user as SessionUser).id;
                        } else "";
                        hideLoading(null);
                        showToast(ShowToastOptions(title = "保存成功", icon = "success"));
                        setTimeout(fun() {
                            clearPromptState();
                            navigateBack(null);
                        }
                        , 800);
                    }
                     catch (error: Throwable) {
                        hideLoading(null);
                        val normalized = normalizeApiError(error, 0);
                        val feedback = resolveErrorFeedback("user.updateProfile", normalized);
                        nicknameError.value = readFieldError(feedback.fieldErrors, "nickname");
                        bioError.value = readFieldError(feedback.fieldErrors, "bio");
                        showToast(ShowToastOptions(title = if (feedback.toast != "") {
                            feedback.toast;
                        } else {
                            "保存失败，请稍后重试";
                        }, icon = "none"));
                    }
                    finally {
                        loading.value = false;
                    }
                }
                );
            }
            ;
            onMounted(fun() {
                requireSessionWithPrompt("编辑资料").then(fun(authenticated: Boolean) {
                    if (!authenticated) {
                        return;
                    }
                    loadProfile();
                }
                );
            }
            );
            val r0 = fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass);
                return _cE("view", _uM("class" to _nC(_uA(
                    "page-root",
                    themeClass.value
                ))), _uA(
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("class" to "avatar-section"), _uA(
                                _cE("view", _uM("class" to "avatar-wrapper", "onClick" to onAvatarTap), _uA(
                                    _cE("image", _uM("class" to "avatar-img", "src" to userInfo.value.avatar, "mode" to "aspectFill"), null, 8, _uA(
                                        "src"
                                    )),
                                    _cE("view", _uM("class" to "edit-badge"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "edit-line", "font-size" to "18", "color" to "#ffffff"))
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "form-section"), _uA(
                                _cE("view", _uM("class" to "input-group"), _uA(
                                    _cE("text", _uM("class" to "input-label"), "昵称"),
                                    _cE("input", _uM("class" to "input-field", "type" to "text", "modelValue" to userInfo.value.nickname, "onInput" to fun(e: UniInputEvent) {
                                        userInfo.value.nickname = e.detail.value;
                                    }
                                    , "placeholder" to "请输入昵称", "placeholder-class" to "input-placeholder"), null, 40, _uA(
                                        "modelValue",
                                        "onInput"
                                    )),
                                    if (nicknameError.value != "") {
                                        _cE("text", _uM("key" to 0, "class" to "field-error"), _tD(nicknameError.value), 1);
                                    } else {
                                        _cC("v-if", true);
                                    }
                                )),
                                _cE("view", _uM("class" to "input-group"), _uA(
                                    _cE("text", _uM("class" to "input-label"), "个人简介"),
                                    _cE("input", _uM("class" to "input-field", "type" to "text", "modelValue" to userInfo.value.bio, "onInput" to fun(e: UniInputEvent) {
                                        userInfo.value.bio = e.detail.value;
                                    }
                                    , "placeholder" to "分享你的观剧感言...", "placeholder-class" to "input-placeholder"), null, 40, _uA(
                                        "modelValue",
                                        "onInput"
                                    )),
                                    if (bioError.value != "") {
                                        _cE("text", _uM("key" to 0, "class" to "field-error"), _tD(bioError.value), 1);
                                    } else {
                                        _cC("v-if", true);
                                    }
                                ))
                            ))
                        )),
                        _cE("view", _uM("class" to "footer-btn"), _uA(
                            _cV(_component_x_button, _uM("color" to "#135bec", "block" to "", "round" to "8", "size" to "large", "onClick" to onSave), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    " 保存修改 "
                                );
                            }
                            ), "_" to 1))
                        ))
                    ))
                ), 2);
            }
            ;
            return r0;
        }
        ;
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to 32, "paddingRight" to 24, "paddingBottom" to 32, "paddingLeft" to 24)), "avatar-section" to _pS(_uM("marginBottom" to 48)), "avatar-wrapper" to _pS(_uM("position" to "relative", "width" to 128, "height" to 128)), "avatar-img" to _pS(_uM("width" to 128, "height" to 128, "borderTopLeftRadius" to 64, "borderTopRightRadius" to 64, "borderBottomRightRadius" to 64, "borderBottomLeftRadius" to 64, "borderTopWidth" to 4, "borderRightWidth" to 4, "borderBottomWidth" to 4, "borderLeftWidth" to 4, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--card-bg)", "borderRightColor" to "var(--card-bg)", "borderBottomColor" to "var(--card-bg)", "borderLeftColor" to "var(--card-bg)", "backgroundColor" to "var(--input-bg)")), "edit-badge" to _pS(_uM("position" to "absolute", "bottom" to 4, "right" to 4, "width" to 36, "height" to 36, "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "backgroundColor" to "#135bec", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "form-section" to _pS(_uM("width" to "100%")), "input-group" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginBottom" to 32)), "input-label" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-sub)", "marginBottom" to 8)), "input-field" to _pS(_uM("height" to 48, "fontSize" to 18, "fontWeight" to "400", "color" to "var(--text-main)", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "var(--border-color)", "backgroundColor" to "rgba(0,0,0,0)")), "field-error" to _pS(_uM("marginTop" to 8, "fontSize" to 12, "color" to "#dc2626")), "input-placeholder" to _pS(_uM("color" to "var(--text-third)")), "footer-btn" to _pS(_uM("paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 40, "paddingLeft" to 24)));
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
