/*
 * Holds user profile fields. The constructor accepts nullable text and stores the
 * normalizeSessionText result for each field, so callers may pass null for id, nickname, avatar or
 * mobile.
 */
package uni.UNI1E0128A

open class SessionUser {
	open var id: String = ""
	open var nickname: String = ""
	open var avatar: String = ""
	open var mobile: String = ""
	open var vipLevel: Number = 0
	open var isPro: Boolean
	open var recordPreference: String?

	constructor(
		id: String? = "",
		nickname: String? = "",
		avatar: String? = "",
		mobile: String? = "",
		vipLevel: Number = 0,
		isPro: Boolean = false,
		recordPreference: String? = null
	) {
		this.id = normalizeSessionText(id)
		this.nickname = normalizeSessionText(nickname)
		this.avatar = normalizeSessionText(avatar)
		this.mobile = normalizeSessionText(mobile)
		this.vipLevel = vipLevel
		this.isPro = isPro
		// Unlike the four text fields, recordPreference goes through normalizeRecordPreference and
		// stays nullable.
		this.recordPreference = normalizeRecordPreference(recordPreference)
	}
}
