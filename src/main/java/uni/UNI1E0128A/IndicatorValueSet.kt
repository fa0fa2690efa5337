/*
 * Holds numeric series, one number array per line, alongside a list of string labels.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class IndicatorValueSet (
	@JsonNotNull
	var lines: UTSArray<UTSArray<Number>>,
	@JsonNotNull
	var labels: UTSArray<String>
) : UTSObject()
