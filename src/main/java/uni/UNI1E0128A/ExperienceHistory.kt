package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

/** One record with its tags and photos from the local database, or null when there is none. */
fun getExperienceById(id: String): UTSPromise<DbExperience?> {
    return wrapUTSPromise(suspend {
        await(db.init(false))
        db.experience.findWithRelations(id)
    })
}

/** The venues, tags and moods the local records hold, for the history filter. */
fun getExperienceHistoryFilterOptions(): UTSPromise<ExperienceHistoryFilterOptions> {
    return wrapUTSPromise(suspend {
        await(db.init(false))
        db.experience.getHistoryFilterOptions()
    })
}

/** How many local records a history query matches and what they cost in CNY (its limit and offset aside). */
fun getExperienceHistoryStats(query: ExperienceHistoryQuery): UTSPromise<ExperienceHistoryStats> {
    return wrapUTSPromise(suspend {
        await(db.init(false))
        db.experience.getHistoryStats(query)
    })
}

/** One page of the local records a history query matches, in its show-time order. */
fun getExperienceHistoryPage(query: ExperienceHistoryQuery): UTSPromise<UTSArray<DbExperience>> {
    return wrapUTSPromise(suspend {
        await(db.init(false))
        db.experience.searchHistory(query)
    })
}

private fun padHistoryPart(value: Number): String {
    return if (value < 10) "0" + value.toString(10) else value.toString(10)
}

/** A record as the history list shows it: date "yyyy.MM.dd HH:mm", cover, notes, tag names, mood and price. */
fun toHistoryRecord(exp: DbExperience): HistoryRecord {
    val date = Date(exp.showTime)
    val dateText = date.getFullYear().toString(10) + "." + padHistoryPart(date.getMonth() + 1) + "." + padHistoryPart(date.getDate()) + " " + padHistoryPart(date.getHours()) + ":" + padHistoryPart(date.getMinutes())
    val cover = if (exp.coverImage != null && exp.coverImage != "") {
        exp.coverImage!!
    } else if (exp.photos != null && exp.photos!!.length > 0) {
        exp.photos!![0]
    } else {
        "/static/logo.png"
    }
    val tags = UTSArray<String>()
    for (tag in exp.tags ?: UTSArray<DbTag>()) {
        if (tag.name != "") {
            tags.push(tag.name)
        }
    }
    val venue = if (exp.theaterName != null && exp.theaterName != "") exp.theaterName!! else (exp.theaterId ?: "")
    return HistoryRecord(id = exp.id, title = exp.title, venue = venue, date = dateText, cover = cover, comment = (exp.notes ?: "").trim(), tags = tags, mood = exp.mood ?: "", price = exp.price, priceCny = exp.priceCny, currency = exp.currency)
}
