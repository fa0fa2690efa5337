package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

/**
 * The membership page's onLoginCta: wraps the five captured values so GenPagesUserPro.lambda64
 * can be passed as a no-argument function; each call forwards them unchanged.
 */
class GenPagesUserProLoginCta : Function0<Any?> {
    val debugPrint: Ref<*>;
    val handleLogin: Function2<Any?, Any?, Any?>;
    val feature: Ref<*>;
    val pageUrl: ComputedRef<*>;
    val loadPage: () -> Any?;
    constructor(debugPrint: Ref<*>, handleLogin: Function2<Any?, Any?, Any?>, feature: Ref<*>, pageUrl: ComputedRef<*>, loadPage: () -> Any?) {
        this.debugPrint = debugPrint
        this.handleLogin = handleLogin
        this.feature = feature
        this.pageUrl = pageUrl
        this.loadPage = loadPage
    }

    override fun invoke(): Any? {
        return GenPagesUserPro.lambda64(this.debugPrint, this.handleLogin, this.feature, this.pageUrl, this.loadPage)
    }
}
