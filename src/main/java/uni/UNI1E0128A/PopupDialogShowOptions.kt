/*
 * Bundles optional settings and callback hooks for showing a popup dialog. Every field defaults to
 * null, so callers set only what they need. onOpenFail takes one argument of type Any, while the
 * other four hooks take none.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/**
 * priority and mode are free-form strings, so this class does not limit them to any set of values.
 */
open class PopupDialogShowOptions(
	priority: String? = null,
	mode: String? = null,
	onBeforeShow: (() -> Unit)? = null,
	onRequeueCleanup: (() -> Unit)? = null,
	onFinalCleanup: (() -> Unit)? = null,
	onCancelBeforeShow: (() -> Unit)? = null,
	onOpenFail: ((Any) -> Unit)? = null
) : UTSObject() {
	open var priority: String? = priority

	open var mode: String? = mode

	open var onBeforeShow: (() -> Unit)? = onBeforeShow

	open var onRequeueCleanup: (() -> Unit)? = onRequeueCleanup

	open var onFinalCleanup: (() -> Unit)? = onFinalCleanup

	open var onCancelBeforeShow: (() -> Unit)? = onCancelBeforeShow

	open var onOpenFail: ((Any) -> Unit)? = onOpenFail
}
