package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

/**
 * Binds the page's ungroupedPhotos and suggestedGroups refs and its group helpers, so each call
 * hands them to GenPagesContentImport.handleCreateGroupFromIndices with the source group index
 * and the picked photo indices.
 */
class GenPagesContentImportCreateGroupFromIndices(val ungroupedPhotos: Ref<*>, val createGroupFromPhotos: Function1<*, *>, val suggestedGroups: Ref<*>, val openPendingGroupEditor: Function1<*, *>, val requestDeleteGroup: Function1<*, *>, val pickPhotosAt: Function2<*, *, *>) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second cast checks only that the argument is a UTSArray; non-Number elements fail
        // later, where they are read.
        return GenPagesContentImport.handleCreateGroupFromIndices(ungroupedPhotos, createGroupFromPhotos, suggestedGroups, openPendingGroupEditor, requestDeleteGroup, pickPhotosAt, p1 as Number, p2 as UTSArray<Number>)
    }
}
