/*
 * No-argument handler that passes its captured agreeRisk ref to setupLambda28GenOnToggleRiskFn on
 * every call.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

class OnToggleRisk: () -> Unit {
    private val agreeRisk: Ref<Boolean>;
    constructor(agreeRisk: Ref<Boolean>) {
        this.agreeRisk = agreeRisk;
    }
    override fun invoke() {
        return GenPagesSettingAccountDelete.setupLambda28GenOnToggleRiskFn(this.agreeRisk);
    }
}
