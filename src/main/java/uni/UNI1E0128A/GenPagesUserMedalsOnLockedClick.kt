/*
 * Stateless function object that forwards a locked-medal click to gen_onLockedClick_fn.
 */
package uni.UNI1E0128A

internal object GenPagesUserMedalsOnLockedClick: (Medal) -> Unit {
	override fun invoke(medal: Medal) {
		return gen_onLockedClick_fn(medal);
	}
}
