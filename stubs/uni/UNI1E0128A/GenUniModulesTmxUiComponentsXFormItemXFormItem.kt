// Stand-in for the tmx-ui component x-form-item (a third-party UI part the tree lacks): only the
// type that tmx-ui's form entry FORM_ITEM holds; no page renders it.
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent

open class GenUniModulesTmxUiComponentsXFormItemXFormItem(__ins: ComponentInternalInstance) : VueComponent(__ins)
