package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

/**
 * Holds an action and four refs, passed to runMedalStateLambda on each call.
 */
class GenPagesUserMedalsStateLambda(val action: () -> Any?, val firstRef: Ref<Any?>, val secondRef: Ref<Any?>, val thirdRef: Ref<Any?>, val fourthRef: Ref<Any?>): () -> Any? {
	override fun invoke(): Any? {
		return runMedalStateLambda(action, firstRef, secondRef, thirdRef, fourthRef);
	}
}
