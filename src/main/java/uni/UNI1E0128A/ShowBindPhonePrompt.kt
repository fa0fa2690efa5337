/*
 * Singleton function object that passes its string argument to
 * setupLambda28GenShowBindPhonePromptFn.
 */
package uni.UNI1E0128A

object ShowBindPhonePrompt: (String) -> Unit {
    override fun invoke(p0: String) {
        return GenPagesSettingAccountDelete.setupLambda28GenShowBindPhonePromptFn(p0);
    }
}
