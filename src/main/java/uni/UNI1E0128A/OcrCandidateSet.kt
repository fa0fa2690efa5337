/*
 * Groups what was read from one image: its path, the raw text lines and a candidate list for each
 * of five fields. It extends UTSObject and, unlike OcrData, defines no __v_create.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class OcrCandidateSet(
    @JsonNotNull
    open var imagePath: String,
    @JsonNotNull
    open var rawTexts: UTSArray<String>,
    @JsonNotNull
    open var titleCandidates: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var dateCandidates: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var venueCandidates: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var seatCandidates: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var priceCandidates: UTSArray<OcrCandidate>
) : UTSObject() {
}
