/*
 * Builds the record editor as a setup function with reactive form state, refs for the photos,
 * currency, tag picker and recognition popups, and a render function that binds them all. The
 * constructor only re-broadcasts page lifecycle events on the global event bus and keeps the
 * scroll offset, load options and readiness on xProvitae. On load, setup registers the venue
 * listener and applies the record preference. It then loads the record or stamps the current time,
 * and starts the currency, tag and preference loads without waiting on each other. Form edits stay
 * local until the save action, which is handed the form and its helpers; the venue listener is
 * removed on unload.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.previewImage as uni_previewImage
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The record editor (/pages/content/edit): a new record, or with the query id the record to edit;
 * mode=camera opens the camera first and then the recognition guide. The save, the loading, the
 * currency list, the tag lookup and creation and the upload are the helpers beside it
 * (SaveTicketAction, LoadTicketByIdTask, LoadCurrencyOptionsTask, ResolveTagIdsTask,
 * uploadCurrentFiles, loadTagData, onConfirmCreate, RefreshAndApplyTicketFieldPreferenceTask); the
 * page holds the form they share. The venue comes back from /pages/venue/search on the global
 * "venue-selected" event.
 */
open class GenPagesContentEdit : Page {
    /**
     * Each lifecycle hook re-emits its own event name on the global bus (uni.$emit), so code
     * elsewhere can follow this page without holding a reference to it.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // The offset is stored before the page check, so xProvitae.scrollTop stays current
            // even when no event is sent.
            xProvitae.scrollTop = options.scrollTop
            val pages = getCurrentPages()
            // With an empty page stack there is no route to report, so the event is dropped;
            // otherwise the last page in the array, the top one, gives the route.
            if (numberEquals(pages.length, 0)) {
                return
            }
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to pages[pages.length - 1].route))
        }, __ins)
        onResize(fun(_: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // Stringifying and re-parsing gives xProvitae.onLoadOpts a plain JSON copy of the
            // options; when parsing yields null an empty object is stored instead, so readers
            // never get null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun(){})
        }, __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }, __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }, __ins)
    }
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * The page's only data field is the i18n table taken from xConfig and cast to Tmui4xI18nTml.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * A tap on a currency of the open list: it becomes the record's currency (selectedCurrency),
         * the list closes, and setPriceSymbol puts the currency's symbol before the price.
         */
        @Suppress("UNCHECKED_CAST")
        fun selectCurrency(setPriceSymbol: Function1<Any?, Any?>, selectedCurrency: Ref<*>, item: CurrencyItem, expandedCurrencyCode: Ref<*>, resolveCurrencySymbol: Function1<Any?, Any?>): Any? {
            (selectedCurrency as Ref<CurrencyItem>).value = item
            (expandedCurrencyCode as Ref<String>).value = ""
            // The symbol comes from resolveCurrencySymbol, which in setup returns the code itself
            // when the currency has no symbol; the result is whatever setPriceSymbol returns, and
            // setup's version returns null.
            return setPriceSymbol(resolveCurrencySymbol(item.code))
        }

        /**
         * "完成" in the tag picker: the picked tags go into the form (applySelectedTags), the search
         * and the new-tag input are cleared (clearTagSearch, clearTagCreate), and the picker closes
         * on its list view.
         */
        @Suppress("UNCHECKED_CAST")
        fun finishTagPicker(showTagPicker: Ref<*>, currentView: Ref<*>, applySelectedTags: Function0<Any?>, clearTagSearch: Function0<Any?>, clearTagCreate: Function0<Any?>): Any? {
            // Applying runs before the two clears, so the selection reaches the form first; in
            // setup the clears touch only the search and create inputs, never selectedTags.
            applySelectedTags()
            clearTagSearch()
            clearTagCreate()
            (currentView as Ref<String>).value = "list"
            (showTagPicker as Ref<Boolean>).value = false
            return null
        }

        /**
         * Runs once per page instance. It creates every ref and computed value as a local closure,
         * wires the helper tasks and lifecycle hooks, and returns the render function, which reads
         * those locals on each re-render.
         */
        var setup: (__props: GenPagesContentEdit) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesContentEdit
            val _cache = __ins.renderCache
            usePromptAutoCleanup()
            // All three theme values read xStore.xConfig.dark, so switching it to "dark" changes
            // the root class, the navbar background and the add-photo icon colour together.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            })
            val pageBackground = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#1C1C1E" else "#ffffff"
            })
            val iconColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#EBEBF5" else "#1a365d"
            })
            // One reactive object holds every field the save receives; text fields start empty and
            // rating starts at 0, and tags is always replaced as a whole new array, never mutated
            // in place.
            val formData = reactive(FormDataType(title = "", venue = "", description = "", date = "", endTime = "", price = "", priceCny = "", ticketChannel = "", seat = "", tags = _uA(), rating = 0, mood = "", moodValue = ""))
            val fileList = ref(_uA<XUPLOADFILE_FILE_VALUE>())
            // A null or "" id means a new record. onLoad sets it from the query id, and
            // isEditMode, the navbar title and the button text all follow it.
            val currentTicketId = ref<String?>(null)
            // These three flags go to SaveTicketAction and LoadTicketByIdTask; this page renders
            // only isSaving, as the save button's loading state.
            val isSaveRequestActive = ref(false)
            val isSaving = ref(false)
            val isLoadingTicket = ref(false)
            val isEditMode = computed(fun(): Boolean {
                return currentTicketId.value != null && currentTicketId.value != ""
            })
            // Also the feature the sign-in prompt names when a guest saves.
            val saveButtonText = computed(fun(): String {
                return if (isEditMode.value) "保存修改" else "保存票据"
            })
            // The record preference of the account: "general_minimal" asks for a photo instead of
            // a title, any other (or none) for the title.
            val recordPreference = ref("")
            val isGeneralMinimalPreference = computed(fun(): Boolean {
                return recordPreference.value == "general_minimal"
            })
            // Drives the asterisk on the title label and is handed to the save action; under
            // general_minimal the title becomes optional.
            val titleRequired = computed(fun(): Boolean {
                return !isGeneralMinimalPreference.value
            })
            val applyTicketFieldPreference = fun() {
                // The account completion state wins over the signed-in user's value, and each
                // passes through normalizeRecordPreference; when both give null the preference is
                // "", which keeps the title required.
                recordPreference.value = normalizeRecordPreference(accountCompletionState.recordPreference) ?: normalizeRecordPreference(getCurrentUser()?.recordPreference) ?: ""
            }
            // Holds the id of a venue picked on the search page. It is "" whenever the venue text
            // was typed or came from recognition, so only a picked venue carries an id.
            val selectedVenueId = ref("")
            val showStartPicker = ref(false)
            val showEndPicker = ref(false)
            val showMoodPopup = ref(false)
            // Currencies: CNY until the server's list arrives.
            val defaultCurrency = CurrencyItem(code = "CNY", name = "人民币", symbol = "¥")
            // Holds only the default CNY item until the currency task replaces the list;
            // selectedCurrency may hold an item absent from this list, such as a loaded record's
            // currency.
            val currencies = ref(_uA<CurrencyItem>(defaultCurrency))
            val selectedCurrency = ref(defaultCurrency)
            // Shown after the code on the currency chip; it is set by syncSelectedCurrency,
            // resetFormWithExperience and a tap in the currency list.
            val priceSymbol = ref("¥")
            // Both refs are handed to LoadCurrencyOptionsTask; within this page, currencyLoadState
            // is set only to "failed", through handleCurrencyLoadFailure.
            val hasAttemptedCurrencyLoad = ref(false)
            val currencyLoadState = ref("idle")
            // The code of the selected currency while the currency list is open, else "".
            val expandedCurrencyCode = ref("")
            // Any code other than CNY reveals the extra input for the yuan amount (priceCny).
            val isForeignCurrency = computed(fun(): Boolean {
                return selectedCurrency.value.code != "CNY"
            })
            // Tags: the picker's own selection until "完成" puts it into the form.
            val allTags = ref(_uA<DbTag>())
            val allGroups = ref(_uA<DbTagGroup>())
            val tagUsageMap = ref(Map<String, Number>())
            val showTagPicker = ref(false)
            // The picker's working copy of tag names: it is copied from formData.tags when the
            // picker opens and copied back by applySelectedTags.
            val selectedTags = ref(_uA<String>())
            val searchText = ref("")
            val newTagName = ref("")
            // The group a new tag is filed under; null means none, and tapping the chosen group
            // chip again sets it back to null.
            val selectedGroupId = ref<String?>(null)
            val isCreateInputFocused = ref(false)
            // Holds "list" or "create"; the picker header title and the picker body both switch on
            // it.
            val currentView = ref("list")
            // The suggested tags last applied from recognition; loading a record resets them, and
            // they are handed to the save action with the form.
            val recognizedTagSuggestions = ref(_uA<TicketAiSuggestedTag>())
            // Recognition of a ticket photo.
            val showOcrGuide = ref(false)
            val showOcrResult = ref(false)
            // Stays -1 until a photo is chosen in the recognition guide.
            val selectedImageIndex = ref<Number>(-1)
            val isRecognizing = ref(false)
            val recognizeError = ref("")
            // Cancel raises this flag, which is handed to startOcrRecognition together with the
            // busy and error refs.
            val recognizeAbortFlag = ref(false)
            // Candidates collected by recognition wait here until the result is applied; the value
            // starts as five empty lists.
            val pendingOcrBucket = ref(OcrFieldCandidates(_uA(), _uA(), _uA(), _uA(), _uA()))
            val pendingAiPlatform = ref("")
            val pendingAiTags = ref(_uA<TicketAiSuggestedTag>())
            val ocrResultFields = ref(_uA<OcrResultField>())
            val ocrResultTagNames = ref(_uA<String>())
            val isPro = computed(fun(): Boolean {
                return checkIsPro()
            })
            // Photo urls in fileList order; preview and the recognition guide index into this
            // list, so their indexes match fileList.
            val imageUrls = computed(fun(): UTSArray<String> {
                return fileList.value.map(fun(file: XUPLOADFILE_FILE_VALUE): String {
                    return file.url
                })
            })
            val pad2 = fun(value: Number): String {
                // Pads date parts below 10 to two digits: 7 gives "07", and 12 stays "12".
                return if (value < 10) "0" + value.toString(10) else value.toString(10)
            }
            // "YYYY-MM-DD HH:mm" in local time, as the date picker gives it.
            val formatDateTime = fun(timestamp: Number): String {
                val date = Date(timestamp)
                // getMonth is zero-based, hence the +1. For example, 5 March 2025 at 19:30 local
                // time gives "2025-03-05 19:30"; seconds are dropped.
                return date.getFullYear().toString(10) + "-" + pad2(date.getMonth() + 1) + "-" + pad2(date.getDate()) + " " + pad2(date.getHours()) + ":" + pad2(date.getMinutes())
            }
            // The time a text names from its numbers (year, month, day, hour, minute: "2025-03-05
            // 19:30", "2025.3.5"); 0 when it names no day.
            val parseDateTimeToTimestamp = fun(text: String): Number {
                // Every run of digits becomes a number, whatever separates them: "2025-03-05
                // 19:30" gives [2025, 3, 5, 19, 30], and any numbers after the fifth are ignored.
                val parts = Regex("\\d+").findAll(text).map { it.value.toInt() }.toList()
                if (parts.size < 3) {
                    return 0
                }
                // The month is shifted to zero-based and a missing hour or minute defaults to 0,
                // so "2025.3.5" becomes 5 March 2025 at 00:00 local time.
                val time = Date(parts[0], parts[1] - 1, parts[2], parts.getOrElse(3) { 0 }, parts.getOrElse(4) { 0 }).getTime()
                // An invalid date maps to 0, the same value as text with fewer than three numbers,
                // so callers treat any result of 0 or less as no date.
                return if (isNaN(time)) 0 else time
            }
            // An empty price is no price (null); text that is no amount of zero or more is -1, which
            // the save refuses.
            val parsePriceValue = fun(text: String): Number? {
                // Text that is blank or only whitespace counts as no price.
                if (text.trim() == "") {
                    return null
                }
                return parseNonNegativeMoneyText(text) ?: -1
            }
            // The minutes from the start to the end time; 0 without an end time.
            val getDurationInMinutes = fun(): Number {
                if (formData.endTime == "") {
                    return 0
                }
                // Both ends are parsed from the picker text. A missing or unparsable start, or an
                // end not after the start, gives 0 rather than a negative duration.
                val start = parseDateTimeToTimestamp(formData.date)
                val end = parseDateTimeToTimestamp(formData.endTime)
                if (start <= 0 || end <= start) {
                    return 0
                }
                // Milliseconds become rounded minutes: 19:30 to 21:45 on the same day is 8,100,000
                // ms, which gives 135.
                return Math.round((end - start) / 60000)
            }
            val durationText = computed(fun(): String {
                // Recomputed whenever formData.date or endTime changes, since getDurationInMinutes
                // reads both; a result of 0 hides the hint under the end time.
                val minutes = getDurationInMinutes()
                return if (minutes > 0) "时长 " + minutes.toString(10) + " 分钟" else ""
            })
            val appendImageUrlIfAbsent = fun(imageUrls: UTSArray<String>, url: String) {
                // Empty urls are skipped and containsImageUrl decides duplicates, so a photo
                // listed twice is kept once.
                if (url != "" && !containsImageUrl(imageUrls, url)) {
                    imageUrls.push(url)
                }
            }
            val containsExperiencePhotoUrl = fun(items: UTSArray<ExperiencePhotoInput>, url: String): Boolean {
                // Both sides go through normalizeImageUrlForIdentity, so two urls it maps to the
                // same form count as one photo.
                val target = normalizeImageUrlForIdentity(url)
                return items.some(fun(item: ExperiencePhotoInput): Boolean {
                    return normalizeImageUrlForIdentity(item.url) == target
                })
            }
            val resolveCurrencySymbol = fun(code: String): String {
                val found = currencies.value.find(fun(item: CurrencyItem): Boolean {
                    return item.code == code
                })
                // Falls back to the code when the currency is unknown or its symbol is empty; for
                // example, a "JPY" missing from the list yields "JPY".
                return if (found != null && found.symbol != "") found.symbol else code
            }
            // The first currency of each code; blank codes are dropped.
            val dedupeCurrenciesByCode = fun(list: UTSArray<CurrencyItem>): UTSArray<CurrencyItem> {
                val result = _uA<CurrencyItem>()
                for (item in list) {
                    // Codes are trimmed and upper-cased before the check, so " usd " and "USD"
                    // count as one currency; the first one wins, and the kept item carries the
                    // cleaned code.
                    val code = item.code.trim().toUpperCase()
                    if (code == "" || result.some(fun(kept: CurrencyItem): Boolean { return kept.code == code })) {
                        continue
                    }
                    result.push(CurrencyItem(code = code, name = item.name, symbol = item.symbol))
                }
                return result
            }
            // Without the server's list the form keeps offering CNY.
            val handleCurrencyLoadFailure = fun() {
                currencyLoadState.value = "failed"
            }
            // The selected currency as the loaded list holds it (a record's currency the list
            // lacks stays as it is).
            val syncSelectedCurrency = fun() {
                val code = selectedCurrency.value.code
                val found = currencies.value.find(fun(item: CurrencyItem): Boolean {
                    return item.code == code
                })
                // Swapping in the list's item gives a record's currency the server's name and
                // symbol. Without a match, the item built in resetFormWithExperience stays, with
                // the code as its name.
                if (found != null) {
                    selectedCurrency.value = found
                }
                // The symbol is refreshed even without a match, so it follows the current list.
                priceSymbol.value = resolveCurrencySymbol(selectedCurrency.value.code)
            }
            // The task is built once with the list and selection refs plus the dedupe, failure and
            // sync helpers, and is invoked from onLoad.
            val loadCurrencyOptions = LoadCurrencyOptionsTask(hasAttemptedCurrencyLoad, currencyLoadState, dedupeCurrenciesByCode, handleCurrencyLoadFailure, currencies, syncSelectedCurrency)
            val refreshTicketFieldPreference = RefreshAndApplyTicketFieldPreferenceTask(applyTicketFieldPreference)
            val reloadTagData = fun(): UTSPromise<Unit> {
                // loadTagData fills allTags, allGroups and tagUsageMap in place. The promise lets
                // callers start it without waiting, as onLoad and openTagPicker do, and it is also
                // handed to onConfirmCreate.
                return wrapUTSPromise(suspend {
                    loadTagData(db, allTags, allGroups, tagUsageMap)
                })
            }
            val resetFormWithExperience = fun(exp: DbExperience) {
                formData.title = exp.title
                // A venue with no stored name shows the stored venue id as its text, and "" when
                // there is neither.
                formData.venue = if (exp.theaterName != null && exp.theaterName != "") exp.theaterName!! else (exp.theaterId ?: "")
                selectedVenueId.value = exp.theaterId ?: ""
                formData.description = exp.notes ?: ""
                // A showTime of 0 or less counts as no date, so the start field shows its
                // placeholder.
                formData.date = if (exp.showTime > 0) formatDateTime(exp.showTime) else ""
                val duration = exp.durationInMinutes ?: 0
                // The end time is rebuilt from the start and the stored duration: a 19:30 start
                // with 150 minutes adds 9,000,000 ms and gives 22:00; if either value is missing
                // there is no end time.
                formData.endTime = if (exp.showTime > 0 && duration > 0) formatDateTime(exp.showTime + duration * 60000) else ""
                // Amounts pass through formatMoneyAmountText; a null price or priceCny leaves its
                // field empty.
                formData.price = if (exp.price != null) formatMoneyAmountText(exp.price!!) else ""
                formData.priceCny = if (exp.priceCny != null) formatMoneyAmountText(exp.priceCny!!) else ""
                formData.ticketChannel = exp.style ?: ""
                formData.seat = exp.seat ?: ""
                // The form keeps only the names of the record's tags.
                formData.tags = (exp.tags ?: _uA<DbTag>()).map(fun(tag: DbTag): String {
                    return tag.name
                })
                formData.rating = exp.rating ?: 0
                formData.mood = exp.mood ?: ""
                // mood and moodValue both take the stored mood, so the display and the mood popup
                // start from the same value.
                formData.moodValue = exp.mood ?: ""
                // An empty currency is read as CNY; other codes are upper-cased to match the
                // cleaned codes in the list.
                val code = if (exp.currency != "") exp.currency.toUpperCase() else "CNY"
                selectedCurrency.value = currencies.value.find(fun(item: CurrencyItem): Boolean {
                    return item.code == code
                }) ?: CurrencyItem(code = code, name = code, symbol = resolveCurrencySymbol(code))
                priceSymbol.value = resolveCurrencySymbol(code)
                val files = _uA<XUPLOADFILE_FILE_VALUE>()
                val urls = _uA<String>()
                // Photo order is the photoItems urls first, then the plain photos urls, skipping
                // any already taken; the cover image is used only when both give nothing.
                for (photo in exp.photoItems ?: _uA<DbPhotoItem>()) {
                    appendImageUrlIfAbsent(urls, photo.url)
                }
                for (photo in exp.photos ?: _uA<String>()) {
                    appendImageUrlIfAbsent(urls, photo)
                }
                if (urls.length <= 0 && exp.coverImage != null) {
                    appendImageUrlIfAbsent(urls, exp.coverImage!!)
                }
                // Each url becomes a file entry with id photo_0, photo_1 and so on, and its url
                // doubles as its path, while picked files carry local paths.
                for (url in urls) {
                    files.push(XUPLOADFILE_FILE_VALUE(id = "photo_" + files.length.toString(10), url = url, path = url))
                }
                fileList.value = files
                // Suggestions from an earlier recognition do not carry over to the loaded record.
                recognizedTagSuggestions.value = _uA()
            }
            val uploadFiles = fun(): UTSPromise<UTSArray<ExperiencePhotoInput>> {
                // Wraps uploadCurrentFiles, which is handed fileList and the two url helpers, as a
                // promise for the save action.
                return wrapUTSPromise(suspend {
                    uploadCurrentFiles(fileList, appendImageUrlIfAbsent, containsExperiencePhotoUrl)
                })
            }
            val resolveTagIds = fun(names: UTSArray<String>): UTSPromise<UTSArray<String>> {
                return wrapUTSPromise(suspend {
                    // Wraps ResolveTagIdsTask for the given names as a promise for the save
                    // action.
                    ResolveTagIdsTask(names).invoke()
                })
            }
            // The save action is built once with every ref and helper it needs, so it works on the
            // same form objects this page edits.
            val saveAction = SaveTicketAction(isSaveRequestActive, saveButtonText, isSaving, isLoadingTicket, titleRequired, formData, isGeneralMinimalPreference, fileList, parseDateTimeToTimestamp, selectedCurrency, parsePriceValue, currentTicketId, uploadFiles, resolveTagIds, getDurationInMinutes, selectedVenueId, recognizedTagSuggestions, appendImageUrlIfAbsent)
            val onSave = fun() {
                // The save starts without being awaited; the button's loading state follows
                // isSaving, one of the refs handed to the action.
                wrapUTSPromise(suspend {
                    saveAction.saveTicket()
                })
            }
            // Photos: picked files join the form as local paths; the save uploads them.
            var fileSeq: Number = 0
            val addPickedPaths = fun(paths: UTSArray<String>) {
                val next = fileList.value.slice()
                for (path in paths) {
                    // Empty paths and paths already in the list are skipped, including repeats
                    // within one batch, since next grows as the loop runs.
                    if (path == "" || next.some(fun(file: XUPLOADFILE_FILE_VALUE): Boolean { return file.url == path })) {
                        continue
                    }
                    fileSeq = fileSeq + 1
                    next.push(XUPLOADFILE_FILE_VALUE(id = "local_" + fileSeq.toString(10), url = path, path = path))
                }
                // A new array replaces fileList instead of a push in place, so the ref's value
                // changes.
                fileList.value = next
            }
            val chooseImages = fun(sourceType: UTSArray<String>, afterPick: (() -> Unit)?) {
                // No more than 9 photos are allowed: with 7 present, left is 2, and the picker is
                // asked for 2.
                val left = 9 - fileList.value.length
                if (left <= 0) {
                    uni_showToast(ShowToastOptions(title = "最多添加 9 张图片", icon = "none"))
                    return
                }
                uni_chooseImage(ChooseImageOptions(count = left, sourceType = sourceType, success = fun(res: ChooseImageSuccess) {
                    addPickedPaths(res.tempFilePaths)
                    // afterPick runs only in the success callback, so a cancelled pick never opens
                    // the recognition guide in camera mode.
                    afterPick?.invoke()
                }))
            }
            // The add tile offers both album and camera, while camera mode on load passes only the
            // camera.
            val onAddImage = fun() {
                chooseImages(_uA("album", "camera"), null)
            }
            val onRemoveImage = fun(index: Number) {
                val next = fileList.value.slice()
                // The removal works on a copy so that the assignment replaces the array; index is
                // the row's position in fileList as rendered.
                next.splice(index, 1)
                fileList.value = next
            }
            val onPreviewImage = fun(index: Number) {
                // current is an index into imageUrls, which follows fileList order.
                uni_previewImage(PreviewImageOptions(current = index, urls = imageUrls.value))
            }
            // Venue: picked on the venue search page, which sends it back on "venue-selected".
            val onVenueSelected = fun(venue: UTSJSONObject) {
                // A missing or non-string field becomes "", so a malformed event leaves the venue
                // empty instead of failing.
                selectedVenueId.value = venue["id"] as? String ?: ""
                formData.venue = venue["name"] as? String ?: ""
            }
            val openVenuePicker = fun() {
                uni_navigateTo(NavigateToOptions(url = "/pages/venue/search"))
            }
            val onVenueInput = fun(event: UniInputEvent) {
                formData.venue = event.detail.value
                // A typed name is no longer the venue that was picked.
                selectedVenueId.value = ""
            }
            // The pickers give "YYYY-MM-DD HH:mm" text, which is stored as is and parsed again by
            // getDurationInMinutes.
            val onStartConfirm = fun(value: String) {
                formData.date = value
            }
            val onEndConfirm = fun(value: String) {
                formData.endTime = value
            }
            val clearEndTime = fun() {
                formData.endTime = ""
            }
            val toggleCurrencyList = fun() {
                // Opening stores the selected code, which also marks the active row in the list; a
                // second tap sets it back to "" and closes the list.
                expandedCurrencyCode.value = if (expandedCurrencyCode.value == "") selectedCurrency.value.code else ""
            }
            val setPriceSymbol = fun(symbol: Any?): Any? {
                // The parameter is Any? to fit the Function1 that selectCurrency takes, but the
                // value must be a String.
                priceSymbol.value = symbol as String
                return null
            }
            val onMoodConfirm = fun(mood: String, moodValue: String) {
                formData.mood = mood
                // The popup returns both the mood and its value; the page displays the value
                // through getMoodEmoji and getMoodLabel.
                formData.moodValue = moodValue
            }
            val clearMood = fun() {
                formData.mood = ""
                formData.moodValue = ""
            }
            // Tag picker.
            val ensureCanCreateTag = fun(count: Number): Boolean {
                // canCreateTagWithinLimit decides. On false, the user sees the
                // pro_required_tag_limit message and is sent to the upgrade page, and false is
                // returned.
                if (canCreateTagWithinLimit(count)) {
                    return true
                }
                uni_showToast(ShowToastOptions(title = getTagPermissionMessage("pro_required_tag_limit"), icon = "none"))
                navigateToTagPermissionUpgrade("pro_required_tag_limit")
                return false
            }
            // The tags the search text finds, the most used first.
            val visibleTags = computed(fun(): UTSArray<DbTag> {
                val keyword = searchText.value.trim()
                val list = allTags.value.filter(fun(tag: DbTag): Boolean {
                    // A plain substring match on the trimmed search text; an empty search shows
                    // every tag.
                    return keyword == "" || tag.name.includes(keyword)
                })
                return list.sort(fun(a: DbTag, b: DbTag): Number {
                    // Higher use comes first: if a is used 3 times and b 5 times, diff is 2 and b
                    // sorts ahead; equal counts, including unused tags at 0, fall back to
                    // compareByPinyin on the names.
                    val diff = (tagUsageMap.value[b.name] ?: 0) - (tagUsageMap.value[a.name] ?: 0)
                    return if (!numberEquals(diff, 0)) diff else compareByPinyin(a.name, b.name)
                })
            })
            val canCreateFromSearch = computed(fun(): Boolean {
                val keyword = searchText.value.trim()
                // Creation is offered only for a non-empty search with no tag of exactly that
                // name; a partial match still allows it.
                return keyword != "" && !allTags.value.some(fun(tag: DbTag): Boolean { return tag.name == keyword })
            })
            val openTagPicker = fun() {
                // The picker starts from a copy of the form's tags, so toggling leaves the form
                // untouched until applySelectedTags runs.
                selectedTags.value = formData.tags.slice()
                searchText.value = ""
                currentView.value = "list"
                showTagPicker.value = true
                // Tags are reloaded on every open; the list shows the previous data until the load
                // fills the refs.
                reloadTagData()
            }
            val toggleTag = fun(name: String) {
                val next = selectedTags.value.slice()
                // Tapping a selected name removes it and tapping an unselected one appends it, so
                // the array keeps the order of selection.
                val index = next.indexOf(name)
                if (index >= 0) {
                    next.splice(index, 1)
                } else {
                    next.push(name)
                }
                selectedTags.value = next
            }
            val openCreateTag = fun() {
                // The new tag's name starts from the trimmed search text, with no group chosen and
                // the input focused.
                newTagName.value = searchText.value.trim()
                selectedGroupId.value = null
                isCreateInputFocused.value = true
                currentView.value = "create"
            }
            val onConfirmCreateTag = fun() {
                wrapUTSPromise(suspend {
                    // onConfirmCreate receives the name, the database, the limit check, the group,
                    // reloadTagData and the picker refs; the page only starts it.
                    onConfirmCreate(newTagName, db, ensureCanCreateTag, selectedGroupId, reloadTagData, selectedTags, searchText, isCreateInputFocused, currentView)
                })
            }
            val applySelectedTags = fun(): Any? {
                // The copy means later toggles in the picker do not change the form's array.
                formData.tags = selectedTags.value.slice()
                return null
            }
            val clearTagSearch = fun(): Any? {
                searchText.value = ""
                return null
            }
            val clearTagCreate = fun(): Any? {
                newTagName.value = ""
                selectedGroupId.value = null
                isCreateInputFocused.value = false
                return null
            }
            val removeFormTag = fun(name: String) {
                // Removes the first match only; an absent name leaves the tags as they were but
                // still assigns a new array.
                val next = formData.tags.slice()
                val index = next.indexOf(name)
                if (index >= 0) {
                    next.splice(index, 1)
                }
                formData.tags = next
            }
            // Recognition.
            val openOcrGuide = fun() {
                // Recognition needs at least one photo; without one, a toast asks for a photo and
                // the guide stays closed.
                if (fileList.value.length <= 0) {
                    uni_showToast(ShowToastOptions(title = "请先添加图片", icon = "none"))
                    return
                }
                recognizeError.value = ""
                showOcrGuide.value = true
            }
            val appendOcrResultField = fun(fields: UTSArray<OcrResultField>, key: String, label: String, value: String) {
                // Blank values add no row; kept values are trimmed and start checked.
                if (value.trim() == "") {
                    return
                }
                fields.push(OcrResultField(field = key, label = label, value = value.trim(), checked = true))
            }
            // The guide's "开始识别" (shown to Pro users only): the chosen photo's text, read on the
            // device, fills the result popup (startOcrRecognition).
            val onStartRecognize = fun(index: Number) {
                // The index is stored first because startOcrRecognition reads the chosen photo
                // through selectedImageIndex.
                selectedImageIndex.value = index
                wrapUTSPromise(suspend {
                    startOcrRecognition(selectedImageIndex, fileList, isRecognizing, recognizeError, recognizeAbortFlag, showOcrGuide, appendOcrResultField, pendingOcrBucket, pendingAiPlatform, pendingAiTags, ocrResultFields, ocrResultTagNames, showOcrResult)
                })
            }
            val onCancelRecognize = fun() {
                // Cancel raises recognizeAbortFlag, which startOcrRecognition also holds, and
                // clears the busy state and error at once.
                recognizeAbortFlag.value = true
                isRecognizing.value = false
                recognizeError.value = ""
            }
            // The checked fields of the recognition result go into the form; with selectAllTags the
            // suggested tags join the form's tags (their ids go with the save).
            // The popup's apply carries the keys of the checked rows; their values are the result's.
            val onApplyOcrResult = fun(checkedFields: UTSArray<String>, selectAllTags: Boolean) {
                for (key in checkedFields) {
                    // Keys with no row in the current result are skipped.
                    val item = ocrResultFields.value.find(fun(field: OcrResultField): Boolean {
                        return field.field == key
                    }) ?: continue
                    // Keys other than these six change nothing. For price, commas are removed and
                    // the first number is kept, so "¥1,280.00" gives "1280.00"; text without a
                    // number keeps the current price.
                    when (item.field) {
                        "title" -> formData.title = item.value
                        "venue" -> {
                            formData.venue = item.value
                            // Recognized venue text is not a picked venue, so the venue id is
                            // cleared.
                            selectedVenueId.value = ""
                        }
                        "date" -> {
                            val time = parseDateTimeToTimestamp(item.value)
                            // Recognized dates are rewritten in the picker format; text that
                            // yields no date keeps the current start.
                            formData.date = if (time > 0) formatDateTime(time) else formData.date
                        }
                        "seat" -> formData.seat = item.value
                        "price" -> formData.price = Regex("\\d+(\\.\\d+)?").find(item.value.replace(",", ""))?.value ?: formData.price
                        "platform" -> formData.ticketChannel = item.value
                    }
                }
                if (selectAllTags) {
                    // Suggested names are appended after the existing ones, skipping empty and
                    // duplicate names.
                    val tags = formData.tags.slice()
                    for (tag in pendingAiTags.value) {
                        if (tag.name != "" && tags.indexOf(tag.name) < 0) {
                            tags.push(tag.name)
                        }
                    }
                    formData.tags = tags
                    // The suggestions are replaced by a copy of the pending tags only in this
                    // branch; applying without selectAllTags keeps the earlier suggestions.
                    recognizedTagSuggestions.value = pendingAiTags.value.slice()
                }
            }
            onLoad(fun(options: OnLoadOptions) {
                // A missing id is read as "", which means a new record.
                val id = options["id"] ?: ""
                // The listener is added on each load and removed in onUnload using the same
                // function.
                uni__on("venue-selected", onVenueSelected)
                applyTicketFieldPreference()
                wrapUTSPromise(suspend {
                    // For an edit, the record loads before the currency list in this one sequence;
                    // a new record gets the current time as its start instead.
                    if (id != "") {
                        currentTicketId.value = id
                        LoadTicketByIdTask(id, isLoadingTicket, resetFormWithExperience).invoke()
                    } else {
                        formData.date = formatDateTime(Date.now())
                    }
                    loadCurrencyOptions.invoke()
                })
                wrapUTSPromise(suspend {
                    // The preference was already applied from the current state above; this
                    // refresh runs on its own and does not wait for the record or the currencies.
                    refreshTicketFieldPreference.invoke()
                })
                reloadTagData()
                // Camera mode applies to new records only: the camera opens at once, and the
                // recognition guide opens after a successful shot.
                if (options["mode"] == "camera" && id == "") {
                    chooseImages(_uA("camera"), fun() {
                        openOcrGuide()
                    })
                }
            })
            onUnload(fun() {
                uni__off("venue-selected", onVenueSelected)
            })
            // The render function reads the refs and computed values above, so any change to them
            // renders the page again.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_rate = resolveEasyComponent("x-rate", GenUniModulesTmxUiComponentsXRateXRateClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_x_picker_date = resolveEasyComponent("x-picker-date", GenUniModulesTmxUiComponentsXPickerDateXPickerDateClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                // The root class carries theme-dark or theme-light from themeClass.
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
                    _cV(_component_x_navbar, _uM("title" to (if (isEditMode.value) "编辑票据" else "记录观演"), "bg-color" to pageBackground.value), null, 8, _uA("title", "bg-color")),
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "section photos-section"), _uA(
                            _cE("view", _uM("class" to "section-header"), _uA(
                                _cE("text", _uM("class" to "section-title"), "票根照片"),
                                _cE("text", _uM("id" to "ocr-open", "class" to "section-action", "onClick" to openOcrGuide), "识别票面")
                            )),
                            _cE("view", _uM("class" to "photo-grid"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(fileList.value, fun(file, index, __index, _cached): Any {
                                    // Rows are keyed by file id (photo_N or local_N), so removing
                                    // one photo keeps the other rows' elements.
                                    return _cE("view", _uM("key" to file.id, "class" to "photo-item"), _uA(
                                        _cE("image", _uM("id" to ("photo-" + index.toString(10)), "class" to "photo-image", "src" to file.url, "mode" to "aspectFill", "onClick" to fun() {
                                            onPreviewImage(index)
                                        })),
                                        _cE("text", _uM("id" to ("photo-remove-" + index.toString(10)), "class" to "photo-remove", "onClick" to fun() {
                                            onRemoveImage(index)
                                        }), "×")
                                    ))
                                }), 128),
                                if (fileList.value.length < 9) {
                                    _cE("view", _uM("key" to 0, "id" to "photo-add", "class" to "photo-add", "onClick" to onAddImage), _uA(
                                        _cV(_component_x_icon, _uM("name" to "add-line", "font-size" to "24", "color" to iconColor.value)),
                                        _cE("text", _uM("class" to "photo-add-text"), "添加照片")
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        )),
                        _cE("view", _uM("class" to "section"), _uA(
                            _cE("view", _uM("class" to "field"), _uA(
                                _cE("text", _uM("class" to "field-label"), if (titleRequired.value) "剧目名称 *" else "剧目名称"),
                                _cE("input", _uM("id" to "title-input", "class" to "field-input", "value" to formData.title, "onInput" to fun(event: UniInputEvent) {
                                    formData.title = event.detail.value
                                }, "placeholder" to "请输入剧目名称"), null, 40, _uA("value", "onInput"))
                            )),
                            _cE("view", _uM("class" to "field"), _uA(
                                _cE("text", _uM("class" to "field-label"), "开始时间 *"),
                                _cE("view", _uM("id" to "start-time", "class" to "field-picker", "onClick" to fun() {
                                    showStartPicker.value = true
                                }), _uA(
                                    _cE("text", _uM("class" to "field-value"), _tD(if (formData.date == "") "请选择开始时间" else formData.date), 1)
                                ))
                            )),
                            _cE("view", _uM("class" to "field"), _uA(
                                _cE("text", _uM("class" to "field-label"), "结束时间"),
                                _cE("view", _uM("id" to "end-time", "class" to "field-picker", "onClick" to fun() {
                                    showEndPicker.value = true
                                }), _uA(
                                    _cE("text", _uM("class" to "field-value"), _tD(if (formData.endTime == "") "请选择结束时间" else formData.endTime), 1)
                                )),
                                if (formData.endTime != "") {
                                    _cE("text", _uM("key" to 0, "id" to "end-time-clear", "class" to "field-clear", "onClick" to clearEndTime), "清除")
                                } else {
                                    _cC("v-if", true)
                                },
                                if (durationText.value != "") {
                                    _cE("text", _uM("key" to 1, "class" to "field-hint"), _tD(durationText.value), 1)
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "field"), _uA(
                                _cE("text", _uM("class" to "field-label"), "场馆"),
                                _cE("view", _uM("class" to "field-row"), _uA(
                                    _cE("input", _uM("id" to "venue-input", "class" to "field-input", "value" to formData.venue, "onInput" to onVenueInput, "placeholder" to "输入或选择场馆"), null, 40, _uA("value")),
                                    _cE("text", _uM("id" to "venue-pick", "class" to "field-action", "onClick" to openVenuePicker), "选择场馆")
                                ))
                            )),
                            _cE("view", _uM("class" to "field"), _uA(
                                _cE("text", _uM("class" to "field-label"), "票价"),
                                _cE("view", _uM("class" to "field-row"), _uA(
                                    _cE("text", _uM("id" to "currency-toggle", "class" to "currency-chip", "onClick" to toggleCurrencyList), _tD(selectedCurrency.value.code + " " + priceSymbol.value), 1),
                                    _cE("input", _uM("id" to "price-input", "class" to "field-input", "type" to "digit", "value" to formData.price, "onInput" to fun(event: UniInputEvent) {
                                        formData.price = event.detail.value
                                    }, "placeholder" to "请输入票价"), null, 40, _uA("value", "onInput"))
                                )),
                                if (expandedCurrencyCode.value != "") {
                                    _cE("view", _uM("key" to 0, "class" to "currency-list"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(currencies.value, fun(item, __key, __index, _cached): Any {
                                            // Each row's tap handler is built from setPriceSymbol,
                                            // the selection refs, the item and a wrapper that
                                            // casts the code to String for resolveCurrencySymbol.
                                            return _cE("view", _uM("key" to item.code, "id" to ("currency-" + item.code), "class" to _nC(_uA("currency-item", _uM("currency-item-active" to (item.code == expandedCurrencyCode.value)))), "onClick" to GenPagesContentEditSelectCurrency(setPriceSymbol, selectedCurrency, item, expandedCurrencyCode, fun(code: Any?): Any? {
                                                return resolveCurrencySymbol(code as String)
                                            })), _uA(
                                                _cE("text", _uM("class" to "currency-code"), _tD(item.code), 1),
                                                _cE("text", _uM("class" to "currency-name"), _tD(item.name + " " + item.symbol), 1)
                                            ), 10, _uA("onClick"))
                                        }), 128)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isForeignCurrency.value) {
                                    _cE("input", _uM("key" to 1, "id" to "price-cny-input", "class" to "field-input", "type" to "digit", "value" to formData.priceCny, "onInput" to fun(event: UniInputEvent) {
                                        formData.priceCny = event.detail.value
                                    }, "placeholder" to "约合人民币金额"), null, 40, _uA("value", "onInput"))
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "field"), _uA(
                                _cE("text", _uM("class" to "field-label"), "座位"),
                                _cE("input", _uM("id" to "seat-input", "class" to "field-input", "value" to formData.seat, "onInput" to fun(event: UniInputEvent) {
                                    formData.seat = event.detail.value
                                }, "placeholder" to "如 1楼 5排 12号"), null, 40, _uA("value", "onInput"))
                            )),
                            _cE("view", _uM("class" to "field"), _uA(
                                _cE("text", _uM("class" to "field-label"), "购票渠道"),
                                _cE("input", _uM("id" to "channel-input", "class" to "field-input", "value" to formData.ticketChannel, "onInput" to fun(event: UniInputEvent) {
                                    formData.ticketChannel = event.detail.value
                                }, "placeholder" to "如 大麦、猫眼、现场"), null, 40, _uA("value", "onInput"))
                            ))
                        )),
                        _cE("view", _uM("class" to "section"), _uA(
                            _cE("view", _uM("class" to "field"), _uA(
                                _cE("text", _uM("class" to "field-label"), "评分"),
                                _cV(_component_x_rate, _uM("modelValue" to formData.rating, "onUpdate:modelValue" to fun(value: Number) {
                                    // The rate control allows halves, and each value passes
                                    // through normalizeRatingValue before it reaches the form.
                                    formData.rating = normalizeRatingValue(value)
                                }, "half" to true, "size" to "24", "color" to "#fbbf24"), null, 8, _uA("modelValue"))
                            )),
                            _cE("view", _uM("class" to "field"), _uA(
                                _cE("text", _uM("class" to "field-label"), "心情"),
                                _cE("view", _uM("id" to "mood-pick", "class" to "field-picker", "onClick" to fun() {
                                    showMoodPopup.value = true
                                }), _uA(
                                    if (formData.moodValue == "") {
                                        _cE("text", _uM("key" to 0, "class" to "field-value"), "选择心情")
                                    } else {
                                        _cE("text", _uM("key" to 1, "class" to "field-value"), _tD(getMoodEmoji(formData.moodValue) + " " + getMoodLabel(formData.moodValue)), 1)
                                    }
                                )),
                                if (formData.moodValue != "") {
                                    _cE("text", _uM("key" to 0, "id" to "mood-clear", "class" to "field-clear", "onClick" to clearMood), "清除")
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "field"), _uA(
                                _cE("text", _uM("class" to "field-label"), "标签"),
                                _cE("view", _uM("class" to "tag-row"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(formData.tags, fun(tag, __key, __index, _cached): Any {
                                        return _cE("view", _uM("key" to tag, "class" to "tag-chip"), _uA(
                                            _cE("text", _uM("class" to "tag-chip-text"), _tD(tag), 1),
                                            _cE("text", _uM("class" to "tag-chip-remove", "onClick" to fun() {
                                                removeFormTag(tag)
                                            }), "×")
                                        ))
                                    }), 128),
                                    _cE("text", _uM("id" to "tag-open", "class" to "field-action", "onClick" to openTagPicker), "+ 标签")
                                ))
                            )),
                            _cE("view", _uM("class" to "field"), _uA(
                                _cE("text", _uM("class" to "field-label"), "观后感"),
                                _cE("textarea", _uM("id" to "notes-input", "class" to "field-textarea", "value" to formData.description, "onInput" to fun(event: UniInputEvent) {
                                    formData.description = event.detail.value
                                }, "placeholder" to "写下这场演出的感受"), null, 40, _uA("value", "onInput"))
                            ))
                        ))
                    )),
                    _cE("view", _uM("class" to "footer"), _uA(
                        _cV(_component_x_button, _uM("id" to "save-btn", "block" to true, "loading" to isSaving.value, "onClick" to onSave), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(saveButtonText.value)
                        }), "_" to 1), 8, _uA("loading"))
                    )),
                    _cV(_component_x_picker_date, _uM("model-show" to showStartPicker.value, "onUpdate:modelShow" to fun(value: Boolean) {
                        showStartPicker.value = value
                    }, "model-value" to formData.date, "type" to "minute", "title" to "选择开始时间", "onConfirm" to onStartConfirm), null, 8, _uA("model-show", "model-value")),
                    _cV(_component_x_picker_date, _uM("model-show" to showEndPicker.value, "onUpdate:modelShow" to fun(value: Boolean) {
                        showEndPicker.value = value
                    }, "model-value" to (if (formData.endTime != "") formData.endTime else formData.date), "type" to "minute", "title" to "选择结束时间", "onConfirm" to onEndConfirm), null, 8, _uA("model-show", "model-value")),
                    _cV(unref(GenPagesContentComponentsPopupMoodClass), _uM("modelValue" to showMoodPopup.value, "onUpdate:modelValue" to fun(value: Boolean) {
                        showMoodPopup.value = value
                    }, "current-mood" to formData.moodValue, "onConfirm" to onMoodConfirm), null, 8, _uA("modelValue", "current-mood")),
                    _cV(_component_l_popup, _uM("modelValue" to showTagPicker.value, "onUpdate:modelValue" to fun(value: Boolean) {
                        showTagPicker.value = value
                    }, "position" to "bottom", "radius" to 16), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "tag-picker"), _uA(
                                _cE("view", _uM("class" to "tag-picker-header"), _uA(
                                    _cE("text", _uM("class" to "tag-picker-title"), _tD(if (currentView.value == "create") "新建标签" else "选择标签（已选 " + selectedTags.value.length.toString(10) + "）"), 1),
                                    _cE("text", _uM("id" to "tag-done", "class" to "tag-picker-done", "onClick" to GenPagesContentEditFinishTagPicker(showTagPicker, currentView, applySelectedTags, clearTagSearch, clearTagCreate)), "完成", 8, _uA("onClick"))
                                )),
                                if (currentView.value == "create") {
                                    _cE("view", _uM("key" to 0, "class" to "tag-create"), _uA(
                                        _cE("input", _uM("id" to "tag-new-input", "class" to "field-input", "value" to newTagName.value, "focus" to isCreateInputFocused.value, "onInput" to fun(event: UniInputEvent) {
                                            newTagName.value = event.detail.value
                                        }, "placeholder" to "标签名称"), null, 40, _uA("value", "focus", "onInput")),
                                        if (allGroups.value.length > 0) {
                                            _cE("view", _uM("key" to 0, "class" to "tag-group-row"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(allGroups.value, fun(group, __key, __index, _cached): Any {
                                                    return _cE("text", _uM("key" to group.id, "class" to _nC(_uA("tag-group-chip", _uM("tag-group-chip-active" to (selectedGroupId.value == group.id)))), "onClick" to fun() {
                                                        // Tapping the active group deselects it, and tapping
                                                        // another group selects that one.
                                                        selectedGroupId.value = if (selectedGroupId.value == group.id) null else group.id
                                                    }), _tD(group.name), 11, _uA("onClick"))
                                                }), 128)
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        _cE("view", _uM("class" to "tag-create-actions"), _uA(
                                            _cE("text", _uM("id" to "tag-create-cancel", "class" to "field-action", "onClick" to fun() {
                                                // Back returns to the list without clearing the
                                                // typed name.
                                                currentView.value = "list"
                                            }), "返回"),
                                            _cE("text", _uM("id" to "tag-create-confirm", "class" to "field-action", "onClick" to onConfirmCreateTag), "创建")
                                        ))
                                    ))
                                } else {
                                    _cE("view", _uM("key" to 1, "class" to "tag-list-view"), _uA(
                                        _cE("input", _uM("id" to "tag-search-input", "class" to "field-input", "value" to searchText.value, "onInput" to fun(event: UniInputEvent) {
                                            searchText.value = event.detail.value
                                        }, "placeholder" to "搜索或新建标签"), null, 40, _uA("value", "onInput")),
                                        if (canCreateFromSearch.value) {
                                            _cE("text", _uM("key" to 0, "id" to "tag-create-open", "class" to "field-action", "onClick" to openCreateTag), _tD("新建标签「" + searchText.value.trim() + "」"), 1)
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        _cE("view", _uM("class" to "tag-options"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(visibleTags.value, fun(tag, __key, __index, _cached): Any {
                                                // A tag's active state comes from the picker's
                                                // selectedTags, not from the form.
                                                return _cE("text", _uM("key" to tag.id, "class" to _nC(_uA("tag-option", _uM("tag-option-active" to selectedTags.value.includes(tag.name)))), "onClick" to fun() {
                                                    toggleTag(tag.name)
                                                }), _tD(tag.name), 11, _uA("onClick"))
                                            }), 128)
                                        )),
                                        if (allTags.value.length <= 0 && !canCreateFromSearch.value) {
                                            _cE("text", _uM("key" to 1, "class" to "field-hint"), "还没有标签，输入名称即可新建")
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ))
                                }
                            ))
                        )
                    }), "_" to 1), 8, _uA("modelValue")),
                    _cV(unref(GenPagesContentComponentsPopupOcrGuideClass), _uM("modelValue" to showOcrGuide.value, "onUpdate:modelValue" to fun(value: Boolean) {
                        showOcrGuide.value = value
                    }, "is-pro" to isPro.value, "images" to imageUrls.value, "is-recognizing" to isRecognizing.value, "recognize-error" to recognizeError.value, "onStartRecognize" to onStartRecognize, "onCancelRecognize" to onCancelRecognize), null, 8, _uA("modelValue", "is-pro", "images", "is-recognizing", "recognize-error")),
                    _cV(unref(GenPagesContentComponentsPopupOcrResultClass), _uM("modelValue" to showOcrResult.value, "onUpdate:modelValue" to fun(value: Boolean) {
                        showOcrResult.value = value
                    }, "fields" to ocrResultFields.value, "tag-items" to ocrResultTagNames.value, "onApply" to onApplyOcrResult), null, 8, _uA("modelValue", "fields", "tag-items"))
                ), 2)
            }
        }
        /**
         * styles0 is built and normalized by _nCS once, on first access, and the result is kept.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "section" to _pS(_uM("marginTop" to 12, "marginRight" to 16, "marginBottom" to 0, "marginLeft" to 16, "paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "var(--card-bg)")), "section-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 8)), "section-title" to _pS(_uM("fontSize" to 15, "fontWeight" to "700", "color" to "var(--text-main)")), "section-action" to _pS(_uM("fontSize" to 13, "color" to "var(--primary-color)")), "photo-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "photo-item" to _pS(_uM("width" to 96, "height" to 96, "marginRight" to 8, "marginBottom" to 8, "position" to "relative")), "photo-image" to _pS(_uM("width" to 96, "height" to 96, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "photo-remove" to _pS(_uM("position" to "absolute", "top" to 2, "right" to 6, "fontSize" to 16, "color" to "#ffffff")), "photo-add" to _pS(_uM("width" to 96, "height" to 96, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "photo-add-text" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginTop" to 4)), "field" to _pS(_uM("paddingTop" to 10, "paddingBottom" to 10, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "var(--border-color)")), "field-label" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "marginBottom" to 6)), "field-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 15, "color" to "var(--text-main)")), "field-textarea" to _pS(_uM("height" to 96, "fontSize" to 15, "color" to "var(--text-main)")), "field-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "field-picker" to _pS(_uM("paddingTop" to 4, "paddingBottom" to 4)), "field-value" to _pS(_uM("fontSize" to 15, "color" to "var(--text-main)")), "field-action" to _pS(_uM("fontSize" to 13, "color" to "var(--primary-color)", "marginLeft" to 8)), "field-clear" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginTop" to 4)), "field-hint" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginTop" to 4)), "currency-chip" to _pS(_uM("fontSize" to 13, "color" to "var(--primary-color)", "marginRight" to 8)), "currency-list" to _pS(_uM("marginTop" to 8, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "currency-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "paddingTop" to 8, "paddingRight" to 12, "paddingBottom" to 8, "paddingLeft" to 12)), "currency-item-active" to _pS(_uM("backgroundColor" to "rgba(59,130,246,0.15)")), "currency-code" to _pS(_uM("width" to 48, "fontSize" to 13, "fontWeight" to "700", "color" to "var(--text-main)")), "currency-name" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)")), "tag-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "alignItems" to "center")), "tag-chip" to _pS(_uM("display" to "flex", "flexDirection" to "row", "paddingTop" to 4, "paddingRight" to 10, "paddingBottom" to 4, "paddingLeft" to 10, "marginRight" to 8, "marginBottom" to 6, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundColor" to "var(--input-bg)")), "tag-chip-text" to _pS(_uM("fontSize" to 12, "color" to "var(--primary-color)")), "tag-chip-remove" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginLeft" to 4)), "footer" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 24, "paddingLeft" to 16)), "tag-picker" to _pS(_uM("paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 24, "paddingLeft" to 16, "backgroundColor" to "var(--card-bg)")), "tag-picker-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "marginBottom" to 12)), "tag-picker-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "var(--text-main)")), "tag-picker-done" to _pS(_uM("fontSize" to 14, "color" to "var(--primary-color)")), "tag-options" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 12)), "tag-option" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6, "paddingLeft" to 12, "marginRight" to 8, "marginBottom" to 8, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "var(--input-bg)")), "tag-option-active" to _pS(_uM("color" to "var(--primary-color)", "backgroundColor" to "rgba(59,130,246,0.15)")), "tag-group-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 12)), "tag-group-chip" to _pS(_uM("fontSize" to 12, "color" to "var(--text-sub)", "marginRight" to 8, "paddingTop" to 4, "paddingRight" to 10, "paddingBottom" to 4, "paddingLeft" to 10)), "tag-group-chip-active" to _pS(_uM("color" to "var(--primary-color)")), "tag-create-actions" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-end", "marginTop" to 16)))
            }
        /**
         * The component declares no props, emits, injects or registered components of its own.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
