package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

class GenPagesContentImportExternalSyntheticLambda93(val stateRef: Ref<*>, val toLocalPhotoPath: Function1<*, *>, val listRef: Ref<*>, val buildSuggestedGroupFromIndices: Function1<*, *>, val requestDeleteGroups: Function1<*, *>, val replaceUngroupedWithRemaining: Function2<*, *, *>) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second cast checks only that the argument is a UTSArray; non-Number elements fail
        // later, where they are read.
        return GenPagesContentImport.handleCreateGroupFromIndices(stateRef, toLocalPhotoPath, listRef, buildSuggestedGroupFromIndices, requestDeleteGroups, replaceUngroupedWithRemaining, p1 as Number, p2 as UTSArray<Number>)
    }
}
