/*
 * Groups OCR candidates into five lists: titles, dates, venues, seats and prices. Each list is
 * required in JSON, but a list may be empty.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class TicketOcrData (
    @JsonNotNull
    open var titles: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var dates: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var venues: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var seats: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var prices: UTSArray<OcrCandidate>,
) : UTSObject()
