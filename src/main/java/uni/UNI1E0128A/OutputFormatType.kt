/*
 * Plain data holder with nine required numeric fields; it extends UTSObject rather than
 * UTSReactiveObject, so it has no reactive wrapper.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OutputFormatType (
    @JsonNotNull var AllSegment: Number,
    @JsonNotNull var AllArray: Number,
    @JsonNotNull var AllString: Number,
    @JsonNotNull var PinyinSegment: Number,
    @JsonNotNull var PinyinArray: Number,
    @JsonNotNull var PinyinString: Number,
    @JsonNotNull var ZhSegment: Number,
    @JsonNotNull var ZhArray: Number,
    @JsonNotNull var ZhString: Number,
): UTSObject()
