package uni.UNI1E0128A

/**
 * A stateless singleton; every call forwards to gen_goRecordFirstShow_fn.
 */
internal object GenPagesUserMedalsGoRecordFirstShow: () -> Unit {
	override fun invoke() {
		return gen_goRecordFirstShow_fn();
	}
}
