package uni.UNI1E0128A

import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.framework.defineAppConfig
import io.dcloud.uniapp.framework.definePageRoute
import io.dcloud.uniapp.vue.CreateVueComponent

val GenPagesSplashIndexClass = CreateVueComponent(GenPagesSplashIndex::class.java)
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

/** The app's entry: its page routes and its config (GenApp joins as the root once it is in the build). */
fun main(app: UniAppImpl) {
    definePageRoute("pages/splash/index", GenPagesSplashIndexClass)
    defineAppConfig(null, "pages/splash/index", listOf("pages/index/index"))
}
