/*
 * Bundles three required number arrays into one result object.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class KDJResult (
	@JsonNotNull
	var k: UTSArray<Number>,
	@JsonNotNull
	var d: UTSArray<Number>,
	@JsonNotNull
	var j: UTSArray<Number>
) : UTSObject()
