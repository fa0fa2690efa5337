/*
 * Gson type token that captures Any as the target type for deserialization.
 */
package uni.UNI1E0128A

import io.dcloud.uts.gson.reflect.TypeToken

class LoadJsonDataRequestToken1 : TypeToken<Any>()
