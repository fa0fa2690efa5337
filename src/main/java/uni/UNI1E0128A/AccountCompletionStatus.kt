/*
 * Holds one user's account-completion state as a reactive object whose twelve fields are set from
 * the constructor, with every Boolean defaulting to false. `__v_create` builds an
 * AccountCompletionStatusReactiveObject around this instance, so reads and writes made through
 * that proxy land on these fields.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class AccountCompletionStatus (
	userId: String,
	username: String,
	nickname: String,
	avatar: String,
	hasNickname: Boolean = false,
	hasPassword: Boolean = false,
	hasAvatar: Boolean = false,
	recordPreference: String? = null,
	hasRecordPreference: Boolean = false,
	needsCompletion: Boolean = false,
	dismissedInSession: Boolean = false,
	loaded: Boolean = false,
): UTSReactiveObject() {
	@JsonNotNull
	open var userId: String = userId
	@JsonNotNull
	open var username: String = username
	@JsonNotNull
	open var nickname: String = nickname
	@JsonNotNull
	open var avatar: String = avatar
	@JsonNotNull
	open var hasNickname: Boolean = hasNickname
	@JsonNotNull
	open var hasPassword: Boolean = hasPassword
	@JsonNotNull
	open var hasAvatar: Boolean = hasAvatar
	open var recordPreference: String? = recordPreference
	@JsonNotNull
	open var hasRecordPreference: Boolean = hasRecordPreference
	@JsonNotNull
	open var needsCompletion: Boolean = needsCompletion
	@JsonNotNull
	open var dismissedInSession: Boolean = dismissedInSession
	@JsonNotNull
	open var loaded: Boolean = loaded
	/**
	 * The proxy gets this very instance as its raw target, so values written through it show up
	 * here.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun `__v_create`(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return AccountCompletionStatusReactiveObject(this as AccountCompletionStatus, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
