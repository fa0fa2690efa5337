// Stand-in for the tmx-ui UI library's upload file type (a third-party UI part the pages use): one
// picked file as x-upload-media reports it and the editor keeps it, with its id, the local url or
// path, and the upload's response.
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class XUPLOADFILE_FILE_VALUE(
    @JsonNotNull
    open var id: String = "",
    @JsonNotNull
    open var url: String = "",
    open var path: String? = null,
    open var response: Any? = null
) : UTSObject()
