/*
 * Stateless singleton function object that forwards each call to
 * setupLambda28GenNavigateToLoginLaterFn.
 */
package uni.UNI1E0128A

object NavigateToLoginLater: () -> Unit {
    override fun invoke() {
        return GenPagesSettingAccountDelete.setupLambda28GenNavigateToLoginLaterFn();
    }
}
