/*
 * Error for a tag permission failure, with its message looked up from the code and status 403.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSError

open class TagPermissionError(code: String) : UTSError(uni.UNI1E0128A.getTagPermissionMessage(code)) {
    open lateinit var code: String;
    open lateinit var statusCode: Number;
    init{
        this.name = "TagPermissionError";
        this.code = code;
        this.statusCode = 403;
    }
}
