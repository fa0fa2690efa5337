/*
 * Subclassing TypeToken keeps the type argument Any available to Gson at runtime.
 */
package uni.UNI1E0128A

import io.dcloud.uts.gson.reflect.TypeToken

class AnyTypeToken : TypeToken<Any>()
