/*
 * A callable object that forwards to GenPagesUserPro.openContactPage.
 */
package uni.UNI1E0128A

internal object OpenContactPage : Function0<Unit> {
    override fun invoke(): Unit {
        GenPagesUserPro.openContactPage()
    }
}
