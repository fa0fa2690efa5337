/*
 * Stores seven values once, at construction, in private backing fields that read-only properties
 * expose, so the tag page can pass a one-argument function whose every call reaches
 * GenPagesTagIndex.openTagDialog with those same objects.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

/**
 * The tag page's openTagDialog: called with a group id ("" for ungrouped), it hands the tag-limit
 * check ensureTagCreateAllowed, the tags ref and the dialog refs (edit flag, value, old value,
 * group id, visibility), all fixed at construction, to GenPagesTagIndex.openTagDialog.
 */
class GenPagesTagIndexOpenTagDialog : Function1<String, Any?> {

    /**
     * These fields are assigned only in the constructor and never reassigned, so the refs the
     * dialog writes stay the ones the page handed in.
     */
    private val `$ensureTagCreateAllowed`:(Any?)->Any?
    private val `$tags`:Ref<Any?>
    private val `$dialogIsEdit`:Ref<Any?>
    private val `$dialogValue`:Ref<Any?>
    private val `$dialogOldValue`:Ref<Any?>
    private val `$dialogGroupId`:Ref<Any?>
    private val `$dialogVisible`:Ref<Any?>

    /**
     * Each getter returns its backing field itself, so a write through the returned Ref changes
     * the page's state.
     */
    val ensureTagCreateAllowed:(Any?)->Any?
        get() {
            return this.`$ensureTagCreateAllowed`
        }
    val tags:Ref<Any?>
        get() {
            return this.`$tags`
        }
    val dialogIsEdit:Ref<Any?>
        get() {
            return this.`$dialogIsEdit`
        }
    val dialogValue:Ref<Any?>
        get() {
            return this.`$dialogValue`
        }
    val dialogOldValue:Ref<Any?>
        get() {
            return this.`$dialogOldValue`
        }
    val dialogGroupId:Ref<Any?>
        get() {
            return this.`$dialogGroupId`
        }
    val dialogVisible:Ref<Any?>
        get() {
            return this.`$dialogVisible`
        }

    /**
     * The parameters come in the same order openTagDialog takes them.
     */
    constructor(ensureTagCreateAllowed:(Any?)->Any?, tags:Ref<Any?>, dialogIsEdit:Ref<Any?>, dialogValue:Ref<Any?>, dialogOldValue:Ref<Any?>, dialogGroupId:Ref<Any?>, dialogVisible:Ref<Any?>){
        this.`$ensureTagCreateAllowed` = ensureTagCreateAllowed
        this.`$tags` = tags
        this.`$dialogIsEdit` = dialogIsEdit
        this.`$dialogValue` = dialogValue
        this.`$dialogOldValue` = dialogOldValue
        this.`$dialogGroupId` = dialogGroupId
        this.`$dialogVisible` = dialogVisible
    }

    /**
     * The group id goes last, and openTagDialog's result is returned unchanged.
     */
    override fun invoke(p0:String):Any? {
        return GenPagesTagIndex.openTagDialog(ensureTagCreateAllowed, tags, dialogIsEdit, dialogValue, dialogOldValue, dialogGroupId, dialogVisible, p0)
    }
}
