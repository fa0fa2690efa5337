// Stand-in for the uni-app X runtime (io.dcloud.uniapp.runtime): a page on the stack, or a dialog
// page over one.
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray

open class UniPage(open val route: String = "") {
    open var options: Map<String, String?> = Map()
    var instance: ComponentInternalInstance? = null
    var isDialog = false
    @get:JvmName("parentPageField") @set:JvmName("parentPageField")
    var parentPage: UniPage? = null
    @get:JvmName("dialogPageList")
    val dialogPages = UTSArray<UniPage>()

    val vm: VueComponent? get() = instance?.proxy

    fun getParentPage(): UniPage? = parentPage

    fun getDialogPages(): UTSArray<UniPage> = dialogPages

    override fun toString(): String = "/$route"
}
