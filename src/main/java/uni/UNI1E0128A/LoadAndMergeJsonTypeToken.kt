/*
 * Gson type token that captures UTSJSONObject as a generic deserialization target.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.gson.reflect.TypeToken

class LoadAndMergeJsonTypeToken : TypeToken<UTSJSONObject>()
