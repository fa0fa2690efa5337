// Stand-in for the uni-app X runtime (io.dcloud.uniapp): the error type of the uni APIs and plug-ins,
// errSubject (which API), errCode and errMsg, all settable; message is errMsg.
package io.dcloud.uniapp

interface IUniError {
    var errCode: Number
    var errMsg: String
    var errSubject: String
}

open class UniError : Exception, IUniError {
    override var errSubject: String = ""
    override var errCode: Number = 0
    override var errMsg: String = ""
    open var data: Any? = null

    constructor() : super()

    constructor(errSubject: String, errCode: Number, errMsg: String) : super() {
        this.errSubject = errSubject
        this.errCode = errCode
        this.errMsg = errMsg
    }

    override val message: String?
        get() = errMsg
}
