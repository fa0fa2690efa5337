/*
 * Pairs an image path with an optional OCR result, a score and a useful-signal flag that defaults
 * to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TicketAiTarget (
    @JsonNotNull
    open var imagePath: String,
    open var ocrResult: OcrBatchItemResult? = null,
    @JsonNotNull
    open var score: Number,
    @JsonNotNull
    open var hasUsefulSignal: Boolean = false,
) : UTSObject()
