// Stand-in for the uni-app X runtime (io.dcloud.uniapp.framework.extapi): one node's measurements as a
// selector query's boundingClientRect() reports them.
package io.dcloud.uniapp.framework.extapi

open class NodeInfo(
    open var id: String? = null,
    open var left: Number? = null,
    open var top: Number? = null,
    open var right: Number? = null,
    open var bottom: Number? = null,
    open var width: Number? = null,
    open var height: Number? = null
)
