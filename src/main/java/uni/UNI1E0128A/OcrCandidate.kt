/*
 * Holds one OCR reading together with its confidence and original text.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class OcrCandidate(
    @JsonNotNull
    open var value: String,
    @JsonNotNull
    open var confidence: Number,
    @JsonNotNull
    open var original: String
) : UTSReactiveObject() {
    /**
     * Builds the reactive wrapper with this object as its raw source, passing the given readonly,
     * shallow and skip flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OcrCandidateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
