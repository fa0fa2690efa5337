/*
 * Empty TypeToken subclass that fixes its captured type argument to Any.
 */
package uni.UNI1E0128A

import io.dcloud.uts.gson.reflect.TypeToken

class GenPagesUserProParseTypeToken : TypeToken<Any>() {
}
