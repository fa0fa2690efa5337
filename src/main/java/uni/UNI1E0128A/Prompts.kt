package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uts.UTSArray

/** The popup dialogs waiting to be shown, in order. */
val popupDialogQueue: UTSArray<QueuedPopupDialogItem> = UTSArray()

/** Drops every waiting popup dialog (each gets its cancel and cleanup calls) and hides the loading toast. */
fun clearPromptState() {
    val waiting = popupDialogQueue.slice()
    popupDialogQueue.length = 0
    for (item in waiting) {
        item.onCancelBeforeShow?.invoke()
        item.onFinalCleanup?.invoke()
    }
    hideLoading(null)
}

/** Clears the prompt state when the calling page or component goes away. */
fun usePromptAutoCleanup() {
    onUnmounted(fun() {
        clearPromptState()
    })
}
