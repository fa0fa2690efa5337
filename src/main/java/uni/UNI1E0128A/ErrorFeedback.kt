/*
 * Holds the texts for one error in several forms (toast, banner, modal, call to action), with
 * optional per-field errors as JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class ErrorFeedback (
    @JsonNotNull
    open var toast: String,
    @JsonNotNull
    open var banner: String,
    @JsonNotNull
    open var modalTitle: String,
    @JsonNotNull
    open var modalContent: String,
    open var fieldErrors: UTSJSONObject? = null,
    @JsonNotNull
    open var cta: String
) : UTSObject()
