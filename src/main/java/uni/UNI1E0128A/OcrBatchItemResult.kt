/*
 * Holds the outcome for one image in an OCR batch: its path, status, error message and an optional
 * candidate set.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OcrBatchItemResult(
    @JsonNotNull
    open var imagePath: String,
    @JsonNotNull
    open var status: String,
    @JsonNotNull
    open var errorMsg: String,
    open var candidateSet: OcrCandidateSet? = null
) : UTSObject()
