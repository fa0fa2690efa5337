/*
 * Shows one saved ticket record as a ticket-stub detail page, where the user can share, edit or
 * delete it and preview its photos. Setup reads the id from the page options, and loadDetail fills
 * detailRef through toDetail, which turns a DbExperience into the ContentDetail that the render
 * function reads. Until a record arrives, and whenever the id is missing, detailRef holds
 * defaultDetail. Computed values derive theme colours from xStore.xConfig.dark and pick fallbacks
 * for price, mood, seat, content and tags, so the template only branches on simple flags. The
 * constructor separately forwards page lifecycle events as component events and records scroll and
 * load state in xProvitae.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions

/**
 * Page component whose setup closure lives in the companion object. Per-instance state is kept in
 * refs created inside setup, not in class fields, apart from the i18n data entry.
 */
open class GenPagesContentDetail : Page {
    /**
     * Registers the page lifecycle hooks against this instance. Each hook re-emits its event under
     * a fixed name so parent listeners can react, and a few of them also write into the shared
     * xProvitae object.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Stores the latest scroll offset before the page lookup, so xProvitae.scrollTop is
        // updated even when the page stack turns out to be empty and nothing is emitted.
        onPageScroll(fun(options: OnPageScrollOptions){
            xProvitae.scrollTop = options.scrollTop
            val pages = getCurrentPages()
            // getCurrentPages can return an empty array, and indexing length - 1 would then read
            // index -1, so the handler stops here.
            if (numberEquals(pages.length, 0)) {
                return
            }
            // The last entry of the page stack is the page currently on top, so its route
            // identifies where the scroll happened.
            val page = pages[pages.length - 1]
            // The payload carries both the offset and the route, so one listener can tell scroll
            // events from different pages apart.
            `$emit`("onPageScroll", _uO(
                "top" to options.scrollTop,
                "page" to page.route
            ))
        }, __ins)
        onResize(fun(_: OnResizeOptions){
            // Like the other forwarded lifecycle events below, this one passes an empty function
            // as its payload and carries no resize data.
            `$emit`("onResize", fun(){}
            )
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // Stringifying and then parsing the options yields a plain object copy of them. If the
            // parse gives null, an empty map is stored instead, so later readers of onLoadOpts
            // never see null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            `$emit`("onLoad", fun(){}
            )
        }, __ins)
        onPageHide(fun(){
            `$emit`("onHide", fun(){}
            )
        }, __ins)
        onReady(fun(){
            `$emit`("onReady", fun(){}
            )
            // pageReady is set only after the onReady event has been emitted, so a listener
            // running during that emit still sees the previous value.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun(){
            `$emit`("onShow", fun(){}
            )
        }, __ins)
    }
    /**
     * Backed by the reactive $data map, so reads and writes of i18n go through the entry that
     * data() creates.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * Seeds the i18n entry from the global xConfig. The cast makes the declared type match the
     * delegated property above.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * Composition setup: it builds all refs, computed values, handlers and lifecycle hooks
         * once per instance, then returns the render function that closes over them.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesContentDetail) -> Any? = fun(__props): Any? {
            // Setup runs only while a component is being created, so the current instance is
            // expected to exist at this point.
            val __ins = getCurrentInstance()!!
            val __temp = __ins.proxy as GenPagesContentDetail
            val _cache = __ins.renderCache
            // Accent colour for the rating, tags and section marker. It is computed, so a theme
            // colour change in xStore re-renders those parts.
            val accentColor = computed(fun(): String {
                return xStore.xConfig.color
            }
            )
            // Tag pill fill. Dark mode uses a translucent tint and light mode an opaque one, and
            // the same value also serves as the border colour.
            val tintBackground = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "rgba(71, 126, 235, 0.15)"
                } else {
                    "#e0e7ff"
                }
            }
            )
            // Read once during setup. The nav bar uses it as its top offset so the buttons sit
            // below the system status bar; nothing here updates it later.
            val statusBarHeight = ref(getWindowInfo().statusBarHeight)
            // Root class that switches the CSS variables such as --page-bg and --text-main that
            // the style sheet relies on.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            // Shared by the colour computations below, so all of them flip together when the theme
            // value changes.
            val isDark = computed(fun(): Boolean {
                return xStore.xConfig.dark == "dark"
            }
            )
            // Background of the round nav buttons, which float over the hero image. Light mode
            // keeps them slightly translucent.
            val navBackground = computed(fun(): String {
                return if (isDark.value) {
                    "#1C1C1E"
                } else {
                    "rgba(255, 255, 255, 0.9)"
                }
            }
            )
            // Icon colour for the back and share buttons. The delete icon keeps its fixed red
            // instead.
            val textMain = computed(fun(): String {
                return if (isDark.value) {
                    "#FFFFFF"
                } else {
                    "#111827"
                }
            }
            )
            // Icon colour for the bottom action buttons.
            val subText = computed(fun(): String {
                return if (isDark.value) {
                    "#98989D"
                } else {
                    "#334155"
                }
            }
            )
            usePromptAutoCleanup()
            // Placeholder record shown before loading and after a missing id. Its id is empty,
            // which the share, edit and delete handlers check, and its single image keeps the
            // swiper from being empty.
            val defaultDetail = ContentDetail("", "票据详情", 0, "未填写场馆", "", "", "", 0, "", "", SeatInfo("", "-", "-", "-", "", false), PriceInfo("", ""), _uA(
                "/static/logo.png"
            ), "", "", UTSArray<TagInfo>())
            // Single source for everything the template displays. Replacing .value as a whole, as
            // loadDetail and onLoad do, re-renders every field.
            val detailRef = ref(defaultDetail)
            // Remembers the id from onLoad so onShow can reload the same record. It stays empty
            // when no id was passed, and onShow then does nothing.
            val currentId = ref("")
            // Formatted rating label shown next to the stars. It only appears when the rating is
            // above 0.
            val ratingText = computed(fun(): String {
                return formatRatingText(detailRef.value.rating)
            }
            )
            // Left-pads numbers below 10 to two digits, for example 7 becomes "07" and 12 stays
            // "12". The 10 passed to toString is the radix.
            fun padTwo(value: Number): String {
                return if (value < 10) {
                    "0" + value.toString(10)
                } else {
                    "" + value.toString(10)
                }
            }
            // Returns a two-element array of date text "YYYY.MM.DD" and time text "HH:mm". A
            // timestamp of 0 or below means no show time was recorded, and both parts are then
            // empty so the template shows its placeholders.
            fun showTimeParts(timestamp: Number): UTSArray<String> {
                if (timestamp <= 0) {
                    return _uA(
                        "",
                        ""
                    )
                }
                // The Date getters used below return local-time fields, so the shown date and time
                // follow the device time zone.
                val date = Date(timestamp)
                val year = date.getFullYear()
                // getMonth is zero-based, so a month index of 2 becomes 3 and is padded to "03".
                val month = padTwo(date.getMonth() + 1)
                val day = padTwo(date.getDate())
                val hour = padTwo(date.getHours())
                val minute = padTwo(date.getMinutes())
                return _uA(
                    year.toString(10) + "." + month + "." + day,
                    hour + ":" + minute
                )
            }
            // Splits the note text into a first paragraph and the rest. "a\nb\nc" gives ["a",
            // "b\nc"] and "a" gives ["a", ""]; null or empty input gives two empty strings, which
            // hides the notes section.
            fun splitNotes(content: String?): UTSArray<String> {
                if (content == null || content == "") {
                    return _uA(
                        "",
                        ""
                    )
                }
                val lines = content.split("\n")
                // With a single line there is no remainder to join, so the second paragraph stays
                // empty.
                if (numberEquals(lines.length, 1)) {
                    return _uA(
                        lines[0],
                        ""
                    )
                }
                // Every line after the first is joined back with newlines, so the second paragraph
                // keeps its own line breaks.
                return _uA(
                    lines[0],
                    lines.slice(1).join("\n")
                )
            }
            // Builds the image list for the hero swiper. The result is never empty: photos come
            // first, then the cover image, then the app logo as the last fallback.
            fun photoList(experience: DbExperience): UTSArray<String> {
                val images = UTSArray<String>()
                if (experience.photos != null) {
                    var i: Number = 0
                    while (i < experience.photos!!.length) {
                        val photo = experience.photos!![i]
                        // Null and empty entries are skipped so the swiper has no blank slides.
                        // Each kept photo goes through withTicketLargeImage before display.
                        if (photo != null && photo != "") {
                            images.push(withTicketLargeImage(photo))
                        }
                        i++
                    }
                }
                // The cover is used only when no photo survived the filter, so a record with
                // photos never shows its cover here.
                if (images.length <= 0 && experience.coverImage != null && experience.coverImage != "") {
                    images.push(withTicketLargeImage(experience.coverImage))
                }
                if (images.length <= 0) {
                    images.push("/static/logo.png")
                }
                return images
            }
            // Converts stored tags into TagInfo entries for the pills. Null tags and tags with no
            // name are dropped, and the icon is always left empty, so tag pills from this path
            // render without an icon.
            fun tagList(experience: DbExperience): UTSArray<TagInfo> {
                if (experience.tags != null && experience.tags!!.length > 0) {
                    val tags = UTSArray<TagInfo>()
                    var i: Number = 0
                    while (i < experience.tags!!.length) {
                        val tag = experience.tags!![i]
                        // The counter is advanced before the skip checks, so the continue below
                        // cannot leave the loop stuck on the same index.
                        i++
                        val text = if (tag != null) {
                            tag.name ?: ""
                        } else {
                            ""
                        }
                        if (text == "") {
                            continue
                        }
                        tags.push(TagInfo(text, ""))
                    }
                    // Sorts the pills by compareByPinyin on their text, so their order does not
                    // depend on the stored order.
                    tags.sort(fun(a, b): Number {
                        return compareByPinyin(a.text, b.text)
                    }
                    )
                    return tags
                }
                return UTSArray<TagInfo>()
            }
            // Normalises a raw page option into a decoded string. Null or blank input gives "".
            // For example "a%20b" decodes to "a b", while a value that decodeURIComponent rejects
            // or returns null for is kept as the trimmed raw text.
            fun decodeParam(value: Any?): String {
                if (value == null) {
                    return ""
                }
                // Trimming first means an id made only of spaces counts as missing in onLoad.
                val raw = value.toString(10).trim()
                if (raw == "") {
                    return ""
                }
                try {
                    val decoded = decodeURIComponent(raw)
                    if (decoded != null) {
                        return decoded
                    }
                } catch (e: Throwable) {
                    // malformed escapes fall back to the raw value
                }
                return raw
            }
            // Maps a database record onto the display model. Every optional field is replaced by
            // an empty string, 0 or a placeholder text, so the template never meets null; the
            // fallbacks shown there depend on these values being empty or 0.
            fun toDetail(experience: DbExperience): ContentDetail {
                val showTimeValue = experience.showTime
                // Yields empty date and time strings when the show time is 0 or below.
                val parts = showTimeParts(showTimeValue)
                // The notes come from resolveExperienceNotes rather than from a field read here,
                // and only their content text is split into the two paragraphs.
                val note = splitNotes(resolveExperienceNotes(experience).content)
                // The price texts come from resolveExperiencePrice. The computed primaryPrice and
                // secondaryPrice decide later which of them is shown where.
                val priceMeta = resolveExperiencePrice(experience)
                val seat = if (experience.seat != null) {
                    experience.seat!!
                } else {
                    ""
                }
                val seatInfo = SeatInfo(seat, "-", "-", "-", seat, false)
                val priceInfo = PriceInfo(priceMeta.primaryText, priceMeta.secondaryText)
                // A title that is blank after trimming is replaced by the fallback title. A
                // non-blank title is kept untrimmed.
                return ContentDetail(experience.id, if (experience.title.trim() != "") {
                    experience.title
                } else {
                    "未命名票据"
                }, if (experience.rating != null) {
                    // The stored rating goes through normalizeRatingValue before display. A
                    // missing rating becomes 0, which hides the star row.
                    normalizeRatingValue(experience.rating!!)
                } else {
                    0
                }, if (experience.theaterName != null && experience.theaterName != "") {
                    experience.theaterName!!
                } else {
                    // The venue falls back from theaterName to theaterId and then to the
                    // placeholder text, so the location field is never empty for a loaded record.
                    if (experience.theaterId != null && experience.theaterId != "") {
                        experience.theaterId!!
                    } else {
                        "未填写场馆"
                    }
                }, if (experience.style != null) {
                    experience.style!!
                } else {
                    ""
                }, parts[0] as String, parts[1] as String, if (experience.durationInMinutes != null) {
                    experience.durationInMinutes!!
                } else {
                    0
                }, if (experience.mood != null) {
                    experience.mood!!
                } else {
                    ""
                }, if (experience.mood != null) {
                    experience.mood!!
                } else {
                    ""
                }, seatInfo, priceInfo, photoList(experience), note[0] as String, note[1] as String, tagList(experience))
            }
            // Reads the record from the local database (loadDetail.kt), where the editor saved it;
            // a record that is gone sends the page back.
            fun loadDetail(id: String): UTSPromise<Unit> {
                // Runs the shared suspend loader inside a promise so the hooks can start it
                // without waiting. detailRef, defaultDetail and toDetail are passed in so the
                // loader can write the result or the placeholder into this page's state.
                return wrapUTSPromise(suspend {
                    uni.UNI1E0128A.loadDetail(id, detailRef, defaultDetail, ::toDetail)
                })
            }
            // Reads the id option, if any, and loads that record. A page opened without an id
            // shows defaultDetail instead.
            onLoad(fun(options: OnLoadOptions){
                val id = decodeParam(if (options != null) {
                    options.get("id")
                } else {
                    null
                })
                // An empty id clears any earlier state, so onShow will not reload and the action
                // handlers see an empty id.
                if (id == null || id == "") {
                    currentId.value = ""
                    detailRef.value = defaultDetail
                    return
                }
                // currentId is stored before loading starts, so a later onShow reloads the same id
                // even while this first load is still running.
                currentId.value = id
                loadDetail(id)
            }
            )
            // Reloads on every show so that changes saved on the edit page appear when the user
            // comes back. It does nothing when no id was given.
            onShow(fun(){
                if (currentId.value == "") {
                    return
                }
                loadDetail(currentId.value)
            }
            )
            val onBack = fun(){
                navigateBack(NavigateBackOptions())
            }
            // Sharing needs a real record id. With the placeholder detail the tap is ignored,
            // otherwise the id is URL-encoded into the share page query.
            val onShare = fun(){
                val id = detailRef.value.id
                if (id == "") {
                    return
                }
                navigateTo(NavigateToOptions(
                    url = "/pages/content/share-template?id=" + encodeURIComponent(id)
                ))
            }
            // Opens the editor for this record, or an empty editor when no record is loaded.
            val onEdit = fun(){
                val id = detailRef.value.id
                val url = if (id != "") {
                    "/pages/content/edit?id=" + encodeURIComponent(id)
                } else {
                    "/pages/content/edit"
                }
                // The same url is given to the session check and to the navigation. The page is
                // opened only when requireSessionWithPrompt resolves to true.
                requireSessionWithPrompt("编辑票据", url).then(fun(ready: Boolean){
                    if (!ready) {
                        return
                    }
                    navigateTo(NavigateToOptions(
                        url = url
                    ))
                }
                )
            }
            // Deletes the record on the server and locally (doDelete.kt), then leaves the page; a
            // failed delete keeps the page with a toast.
            fun doDelete(id: String): UTSPromise<Unit> {
                // The shared delete routine does the server call, the local removal and the
                // navigation, so this wrapper only starts it as a promise.
                return wrapUTSPromise(suspend {
                    uni.UNI1E0128A.doDelete(id)
                })
            }
            // Asks for confirmation before deleting, and does nothing for the placeholder record.
            val onDelete = fun(){
                val id = detailRef.value.id
                if (id == "") {
                    return
                }
                // The id is captured when the user taps, so the confirm callback deletes that
                // record even if detailRef changes while the dialog is open.
                showModal(ShowModalOptions(
                    title = "删除票据",
                    content = "确定要删除这张票据吗？删除后无法恢复。",
                    confirmColor = "#ef4444",
                    success = fun(res: UniShowModalResult){
                        // Only an explicit confirm deletes. Cancelling or dismissing the modal
                        // leaves the record in place.
                        if (res.confirm) {
                            doDelete(id)
                        }
                    }
                ))
            }
            // The download button opens the same share page as the share button.
            val onDownload = fun(){
                onShare()
            }
            // Opens the list page filtered by the tapped tag. Whitespace around the name is
            // trimmed and a blank name is ignored.
            val onTagClick = fun(tag: TagInfo){
                val text = tag.text.trim()
                if (text == "") {
                    return
                }
                navigateTo(NavigateToOptions(
                    url = "/pages/content/list?tagName=" + encodeURIComponent(text)
                ))
            }
            // The index from the swiper loop selects the starting image, and urls is the same
            // array the swiper renders, so the preview opens on the tapped photo.
            val onPreviewImage = fun(index: Number){
                previewImage(PreviewImageOptions(
                    current = index,
                    urls = detailRef.value.images
                ))
            }
            // Wraps getMoodImageUrl so the template can call it with the resolved mood id.
            val moodImageUrl = fun(moodId: String): String {
                return getMoodImageUrl(moodId)
            }
            // Prefers moodValue and falls back to mood when it is empty. toDetail fills both from
            // the same field, so a loaded record gives the same value either way.
            val moodValue = computed(fun(): String {
                return if (detailRef.value.moodValue != "") {
                    detailRef.value.moodValue
                } else {
                    detailRef.value.mood
                }
            }
            )
            // The mood image is shown only when getMoodOption recognises the id. Unknown or empty
            // ids show the "not selected" text instead.
            val hasMoodOption = computed(fun(): Boolean {
                return getMoodOption(moodValue.value) != null
            }
            )
            // True only when the seat display text is non-empty. Otherwise the seat placeholder is
            // shown.
            val hasSeat = computed(fun(): Boolean {
                return detailRef.value.seat.displayText != ""
            }
            )
            // Main price line. It falls back to the secondary text when the primary is empty, so a
            // record with only a secondary price still shows it prominently.
            val primaryPrice = computed(fun(): String {
                return if (detailRef.value.price.primaryText != "") {
                    detailRef.value.price.primaryText
                } else {
                    detailRef.value.price.secondaryText
                }
            }
            )
            // Sub price line, shown only when a primary text exists. For example primary "" and
            // secondary "120" gives main "120" and no sub line, so the same text never appears
            // twice.
            val secondaryPrice = computed(fun(): String {
                return if (detailRef.value.price.primaryText != "") {
                    detailRef.value.price.secondaryText
                } else {
                    ""
                }
            }
            )
            // Either paragraph alone is enough to show the notes section.
            val hasContent = computed(fun(): Boolean {
                return detailRef.value.contentP1 != "" || detailRef.value.contentP2 != ""
            }
            )
            val hasTags = computed(fun(): Boolean {
                return detailRef.value.tags.length > 0
            }
            )
            // Render function, rerun whenever a reactive value it reads changes. It builds the nav
            // bar, a scrollable hero and ticket card, optional notes and tags, and the fixed
            // bottom action bar.
            return fun(): Any? {
                // Resolves the icon and rating components once per render for the vnode calls
                // below.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_rate = resolveEasyComponent("x-rate", GenUniModulesTmxUiComponentsXRateXRateClass)
                // The root class list combines "page" with the theme class, which sets the CSS
                // variables used across the sheet. Patch flag 2 marks only its class as dynamic.
                return _cE("view", _uM("class" to _nC(_uA(
                    "page",
                    themeClass.value
                ))), _uA(
                    _cE("view", _uM("class" to "nav-bar", "style" to _nS(_uM("top" to statusBarHeight.value.plus("px")))), _uA(
                        _cE("view", _uM("class" to "nav-btn", "onClick" to onBack, "style" to _nS(_uM("backgroundColor" to navBackground.value))), _uA(
                            _cV(_component_x_icon, _uM("name" to "arrow-left-line", "size" to "24", "color" to textMain.value), null, 8, _uA(
                                "color"
                            ))
                        ), 4 /* STYLE */),
                        _cE("view", _uM("class" to "nav-actions row-start-center"), _uA(
                            _cE("view", _uM("class" to "nav-btn", "onClick" to onShare, "style" to _nS(_uM("backgroundColor" to navBackground.value))), _uA(
                                _cV(_component_x_icon, _uM("name" to "share-circle-line", "size" to "20", "color" to textMain.value), null, 8, _uA(
                                    "color"
                                ))
                            ), 4 /* STYLE */),
                            _cE("view", _uM("class" to "nav-btn ml-8", "onClick" to onDelete, "style" to _nS(_uM("backgroundColor" to navBackground.value))), _uA(
                                _cV(_component_x_icon, _uM("name" to "delete-bin-line", "size" to "20", "color" to "#ef4444"))
                            ), 4 /* STYLE */)
                        ))
                    ), 4 /* STYLE */),
                    _cE("scroll-view", _uM("class" to "scroll-container", "scroll-y" to true, "show-scrollbar" to false), _uA(
                        _cE("view", _uM("class" to "hero-container"), _uA(
                            _cE("swiper", _uM("class" to "hero-swiper", "indicator-dots" to true, "indicator-active-color" to "#ffffff", "indicator-color" to "rgba(255,255,255,0.5)"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(detailRef.value.images, fun(imgUrl, index, __index, _cached): Any {
                                    // Slides are keyed by position, and the same index is passed
                                    // to the preview handler so the tap and the preview stay
                                    // aligned.
                                    return _cE("swiper-item", _uM("key" to index), _uA(
                                        _cE("image", _uM("class" to "hero-image", "src" to imgUrl, "mode" to "aspectFill", "onClick" to fun(){
                                            // Each image gets its own closure over its index.
                                            // Patch flag 8 with "src" and "onClick" lists them as
                                            // the props to recheck on update.
                                            onPreviewImage(index)
                                        }), null, 8, _uA(
                                            "src",
                                            "onClick"
                                        ))
                                    ))
                                }
                                ), 128 /* KEYED_FRAGMENT */)
                            )),
                            _cE("view", _uM("class" to "hero-overlay"))
                        )),
                        _cE("view", _uM("class" to "ticket-container"), _uA(
                            _cE("view", _uM("class" to "ticket-card"), _uA(
                                _cE("view", _uM("class" to "ticket-top p-24"), _uA(
                                    _cE("view", _uM("class" to "ticket-header row-between-start"), _uA(
                                        _cE("view", _uM("class" to "col flex-1"), _uA(
                                            _cE("text", _uM("class" to "ticket-label"), "TICKET STUB"),
                                            _cE("text", _uM("class" to "ticket-title mt-4"), _tD(detailRef.value.title), 1 /* TEXT */),
                                            if (detailRef.value.rating > 0) {
                                                // The star row and its label are built only for a
                                                // positive rating, so unrated records show just the
                                                // title.
                                                _cE("view", _uM("key" to 0, "class" to "rating-box row-start-center"), _uA(
                                                    _cV(_component_x_rate, _uM("model-value" to detailRef.value.rating, "half" to "", "readonly" to "", "size" to "18", "space" to "2", "color" to accentColor.value, "un-color" to "var(--border-color)", "dark-un-color" to "var(--border-color)"), null, 8, _uA(
                                                        "model-value",
                                                        "color"
                                                    )),
                                                    _cE("text", _uM("class" to "rating-text ml-6", "style" to _nS(_uM("color" to accentColor.value))), _tD(ratingText.value), 5 /* TEXT, STYLE */)
                                                ))
                                            } else {
                                                // Comment placeholders keep every conditional slot
                                                // present, so sibling positions stay stable when a
                                                // branch toggles.
                                                _cC("v-if", true)
                                            }
                                        )),
                                        _cE("view", _uM("class" to "stamp-box"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "film-line", "size" to "24", "color" to "#94a3b8"))
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "ticket-divider"), _uA(
                                    _cE("view", _uM("class" to "punch-hole -left")),
                                    _cE("view", _uM("class" to "divider-line")),
                                    _cE("view", _uM("class" to "punch-hole -right"))
                                )),
                                _cE("view", _uM("class" to "ticket-info p-24"), _uA(
                                    _cE("view", _uM("class" to "info-grid"), _uA(
                                        _cE("view", _uM("class" to "info-item col mb-20 pr-8"), _uA(
                                            _cE("text", _uM("class" to "info-label"), "LOCATION"),
                                            _cE("text", _uM("class" to _nC(if (detailRef.value.location != "") {
                                                "info-value"
                                            } else {
                                                "info-value-empty"
                                            })), _tD(if (detailRef.value.location != "") {
                                                // Shows the placeholder text with the muted "empty"
                                                // class when the location is blank. Flag 3 marks
                                                // both text and class as dynamic.
                                                detailRef.value.location
                                            } else {
                                                "未填写场馆"
                                            }), 3 /* TEXT, CLASS */),
                                            if (detailRef.value.locationSub != "") {
                                                // The secondary location line is left out entirely
                                                // when empty, instead of showing a placeholder.
                                                _cE("text", _uM("key" to 0, "class" to "info-sub"), _tD(detailRef.value.locationSub), 1 /* TEXT */)
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        )),
                                        _cE("view", _uM("class" to "info-item col mb-20 pl-8 items-end"), _uA(
                                            _cE("text", _uM("class" to "info-label"), "TIME"),
                                            _cE("text", _uM("class" to _nC(if (detailRef.value.date != "") {
                                                "info-value"
                                            } else {
                                                "info-value-empty"
                                            })), _tD(if (detailRef.value.date != "") {
                                                // Date and time fall back independently, so a blank
                                                // value shows a placeholder while the other part
                                                // still shows.
                                                detailRef.value.date
                                            } else {
                                                "未填写日期"
                                            }), 3 /* TEXT, CLASS */),
                                            _cE("text", _uM("class" to _nC(if (detailRef.value.time != "") {
                                                "info-sub"
                                            } else {
                                                "info-sub-empty"
                                            })), _tD(if (detailRef.value.time != "") {
                                                detailRef.value.time
                                            } else {
                                                "未填写时间"
                                            }), 3 /* TEXT, CLASS */)
                                        )),
                                        _cE("view", _uM("class" to "info-item col mb-20 pr-8"), _uA(
                                            _cE("text", _uM("class" to "info-label"), "DURATION"),
                                            _cE("view", _uM("class" to "row-start-center text-ticket-val"), _uA(
                                                _cV(_component_x_icon, _uM("name" to "time-line", "size" to "14", "color" to "#94a3b8", "class" to "mr-4")),
                                                _cE("text", _uM("class" to _nC(if (detailRef.value.duration > 0) {
                                                    "info-value"
                                                } else {
                                                    "info-value-empty"
                                                })), _tD(if (detailRef.value.duration > 0) {
                                                    // A duration of 0 or below counts as not filled in,
                                                    // so 0 shows the placeholder and 95 shows "95"
                                                    // followed by the unit.
                                                    detailRef.value.duration + " 分钟"
                                                } else {
                                                    "未填写时长"
                                                }), 3 /* TEXT, CLASS */)
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "info-item col mb-20 pl-8 items-end"), _uA(
                                            _cE("text", _uM("class" to "info-label"), "MOOD"),
                                            _cE("view", _uM("class" to "row-end-center"), _uA(
                                                if (isTrue(hasMoodOption.value)) {
                                                    // Patch flag 12 marks props and style as dynamic.
                                                    // Only src is listed, because the size style is
                                                    // fixed.
                                                    _cE("image", _uM("key" to 0, "src" to moodImageUrl(moodValue.value), "style" to _nS(_uM("width" to "24px", "height" to "24px")), "mode" to "aspectFit"), null, 12, _uA(
                                                        "src"
                                                    ))
                                                } else {
                                                    // Keys 0 and 1 let the image and the text swap
                                                    // cleanly when the mood changes.
                                                    _cE("text", _uM("key" to 1, "class" to "info-value-empty"), "未选择")
                                                }
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "info-item col pr-8"), _uA(
                                            _cE("text", _uM("class" to "info-label"), "SEAT"),
                                            if (isTrue(hasSeat.value)) {
                                                // Text comes from the seat's display text, the same
                                                // field hasSeat tests.
                                                _cE("text", _uM("key" to 0, "class" to "info-value"), _tD(detailRef.value.seat.displayText), 1 /* TEXT */)
                                            } else {
                                                _cE("text", _uM("key" to 1, "class" to "info-value-empty"), "未填写座位")
                                            }
                                        )),
                                        _cE("view", _uM("class" to "info-item col pl-8 items-end"), _uA(
                                            _cE("text", _uM("class" to "info-label"), "PRICE"),
                                            if (primaryPrice.value != "") {
                                                // The main price line appears whenever primaryPrice
                                                // is non-empty, which may come from the secondary
                                                // text.
                                                _cE("text", _uM("key" to 0, "class" to "info-value price-value"), _tD(primaryPrice.value), 1 /* TEXT */)
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            if (secondaryPrice.value != "") {
                                                // Key 1 keeps the sub line distinct from the main
                                                // line beside it.
                                                _cE("text", _uM("key" to 1, "class" to "info-sub price-sub"), _tD(secondaryPrice.value), 1 /* TEXT */)
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            if (primaryPrice.value == "") {
                                                // primaryPrice is empty only when both price texts
                                                // are empty, so this placeholder never appears next
                                                // to a price.
                                                _cE("text", _uM("key" to 2, "class" to "info-value-empty"), "未填写票价")
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ))
                                    ))
                                ))
                            ))
                        )),
                        if (isTrue(hasContent.value || hasTags.value)) {
                            // The whole body block is omitted when there is neither note text nor
                            // a tag, so no empty padding remains above the spacer.
                            _cE("view", _uM("key" to 0, "class" to "body-container"), _uA(
                                if (isTrue(hasContent.value)) {
                                    // The notes header and paragraphs render only when at least
                                    // one paragraph has text.
                                    _cE("view", _uM("key" to 0), _uA(
                                        _cE("view", _uM("class" to "section-header row-start-center mb-16"), _uA(
                                            _cE("view", _uM("class" to "pill-marker", "style" to _nS(_uM("backgroundColor" to accentColor.value))), null, 4 /* STYLE */),
                                            _cE("text", _uM("class" to "section-title ml-8"), "观演随笔")
                                        )),
                                        _cE("view", _uM("class" to "article-content"), _uA(
                                            if (detailRef.value.contentP1 != "") {
                                                // Each paragraph is left out on its own when empty,
                                                // so a note with only a first line shows one block.
                                                _cE("text", _uM("key" to 0, "class" to "paragraph mb-16"), _tD(detailRef.value.contentP1), 1 /* TEXT */)
                                            } else {
                                                _cC("v-if", true)
                                            },
                                            if (detailRef.value.contentP2 != "") {
                                                _cE("text", _uM("key" to 1, "class" to "paragraph"), _tD(detailRef.value.contentP2), 1 /* TEXT */)
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(hasTags.value)) {
                                    // The tags section is pushed down 40px only when the notes
                                    // section sits above it; otherwise it starts flush.
                                    _cE("view", _uM("key" to 1, "class" to "tags-section", "style" to _nS(_uM("marginTop" to if (hasContent.value) {
                                        "40px"
                                    } else {
                                        "0px"
                                    }))), _uA(
                                        _cE("text", _uM("class" to "tags-label mb-16"), "TAGS"),
                                        _cE("view", _uM("class" to "tags-list row-start-center flex-wrap"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(detailRef.value.tags, fun(tag, index, __index, _cached): Any {
                                                // Pills are keyed by position after the pinyin sort,
                                                // and each tap passes its own TagInfo to onTagClick.
                                                return _cE("view", _uM("class" to "tag-pill row-center mr-10 mb-10", "key" to index, "onClick" to fun(){
                                                    onTagClick(tag)
                                                }, "style" to _nS(_uM("backgroundColor" to tintBackground.value, "borderColor" to tintBackground.value))), _uA(
                                                    if (tag.icon != "") {
                                                        // An icon renders only when the tag carries an icon
                                                        // name. tagList always sets it empty, so loaded tags
                                                        // show text only.
                                                        _cV(_component_x_icon, _uM("key" to 0, "name" to tag.icon, "size" to "14", "color" to accentColor.value, "class" to "mr-4"), null, 8, _uA(
                                                            "name",
                                                            "color"
                                                        ))
                                                    } else {
                                                        _cC("v-if", true)
                                                    },
                                                    _cE("text", _uM("class" to "tag-text", "style" to _nS(_uM("color" to accentColor.value))), _tD(tag.text), 5 /* TEXT, STYLE */)
                                                ), 12, _uA(
                                                    "onClick"
                                                ))
                                            }), 128 /* KEYED_FRAGMENT */)
                                        ))
                                    ), 4 /* STYLE */)
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("class" to "bottom-spacer"))
                    )),
                    _cE("view", _uM("class" to "bottom-bar row-center"), _uA(
                        _cE("view", _uM("class" to "action-capsule row-center"), _uA(
                            _cE("view", _uM("class" to "action-btn row-center", "onClick" to onEdit), _uA(
                                _cV(_component_x_icon, _uM("name" to "edit-line", "size" to "20", "color" to subText.value), null, 8, _uA(
                                    "color"
                                )),
                                _cE("text", _uM("class" to "action-text ml-8"), "编辑")
                            )),
                            _cE("view", _uM("class" to "v-divider")),
                            _cE("view", _uM("class" to "action-btn row-center", "onClick" to onDownload), _uA(
                                _cV(_component_x_icon, _uM("name" to "download-line", "size" to "20", "color" to subText.value), null, 8, _uA(
                                    "color"
                                )),
                                _cE("text", _uM("class" to "action-text ml-8"), "下载电子票据")
                            ))
                        ))
                    ))
                ), 2 /* CLASS */)
            }
        }
        /**
         * Normalised once, on first access, from styles0. The lazy delegate keeps later renders
         * from rebuilding the sheet.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter that builds a new map on each read. Reading it through styles means that
         * happens only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The ticket container's -128 top margin pulls the card up over the 420-high hero,
                // and the 140-high gradient overlay ignores pointer events so taps still reach the
                // images. The punch holes are offset by half their 24 width to appear as half
                // circles. The 100-high bottom spacer keeps the last content clear of the fixed
                // bottom bar, which sits above the nav bar through its higher z-index.
                return _uM(
                    "page" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)", "display" to "flex", "flexDirection" to "column", "position" to "relative")),
                    "scroll-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")),
                    "nav-bar" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "zIndex" to 100, "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "height" to 48)),
                    "nav-btn" to _pS(_uM("width" to 40, "height" to 40, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(255,255,255,0.1)", "borderRightColor" to "rgba(255,255,255,0.1)", "borderBottomColor" to "rgba(255,255,255,0.1)", "borderLeftColor" to "rgba(255,255,255,0.1)")),
                    "nav-actions" to _pS(_uM("display" to "flex", "flexDirection" to "row")),
                    "hero-container" to _pS(_uM("width" to "100%", "height" to 420, "position" to "relative")),
                    "hero-swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
                    "hero-image" to _pS(_uM("width" to "100%", "height" to "100%")),
                    "hero-overlay" to _pS(_uM("position" to "absolute", "bottom" to 0, "left" to 0, "right" to 0, "height" to 140, "backgroundColor" to "rgba(0,0,0,0)", "backgroundImage" to "linear-gradient(to top, var(--page-bg), transparent)", "pointerEvents" to "none")),
                    "ticket-container" to _pS(_uM("marginTop" to -128, "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "position" to "relative", "zIndex" to 10, "marginBottom" to 32)),
                    "ticket-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "boxShadow" to "0 20px 30px -10px var(--shadow-color)", "overflow" to "hidden", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)")),
                    "ticket-label" to _pS(_uM("fontSize" to 12, "fontWeight" to "700", "color" to "var(--text-third)", "letterSpacing" to 1)),
                    "ticket-title" to _pS(_uM("fontSize" to 28, "fontWeight" to "700", "color" to "var(--text-main)", "lineHeight" to 1.1)),
                    "rating-box" to _pS(_uM("marginTop" to 10)),
                    "rating-text" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "#2b6cee")),
                    "stamp-box" to _pS(_uM("width" to 40, "height" to 40, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "var(--input-bg)", "transform" to "rotate(12deg)", "opacity" to 0.6)),
                    "ticket-divider" to _pS(_uM("height" to 20, "position" to "relative", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginTop" to 10, "marginRight" to 0, "marginBottom" to 10, "marginLeft" to 0)),
                    "divider-line" to _pS(_uM("width" to "100%", "height" to 1, "borderTopWidth" to 2, "borderTopStyle" to "dashed", "borderTopColor" to "var(--divider-color)")),
                    "punch-hole" to _pS(_uM("position" to "absolute", "top" to -2, "width" to 24, "height" to 24, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "var(--page-bg)", "boxShadow" to "inset 0 2px 4px var(--shadow-color)")),
                    "-left" to _pS(_uM("left" to -12)),
                    "-right" to _pS(_uM("right" to -12)),
                    "info-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")),
                    "info-item" to _pS(_uM("width" to "50%")),
                    "info-label" to _pS(_uM("fontSize" to 10, "fontWeight" to "700", "color" to "#94a3b8", "letterSpacing" to 1, "marginBottom" to 4)),
                    "info-value" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)", "lineHeight" to 1.3)),
                    "info-sub" to _pS(_uM("fontSize" to 12, "color" to "#64748b", "lineHeight" to 1.4)),
                    "info-sub-empty" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "lineHeight" to 1.4)),
                    "info-value-empty" to _pS(_uM("fontSize" to 14, "color" to "var(--text-third)")),
                    "seat-val" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)")),
                    "seat-unit" to _pS(_uM("fontSize" to 12, "color" to "#64748b", "fontWeight" to "400", "marginLeft" to 2)),
                    "seat-highlight" to _pS(_uM("color" to "#2b6cee")),
                    "price-value" to _pS(_uM("textAlign" to "right")),
                    "price-sub" to _pS(_uM("fontSize" to 12, "color" to "#64748b", "marginTop" to 4, "textAlign" to "right")),
                    "body-container" to _pS(_uM("paddingTop" to 0, "paddingRight" to 24, "paddingBottom" to 40, "paddingLeft" to 24)),
                    "pill-marker" to _pS(_uM("width" to 4, "height" to 24, "backgroundColor" to "#2b6cee", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2)),
                    "section-title" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)")),
                    "paragraph" to _pS(_uM("fontSize" to 16, "color" to "var(--text-sub)", "lineHeight" to 1.6, "marginBottom" to 16)),
                    "tags-label" to _pS(_uM("fontSize" to 12, "fontWeight" to "700", "color" to "#94a3b8", "letterSpacing" to 2)),
                    "tag-pill" to _pS(_uM("paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6, "paddingLeft" to 12, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid")),
                    "tag-text" to _pS(_uM("fontSize" to 12, "fontWeight" to "700")),
                    "bottom-spacer" to _pS(_uM("height" to 100)),
                    "bottom-bar" to _pS(_uM("position" to "fixed", "bottom" to 0, "left" to 0, "right" to 0, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "rgba(0,0,0,0)", "zIndex" to 999)),
                    "action-capsule" to _pS(_uM("backgroundColor" to "var(--bg-float)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "boxShadow" to "0 10px 15px -3px var(--shadow-color)")),
                    "action-btn" to _pS(_uM("paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16)),
                    "action-text" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)")),
                    "v-divider" to _pS(_uM("width" to 1, "height" to 24, "backgroundColor" to "var(--divider-color)")),
                    "row-between-start" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-start")),
                    "row-start-center" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "flex-start")),
                    "row-end-center" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "flex-end")),
                    "row-center" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")),
                    "row-start-baseline" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-end", "justifyContent" to "flex-start")),
                    "col" to _pS(_uM("display" to "flex", "flexDirection" to "column")),
                    "flex-1" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "ml-4" to _pS(_uM("marginLeft" to 4)),
                    "ml-6" to _pS(_uM("marginLeft" to 6)),
                    "ml-8" to _pS(_uM("marginLeft" to 8)),
                    "ml-12" to _pS(_uM("marginLeft" to 12)),
                    "mr-2" to _pS(_uM("marginRight" to 2)),
                    "mr-4" to _pS(_uM("marginRight" to 4)),
                    "mr-10" to _pS(_uM("marginRight" to 10)),
                    "mt-2" to _pS(_uM("marginTop" to 2)),
                    "mt-4" to _pS(_uM("marginTop" to 4)),
                    "mt-8" to _pS(_uM("marginTop" to 8)),
                    "mt-40" to _pS(_uM("marginTop" to 40)),
                    "mb-10" to _pS(_uM("marginBottom" to 10)),
                    "mb-16" to _pS(_uM("marginBottom" to 16)),
                    "mb-20" to _pS(_uM("marginBottom" to 20)),
                    "p-24" to _pS(_uM("paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24)),
                    "pl-8" to _pS(_uM("paddingLeft" to 8)),
                    "pr-8" to _pS(_uM("paddingRight" to 8)),
                    "items-end" to _pS(_uM("alignItems" to "flex-end")),
                    "justify-end" to _pS(_uM("justifyContent" to "flex-end")),
                    "flex-wrap" to _pS(_uM("flexWrap" to "wrap")),
                    "mr-6" to _pS(_uM("marginRight" to 6)),
                    "text-primary" to _pS(_uM("color" to "#2b6cee"))
                )
            }
        /**
         * The page declares no injections, emits, props or local components. The empty values
         * below keep the framework's component description complete.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
