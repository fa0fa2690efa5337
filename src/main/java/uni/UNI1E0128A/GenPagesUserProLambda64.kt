package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref

/**
 * Wraps the five captured values so GenPagesUserPro.lambda64 can be passed as a no-argument
 * function; each call forwards them unchanged.
 */
class GenPagesUserProLambda64 : Function0<Any?> {
    val `$debugPrint`: Ref<*>;
    val `$handleLogin`: Function2<Any?, Any?, Any?>;
    val `$t`: Ref<*>;
    val `$uni`: ComputedRef<*>;
    val `$go`: () -> Any?;
    constructor(`$debugPrint`: Ref<*>, `$handleLogin`: Function2<Any?, Any?, Any?>, `$t`: Ref<*>, `$uni`: ComputedRef<*>, `$go`: () -> Any?) {
        this.`$debugPrint` = `$debugPrint`
        this.`$handleLogin` = `$handleLogin`
        this.`$t` = `$t`
        this.`$uni` = `$uni`
        this.`$go` = `$go`
    }

    override fun invoke(): Any? {
        return GenPagesUserPro.lambda64(this.`$debugPrint`, this.`$handleLogin`, this.`$t`, this.`$uni`, this.`$go`)
    }
}
