/*
 * Bundles three counts and a pro flag into one UTSObject record; isPro defaults to false when the
 * constructor call leaves it out.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LocalBadgeContext(
    experienceCount: Number,
    tagCount: Number,
    theaterCount: Number,
    isPro: Boolean = false
) : UTSObject() {
    @JsonNotNull
    open var experienceCount: Number = experienceCount
    @JsonNotNull
    open var tagCount: Number = tagCount
    @JsonNotNull
    open var theaterCount: Number = theaterCount
    @JsonNotNull
    open var isPro: Boolean = isPro
}
