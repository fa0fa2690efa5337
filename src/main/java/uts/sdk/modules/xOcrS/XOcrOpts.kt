/*
 * Call options for xOcrPare: an image path, language "zh" or "ja", an optional confidence
 * threshold and three optional callbacks.
 */
package uts.sdk.modules.xOcrS

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 参数定义
 */
open class XOcrOpts : UTSObject {
  /**
   * xOcrPare converts this to an absolute path before reading the file.
   */
  @JsonNotNull
  var path:String
  @JsonNotNull
  var langs:String
  /**
   * Null means 0.5; each recognized element's confidence is compared against it.
   */
  var zhixingdu: Number?
  
  /**
   * 接口调用成功的回调函数
   */
  var success: ((res: XOcrResult) -> Unit)?
  /**
   * 接口调用失败的回调函数
   */
  var fail: ((err: XOcrFail) -> Unit)?
  /**
   * 接口调用结束的回调函数（调用成功、失败都会执行）
   */
  var complete: ((res:XOcrResult?) -> Unit)?

  constructor(path:String, langs:String , zhixingdu: Number? = null, success: ((res:XOcrResult) -> Unit)? = null, fail: ((err:XOcrFail) -> Unit)? = null, complete: ((res:XOcrResult?) -> Unit)? = null) : super() {
	this.path = path
    this.langs = langs
    this.zhixingdu = zhixingdu
	this.success = success
	this.fail = fail
	this.complete = complete
  }
}
