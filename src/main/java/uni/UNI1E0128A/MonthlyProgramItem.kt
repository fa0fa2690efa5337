/*
 * Describes one program entry: id, title, image, date, location, rating, mood, show time, duration
 * in minutes and string tags. Every field carries @JsonNotNull, and the class has no reactive
 * wrapper.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class MonthlyProgramItem (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var image: String,
    @JsonNotNull
    open var date: String,
    @JsonNotNull
    open var location: String,
    @JsonNotNull
    open var rating: Number,
    @JsonNotNull
    open var mood: String,
    @JsonNotNull
    open var showTime: Number,
    @JsonNotNull
    open var durationMinutes: Number,
    @JsonNotNull
    open var tags: UTSArray<String>
) : UTSObject() {
}
