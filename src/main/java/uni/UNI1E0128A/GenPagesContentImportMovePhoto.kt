package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

/**
 * Binds the page's suggestedGroups and ungroupedPhotos refs and its group helpers, so each call
 * hands them to GenPagesContentImport.handleMovePhoto with the source group index and photo index.
 * Both arguments are cast to Number, so a non-numeric argument throws ClassCastException before
 * handleMovePhoto runs.
 */
class GenPagesContentImportMovePhoto(val suggestedGroups: Ref<*>, val describeGroup: Function1<*, *>, val refreshGroupSummary: Function1<*, *>, val sortSuggestedGroups: Function0<*>, val ungroupedPhotos: Ref<*>, val requestDeleteGroup: Function1<*, *>) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return GenPagesContentImport.handleMovePhoto(suggestedGroups, describeGroup, refreshGroupSummary, sortSuggestedGroups, ungroupedPhotos, requestDeleteGroup, p1 as Number, p2 as Number)
    }
}
