/*
 * Stateless callable that forwards a nullable value to gen_toJsonObject_fn and returns its
 * nullable result.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSJSONObject

internal object GenPagesUserMedalsToJsonObject: (Any?) -> UTSJSONObject? {
	override fun invoke(value: Any?): UTSJSONObject? {
		return gen_toJsonObject_fn(value);
	}
}
