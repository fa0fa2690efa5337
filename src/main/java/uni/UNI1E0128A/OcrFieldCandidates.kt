/*
 * Holds candidate lists for title, venue, date, seat and price, so each field can offer several
 * recognised options instead of a single value.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class OcrFieldCandidates(
    @JsonNotNull
    open var title: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var venue: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var date: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var seat: UTSArray<OcrCandidate>,
    @JsonNotNull
    open var price: UTSArray<OcrCandidate>
) : UTSReactiveObject() {
    /**
     * Passes this instance as the raw object to its wrapper class along with the three flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OcrFieldCandidatesReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
