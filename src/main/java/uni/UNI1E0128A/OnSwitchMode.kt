/*
 * Binds verifyMode to a one-argument handler. Each call passes the ref and the given string to
 * setupLambda28GenOnSwitchModeFn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

class OnSwitchMode: (String) -> Unit {
    private val verifyMode: Ref<String>;
    constructor(verifyMode: Ref<String>) {
        this.verifyMode = verifyMode;
    }
    override fun invoke(p0: String) {
        return GenPagesSettingAccountDelete.setupLambda28GenOnSwitchModeFn(this.verifyMode, p0);
    }
}
