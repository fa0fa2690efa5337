/*
 * Carries twenty-three values describing a ticket to share: show details, date parts, seat parts,
 * review, tags, price, channel, rating, mood and app download info, each marked @JsonNotNull. The
 * constructor requires every value and assigns it unchanged, so nothing is computed or checked
 * here. __v_create produces the reactive wrapper for an instance.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class ShareTicketData : UTSReactiveObject {
	@JsonNotNull
	open var image: String

	@JsonNotNull
	open var title: String

	@JsonNotNull
	open var author: String

	@JsonNotNull
	open var venue: String

	@JsonNotNull
	open var date: String

	@JsonNotNull
	open var time: String

	@JsonNotNull
	open var weekday: String

	@JsonNotNull
	open var year: String

	@JsonNotNull
	open var month: String

	@JsonNotNull
	open var day: String

	@JsonNotNull
	open var seat: String

	@JsonNotNull
	open var seatRow: String

	@JsonNotNull
	open var seatNo: String

	@JsonNotNull
	open var review: String

	@JsonNotNull
	open var tags: UTSArray<ShareTicketTag>

	@JsonNotNull
	open var priceText: String

	@JsonNotNull
	open var channel: String

	@JsonNotNull
	open var rating: Number

	@JsonNotNull
	open var mood: String

	@JsonNotNull
	open var moodLabel: String

	@JsonNotNull
	open var moodIcon: String

	@JsonNotNull
	open var appIcon: String

	@JsonNotNull
	open var downloadUrl: String
	constructor(
		image: String,
		title: String,
		author: String,
		venue: String,
		date: String,
		time: String,
		weekday: String,
		year: String,
		month: String,
		day: String,
		seat: String,
		seatRow: String,
		seatNo: String,
		review: String,
		tags: UTSArray<ShareTicketTag>,
		priceText: String,
		channel: String,
		rating: Number,
		mood: String,
		moodLabel: String,
		moodIcon: String,
		appIcon: String,
		downloadUrl: String
	) : super() {
		this.image = image
		this.title = title
		this.author = author
		this.venue = venue
		this.date = date
		this.time = time
		this.weekday = weekday
		this.year = year
		this.month = month
		this.day = day
		this.seat = seat
		this.seatRow = seatRow
		this.seatNo = seatNo
		this.review = review
		// The array is stored by reference, not copied, so later changes to the caller's array
		// show up in tags.
		this.tags = tags
		this.priceText = priceText
		this.channel = channel
		this.rating = rating
		this.mood = mood
		this.moodLabel = moodLabel
		this.moodIcon = moodIcon
		this.appIcon = appIcon
		this.downloadUrl = downloadUrl
	}

	/**
	 * Passes this very instance, not a copy, to ShareTicketDataReactiveObject along with the
	 * readonly, shallow and skip flags unchanged.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return ShareTicketDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
