/*
 * Subclassing TypeToken keeps the full UTSArray of X_PICKER_X_ITEM type available to Gson at
 * runtime.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

class PickerItemArrayTypeToken : TypeToken<UTSArray<X_PICKER_X_ITEM>>()
