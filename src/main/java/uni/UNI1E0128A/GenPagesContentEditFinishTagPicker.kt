package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

/**
 * onClick of the tag picker's "done" button: holds two refs and three actions and forwards them
 * unchanged to finishTagPicker on each call.
 */
internal class GenPagesContentEditFinishTagPicker(private val showTagPicker: Ref<*>, private val currentView: Ref<*>, private val applySelectedTags: Function0<Any?>, private val clearTagSearch: Function0<Any?>, private val clearTagCreate: Function0<Any?>): Function0<Any?> {
    override fun invoke(): Any? {
        return GenPagesContentEdit.finishTagPicker(showTagPicker, currentView, applySelectedTags, clearTagSearch, clearTagCreate)
    }
}
