/*
 * Gson type token capturing Any, so parsed data stays untyped.
 */
package uni.UNI1E0128A

import io.dcloud.uts.gson.reflect.TypeToken

class VenueIndexTypeToken : TypeToken<Any>()
