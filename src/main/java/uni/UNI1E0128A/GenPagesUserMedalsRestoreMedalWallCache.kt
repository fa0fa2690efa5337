package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

/**
 * The medal page's restoreMedalWallCache: holds the cache reader and the four refs it fills,
 * passed to showCachedMedalWall on each call.
 */
class GenPagesUserMedalsRestoreMedalWallCache(val parseMedalWallCollections: () -> Any?, val achievedMedals: Ref<Any?>, val lockedMedals: Ref<Any?>, val errorNotice: Ref<Any?>, val isLoading: Ref<Any?>): () -> Any? {
	override fun invoke(): Any? {
		return showCachedMedalWall(parseMedalWallCollections, achievedMedals, lockedMedals, errorNotice, isLoading);
	}
}
