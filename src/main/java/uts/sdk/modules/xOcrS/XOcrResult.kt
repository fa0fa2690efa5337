/*
 * Result given to success and complete: one JSON string per kept element, and one concatenated
 * string per non-empty line.
 */
package uts.sdk.modules.xOcrS

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * 结果定义
 */
open class XOcrResult : UTSObject {
  @JsonNotNull
  var textBlock:UTSArray<String>; //文字块及其坐标信息数组
  @JsonNotNull
  var text:UTSArray<String>; //经过筛选的每行文字数组
 
  constructor(textBlock:UTSArray<String>, text:UTSArray<String>) : super() {
    this.textBlock=textBlock
    this.text=text
  } 
}
