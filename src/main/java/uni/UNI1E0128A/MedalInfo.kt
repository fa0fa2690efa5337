/*
 * A plain record of nine medal fields extending UTSObject. Every constructor property is marked
 * JsonNotNull, so none of them may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MedalInfo (@JsonNotNull
open var id: String, @JsonNotNull
open var name: String, @JsonNotNull
open var description: String, @JsonNotNull
open var condition: String, @JsonNotNull
open var image: String, @JsonNotNull
open var icon: String, @JsonNotNull
open var color: String, @JsonNotNull
open var earnedAt: String, @JsonNotNull
open var rarity: Number) : UTSObject()
