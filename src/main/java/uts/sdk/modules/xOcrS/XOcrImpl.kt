/*
 * Builds the fail error with subject "x-ocr-s" and the message from XuiErrors, or "" for an
 * unknown code.
 */
package uts.sdk.modules.xOcrS

import io.dcloud.uniapp.UniError

open class XOcrImpl : UniError, XOcrFail {

	constructor(errCode: Number) : super() {
		this.errSubject = "x-ocr-s"
        this.errCode = errCode
		this.errMsg = XuiErrors.get(errCode) ?: ""
	}

}
