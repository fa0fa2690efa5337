package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

/**
 * Both arguments are cast to Number, so a non-numeric argument throws ClassCastException before
 * handleMovePhoto runs.
 */
class GenPagesContentImportExternalSyntheticLambda81(val stateRef: Ref<*>, val findSuggestedGroupIndex: Function1<*, *>, val callback: Function1<*, *>, val sortSuggestedGroups: Function0<*>, val findUngroupedPhotoIndex: Ref<*>, val removePhotoFromUngroupedAndRefresh: Function1<*, *>) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return GenPagesContentImport.handleMovePhoto(stateRef, findSuggestedGroupIndex, callback, sortSuggestedGroups, findUngroupedPhotoIndex, removePhotoFromUngroupedAndRefresh, p1 as Number, p2 as Number)
    }
}
