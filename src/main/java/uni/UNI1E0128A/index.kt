package uni.UNI1E0128A

import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.framework.defineAppConfig
import io.dcloud.uniapp.framework.definePageRoute
import io.dcloud.uniapp.vue.CreateVueComponent

val GenPagesSplashIndexClass = CreateVueComponent(GenPagesSplashIndex::class.java)
val GenUniModulesLimePopupComponentsLPopupLPopupClass = CreateVueComponent(GenUniModulesLimePopupComponentsLPopupLPopup::class.java)

/** The app's entry: its page routes and its config (GenApp joins as the root once it is in the build). */
fun main(app: UniAppImpl) {
    definePageRoute("pages/splash/index", GenPagesSplashIndexClass)
    defineAppConfig(null, "pages/splash/index", listOf("pages/index/index"))
}
