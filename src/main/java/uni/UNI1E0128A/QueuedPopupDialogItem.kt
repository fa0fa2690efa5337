/*
 * Describes one queued popup dialog with required identifying and ordering fields, plus optional
 * callbacks, null by default, for the result, before showing, cleanup, cancellation and open
 * failure.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class QueuedPopupDialogItem (
	@JsonNotNull
	var id: String,
	@JsonNotNull
	var dialogType: String,
	@JsonNotNull
	var dialogKey: String,
	@JsonNotNull
	var url: String,
	@JsonNotNull
	var priority: String,
	@JsonNotNull
	var mode: String,
	@JsonNotNull
	var order: Number,
	var onResult: ((PopupDialogResult) -> Unit)? = null,
	var onBeforeShow: (() -> Unit)? = null,
	var onRequeueCleanup: (() -> Unit)? = null,
	var onFinalCleanup: (() -> Unit)? = null,
	var onCancelBeforeShow: (() -> Unit)? = null,
	var onOpenFail: ((any: Any) -> Unit)? = null
) : UTSObject()
