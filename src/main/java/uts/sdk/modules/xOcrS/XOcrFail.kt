/*
 * Error type passed to the fail callback, carrying a numeric errCode.
 */
package uts.sdk.modules.xOcrS

import io.dcloud.uniapp.IUniError

interface XOcrFail: IUniError {
	override var errCode: Number;
}
