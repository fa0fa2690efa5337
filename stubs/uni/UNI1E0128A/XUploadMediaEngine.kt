// Stand-in for the tmx-ui UI library's upload engine behind x-upload-media (a third-party UI part the
// tree lacks): its config XUPLOADFILE_INFO, the engine xUploadMedia and the default hooks NOOP_DEL,
// NOOP_COMPLETE, NOOP_UPLOAD. Photos are picked with uni.chooseImage, videos with uni.chooseFile of
// type video; the waiting and failed files are sent one at a time with uni.uploadFile (a real
// multipart POST), as picked (no compression).
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.chooseFile
import io.dcloud.uniapp.extapi.chooseImage
import io.dcloud.uniapp.extapi.uploadFile
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniMedia.ChooseFileOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions

open class XUPLOADFILE_INFO(
    open var maxCount: Number = 9,
    open var sourceType: UTSArray<String> = _uA("album", "camera"),
    open var url: String = "",
    open var name: String = "file",
    open var header: UTSJSONObject = _uO(),
    open var formData: UTSJSONObject = _uO(),
    open var autoStart: Boolean = true,
    open var compress: Boolean = true,
    open var quality: Number = 80,
    open var compressedWidth: Number? = null,
    open var compressedHeight: Number? = null
) : UTSObject()

/** Deletes without asking. */
val NOOP_DEL: (index: Number, item: XUPLOADFILE_FILE_INFO) -> UTSPromise<Boolean> = fun(_: Number, _: XUPLOADFILE_FILE_INFO): UTSPromise<Boolean> {
    return UTSPromise.resolve(true)
}

/** Keeps the uploaded file as it is. */
val NOOP_COMPLETE: (item: XUPLOADFILE_FILE_INFO) -> XUPLOADFILE_FILE_INFO = fun(item: XUPLOADFILE_FILE_INFO): XUPLOADFILE_FILE_INFO {
    return item
}

/** Sends the file as it is. */
val NOOP_UPLOAD: (item: XUPLOADFILE_FILE_INFO) -> UTSPromise<XUPLOADFILE_FILE_INFO> = fun(item: XUPLOADFILE_FILE_INFO): UTSPromise<XUPLOADFILE_FILE_INFO> {
    return UTSPromise.resolve(item)
}

/**
 * The file list of one x-upload-media and its uploads. Every change of the list or of a file's
 * status reaches the change hook (a copy of the list); "complete" listeners hear the list once a run
 * of uploads has sent every file it took.
 */
open class xUploadMedia {
    open var fileList: UTSArray<XUPLOADFILE_FILE_INFO> = _uA()
    private var config = XUPLOADFILE_INFO()
    private var mode = "photo"
    private var running = false
    private var run = 0
    private var nextId = 0
    private var beforeUpload: (item: XUPLOADFILE_FILE_INFO) -> UTSPromise<XUPLOADFILE_FILE_INFO> = NOOP_UPLOAD
    private var beforeComplete: (item: Any) -> Any = { it }
    private var changeSync: ((files: UTSArray<XUPLOADFILE_FILE_INFO>) -> Unit)? = null
    private val listeners = HashMap<String, ArrayList<(result: Any) -> Any?>>()

    open fun setConfig(config: XUPLOADFILE_INFO) {
        this.config = config
    }

    /** mode "video" picks videos, anything else photos; the video options are not used. */
    open fun setVideoOps(ops: UTSJSONObject, mode: String) {
        this.mode = mode
    }

    open fun setBeforeUpload(fn: (item: XUPLOADFILE_FILE_INFO) -> UTSPromise<XUPLOADFILE_FILE_INFO>) {
        beforeUpload = fn
    }

    open fun setBeforeComplete(fn: (item: Any) -> Any) {
        beforeComplete = fn
    }

    open fun setChangeSync(fn: (files: UTSArray<XUPLOADFILE_FILE_INFO>) -> Unit) {
        changeSync = fn
    }

    open fun addListenEvent(name: String, fn: (result: Any) -> Any?) {
        listeners.getOrPut(name) { ArrayList() }.add(fn)
    }

    private fun sync() {
        changeSync?.invoke(fileList.slice(0))
    }

    /**
     * Makes the list the given files in their order: a file already held (same id) keeps its status,
     * a new one counts as uploaded when it has the server's answer, else it waits.
     */
    open fun addFile(files: UTSArray<XUPLOADFILE_FILE_VALUE>) {
        val next = _uA<XUPLOADFILE_FILE_INFO>()
        for (file in files) {
            val held = fileList.find { it.id == file.id }
            next.push(held ?: XUPLOADFILE_FILE_INFO(id = file.id, path = file.path ?: file.url, status = if (file.response != null) 2 else 0, response = file.response))
        }
        val same = next.length == fileList.length && next.indices.all { next[it] === fileList[it] }
        fileList = next
        if (!same) sync()
    }

    /** Takes the list as the component reordered it. */
    open fun _addFilesByself(files: UTSArray<XUPLOADFILE_FILE_INFO>) {
        fileList = files.slice(0)
    }

    open fun delFile(id: String) {
        fileList = fileList.filter { it.id != id }
        sync()
    }

    open fun clear() {
        fileList = _uA()
    }

    /** Picks up to the room left under maxCount; the picked files wait, and are sent at once with autoStart. */
    open fun chooseMedia() {
        val room = config.maxCount.toInt() - fileList.length.toInt()
        if (room <= 0) return
        val picked = fun(paths: UTSArray<String>) {
            for (path in paths.slice(0, room)) {
                nextId++
                fileList.push(XUPLOADFILE_FILE_INFO(id = "xupload-" + System.currentTimeMillis() + "-" + nextId, path = path, status = 0))
            }
            sync()
            if (config.autoStart) start()
        }
        if (mode == "video") {
            chooseFile(ChooseFileOptions(count = room, type = "video", success = { res -> picked(res.tempFilePaths) }))
        } else {
            chooseImage(ChooseImageOptions(count = room, sourceType = config.sourceType, success = { res -> picked(res.tempFilePaths) }))
        }
    }

    /** Sends every waiting or failed file, one after another; a run already going is left to finish. */
    open fun start() {
        if (running) return
        val queue = ArrayList(fileList.filter { numberEquals(it.status, 0) || numberEquals(it.status, 3) })
        if (queue.isEmpty()) return
        running = true
        run++
        sendNext(run, queue)
    }

    /** Sends no further file; one already on its way still gets its answer. */
    open fun stop() {
        running = false
    }

    private fun sendNext(token: Int, queue: ArrayList<XUPLOADFILE_FILE_INFO>) {
        if (!running || token != run) return
        while (queue.isNotEmpty() && fileList.indexOf(queue[0]).toInt() < 0) queue.removeAt(0)
        if (queue.isEmpty()) {
            running = false
            val result = fileList.slice(0)
            listeners["complete"]?.forEach { it(result) }
            return
        }
        val item = queue.removeAt(0)
        val failed = fun() {
            item.status = 3
            sync()
            sendNext(token, queue)
        }
        beforeUpload(item).then(fun(ready: XUPLOADFILE_FILE_INFO) {
            item.status = 1
            sync()
            uploadFile(UploadFileOptions(url = config.url, filePath = ready.path, name = config.name, header = config.header, formData = config.formData, success = { res ->
                item.response = res.data
                if (res.statusCode.toInt() in 200..299) {
                    item.status = 2
                    val index = fileList.indexOf(item).toInt()
                    if (index >= 0) fileList[index] = beforeComplete(item) as XUPLOADFILE_FILE_INFO
                    sync()
                    sendNext(token, queue)
                } else {
                    failed()
                }
            }, fail = { failed() }))
        }, fun(_: Any?) {
            failed()
        })
    }
}
