/*
 * Renders a shareable "ticket stub" poster for one experience record loaded by the id in the page
 * options. The user can pick one of three poster styles and save the result to the photo album.
 * The setup function holds the reactive state: styleIndex picks the template, the preview class
 * and the QR content key, and a hidden x-qrcoder component turns that key into a temporary image
 * that the templates show only once it matches the current key. Saving must first make sure a
 * fresh QR image exists, then snapshot the "share-preview" element, then write the file to the
 * album and hand it to xShare. The constructor forwards the page lifecycle events through
 * uni__emit and records scroll, load options and readiness on xProvitae.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.saveImageToPhotosAlbum
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniMedia.IMediaError
import uts.sdk.modules.DCloudUniMedia.SaveImageToPhotosAlbumOptions
import uts.sdk.modules.DCloudUniMedia.SaveImageToPhotosAlbumSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import uts.sdk.modules.xShareS.xShare

open class GenPagesContentShareTemplate : Page {
    /**
     * Registers page lifecycle hooks that only rebroadcast events and record state on xProvitae;
     * the ticket logic itself lives in the setup function.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        onPageScroll(fun(res: OnPageScrollOptions){
            // xProvitae.scrollTop is stored before the page-stack check, so the scroll position is
            // recorded even when no page route can be attached to the event.
            xProvitae.scrollTop = res.scrollTop
            val pages = getCurrentPages()
            // With an empty page stack there is no route to report, so no event is emitted.
            if (numberEquals(pages.length, 0)) {
                return
            }
            // The payload carries the scroll offset together with the route of the top page, so
            // listeners can ignore scrolls from other pages.
            uni__emit("onPageScroll", _uO("top" to res.scrollTop, "page" to pages[pages.length - 1].route))
        }, __ins)
        onResize(fun(res: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }, __ins)
        onLoad(fun(res: OnLoadOptions){
            // Round-tripping through JSON.stringify and JSON.parseObject turns the load options
            // into a plain object; if parsing yields null, an empty object is stored instead.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(res)!!) ?: _uO()
            uni__emit("onLoad", fun(){})
        }, __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }, __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // pageReady is set only after the "onReady" event has gone out, so listeners of that
            // event still see the earlier value.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }, __ins)
    }
    /**
     * Backed by the component data map, which is filled from data() below.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        // The i18n table comes from xConfig and is cast to Tmui4xI18nTml; the cast throws if
        // xConfig.i18n holds any other type.
        val i18n = xConfig.i18n as Tmui4xI18nTml
        return _uM("i18n" to i18n)
    }
    companion object {
        /**
         * Builds the page state and returns the render function; every closure below shares the
         * refs declared here.
         */
        var setup: (GenPagesContentShareTemplate) -> Any? = fun(props: GenPagesContentShareTemplate): Any? {
            val __instance = getCurrentInstance()!!
            val __ins = __instance.proxy as GenPagesContentShareTemplate
            val _cache = __instance.renderCache
            // Shadows the top-level WEBSITE_URL with a copy that carries the fixed UTM source,
            // medium and campaign parameters; withUtmContent appends the per-style content tag to
            // it.
            val WEBSITE_URL = (uni.UNI1E0128A.WEBSITE_URL + "?utm_source=app_share&utm_medium=qr&utm_campaign=ticket_holder_share")
            val themeClass = computed(fun(): String {
                // Any value of xConfig.dark other than "dark" falls back to the light theme class.
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            }
            )
            val accentColor = computed(fun(): String {
                return xStore.xConfig.color
            }
            )
            // Filled from getWindowInfo in onMounted; it is not read by the render function.
            val statusBarHeight = ref<Number>(0)
            // Index into styleOptions, from 0 to 2; it decides the preview class, the QR key and
            // which of the three templates is rendered.
            val styleIndex = ref<Number>(0)
            // Bound through "ref" to the hidden x-qrcoder in the render tree; it stays null until
            // that component mounts.
            val qrGeneratorRef = ref(null as GenUniModulesTmxUiComponentsXQrcoderXQrcoder?)
            // Path of the last exported QR image; it is only shown when readyQrKey matches
            // currentQrKey.
            val qrImageUrl = ref("")
            // The QR key that qrImageUrl was generated for, so a stale image can be told apart
            // from a fresh one.
            val readyQrKey = ref("")
            // Plain counter rather than a ref: it only orders refreshQr calls and never drives
            // rendering.
            var qrRequestId: Number = 0
            // Each option lists the display name, thumbnail background, preview class, thumbnail
            // class and utm_content tag, in the order of the StyleOption constructor arguments.
            val styleOptions = ref(_uA(
                StyleOption(
                    "长小票",
                    "#f8f1e3",
                    "ticket-preview-receipt",
                    "thumb-receipt",
                    "receipt_poster"
                ),
                StyleOption(
                    "柔和票卡",
                    "#f8f8f2",
                    "ticket-preview-card",
                    "thumb-soft",
                    "card_poster"
                ),
                StyleOption(
                    "横向入场券",
                    "#f1d2c2",
                    "ticket-preview-admit",
                    "thumb-admit",
                    "admit_poster"
                )
            ))
            // Reads styleOptions by styleIndex with no bounds check, so styleIndex must stay
            // between 0 and 2.
            val previewClass = computed(fun(): String {
                return styleOptions.value[styleIndex.value].previewClass
            }
            )
            // For example, withUtmContent("card_poster") returns the base URL with
            // "&utm_content=card_poster" added after the campaign parameters.
            val withUtmContent = fun(contentKey: String): String {
                return WEBSITE_URL + "&utm_content=" + contentKey
            }
            // Also bound as the x-qrcoder "text", so switching style changes both the key and what
            // the generator encodes.
            val currentQrKey = computed(fun(): String {
                return withUtmContent(styleOptions.value[styleIndex.value].qrContent)
            }
            )
            // Returns an empty string whenever the stored image belongs to another key; the
            // templates then receive no QR image instead of one for the wrong style.
            val qrReady = computed(fun(): String {
                if (readyQrKey.value != currentQrKey.value) {
                    return ""
                }
                return qrImageUrl.value
            }
            )
            // Wraps setTimeout in a promise that resolves with Unit after ms milliseconds and
            // never rejects.
            val delay = fun(ms: Number): UTSPromise<Unit> {
                return UTSPromise(fun(resolve, _reject){
                    setTimeout(fun(){
                        resolve(Unit)
                    }
                    , ms)
                }
                )
            }
            // Exports the current QR as a temp file and resolves true only when this call is still
            // the newest and the path is non-empty.
            val refreshQr = fun(): UTSPromise<Boolean> {
                return wrapUTSPromise(suspend w@{
                    // The key is captured before waiting, so the stored readyQrKey always
                    // describes the text that was current when the request started.
                    val qrKey = currentQrKey.value
                    // a newer request makes the result of this one stale
                    qrRequestId = qrRequestId + 1
                    val requestId = qrRequestId
                    // Waits 120 ms before touching the generator.
                    await(delay(120))
                    val generator = qrGeneratorRef.value
                    // Gives up if the generator is not mounted or a newer call has started; for
                    // example, if styles are picked twice quickly, request 2 sees qrRequestId
                    // already at 3 here and returns false without touching the state.
                    if (generator == null || !numberEquals(requestId, qrRequestId)) {
                        return@w false
                    }
                    // Calls the component method "toTempFilePath" by name; a rejection here
                    // rejects the whole promise, which generateAndSave handles in its catch.
                    val imagePath = await(generator.`$callMethod`("toTempFilePath") as UTSPromise<String>)
                    // Checked again because another refreshQr can start while the export is in
                    // flight.
                    if (!numberEquals(requestId, qrRequestId)) {
                        return@w false
                    }
                    // The image path and its key are written together, so qrReady switches to the
                    // new image in one step.
                    qrImageUrl.value = imagePath
                    readyQrKey.value = qrKey
                    // An empty path is still stored, but qrReady then stays empty and the caller
                    // is told the export failed.
                    return@w imagePath != ""
                })
            }
            // Reuses an image that already matches the current key and only regenerates when there
            // is none.
            val ensureQr = fun(): UTSPromise<Boolean> {
                return wrapUTSPromise(suspend w@{
                    if (qrReady.value != "") {
                        return@w true
                    }
                    return@w await(refreshQr())
                })
            }
            // Placeholder ticket shown until loadTicketData finds a record; it stays as is when
            // the id is empty or no record is found.
            val ticketData = ref(ShareTicketData(

                image = "/static/logo.png",
                title = "未命名剧目",
                author = "现场记录",
                venue = "未填写场馆",
                date = "--.--.--",
                time = "--:--",
                weekday = "",
                year = "--",
                month = "--",
                day = "--",
                seat = "--",
                seatRow = "--",
                seatNo = "--",
                review = "",
                tags = _uA<ShareTicketTag>(),
                priceText = "",
                channel = "",
                rating = 0,
                mood = "",
                moodLabel = "",
                moodIcon = "",
                appIcon = "/static/logo.png",
                downloadUrl = WEBSITE_URL
            ))
            onMounted(fun(){
                // Records the status bar height from the window info once the component is
                // mounted.
                statusBarHeight.value = getWindowInfo().statusBarHeight
                // The first QR export runs 260 ms after mount, on top of the 120 ms wait inside
                // refreshQr.
                setTimeout(fun(){
                    refreshQr()
                }
                , 260)
            }
            )
            // Pads values below 10 with a leading zero: twoDigit(7) gives "07" and twoDigit(12)
            // gives "12".
            val twoDigit = fun(num: Number): String {
                return if (num < 10) {
                    "0" + num.toString(10)
                } else {
                    "" + num.toString(10)
                }
            }
            // Maps the Date day index, 0 for Sunday through 6 for Saturday, to a Chinese weekday
            // label; an index outside that range gives an empty string.
            val weekdayLabel = fun(date: Date): String {
                val labels: UTSArray<String> = _uA("周日", "周一", "周二", "周三", "周四", "周五", "周六")
                val day = date.getDay()
                if (day >= 0 && day < labels.length) {
                    return labels[day] as String
                }
                return ""
            }
            // Prefers the cover image, then the first photo, each passed through
            // withTicketLargeImage, and falls back to the app logo.
            val coverImageUrl = fun(item: DbExperience): String {
                if (item.coverImage != null && item.coverImage != "") {
                    return withTicketLargeImage(item.coverImage)
                }
                if (item.photos != null && item.photos!!.length > 0) {
                    return withTicketLargeImage(item.photos!![0])
                }
                return "/static/logo.png"
            }
            // Uses the theater name, then the raw theater id, and otherwise a fixed "venue not
            // filled in" label.
            val theaterLabel = fun(item: DbExperience): String {
                if (item.theaterName != null && item.theaterName != "") {
                    return item.theaterName!!
                }
                if (item.theaterId != null && item.theaterId != "") {
                    return item.theaterId!!
                }
                return "未填写场馆"
            }
            // Collects the non-empty tag names, sorts them with compareByPinyin and keeps at most
            // four, marking only the first as highlighted; for example, six named tags give four
            // labels.
            val tagLabels = fun(item: DbExperience): UTSArray<ShareTicketTag> {
                if (item.tags == null || item.tags!!.length <= 0) {
                    return _uA<ShareTicketTag>()
                }
                val tagNames = _uA<String>()
                for(i in 0 until item.tags!!.length.toInt()){
                    val itemTag = item.tags!![i]
                    // Null entries and tags without a name are skipped, so they never take one of
                    // the four slots.
                    if (itemTag == null) {
                        continue
                    }
                    val itemTagName = if (itemTag.name != null) {
                        itemTag.name
                    } else {
                        ""
                    }
                    if (itemTagName == "") {
                        continue
                    }
                    tagNames.push(itemTagName)
                }
                // The sort runs before the cut to four, so the kept tags are the first four in
                // pinyin order, not the first four stored.
                tagNames.sort(fun(left: String, right: String): Number {
                    return compareByPinyin(left, right)
                }
                )
                val labels = _uA<ShareTicketTag>()
                for(index in 0 until tagNames.length.toInt()){
                    if (index >= 4) {
                        break
                    }
                    labels.push(ShareTicketTag(

                        name = tagNames[index],
                        highlight = index == 0
                    ))
                }
                return labels
            }
            // Null ratings become 0, and so does any result of normalizeRatingValue that is not
            // positive, so the templates never get a negative rating.
            val normalizedRating = fun(value: Number?): Number {
                if (value == null) {
                    return 0
                }
                val rating = normalizeRatingValue(value)
                if (rating > 0) {
                    return rating
                }
                return 0
            }
            // Replaces ticketData with a new ShareTicketData built from one experience record,
            // filling each empty field with the same placeholder text the defaults use.
            val applyExperience = fun(item: DbExperience){
                val notesMeta = resolveExperienceNotes(item)
                // The seat parser's row and seat values use "-" for a missing part; below they are
                // widened to "--" to match the default ticket.
                val seatDisplay = parseExperienceSeat(item.seat)
                val priceMeta = resolveExperiencePrice(item)
                // Date fields are read in local time from showTime.
                val dateObj = Date(item.showTime)
                val year = dateObj.getFullYear()
                // getMonth counts from 0, so 1 is added; month 3 and day 7 then give ".03.07" in
                // the date and "03" and "07" in the split fields.
                val month = dateObj.getMonth() + 1
                val day = dateObj.getDate()
                val hours = dateObj.getHours()
                val minutes = dateObj.getMinutes()
                // A null mood becomes an empty string, and an empty mood skips the label and icon
                // lookups below.
                val mood = item.mood ?: ""
                // The trimmed style text serves both as the author line, with a fallback, and as
                // the channel, without one.
                val style = item.style?.trim() ?: ""
                ticketData.value = ShareTicketData(

                    image = coverImageUrl(item),
                    title = (if (item.title != "") {
                        item.title
                    } else {
                        "未命名剧目"
                    }),
                    author = (if (style != "") {
                        style
                    } else {
                        "现场记录"
                    }),
                    venue = theaterLabel(item),
                    date = year.toString(10) + "." + twoDigit(month) + "." + twoDigit(day),
                    time = "" + twoDigit(hours) + ":" + twoDigit(minutes),
                    weekday = weekdayLabel(dateObj),
                    year = "" + year.toString(10),
                    month = twoDigit(month),
                    day = twoDigit(day),
                    seat = (if (seatDisplay.displayText != "") {
                        seatDisplay.displayText
                    } else {
                        "--"
                    }),
                    seatRow = (if (seatDisplay.row != "-") {
                        seatDisplay.row
                    } else {
                        "--"
                    }),
                    seatNo = (if (seatDisplay.seat != "-") {
                        seatDisplay.seat
                    } else {
                        "--"
                    }),
                    review = notesMeta.content,
                    tags = tagLabels(item),
                    priceText = priceMeta.primaryText,
                    channel = style,
                    rating = normalizedRating(item.rating),
                    mood = mood,
                    moodLabel = (if (mood != "") {
                        getMoodLabel(mood)
                    } else {
                        ""
                    }),
                    moodIcon = (if (mood != "") {
                        getMoodImageUrl(mood)
                    } else {
                        ""
                    }),
                    appIcon = "/static/logo.png",
                    downloadUrl = WEBSITE_URL
                )
            }
            // Resolves without doing anything for an empty id or when getExperienceById finds no
            // record, leaving the placeholder ticket in place.
            val loadTicketData = fun(id: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (id == "") {
                        return@w
                    }
                    val item = await(getExperienceById(id))
                    if (item != null) {
                        applyExperience(item)
                    }
                })
            }
            onLoad(fun(options: OnLoadOptions){
                var id = ""
                // A missing "id" option leaves id empty, which loadTicketData treats as nothing to
                // load.
                val rawId = options?.get("id")
                if (rawId != null) {
                    id = rawId.toString()
                }
                if (id != "") {
                    try {
                        // Percent-decodes the id, so "abc%2F1" becomes "abc/1"; if decoding
                        // throws, the raw id is used as is.
                        val decoded = decodeURIComponent(id)
                        if (decoded != null) {
                            id = decoded
                        }
                    }
                     catch (err: Throwable) {
                        // keep the undecoded id
                    }
                }
                // The returned promise is not awaited; the ticket fills in whenever the lookup
                // finishes.
                loadTicketData(id)
            }
            )
            // Switching style clears the stored image and key first, so qrReady is empty until the
            // new QR is exported.
            val selectStyle = fun(index: Number){
                styleIndex.value = index
                qrImageUrl.value = ""
                readyQrKey.value = ""
                // The export starts 80 ms after the switch, plus the 120 ms wait inside refreshQr.
                setTimeout(fun(){
                    refreshQr()
                }
                , 80)
            }
            val openContact = fun(){
                navigateTo(NavigateToOptions(
                    url = "/pages/about/contact"
                ))
            }
            // lets the permission guide retry the save after the user grants access
            var retrySaveImage: ((filePath: String) -> Unit)? = null
            // Saves the snapshot to the album; on success it shows a toast and passes the same
            // file to xShare as an image.
            val saveImage = fun(filePath: String){
                saveImageToPhotosAlbum(SaveImageToPhotosAlbumOptions(
                    filePath = filePath,
                    success = fun(res: SaveImageToPhotosAlbumSuccess){
                        showToast(ShowToastOptions(
                            title = "已保存到相册",
                            icon = "success"
                        ))
                        xShare("我的观演票根", "image/*", null, filePath)
                    }
                    ,
                    fail = fun(error: IMediaError){
                        // Only a real permission denial on the photo library opens the settings
                        // guide; any other failure shows a generic retry toast.
                        if (isActualPermissionDenied(error, PHOTO_LIBRARY_PERMISSIONS)) {
                            showPermissionSettingGuide(PHOTO_LIBRARY_PERMISSIONS, "无法保存票根", "相册权限未开启，请在系统设置中开启后重试。", fun(){
                                // Goes through retrySaveImage because a local val lambda cannot
                                // refer to itself inside its own initializer.
                                retrySaveImage?.invoke(filePath)
                            }
                            , null)
                            return
                        }
                        showToast(ShowToastOptions(
                            title = "保存失败，请重试",
                            icon = "none"
                        ))
                    }
                ))
            }
            // Must run after saveImage is defined and before any save fails, otherwise the retry
            // callback would find null and do nothing.
            retrySaveImage = saveImage
            // Runs ensureQr, then snapshots the preview, then saves; each exit path, including the
            // catch, hides the loading indicator it opened.
            val generateAndSave = fun(){
                showLoading(ShowLoadingOptions(
                    title = "生成中..."
                ))
                ensureQr().then(fun(ok: Boolean){
                    // A false result also covers a stale request, for example when the style
                    // changed during the export, so the user is asked to retry.
                    if (!ok) {
                        hideLoading(null)
                        showToast(ShowToastOptions(
                            title = "二维码生成失败，请重试",
                            icon = "none"
                        ))
                        return
                    }
                    // Looks up the element with id "share-preview" set in the render function; its
                    // snapshot contains only the selected template.
                    val target = getElementById("share-preview")
                    if (target == null) {
                        hideLoading(null)
                        showToast(ShowToastOptions(
                            title = "生成截图失败",
                            icon = "none"
                        ))
                        return
                    }
                    target.takeSnapshot(TakeSnapshotOptions(
                        type = "png",
                        success = fun(result: TakeSnapshotSuccess){
                            // Loading is hidden before saving, so the album call and its
                            // permission guide appear without the loading overlay.
                            hideLoading(null)
                            val filePath = result.tempFilePath
                            if (filePath != "") {
                                saveImage(filePath)
                            } else {
                                showToast(ShowToastOptions(
                                    title = "生成截图失败",
                                    icon = "error"
                                ))
                            }
                        }
                        ,
                        fail = fun(error: TakeSnapshotFail){
                            hideLoading(null)
                            showToast(ShowToastOptions(
                                title = "生成截图失败",
                                icon = "none"
                            ))
                        }
                    ))
                }
                ).`catch`(fun(err: Any?){
                    // Reached when refreshQr rejects, for example when the generator's export
                    // fails, and reports it as a QR failure.
                    hideLoading(null)
                    showToast(ShowToastOptions(
                        title = "二维码生成失败，请重试",
                        icon = "none"
                    ))
                }
                )
            }
            // Render function: the scrolling preview, the fixed style panel and the hidden QR
            // generator, all driven by the refs above.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_qrcoder = resolveEasyComponent("x-qrcoder", GenUniModulesTmxUiComponentsXQrcoderXQrcoderClass)
                // The theme class from xStore sits on the root, so the CSS variables used in the
                // styles switch with it.
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true, "show-scrollbar" to false), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("id" to "share-preview", "class" to _nC(_uA("ticket-preview", previewClass.value))), _uA(
                                if (numberEquals(styleIndex.value, 0)) {
                                    // Exactly one of the three templates is rendered for
                                    // styleIndex 0, 1 or 2; each gets the ticket data and qrReady,
                                    // which is empty until a matching QR exists.
                                    _cV(unref(GenPagesContentComponentsTemplateReceiptClass), _uM("key" to 0, "data" to ticketData.value, "qr-image" to qrReady.value), null, 8, _uA("data", "qr-image"))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (numberEquals(styleIndex.value, 1)) {
                                    _cV(unref(GenPagesContentComponentsTemplateCardClass), _uM("key" to 1, "data" to ticketData.value, "qr-image" to qrReady.value), null, 8, _uA("data", "qr-image"))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (numberEquals(styleIndex.value, 2)) {
                                    _cV(unref(GenPagesContentComponentsTemplateAdmitClass), _uM("key" to 2, "data" to ticketData.value, "qr-image" to qrReady.value), null, 8, _uA("data", "qr-image"))
                                } else {
                                    _cC("v-if", true)
                                }
                            ), 2)
                        ))
                    )),
                    _cE("view", _uM("class" to "style-panel"), _uA(
                        _cE("view", _uM("class" to "panel-header"), _uA(
                            _cE("view", _uM("class" to "panel-title-row"), _uA(
                                _cV(_component_x_icon, _uM("name" to "palette-line", "font-size" to "18", "color" to accentColor.value), null, 8, _uA("color")),
                                _cE("text", _uM("class" to "panel-title"), "选择样式")
                            )),
                            _cE("text", _uM("class" to "panel-subtitle", "onClick" to openContact), "新增样式")
                        )),
                        _cE("scroll-view", _uM("class" to "style-scroll", "scroll-x" to true, "direction" to "horizontal", "show-scrollbar" to false), _uA(
                            _cE("view", _uM("class" to "style-list"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(styleOptions.value, fun(option, index, __index, _cached): Any {
                                    // The list index is passed straight to selectStyle, which
                                    // keeps styleIndex in the range previewClass expects.
                                    return _cE("view", _uM("class" to "style-item", "key" to index, "onClick" to fun(){
                                        selectStyle(index)
                                    }), _uA(
                                        _cE("view", _uM("class" to _nC(_uA("style-thumb", _uM("style-selected" to numberEquals(styleIndex.value, index)))), "style" to _nS(_uM("backgroundColor" to option.bg))), _uA(
                                            _cE("view", _uM("class" to _nC(_uA("thumb-card", option.thumbClass))), _uA(
                                                _cE("view", _uM("class" to "thumb-hero")),
                                                _cE("view", _uM("class" to "thumb-line thumb-line-strong")),
                                                _cE("view", _uM("class" to "thumb-line")),
                                                _cE("view", _uM("class" to "thumb-dash")),
                                                _cE("view", _uM("class" to "thumb-footer"))
                                            ), 2),
                                            if (numberEquals(styleIndex.value, index)) {
                                                // The check badge and the selected border both test
                                                // the same styleIndex, so only the chosen thumbnail
                                                // shows them.
                                                _cE("view", _uM("key" to 0, "class" to "check-badge"), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "check-line", "font-size" to "10", "color" to "#ffffff"))
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 6),
                                        _cE("text", _uM("class" to _nC(_uA("style-name", _uM("style-name-active" to numberEquals(styleIndex.value, index))))), _tD(option.name), 3)
                                    ), 8, _uA("onClick"))
                                }), 128)
                            ))
                        )),
                        _cE("view", _uM("class" to "save-section"), _uA(
                            _cE("button", _uM("class" to "share-save-btn", "hover-class" to "share-save-btn-hover", "onClick" to generateAndSave), _uA(
                                _cV(_component_x_icon, _uM("name" to "download-line", "font-size" to "20", "color" to "#ffffff")),
                                _cE("text", _uM("class" to "share-save-btn-text"), "保存票根")
                            ))
                        ))
                    )),
                    _cE("view", _uM("class" to "qr-generator-host"), _uA(
                        _cV(_component_x_qrcoder, _uM("ref_key" to "qrGeneratorRef", "ref" to qrGeneratorRef, "text" to currentQrKey.value, "width" to "72px", "height" to "72px", "color" to "#1f2428", "bg-color" to "#ffffff"), null, 8, _uA("text"))
                    ))
                ), 2)
            }
        }
        /**
         * Computed once on first access from styles0; later reads reuse the same map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * A getter, so each access builds a new map; only the lazy styles value above caches it.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // page-content has 292 bottom padding and the style panel is fixed to the bottom,
                // so the end of the preview can scroll out from under the panel.
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 292, "paddingLeft" to 16, "alignItems" to "center")), "ticket-preview" to _pS(_uM("overflow" to "visible", "alignItems" to "center", "backgroundColor" to "rgba(0,0,0,0)")), "ticket-preview-receipt" to _pS(_uM("width" to 343)), "ticket-preview-card" to _pS(_uM("width" to 343)), "ticket-preview-admit" to _pS(_uM("width" to 343, "backgroundColor" to "rgba(0,0,0,0)")), "qr-generator-host" to _pS(_uM("position" to "fixed", "left" to 0, "bottom" to 0, "width" to 72, "height" to 72, "zIndex" to 0)), "style-panel" to _pS(_uM("position" to "fixed", "bottom" to 0, "left" to 0, "right" to 0, "backgroundColor" to "var(--bg-float)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 34, "paddingLeft" to 20, "zIndex" to 100)), "panel-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "marginBottom" to 12)), "panel-title-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "panel-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)", "marginLeft" to 4)), "panel-subtitle" to _pS(_uM("fontSize" to 12, "fontWeight" to "700", "color" to "#2b6cee")), "style-scroll" to _pS(_uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "marginBottom" to 16)), "style-list" to _pS(_uM("display" to "flex", "flexDirection" to "row")), "style-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "flexShrink" to 0, "marginRight" to 12)), "style-thumb" to _pS(_uM("width" to 86, "height" to 104, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0)", "borderRightColor" to "rgba(0,0,0,0)", "borderBottomColor" to "rgba(0,0,0,0)", "borderLeftColor" to "rgba(0,0,0,0)", "overflow" to "hidden", "position" to "relative", "paddingTop" to 7, "paddingRight" to 7, "paddingBottom" to 7, "paddingLeft" to 7)), "style-selected" to _pS(_uM("borderTopColor" to "#2b6cee", "borderRightColor" to "#2b6cee", "borderBottomColor" to "#2b6cee", "borderLeftColor" to "#2b6cee")), "thumb-card" to _pS(_uM("width" to "100%", "height" to "100%", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 8, "paddingLeft" to 8, "backgroundColor" to "rgba(255,255,255,0.72)", "justifyContent" to "space-between")), "thumb-receipt" to _pS(_uM("borderBottomLeftRadius" to 1, "borderBottomRightRadius" to 1)), "thumb-soft" to _pS(_uM("borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12)), "thumb-admit" to _pS(_uM("height" to 58, "marginTop" to 18, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10)), "thumb-hero" to _pS(_uM("height" to 22, "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "backgroundColor" to "rgba(31,41,55,0.14)")), "thumb-line" to _pS(_uM("height" to 4, "width" to "64%", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "backgroundColor" to "rgba(31,41,55,0.14)")), "thumb-line-strong" to _pS(_uM("width" to "82%", "backgroundColor" to "rgba(31,41,55,0.24)")), "thumb-dash" to _pS(_uM("height" to 1, "width" to "100%", "borderTopWidth" to 1, "borderTopStyle" to "dashed", "borderTopColor" to "rgba(31,41,55,0.22)")), "thumb-footer" to _pS(_uM("width" to 20, "height" to 20, "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "backgroundColor" to "rgba(31,41,55,0.16)")), "check-badge" to _pS(_uM("position" to "absolute", "top" to 4, "right" to 4, "width" to 16, "height" to 16, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#2b6cee", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "style-name" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginTop" to 8)), "style-name-active" to _pS(_uM("fontWeight" to "700", "color" to "#2b6cee")), "save-section" to _pS(_uM("marginTop" to 8)), "share-save-btn" to _pS(_uM("width" to "100%", "height" to 48, "backgroundColor" to "#2b6cee", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "color" to "#ffffff")), "share-save-btn-hover" to _pS(_uM("backgroundColor" to "#1d4ed8")), "share-save-btn-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "#ffffff", "marginLeft" to 8, "pointerEvents" to "none", "lineHeight" to "16px")), "share-web-tip" to _pS(_uM("display" to "flex", "justifyContent" to "center")), "share-web-tip-text" to _pS(_uM("textAlign" to "center", "fontSize" to 13, "color" to "#64748b", "lineHeight" to "20px")) )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page declares no props, emits, injects or local components; x-icon and x-qrcoder are
         * resolved by name inside the render function.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
