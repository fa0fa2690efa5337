package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/** Whose old-version data to move: a phone-shaped account goes as mobile, any other as account. */
open class UpgradeRequest (
    open var mobile: String? = null,
    open var account: String? = null
) : UTSObject()
