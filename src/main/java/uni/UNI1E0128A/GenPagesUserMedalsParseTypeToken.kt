/*
 * Gson type token that captures Any as its generic type argument.
 */
package uni.UNI1E0128A

import io.dcloud.uts.gson.reflect.TypeToken

class GenPagesUserMedalsParseTypeToken: TypeToken<Any>()
