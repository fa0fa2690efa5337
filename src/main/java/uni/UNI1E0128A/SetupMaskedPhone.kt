/*
 * Captures the maskedPhone ref and hands it to setupLambda28GenSetupMaskedPhoneFn each time the
 * instance is invoked.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

class SetupMaskedPhone: () -> Unit {
    private val maskedPhone: Ref<String>;
    constructor(maskedPhone: Ref<String>) {
        this.maskedPhone = maskedPhone;
    }
    override fun invoke() {
        return GenPagesSettingAccountDelete.setupLambda28GenSetupMaskedPhoneFn(this.maskedPhone);
    }
}
