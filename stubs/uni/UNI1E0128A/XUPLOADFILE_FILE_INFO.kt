// Stand-in for the tmx-ui UI library's upload file type (a third-party UI part the tree lacks): one
// file in x-upload-media's list, with its id, the local path, its upload status (0 waiting, 1
// uploading, 2 uploaded, 3 failed) and the server's answer to its upload.
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class XUPLOADFILE_FILE_INFO(
    @JsonNotNull
    open var id: String = "",
    @JsonNotNull
    open var path: String = "",
    @JsonNotNull
    open var status: Number = 0,
    open var response: Any? = null
) : UTSObject()
