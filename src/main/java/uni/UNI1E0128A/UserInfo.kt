/*
 * Plain user profile record whose id, nickname, avatar, mobile, vipLevel and isPro are marked
 * non-null for JSON; isPro defaults to false and recordPreference may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class UserInfo (
    @JsonNotNull
    var id: String
    ,
    @JsonNotNull
    var nickname: String
    ,
    @JsonNotNull
    var avatar: String
    ,
    @JsonNotNull
    var mobile: String
    ,
    @JsonNotNull
    var vipLevel: Number
    ,
    @JsonNotNull
    var isPro: Boolean = false
    ,
    var recordPreference: String? = null
) : UTSObject()
