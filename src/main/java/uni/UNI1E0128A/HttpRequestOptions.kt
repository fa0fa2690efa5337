package uni.UNI1E0128A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * HTTP请求选项类型
 */
open class HttpRequestOptions (
    open var url: String? = null,
    open var method: String? = null,
    open var data: Any? = null,
    open var header: UTSJSONObject? = null,
    open var auth: Boolean? = null,
    open var timeout: Number? = null,
) : UTSObject()
