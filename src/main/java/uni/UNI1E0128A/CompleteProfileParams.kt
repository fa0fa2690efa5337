/*
 * Holds the data for completing a profile: nickname and password must be given and are marked
 * @JsonNotNull, while the other four fields may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
open class CompleteProfileParams (
    @JsonNotNull
    open var nickname: String,
    @JsonNotNull
    open var password: String,
    open var mobile: String? = null,
    open var avatar: String? = null,
    open var setupToken: String? = null,
    open var recordPreference: String? = null,
) : UTSObject() {
}
