/*
 * Exposes the running app's root view model, cast to GenApp, through two identical read-only
 * properties.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.framework.UniAppImpl

open class GenUniApp : UniAppImpl() {
	open val vm: GenApp
		get() {
			return (io.dcloud.uniapp.framework.getAppVm() as GenApp)
		}
	open val `$vm`: GenApp
		get() {
			return (io.dcloud.uniapp.framework.getAppVm() as GenApp)
		}
}
