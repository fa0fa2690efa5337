/*
 * Holds a fixed set of date and time formatting settings as plain mutable properties: twenty
 * strings, plus the Boolean hour12 and the Number fractionalSecondDigits. Every property carries
 * @JsonNotNull and has a non-null type. The constructor only copies each argument into the
 * matching property, with no checks or conversion.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * The class and all its properties are open, so a subclass may override any setting.
 */
open class DateTimeFormatReal : UTSObject {
    @JsonNotNull
    open var localeMatcher: String
    @JsonNotNull
    open var local: String
    @JsonNotNull
    open var calendar: String
    @JsonNotNull
    open var numberingSystem: String
    @JsonNotNull
    open var timeZone: String
    @JsonNotNull
    open var hour12: Boolean
    @JsonNotNull
    open var hourCycle: String
    @JsonNotNull
    open var formatMatcher: String
    @JsonNotNull
    open var dateSeparator: String
    @JsonNotNull
    open var weekday: String
    @JsonNotNull
    open var era: String
    @JsonNotNull
    open var year: String
    @JsonNotNull
    open var month: String
    @JsonNotNull
    open var day: String
    @JsonNotNull
    open var dayPeriod: String
    @JsonNotNull
    open var hour: String
    @JsonNotNull
    open var minute: String
    @JsonNotNull
    open var second: String
    /**
     * This is the one numeric setting, and it is stored with no range check.
     */
    @JsonNotNull
    open var fractionalSecondDigits: Number
    @JsonNotNull
    open var timeZoneName: String
    @JsonNotNull
    open var dateStyle: String
    @JsonNotNull
    open var timeStyle: String
    /**
     * hour12 is the only parameter with a default (false). Required parameters follow it, so a
     * caller who leaves it out must pass the later arguments by name.
     */
    constructor(localeMatcher: String, local: String, calendar: String, numberingSystem: String, timeZone: String, hour12: Boolean = false, hourCycle: String, formatMatcher: String, dateSeparator: String, weekday: String, era: String, year: String, month: String, day: String, dayPeriod: String, hour: String, minute: String, second: String, fractionalSecondDigits: Number, timeZoneName: String, dateStyle: String, timeStyle: String) : super() {
        this.localeMatcher = localeMatcher
        this.local = local
        this.calendar = calendar
        this.numberingSystem = numberingSystem
        this.timeZone = timeZone
        this.hour12 = hour12
        this.hourCycle = hourCycle
        this.formatMatcher = formatMatcher
        this.dateSeparator = dateSeparator
        this.weekday = weekday
        this.era = era
        this.year = year
        this.month = month
        this.day = day
        this.dayPeriod = dayPeriod
        this.hour = hour
        this.minute = minute
        this.second = second
        this.fractionalSecondDigits = fractionalSecondDigits
        this.timeZoneName = timeZoneName
        this.dateStyle = dateStyle
        this.timeStyle = timeStyle
    }
}
