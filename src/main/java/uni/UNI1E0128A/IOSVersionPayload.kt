package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/** Where the iOS build is: its App Store page and id. */
open class IOSVersionPayload (
    open var appStoreUrl: String? = null,
    open var appStoreId: String? = null
) : UTSObject()
