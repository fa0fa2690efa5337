/*
 * Builds a debug page where the user picks any file or an image, then shows its MD5, SHA1 and
 * SHA256 hashes, its size, the time taken, and any EXIF data found. The constructor registers page
 * lifecycle hooks that forward each event through emit and record scroll position, load options
 * and readiness on xProvitae. setup creates reactive refs, defines the pick, hash and format
 * helpers that write into them, and returns a render function that reads the same refs. A pick
 * must succeed before computeHashes runs. computeHashes resets the refs, starts three hash tasks
 * and an EXIF task, and clears the loading flag once all three hash tasks have settled.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as emit
import io.dcloud.uniapp.extapi.chooseFile
import io.dcloud.uniapp.extapi.chooseImage
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.indexOf
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toFixed
import uts.sdk.modules.DCloudUniMedia.ChooseFileOptions
import uts.sdk.modules.DCloudUniMedia.ChooseFileSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.IMediaError

/**
 * The lifecycle hooks are wired in the constructor, and the view and its state come from the
 * companion's setup. The only instance data is i18n.
 */
open class GenPagesDebugTestFileUtils : Page {
    /**
     * Each hook is registered with __ins_local so it is bound to this component instance. The
     * resize, load, hide, ready and show hooks each call emit with the event name and an empty
     * lambda as the second argument.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String): super(__ins, __renderer) {
        val __ins_local = __ins
        onPageScroll(fun(options: OnPageScrollOptions){
            // scrollTop is stored before the page-stack check, so it is recorded even when the
            // function returns early.
            xProvitae.scrollTop = options.scrollTop
            val pages = getCurrentPages()
            // When getCurrentPages is empty, the index pages.length - 1 below would be -1, so the
            // handler returns without emitting.
            if (numberEquals(pages.length, 0)) {
                return
            }
            // Takes the last element of the page list, so the emitted route belongs to the final
            // entry rather than necessarily to this page.
            val lastPage = pages[pages.length - 1]
            emit("onPageScroll", _uO("top" to options.scrollTop, "page" to lastPage.route))
        }, __ins_local)
        onResize(fun(options: OnResizeOptions){
            emit("onResize", {
            })
        }, __ins_local)
        onLoad(fun(options: OnLoadOptions){
            // Round-tripping through stringify and parseObject turns the options into a plain
            // parsed object. The elvis falls back to an empty object when parsing yields null,
            // while !! throws if stringify returns null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            emit("onLoad", {
            })
        }, __ins_local)
        onPageHide(fun(){
            emit("onHide", {
            })
        }, __ins_local)
        onReady(fun(){
            emit("onReady", {
            })
            // The flag is set after the onReady emit call, so code reading pageReady sees true
            // only once this hook has run.
            xProvitae.pageReady = true
        }, __ins_local)
        onPageShow(fun(){
            emit("onShow", {
            })
        }, __ins_local)
    }
    /**
     * The cast with as throws ClassCastException if xConfig.i18n is not a Tmui4xI18nTml.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    /**
     * Delegated to $data, so reads and writes go through the map that data() returned under the
     * key "i18n".
     */
    var i18n: Tmui4xI18nTml by `$data`
    companion object {
        /**
         * setup creates fresh refs on each call, so each page instance holds its own state. It
         * returns the render function that all later renders use.
         */
        var setup: (GenPagesDebugTestFileUtils) -> Any? = fun(__props: GenPagesDebugTestFileUtils): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDebugTestFileUtils
            val _cache = __ins.renderCache
            // An empty string means no file has been picked yet. The render function hides the
            // path and preview sections until this changes.
            val filePath = ref("")
            val isImage = ref(false)
            val md5 = ref("")
            val sha1 = ref("")
            // The render function uses this ref alone to decide whether the whole hash card is
            // shown.
            val sha256 = ref("")
            // Holds the wall-clock milliseconds from the start of computeHashes to the third
            // settled hash task.
            val elapsedMs = ref<Number>(0)
            // Set only from the SHA256 result, so the size shown comes from that task alone.
            val fileSize = ref<Number>(0)
            // When null, the EXIF section is hidden. computeHashes resets it to null at the start
            // of each run.
            val exif = ref<ExifNormalized?>(null)
            // While true, the render function shows the full-screen loading mask.
            val isLoading = ref(false)
            // An empty string hides the error card. Only pick failures, an empty pick or a SHA256
            // failure set it.
            val errorMessage = ref("")
            // Picks the unit by comparing against 1024 and 1024 * 1024. For example, 500 gives
            // "500 B", 1536 gives 1536 / 1024 = "1.50 KB", and 3145728 gives "3.00 MB".
            val formatSize = fun(bytes: Number): String {
                // A byte count under 1024, including 0, is shown as a whole number with " B". The
                // KB and MD branches use toFixed(2), so they always show two decimals.
                if (bytes < 1024) {
                    return bytes + " B"
                } else if (bytes < 1024 * 1024) {
                    return "${(bytes / 1024).toFixed(2)} KB"
                } else {
                    return "${(bytes / 1024 / 1024).toFixed(2)} MB"
                }
            }
            // Runs separately from the hash counter, so EXIF may arrive before or after the hashes
            // finish. On failure it only logs a warning, exif stays null, and the EXIF section
            // stays hidden.
            val loadExif = fun(path: String) {
                getExif(path).then(fun(result: ExifNormalized){
                    exif.value = result
                    console.log("[test-file-utils] EXIF:", JSON.stringify(exif.value))
                }).`catch`(fun(err: Any?){
                    console.warn("[test-file-utils] 获取 EXIF 失败:", (err as UTSError).message)
                })
            }
            // Both callers pass saveHash as true, so every pick also starts an EXIF read. The hash
            // refs are cleared first, so the hash card disappears until a new SHA256 value
            // arrives.
            val computeHashes = fun(path: String, saveHash: Boolean) {
                isLoading.value = true
                errorMessage.value = ""
                md5.value = ""
                sha1.value = ""
                sha256.value = ""
                // exif is cleared before a new read starts, so EXIF from the previous file is not
                // shown beside the new file's hashes.
                exif.value = null
                if (saveHash) {
                    loadExif(path)
                }
                // The start time is taken after loadExif has been called, so the EXIF request is
                // not part of the measured interval.
                val startTime = Date.now()
                // The counter is shared by the three task closures below. It starts at 0 on each
                // run because each computeHashes call declares its own counter.
                var finished: Number = 0
                // Called once per hash task; the timer stops when all three have settled
                val onDone = fun() {
                    // Both the success and the failure path of each task call this, so timing
                    // always completes. For example, MD5 succeeds (1), SHA1 fails (2) and SHA256
                    // succeeds (3): at 3 the elapsed time is stored and loading turns off.
                    finished++
                    if (finished >= 3) {
                        elapsedMs.value = Date.now() - startTime
                        isLoading.value = false
                    }
                }
                // The three tasks are started one after another without waiting, so their
                // completions can arrive in any order. Each task writes only its own ref before
                // calling onDone.
                getFileMd5(path).then(fun(result: HashResult){
                    md5.value = result.hash
                    console.log("[test-file-utils] MD5:", result.hash)
                    onDone()
                }).`catch`(fun(err: Any?){
                    console.error("[test-file-utils] MD5 失败:", err)
                    onDone()
                })
                // An SHA1 failure leaves sha1 empty and only logs. The hash card still shows if
                // SHA256 succeeded, with an empty SHA1 row.
                getFileSha1(path).then(fun(result: HashResult){
                    sha1.value = result.hash
                    console.log("[test-file-utils] SHA1:", result.hash)
                    onDone()
                }).`catch`(fun(err: Any?){
                    console.error("[test-file-utils] SHA1 失败:", err)
                    onDone()
                })
                // This is the only task whose result also sets fileSize. Because the hash card is
                // gated on sha256, this task alone decides whether any hash results are shown.
                getFileSha256Binary(path).then(fun(result: Sha256Result){
                    sha256.value = result.hash
                    fileSize.value = result.size
                    console.log("[test-file-utils] SHA256:", result.hash)
                    onDone()
                }).`catch`(fun(err: Any?){
                    // SHA256 is the only hash whose failure reaches errorMessage. MD5 and SHA1
                    // failures appear only in the console.
                    errorMessage.value = err as String
                    console.error("[test-file-utils] SHA256 失败:", err)
                    onDone()
                })
            }
            // Asks for one file of any type. On success, the first temp file is used, isImage is
            // set to false so no preview is drawn, and hashing starts.
            val pickFile = fun() {
                chooseFile(ChooseFileOptions(count = 1, type = "all", success = fun(res: ChooseFileSuccess){
                    console.log(res)
                    // An empty tempFiles list sets a message and skips hashing, so the previous
                    // path and any results from an earlier pick stay on screen.
                    if (res.tempFiles.length > 0) {
                        val path = res.tempFiles[0].path as String
                        filePath.value = path
                        isImage.value = false
                        console.log("[test-file-utils] Selected file:", path)
                        computeHashes(path, true)
                    } else {
                        errorMessage.value = "未选择文件"
                    }
                }, fail = fun(err: IMediaError){
                    // indexOf returns -1 when errMsg does not contain "cancel". The user
                    // cancelling the picker therefore leaves errorMessage untouched, while any
                    // other failure is shown with its errMsg.
                    if (numberEquals(err.errMsg.indexOf("cancel"), -1)) {
                        errorMessage.value = "选择文件失败: " + err.errMsg
                    }
                }))
            }
            // Asks for one original-size image from the album or camera using the system album
            // mode. Success follows the same path as pickFile except that isImage is set to true.
            val pickImage = fun() {
                chooseImage(ChooseImageOptions(albumMode = "system", sizeType = _uA(
                        "original"
                    ), sourceType = _uA(
                        "album",
                        "camera"
                    ), success = fun(res: ChooseImageSuccess){
                    if (res.tempFilePaths.length > 0) {
                        val path = res.tempFilePaths[0]
                        filePath.value = path
                        // Setting isImage to true, together with the non-empty path set just
                        // above, enables the preview section.
                        isImage.value = true
                        console.log("[test-file-utils] Selected image:", path)
                        computeHashes(path, true)
                    } else {
                        errorMessage.value = "未选择图片"
                    }
                }, fail = fun(err: IMediaError){
                    // The same cancel rule as in pickFile applies: a message is shown only when
                    // errMsg lacks "cancel".
                    if (numberEquals(err.errMsg.indexOf("cancel"), -1)) {
                        errorMessage.value = "选择图片失败: " + err.errMsg
                    }
                }, count = 1))
            }
            // Each top-level conditional section carries its own key from 0 to 5, and each has an
            // else branch. The render function reads every ref through unref, so any ref change
            // triggers a new render of this tree.
            return fun(): Any? {
                return _cE("scroll-view", _uM("class" to "page", "scroll-y" to "true"), _uA(
                        _cE("view", _uM("class" to "header"), _uA(
                                _cE("text", _uM("class" to "title"), "文件哈希测试"),
                                _cE("text", _uM("class" to "subtitle"), "h-file-hash (MD5/SHA1/SHA256)")
                            )),
                        _cE("view", _uM("class" to "section"), _uA(
                                _cE("text", _uM("class" to "section-title"), "操作"),
                                _cE("view", _uM("class" to "btn-group"), _uA(
                                        _cE("button", _uM("class" to "btn-primary", "onClick" to pickFile), "选择任意文件"),
                                        _cE("button", _uM("class" to "btn-secondary", "onClick" to pickImage), "选择图片")
                                    ))
                            )),
                        if (unref(filePath) != "") {
                            // Shown whenever a path is set. It stays visible after a later hash
                            // failure, because nothing except a new successful pick changes
                            // filePath.
                            _cE("view", _uM("key" to 0, "class" to "section"), _uA(
                                    _cE("text", _uM("class" to "section-title"), "文件路径"),
                                    _cE("text", _uM("class" to "file-path", "selectable" to "true"), _tD(unref(filePath)), 1)
                                ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(unref(isImage) && unref(filePath) != "")) {
                            // Requires both isImage and a non-empty path, so files chosen through
                            // pickFile never show a preview, even if they are images.
                            _cE("view", _uM("key" to 1, "class" to "section"), _uA(
                                    _cE("text", _uM("class" to "section-title"), "图片预览"),
                                    _cE("image", _uM("class" to "preview-image", "src" to unref(filePath), "mode" to "aspectFit"), null, 8, _uA(
                                            "src"
                                        ))
                                ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (unref(sha256) != "") {
                            // Gated only on sha256. Rows for MD5 or SHA1 may show empty text while
                            // those tasks are still pending or after they have failed.
                            _cE("view", _uM("key" to 2, "class" to "section"), _uA(
                                    _cE("text", _uM("class" to "section-title"), "文件哈希"),
                                    _cE("view", _uM("class" to "result-card"), _uA(
                                            _cE("view", _uM("class" to "hash-item"), _uA(
                                                    _cE("text", _uM("class" to "hash-label"), "MD5 (32位):"),
                                                    _cE("text", _uM("class" to "hash-value", "selectable" to "true"), _tD(unref(md5)), 1)
                                                )),
                                            _cE("view", _uM("class" to "hash-item"), _uA(
                                                    _cE("text", _uM("class" to "hash-label"), "SHA1 (40位):"),
                                                    _cE("text", _uM("class" to "hash-value", "selectable" to "true"), _tD(unref(sha1)), 1)
                                                )),
                                            _cE("view", _uM("class" to "hash-item"), _uA(
                                                    _cE("text", _uM("class" to "hash-label"), "SHA256 (64位):"),
                                                    _cE("text", _uM("class" to "hash-value", "selectable" to "true"), _tD(unref(sha256)), 1)
                                                )),
                                            _cE("view", _uM("class" to "hash-meta"), _uA(
                                                    _cE("text", _uM("class" to "result-label"), "文件大小: " + _tD(formatSize(unref(fileSize))), 1),
                                                    _cE("text", _uM("class" to "result-label"), "计算耗时: " + _tD(unref(elapsedMs)) + " ms", 1)
                                                ))
                                        ))
                                ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (unref(exif) != null) {
                            // Shown only after loadExif has resolved. Each inner group checks its
                            // own optional fields, so a sparse EXIF result shows only the groups
                            // it can fill.
                            _cE("view", _uM("key" to 3, "class" to "section"), _uA(
                                    _cE("text", _uM("class" to "section-title"), "EXIF 信息 (h-exif)"),
                                    _cE("view", _uM("class" to "result-card"), _uA(
                                            if (isTrue(unref(exif)?.camera?.make != null || unref(exif)?.camera?.model != null)) {
                                                // The device group appears if either make or model
                                                // is non-null. Its two rows are then checked
                                                // separately, so only the present value is listed.
                                                _cE("view", _uM("key" to 0, "class" to "exif-group"), _uA(
                                                        _cE("text", _uM("class" to "group-title"), "📷 设备信息"),
                                                        if (unref(exif)?.camera?.make != null) {
                                                            _cE("view", _uM("key" to 0, "class" to "exif-item"), _uA(
                                                                    _cE("text", _uM("class" to "exif-label"), "制造商:"),
                                                                    _cE("text", _uM("class" to "exif-value"), _tD(unref(exif)?.camera?.make), 1)
                                                                ))
                                                        } else {
                                                            _cC("v-if", true)
                                                        },
                                                        if (unref(exif)?.camera?.model != null) {
                                                            _cE("view", _uM("key" to 1, "class" to "exif-item"), _uA(
                                                                    _cE("text", _uM("class" to "exif-label"), "型号:"),
                                                                    _cE("text", _uM("class" to "exif-value"), _tD(unref(exif)?.camera?.model), 1)
                                                                ))
                                                        } else {
                                                            _cC("v-if", true)
                                                        }
                                                    ))
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            if (unref(exif)?.takenAt != null) {
                                                // The time group depends only on takenAt being
                                                // non-null.
                                                _cE("view", _uM("key" to 1, "class" to "exif-group"), _uA(
                                                        _cE("text", _uM("class" to "group-title"), "🕐 时间信息"),
                                                        _cE("view", _uM("class" to "exif-item"), _uA(
                                                                _cE("text", _uM("class" to "exif-label"), "拍摄时间:"),
                                                                _cE("text", _uM("class" to "exif-value"), _tD(unref(exif)?.takenAt), 1)
                                                            ))
                                                    ))
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            _cE("view", _uM("class" to "exif-group"), _uA(
                                                    _cE("text", _uM("class" to "group-title"), "🖼️ 图像信息"),
                                                    if ((unref(exif)?.width ?: 0) > 0) {
                                                        _cE("view", _uM("key" to 0, "class" to "exif-item"), _uA(
                                                                _cE("text", _uM("class" to "exif-label"), "尺寸:"),
                                                                _cE("text", _uM("class" to "exif-value"), _tD(unref(exif)?.width) + " x " + _tD(unref(exif)?.height), 1)
                                                            ))
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                )),
                                            if (unref(exif)?.location != null) {
                                                // The GPS group depends on location being non-null.
                                                // Latitude and longitude are each formatted with six
                                                // decimals through toFixed(6).
                                                _cE("view", _uM("key" to 2, "class" to "exif-group"), _uA(
                                                        _cE("text", _uM("class" to "group-title"), "📍 GPS 信息"),
                                                        _cE("view", _uM("class" to "exif-item"), _uA(
                                                                _cE("text", _uM("class" to "exif-label"), "纬度:"),
                                                                _cE("text", _uM("class" to "exif-value"), _tD(unref(exif)?.location?.lat?.toFixed(6)), 1)
                                                            )),
                                                        _cE("view", _uM("class" to "exif-item"), _uA(
                                                                _cE("text", _uM("class" to "exif-label"), "经度:"),
                                                                _cE("text", _uM("class" to "exif-value"), _tD(unref(exif)?.location?.lng?.toFixed(6)), 1)
                                                            ))
                                                    ))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ))
                                ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(unref(isLoading))) {
                            // The mask is drawn while isLoading is true, from the start of
                            // computeHashes until the third hash task settles.
                            _cE("view", _uM("key" to 4, "class" to "loading-mask"), _uA(
                                    _cE("text", _uM("class" to "loading-text"), "计算中...")
                                ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (unref(errorMessage) != "") {
                            // Shown whenever errorMessage is non-empty. It is cleared only when
                            // computeHashes starts a new run.
                            _cE("view", _uM("key" to 5, "class" to "section"), _uA(
                                    _cE("view", _uM("class" to "error-card"), _uA(
                                            _cE("text", _uM("class" to "error-text"), _tD(unref(errorMessage)), 1)
                                        ))
                                ))
                        } else {
                            _cC("v-if", true)
                        }
                    ))
            }
        }
        /**
         * Built once from styles0 on first access. After that, the same map is returned for every
         * later read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * This is a getter, so every read builds a new map. The lazy styles above reads it only
         * once. Its keys match the class names used in the render function.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#f5f5f5", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)), "header" to _pS(_uM("alignItems" to "center", "marginBottom" to 20, "paddingTop" to 20)), "title" to _pS(_uM("fontSize" to 24, "fontWeight" to "bold", "color" to "#333333")), "subtitle" to _pS(_uM("fontSize" to 14, "color" to "#999999", "marginTop" to 4)), "section" to _pS(_uM("marginBottom" to 16)), "section-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "bold", "color" to "#333333", "marginBottom" to 8)), "btn-group" to _pS(_uM("flexDirection" to "row")), "btn-primary" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#007AFF", "color" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "fontSize" to 14, "marginRight" to 8)), "btn-secondary" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "#34C759", "color" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "fontSize" to 14)), "file-path" to _pS(_uM("fontSize" to 12, "color" to "#666666", "backgroundColor" to "#ffffff", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "preview-image" to _pS(_uM("width" to "100%", "height" to 200, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#e0e0e0")), "result-card" to _pS(_uM("backgroundColor" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12)), "hash-item" to _pS(_uM("marginBottom" to 12)), "hash-label" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#333333")), "hash-value" to _pS(_uM("fontSize" to 12, "color" to "#007AFF", "marginTop" to 4)), "hash-meta" to _pS(_uM("marginTop" to 12, "paddingTop" to 12, "borderTopWidth" to 1, "borderTopColor" to "#f0f0f0", "borderTopStyle" to "solid")), "result-label" to _pS(_uM("fontSize" to 14, "color" to "#666666", "marginBottom" to 4)), "exif-group" to _pS(_uM("marginBottom" to 16)), "group-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "bold", "color" to "#333333", "marginBottom" to 8)), "exif-item" to _pS(_uM("flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 4, "paddingRight" to 0, "paddingBottom" to 4, "paddingLeft" to 0, "borderBottomWidth" to 1, "borderBottomColor" to "#f0f0f0", "borderBottomStyle" to "solid")), "exif-label" to _pS(_uM("fontSize" to 14, "color" to "#666666")), "exif-value" to _pS(_uM("fontSize" to 14, "color" to "#333333", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "textAlign" to "right")), "loading-mask" to _pS(_uM("position" to "fixed", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "rgba(0,0,0,0.5)", "justifyContent" to "center", "alignItems" to "center")), "loading-text" to _pS(_uM("fontSize" to 16, "color" to "#ffffff", "backgroundColor" to "rgba(0,0,0,0.7)", "paddingTop" to 16, "paddingRight" to 24, "paddingBottom" to 16, "paddingLeft" to 24, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "error-card" to _pS(_uM("backgroundColor" to "#ffebee", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12)), "error-text" to _pS(_uM("fontSize" to 14, "color" to "#c62828")))
            }
        /**
         * These companion settings declare no props, emits, injections or child components, and
         * attribute inheritance stays on.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
