/*
 * Medal tap handler that forwards the captured selection and detail refs, along with the medal, to
 * gen_onMedalClick_fn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

internal class GenPagesUserMedalsOnMedalClick(private val selectedMedal: Ref<Medal?>, private val showDetail: Ref<Boolean>): (Medal) -> Unit {
	override fun invoke(medal: Medal) {
		return gen_onMedalClick_fn(selectedMedal, showDetail, medal);
	}
}
