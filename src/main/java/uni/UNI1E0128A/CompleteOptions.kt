/*
 * Carries pinyin conversion settings as a UTSObject. Every field is nullable and defaults to null,
 * so callers set only the options they need. format is typed Any? and can hold a value of any
 * kind, and nonZhScope holds a regular expression.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSRegExp

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
/**
 * 拼音转换选项
 */
open class CompleteOptions (
    /**
     * 具体拼音类型
     */
    open var toneType: String? = null,
    /**
     * 匹配模式
     */
    open var pattern: String? = null,
    /**
     * 是否允许多音字
     */
    open var multiple: Boolean? = null,
    /**
     * 拼音文本模式
     */
    open var mode: String? = null,
    open var surname: String? = null,
    open var removeNonZh: Boolean? = null,
    open var nonZh: String? = null,
    open var nonZhScope: UTSRegExp? = null,
    open var v: Boolean? = null,
    open var toneSandhi: Boolean? = null,
    open var segmentit: Number? = null,
    open var type: String? = null,
    open var separator: String? = null,
    open var format: Any? = null,
) : UTSObject() {
}
