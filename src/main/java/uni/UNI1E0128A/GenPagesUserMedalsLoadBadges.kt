/*
 * Packages medal wall loading as a callable that returns a promise; each call passes the captured
 * refs and helpers unchanged to gen_loadBadges_fn.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

/**
 * The captured refs are the same objects the page holds, so any writes to them show up there.
 */
internal class GenPagesUserMedalsLoadBadges(private val achievedMedals: Ref<UTSArray<Medal>>, private val lockedMedals: Ref<UTSArray<Medal>>, private val isLoading: Ref<Boolean>, private val errorNotice: Ref<String>, private val buildMedalWallCollections: (allBadges: UTSArray<BadgeItem>, myBadges: UTSArray<MyBadgeItem>) -> MedalWallCollections, private val writeMedalWallCache: (result: MedalWallCollections) -> Unit, private val resolveLoadErrorNotice: (error: Any?) -> String): () -> UTSPromise<Unit> {
	override fun invoke(): UTSPromise<Unit> {
		return gen_loadBadges_fn(achievedMedals, lockedMedals, isLoading, errorNotice, buildMedalWallCollections, writeMedalWallCache, resolveLoadErrorNotice);
	}
}
