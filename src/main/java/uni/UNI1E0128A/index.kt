package uni.UNI1E0128A

import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.framework.defineAppConfig
import io.dcloud.uniapp.framework.definePageRoute
import io.dcloud.uniapp.vue.CreateVueComponent

val GenAppClass = CreateVueComponent(GenApp::class.java)
val GenPagesWidgetWidgetGuideClass = CreateVueComponent(GenPagesWidgetWidgetGuide::class.java)
val GenPagesSplashIndexClass = CreateVueComponent(GenPagesSplashIndex::class.java)
val GenPagesAuthLoginClass = CreateVueComponent(GenPagesAuthLogin::class.java)
val GenPagesAuthCompleteProfileClass = CreateVueComponent(GenPagesAuthCompleteProfile::class.java)
val GenPagesDialogCaptchaClass = CreateVueComponent(GenPagesDialogCaptcha::class.java)
val GenPagesDialogExitTrialClass = CreateVueComponent(GenPagesDialogExitTrial::class.java)
val GenPagesDialogMedalGotClass = CreateVueComponent(GenPagesDialogMedalGot::class.java)
val GenPagesDialogMonthPickerClass = CreateVueComponent(GenPagesDialogMonthPicker::class.java)
val GenPagesDialogPermissionTipClass = CreateVueComponent(GenPagesDialogPermissionTip::class.java)
val GenPagesDialogProPurchaseInterruptClass = CreateVueComponent(GenPagesDialogProPurchaseInterrupt::class.java)
val GenPagesDialogProPurchaseNoticeClass = CreateVueComponent(GenPagesDialogProPurchaseNotice::class.java)
val GenPagesDialogShareAppClass = CreateVueComponent(GenPagesDialogShareApp::class.java)
val GenPagesDialogUpdateAlertClass = CreateVueComponent(GenPagesDialogUpdateAlert::class.java)
val GenPagesDialogVipRenewClass = CreateVueComponent(GenPagesDialogVipRenew::class.java)
val GenPagesDialogVipSuccessClass = CreateVueComponent(GenPagesDialogVipSuccess::class.java)
val GenUniModulesLimePopupComponentsLPopupLPopupClass = CreateVueComponent(GenUniModulesLimePopupComponentsLPopupLPopup::class.java)
val GenUniModulesTmxUiComponentsXIconXIconClass = CreateVueComponent(GenUniModulesTmxUiComponentsXIconXIcon::class.java)
val GenUniModulesTmxUiComponentsXButtonXButtonClass = CreateVueComponent(GenUniModulesTmxUiComponentsXButtonXButton::class.java)
val GenUniModulesTmxUiComponentsXNavbarXNavbarClass = CreateVueComponent(GenUniModulesTmxUiComponentsXNavbarXNavbar::class.java)
val GenUniModulesTmxUiComponentsXCellXCellClass = CreateVueComponent(GenUniModulesTmxUiComponentsXCellXCell::class.java)
val GenUniModulesTmxUiComponentsXDividerXDividerClass = CreateVueComponent(GenUniModulesTmxUiComponentsXDividerXDivider::class.java)
val GenUniModulesTmxUiComponentsXImageXImageClass = CreateVueComponent(GenUniModulesTmxUiComponentsXImageXImage::class.java)
val GenUniModulesTmxUiComponentsXModalXModalClass = CreateVueComponent(GenUniModulesTmxUiComponentsXModalXModal::class.java)
val GenUniModulesTmxUiComponentsXDrawerXDrawerClass = CreateVueComponent(GenUniModulesTmxUiComponentsXDrawerXDrawer::class.java)
val GenUniModulesTmxUiComponentsXRateXRateClass = CreateVueComponent(GenUniModulesTmxUiComponentsXRateXRate::class.java)
val GenUniModulesTmxUiComponentsXPickerDateXPickerDateClass = CreateVueComponent(GenUniModulesTmxUiComponentsXPickerDateXPickerDate::class.java)
val GenUniModulesTmxUiComponentsXPickerCityXPickerCityClass = CreateVueComponent(GenUniModulesTmxUiComponentsXPickerCityXPickerCity::class.java)
val GenUniModulesTmxUiComponentsXSliderDoubleXSliderDoubleClass = CreateVueComponent(GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble::class.java)
val GenUniModulesTmxUiComponentsXQrcoderXQrcoderClass = CreateVueComponent(GenUniModulesTmxUiComponentsXQrcoderXQrcoder::class.java)
val GenPagesDebugIndexClass = CreateVueComponent(GenPagesDebugIndex::class.java)
val GenPagesDebugDbDemoClass = CreateVueComponent(GenPagesDebugDbDemo::class.java)
val GenPagesDebugTestFileUtilsClass = CreateVueComponent(GenPagesDebugTestFileUtils::class.java)

/** The app's entry: its page routes and its config. */
fun main(app: UniAppImpl) {
    definePageRoute("pages/splash/index", GenPagesSplashIndexClass)
    definePageRoute("pages/auth/login", GenPagesAuthLoginClass)
    definePageRoute("pages/auth/complete-profile", GenPagesAuthCompleteProfileClass)
    definePageRoute("pages/widget/widget-guide", GenPagesWidgetWidgetGuideClass)
    definePageRoute("pages/dialog/captcha", GenPagesDialogCaptchaClass)
    definePageRoute("pages/dialog/exit-trial", GenPagesDialogExitTrialClass)
    definePageRoute("pages/dialog/medal-got", GenPagesDialogMedalGotClass)
    definePageRoute("pages/dialog/month-picker", GenPagesDialogMonthPickerClass)
    definePageRoute("pages/dialog/permission-tip", GenPagesDialogPermissionTipClass)
    definePageRoute("pages/dialog/pro-purchase-interrupt", GenPagesDialogProPurchaseInterruptClass)
    definePageRoute("pages/dialog/pro-purchase-notice", GenPagesDialogProPurchaseNoticeClass)
    definePageRoute("pages/dialog/share-app", GenPagesDialogShareAppClass)
    definePageRoute("pages/dialog/update-alert", GenPagesDialogUpdateAlertClass)
    definePageRoute("pages/dialog/vip-renew", GenPagesDialogVipRenewClass)
    definePageRoute("pages/dialog/vip-success", GenPagesDialogVipSuccessClass)
    definePageRoute("pages/debug/index", GenPagesDebugIndexClass)
    // The settings page and the debug index open "Debug Logs" here; no page of the app holds a log,
    // so the route shows the debug index.
    definePageRoute("pages/debug/debug", GenPagesDebugIndexClass)
    definePageRoute("pages/debug/db-demo", GenPagesDebugDbDemoClass)
    definePageRoute("pages/debug/test-file-utils", GenPagesDebugTestFileUtilsClass)
    defineAppConfig(GenAppClass, "pages/splash/index", listOf("pages/index/index"))
}
