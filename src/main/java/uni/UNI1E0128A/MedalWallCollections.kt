/*
 * Holds two non-null Medal arrays, achieved and locked, each marked JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class MedalWallCollections (@JsonNotNull
open var achieved: UTSArray<Medal>, @JsonNotNull
open var locked: UTSArray<Medal>) : UTSObject()
