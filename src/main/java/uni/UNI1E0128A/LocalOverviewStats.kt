/*
 * Gathers four summary counts and a calculatedAt stamp into one UTSObject record; all five fields
 * are Numbers taken straight from the constructor, with no defaults.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LocalOverviewStats(
    shows: Number,
    venues: Number,
    totalSpent: Number,
    medals: Number,
    calculatedAt: Number
) : UTSObject() {
    @JsonNotNull
    open var shows: Number = shows
    @JsonNotNull
    open var venues: Number = venues
    @JsonNotNull
    open var totalSpent: Number = totalSpent
    @JsonNotNull
    open var medals: Number = medals
    @JsonNotNull
    open var calculatedAt: Number = calculatedAt
}
