/*
 * Runs the batch import page. Setup keeps the photos in two reactive lists, the suggested groups
 * and "未分组", and closures that change them. Each change builds a new array or reassigns a copied
 * list to its ref, then calls sortSuggestedGroups, so the view re-renders and dated groups stay in
 * date order. The two companion handlers take these closures as untyped function parameters and
 * cast them back. The GenPagesContentImportMovePhoto and
 * GenPagesContentImportCreateGroupFromIndices instances built in setup pass the closures to them.
 * Photo analysis, album grouping and the import run as suspend work wrapped in promises. The
 * constructor re-emits page lifecycle events on the global event bus.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.extapi.showActionSheet as uni_showActionSheet
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Batch import (/pages/content/import): photos picked from the album are analysed (text on a
 * ticket, EXIF date and place) and grouped by date, then by recognised title, then by place
 * (appendPhotos); the rest wait in "未分组". Photos move between groups, chosen photos make a new
 * group, each group's title, date, price, mood and rating can be edited, and the import turns every
 * group into one record with its photos uploaded (OnBatchImportAction).
 */
open class GenPagesContentImport : Page {
    /**
     * Each lifecycle hook is registered on this instance and re-emits its event under the
     * page-event name, so listeners elsewhere need no reference to the page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // The scroll position is stored in xProvitae before the event goes out, so the stored
            // value is already current when listeners run.
            xProvitae.scrollTop = options.scrollTop
            val pages = getCurrentPages()
            // With no page on the stack there is no route to report, so the scroll event is
            // dropped instead of indexing an empty array.
            if (numberEquals(pages.length, 0)) {
                return
            }
            // Listeners receive the scroll offset together with the route of the topmost page,
            // which is the last entry of getCurrentPages.
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to pages[pages.length - 1].route))
        }, __ins)
        onResize(fun(_: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // Stringifying and parsing the load options turns them into a plain JSON object; if
            // parsing yields null, an empty object is stored so later reads of onLoadOpts find an
            // object.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun(){})
        }, __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }, __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // pageReady is set only after the onReady event has been emitted.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }, __ins)
    }
    /**
     * Exposed as reactive data; the value comes from the i18n entry of xConfig when data() runs.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /** The title of a group nothing named; it counts as no title when photos are grouped. */
        val IMPORT_DEFAULT_TITLE = "未命名演出"
        /** A record holds at most 9 photos, as in the editor. */
        val MAX_PHOTOS_PER_GROUP: Number = 9

        /**
         * Moves the photo at photoIndex of a group (fromGroupIndex; -1 is "未分组") to the group
         * picked in an action sheet, or back to "未分组". A group left empty offers to be deleted.
         */
        @Suppress("UNCHECKED_CAST")
        fun handleMovePhoto(suggestedGroupsRef: Ref<*>, describeGroup: Function1<*, *>, refreshGroupSummary: Function1<*, *>, sortSuggestedGroups: Function0<*>, ungroupedPhotosRef: Ref<*>, requestDeleteGroup: Function1<*, *>, fromGroupIndex: Number, photoIndex: Number): Any? {
            // These casts are unchecked; if a caller passes a ref or function of another type, the
            // error appears only when the value is used, not here.
            val groupsRef = suggestedGroupsRef as Ref<UTSArray<GroupItem>>
            val ungroupedRef = ungroupedPhotosRef as Ref<UTSArray<PhotoItem>>
            val describe = describeGroup as (GroupItem) -> String
            val refresh = refreshGroupSummary as (GroupItem) -> Unit
            val sort = sortSuggestedGroups as () -> Unit
            val requestDelete = requestDeleteGroup as (Number) -> Unit
            val groups = groupsRef.value
            // An index past the end does nothing. Any negative index, not only -1, selects "未分组"
            // on the next line.
            if (fromGroupIndex >= groups.length) {
                return null
            }
            val fromGroup: GroupItem? = if (fromGroupIndex >= 0) groups[fromGroupIndex] else null
            // The source list is the group's photos or, for "未分组", the current ungrouped array.
            val source = fromGroup?.photos ?: ungroupedRef.value
            // Out-of-range photo indices are ignored silently, with no toast.
            if (photoIndex < 0 || photoIndex >= source.length) {
                return null
            }
            // The photo object is kept rather than its index, because the lists can change while
            // the action sheet is open.
            val photo = source[photoIndex]
            // targets and labels are parallel arrays, so the tapped label index picks its target.
            // For example, moving from B among groups A, B, C gives targets [A, C, null] and
            // labels [A, C, "未分组"].
            val targets = UTSArray<GroupItem?>()
            val labels = UTSArray<String>()
            for (group in groups) {
                if (group !== fromGroup) {
                    targets.push(group)
                    labels.push(describe(group))
                }
            }
            // null stands for "未分组". It is offered only when the photo comes from a group, since
            // moving within "未分组" would change nothing.
            if (fromGroup != null) {
                targets.push(null)
                labels.push("未分组")
            }
            // This can only happen for a photo in "未分组" when no groups exist yet.
            if (labels.length <= 0) {
                uni_showToast(ShowToastOptions(title = "没有可移入的分组", icon = "none"))
                return null
            }
            uni_showActionSheet(ShowActionSheetOptions(title = "移动到", itemList = labels, success = fun(res: ShowActionSheetSuccess) {
                val target = targets[res.tapIndex]
                // The source list and the photo's position are read again inside the callback. If
                // the photo has left the list in the meantime, the tap is ignored.
                val fromList = fromGroup?.photos ?: ungroupedRef.value
                val at = fromList.indexOf(photo)
                if (at < 0) {
                    return
                }
                // Only real groups are capped at MAX_PHOTOS_PER_GROUP. "未分组" accepts any number,
                // and a full target leaves the photo where it was.
                if (target != null && target.photos.length >= MAX_PHOTOS_PER_GROUP) {
                    uni_showToast(ShowToastOptions(title = "最多添加 9 张图片", icon = "none"))
                    return
                }
                // The list is copied before the removal, so the group or ref receives a new array
                // and the old one is not mutated in place.
                val rest = fromList.slice()
                rest.splice(at, 1)
                if (fromGroup != null) {
                    fromGroup.photos = rest
                    refresh(fromGroup)
                } else {
                    ungroupedRef.value = rest
                }
                if (target != null) {
                    // concat returns a new array, so the target's photo list is replaced rather
                    // than appended to in place.
                    target.photos = target.photos.concat(_uA(photo))
                    refresh(target)
                } else {
                    ungroupedRef.value = ungroupedRef.value.concat(_uA(photo))
                }
                // The group objects were changed in place above. Reassigning a copied list makes
                // the groups ref report a change.
                groupsRef.value = groupsRef.value.slice()
                // Sorting can reorder groups, so the emptied group's index is looked up again
                // below instead of reusing fromGroupIndex.
                sort()
                // Only a prompt is shown here. The empty group stays until the user confirms in
                // requestDeleteGroup's modal.
                if (fromGroup != null && rest.length <= 0) {
                    requestDelete(groupsRef.value.indexOf(fromGroup))
                }
            }))
            return null
        }

        /**
         * Makes a group of the chosen photos (indices) of "未分组" (sourceGroupIndex -1), through the
         * edit popup first, or of a group, split off at once after it. A group left empty offers to
         * be deleted.
         */
        @Suppress("UNCHECKED_CAST")
        fun handleCreateGroupFromIndices(ungroupedPhotosRef: Ref<*>, createGroupFromPhotos: Function1<*, *>, suggestedGroupsRef: Ref<*>, openPendingGroupEditor: Function1<*, *>, requestDeleteGroup: Function1<*, *>, pickPhotosAt: Function2<*, *, *>, sourceGroupIndex: Number, indices: UTSArray<Number>): Any? {
            // The parameters are cast back to the types setup built them with. As in
            // handleMovePhoto, a mismatch only shows when a value is used.
            val ungroupedRef = ungroupedPhotosRef as Ref<UTSArray<PhotoItem>>
            val groupsRef = suggestedGroupsRef as Ref<UTSArray<GroupItem>>
            val create = createGroupFromPhotos as (UTSArray<PhotoItem>) -> GroupItem
            val openEditor = openPendingGroupEditor as (UTSArray<PhotoItem>) -> Unit
            val requestDelete = requestDeleteGroup as (Number) -> Unit
            val pick = pickPhotosAt as (UTSArray<PhotoItem>, UTSArray<Number>) -> UTSArray<PhotoItem>
            val groups = groupsRef.value
            // Past-the-end sources do nothing, and every negative index, including the -2 "no
            // selection" marker, reads from "未分组".
            if (sourceGroupIndex >= groups.length) {
                return null
            }
            val source: GroupItem? = if (sourceGroupIndex >= 0) groups[sourceGroupIndex] else null
            // pickPhotosAt keeps list order and ignores indices that match no position, so stale
            // or duplicate indices shrink the result instead of failing.
            val chosen = pick(source?.photos ?: ungroupedRef.value, indices)
            if (chosen.length <= 0) {
                uni_showToast(ShowToastOptions(title = "请先选择照片", icon = "none"))
                return null
            }
            // A selection of 10 or more photos is refused whole, not cut to 9.
            if (chosen.length > MAX_PHOTOS_PER_GROUP) {
                uni_showToast(ShowToastOptions(title = "最多添加 9 张图片", icon = "none"))
                return null
            }
            // Photos from "未分组" are not removed here. The edit popup opens first, and
            // onEditConfirm takes them out only if the user confirms.
            if (source == null) {
                openEditor(chosen)
                return null
            }
            // Chosen photos are removed from the source by object identity, not by index.
            source.photos = source.photos.filter(fun(photo: PhotoItem): Boolean {
                return chosen.indexOf(photo) < 0
            })
            // The new group goes directly after its source. For example, splitting group 2 inserts
            // the new group at index 2 + 1 = 3 and leaves the source at 2.
            // createGroupFromSelection relies on that when it looks the source up again.
            val next = groups.slice()
            next.splice(sourceGroupIndex + 1, 0, create(chosen))
            groupsRef.value = next
            // A split that takes every photo leaves the source empty, so the user is asked whether
            // to delete it.
            if (source.photos.length <= 0) {
                requestDelete(sourceGroupIndex)
            }
            return null
        }

        /**
         * Setup creates the page's reactive state and closures once per instance and returns the
         * render function that reads them.
         */
        var setup: (__props: GenPagesContentImport) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesContentImport
            val _cache = __ins.renderCache
            // The theme class is recomputed whenever the store's dark setting changes, and the
            // root element's class list uses it.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            })
            val suggestedGroups = ref(_uA<GroupItem>())
            val ungroupedPhotos = ref(_uA<PhotoItem>())
            val isAnalyzingPhotos = ref(false)
            val isImporting = ref(false)
            val showEditPopup = ref(false)
            // -1 while the popup edits a group that does not exist yet (pendingNewGroupPhotos).
            val currentGroupIndex = ref<Number>(-1)
            // The popup's initial values. Positionally they are title, date, price, mood and
            // rating, matching the props passed to the popup in the render.
            val currentGroupInfo = ref(FormData__1("", "", 0, "", 0))
            val pendingNewGroupFromUngrouped = ref(false)
            val pendingNewGroupPhotos = ref(_uA<PhotoItem>())
            // The list the chosen photos are in (-1 "未分组", n a group; -2 none) and their indices.
            val selectedSource = ref<Number>(-2)
            val selectedIndices = ref(_uA<Number>())
            // A counter captured by createPhotoItem. It only grows, so photo ids stay distinct
            // within one page instance even after photos are deleted.
            var photoSeq: Number = 0
            // Sums "未分组" and every group's photos, empty groups included. The summary and the
            // empty-state check both read it.
            val totalCount = computed(fun(): Number {
                var count: Number = ungroupedPhotos.value.length
                for (group in suggestedGroups.value) {
                    count += group.photos.length
                }
                return count
            })
            // Returns the last path segment, for example "tmp/a/IMG_1.jpg" gives "IMG_1.jpg". A
            // path with no slash is returned as is.
            val fileName = fun(path: String): String {
                val slash = path.lastIndexOf("/")
                return if (slash >= 0) path.substring(slash + 1) else path
            }
            // The first photo created gets the id "import_1". Date and recognised title start
            // empty until analysis fills them.
            val createPhotoItem = fun(path: String): PhotoItem {
                photoSeq += 1
                return PhotoItem(id = "import_" + photoSeq.toString(10), url = path, date = "", recognizedTitle = "")
            }
            // Copies every analysed field onto the photo. This overwrites any earlier values,
            // empty ones included.
            val applyAnalysisToPhoto = fun(photo: PhotoItem, analysis: ImportPhotoAnalysis) {
                photo.date = analysis.dateText
                photo.recognizedTitle = analysis.title
                photo.recognizedPrice = analysis.price
                photo.ocrText = analysis.ocrText
                photo.latitude = analysis.latitude
                photo.longitude = analysis.longitude
            }
            // A path already present in "未分组" or in any group counts as existing. Comparison is by
            // exact url string.
            val isExistingPhotoUrl = fun(path: String): Boolean {
                val same = fun(photo: PhotoItem): Boolean {
                    return photo.url == path
                }
                return ungroupedPhotos.value.some(same) || suggestedGroups.value.some(fun(group: GroupItem): Boolean {
                    return group.photos.some(same)
                })
            }
            // "2025-03-14 19:30" → "2025-03-14"; "" without a date.
            val extractDateKey = fun(date: String): String {
                // Only a prefix in the form yyyy-mm-dd at the start of the trimmed text counts.
                // "14/03/2025" yields "", and so does text where the date appears later.
                val match = Regex("^(\\d{4})-(\\d{2})-(\\d{2})").find(date.trim())
                return match?.value ?: ""
            }
            // Cuts a list into runs of MAX_PHOTOS_PER_GROUP. For example, 20 photos give batches
            // of 9, 9 and 2, and an empty list gives no batches.
            val splitPhotoItems = fun(photos: UTSArray<PhotoItem>): UTSArray<UTSArray<PhotoItem>> {
                val batches = UTSArray<UTSArray<PhotoItem>>()
                var start: Number = 0
                while (start < photos.length) {
                    batches.push(photos.slice(start, start + MAX_PHOTOS_PER_GROUP))
                    start += MAX_PHOTOS_PER_GROUP
                }
                return batches
            }
            // A group's title, date and price follow its photos unless they were edited: the
            // first recognised title, the earliest date, the first recognised price.
            val refreshGroupSummary = fun(group: GroupItem) {
                // Each manual flag freezes its field. Once the user has set a title, date or
                // price, moving photos no longer changes it.
                if (!group.manualTitle) {
                    val titled = group.photos.find(fun(photo: PhotoItem): Boolean {
                        // The default title counts as no title, so a group named after the default
                        // can still pick up a real title from a photo added later.
                        return photo.recognizedTitle.trim() != "" && photo.recognizedTitle.trim() != IMPORT_DEFAULT_TITLE
                    })
                    group.name = titled?.recognizedTitle?.trim() ?: IMPORT_DEFAULT_TITLE
                }
                if (!group.manualDate) {
                    var earliest = ""
                    for (photo in group.photos) {
                        // Dates are compared as strings. This orders correctly only because the
                        // dates begin with a zero-padded yyyy-mm-dd, for example "2025-03-02"
                        // before "2025-03-14 19:30". Photos without such a prefix are skipped.
                        if (extractDateKey(photo.date) != "" && (earliest == "" || photo.date < earliest)) {
                            earliest = photo.date
                        }
                    }
                    group.date = earliest
                }
                if (!group.manualPrice) {
                    val priced = group.photos.find(fun(photo: PhotoItem): Boolean {
                        return photo.recognizedPrice != null
                    })
                    // A group with no recognised price gets 0, and 0 means no price in the meta
                    // line and in the import payload.
                    group.price = priced?.recognizedPrice ?: 0
                }
            }
            val createGroupFromPhotos = fun(photos: UTSArray<PhotoItem>): GroupItem {
                // The photo array is copied, so later changes to the caller's array do not reach
                // the group. The summary fields are then derived from its photos.
                val group = GroupItem(IMPORT_DEFAULT_TITLE, "", 0, "", 0, photos.slice())
                refreshGroupSummary(group)
                return group
            }
            // Dated groups by date, then the undated ones, each kept in its order otherwise.
            val sortSuggestedGroups = fun() {
                val groups = suggestedGroups.value.slice()
                // The first key is 0 for dated groups and 1 for undated ones, so undated groups
                // sort last. The second key orders dated groups by their yyyy-mm-dd string.
                groups.sortWith(compareBy<GroupItem> { if (extractDateKey(it.date) == "") 1 else 0 }.thenBy { extractDateKey(it.date) })
                suggestedGroups.value = groups
            }
            // Dated photos join the group of their date while it has room; the rest make new groups.
            val rebuildGroupsForDateKey = fun(dateKey: String, photos: UTSArray<PhotoItem>) {
                val groups = suggestedGroups.value.slice()
                var rest = photos.slice()
                for (group in groups) {
                    if (rest.length <= 0) {
                        break
                    }
                    // Groups whose date was set by hand, whose date differs, or that are already
                    // full are skipped, so auto-grouping never fills a group the user has dated.
                    if (group.manualDate || extractDateKey(group.date) != dateKey || group.photos.length >= MAX_PHOTOS_PER_GROUP) {
                        continue
                    }
                    // For example, a group holding 7 photos has 2 places left. With 5 incoming
                    // photos it takes 2, and the remaining 3 form a new group below.
                    val room = MAX_PHOTOS_PER_GROUP - group.photos.length
                    group.photos = group.photos.concat(rest.slice(0, room))
                    rest = rest.slice(room)
                    refreshGroupSummary(group)
                }
                for (batch in splitPhotoItems(rest)) {
                    groups.push(createGroupFromPhotos(batch))
                }
                // The matching groups were changed in place. Assigning the copied list, now
                // holding the new groups, publishes both changes before the sort.
                suggestedGroups.value = groups
                sortSuggestedGroups()
            }
            val describeGroup = fun(group: GroupItem): String {
                // For example "未命名演出 · 无日期（3 张）". It is the label the move action sheet shows for
                // a target group.
                return group.name + " · " + (if (group.date != "") extractDateKey(group.date) else "无日期") + "（" + group.photos.length.toString(10) + " 张）"
            }
            val clearSelection = fun() {
                // -2 is the "nothing selected" source marker, distinct from -1 for "未分组".
                selectedSource.value = -2
                selectedIndices.value = _uA()
            }
            val deleteGroupAt = fun(index: Number, keepPhotos: Boolean) {
                val groups = suggestedGroups.value.slice()
                if (index < 0 || index >= groups.length) {
                    return
                }
                // With keepPhotos the deleted group's photos go to the end of "未分组"; without it
                // they are dropped.
                val removed = groups.splice(index, 1)[0]
                suggestedGroups.value = groups
                if (keepPhotos && removed.photos.length > 0) {
                    ungroupedPhotos.value = ungroupedPhotos.value.concat(removed.photos)
                }
                // The selection is cleared because the stored indices refer to positions that
                // deletion may have shifted.
                clearSelection()
            }
            val requestDeleteGroup = fun(index: Number) {
                // The group object is captured now, and in the callback its current index is found
                // again, because groups can move while the modal is open. If it is gone, indexOf
                // gives -1 and deleteGroupAt returns without change.
                val group = suggestedGroups.value[index] ?: return
                uni_showModal(ShowModalOptions(title = "分组已空", content = "「" + group.name + "」已没有照片，是否删除这个分组？", confirmText = "删除", success = fun(res: UniShowModalResult) {
                    if (res.confirm) {
                        deleteGroupAt(suggestedGroups.value.indexOf(group), false)
                    }
                }))
            }
            // Used by the "删除分组" action. Unlike requestDeleteGroup, the group's photos are kept
            // and moved back to "未分组".
            val confirmDeleteGroup = fun(index: Number) {
                val group = suggestedGroups.value[index] ?: return
                uni_showModal(ShowModalOptions(title = "删除分组", content = "删除「" + group.name + "」后，其中的照片将移回未分组。", confirmText = "删除", success = fun(res: UniShowModalResult) {
                    if (res.confirm) {
                        deleteGroupAt(suggestedGroups.value.indexOf(group), true)
                    }
                }))
            }
            // The photos at the given indices, once each, in list order.
            val pickPhotosAt = fun(list: UTSArray<PhotoItem>, indices: UTSArray<Number>): UTSArray<PhotoItem> {
                val picked = UTSArray<PhotoItem>()
                // Each position is tested against every index, so the result follows list order
                // regardless of the order of the indices. An index matching no position adds
                // nothing.
                list.forEachIndexed { i, photo ->
                    if (indices.some(fun(index: Number): Boolean { return numberEquals(index, i) })) {
                        picked.push(photo)
                    }
                }
                return picked
            }
            // The popup opens for a group that does not exist yet. The pending photos are stored,
            // and a temporary group is built only to fill in the default title, date and price.
            val openPendingGroupEditor = fun(photos: UTSArray<PhotoItem>) {
                pendingNewGroupPhotos.value = photos
                pendingNewGroupFromUngrouped.value = true
                val group = createGroupFromPhotos(photos)
                currentGroupIndex.value = -1
                currentGroupInfo.value = FormData__1(group.name, group.date, group.price, group.mood, normalizeRatingValue(group.rating))
                showEditPopup.value = true
            }
            // Opens the popup for an existing group, using its current values. A missing index
            // leaves the popup closed.
            val openEditGroup = fun(index: Number) {
                val group = suggestedGroups.value[index] ?: return
                currentGroupIndex.value = index
                currentGroupInfo.value = FormData__1(group.name, group.date, group.price, group.mood, normalizeRatingValue(group.rating))
                showEditPopup.value = true
            }
            // The popup's values become the group's own; a new group takes its photos out of "未分组".
            val onEditConfirm = fun(result: UTSJSONObject) {
                // A negative index means the popup was opened through openPendingGroupEditor or
                // the album path, so the group is created only now, on confirm.
                val isNew = currentGroupIndex.value < 0
                val group = if (isNew) createGroupFromPhotos(pendingNewGroupPhotos.value) else suggestedGroups.value[currentGroupIndex.value]
                if (group == null) {
                    showEditPopup.value = false
                    return
                }
                val title = readString(result, "title").trim()
                // An empty title keeps the current name and leaves manualTitle false, so the title
                // can still follow the group's photos later.
                group.name = if (title != "") title else group.name
                group.date = readString(result, "date")
                group.price = readNullableNumber(result, "price") ?: 0
                group.mood = readString(result, "mood")
                group.rating = normalizeRatingValue(readNumber(result, "rating"))
                group.manualTitle = title != ""
                // Date and price count as manual even when left empty. After confirming,
                // refreshGroupSummary no longer changes them.
                group.manualDate = true
                group.manualPrice = true
                if (isNew) {
                    // The pending photos are filtered out of "未分组" only when the flag is set. A
                    // group created directly from album paths skips this step if that flag is
                    // false.
                    if (pendingNewGroupFromUngrouped.value) {
                        val taken = pendingNewGroupPhotos.value
                        ungroupedPhotos.value = ungroupedPhotos.value.filter(fun(photo: PhotoItem): Boolean {
                            return taken.indexOf(photo) < 0
                        })
                    }
                    suggestedGroups.value = suggestedGroups.value.concat(_uA(group))
                    pendingNewGroupPhotos.value = _uA()
                    pendingNewGroupFromUngrouped.value = false
                    // The selection that led to this group is dropped once the group exists.
                    // Cancelling the popup keeps the selection instead.
                    clearSelection()
                } else {
                    // The existing group was changed in place, so a copied list is assigned to
                    // make the change visible.
                    suggestedGroups.value = suggestedGroups.value.slice()
                }
                sortSuggestedGroups()
                showEditPopup.value = false
            }
            // These objects hold the refs and closures the companion handlers need. The render and
            // createGroupFromSelection then call them with only the source index and the photo
            // position or positions.
            val onMovePhoto = GenPagesContentImportMovePhoto(suggestedGroups, describeGroup, refreshGroupSummary, sortSuggestedGroups, ungroupedPhotos, requestDeleteGroup)
            val onCreateGroupFromIndices = GenPagesContentImportCreateGroupFromIndices(ungroupedPhotos, createGroupFromPhotos, suggestedGroups, openPendingGroupEditor, requestDeleteGroup, pickPhotosAt)
            // Passes a copy of the selected indices. A source of -2 with no indices reaches the
            // handler as "未分组" with nothing chosen, which shows the "请先选择照片" toast.
            val createGroupFromSelection = fun() {
                val sourceIndex = selectedSource.value
                onCreateGroupFromIndices(sourceIndex, selectedIndices.value.slice())
                // Only a split from a real group is finished here: the source's summary is
                // refreshed and the selection cleared. For "未分组" both wait for the popup's
                // confirm.
                if (sourceIndex >= 0) {
                    // The new group was inserted at sourceIndex + 1, so sourceIndex still points
                    // at the source group.
                    val sourceGroup = suggestedGroups.value[sourceIndex]
                    if (sourceGroup != null) {
                        refreshGroupSummary(sourceGroup)
                        sortSuggestedGroups()
                    }
                    clearSelection()
                }
            }
            // Tapping in another list starts a new selection there. Tapping in the same list
            // toggles that index. For example, with [0, 2] a tap on 2 gives [0] and a tap on 1
            // gives [0, 2, 1]. Removing the last index resets the source to -2.
            val toggleSelect = fun(source: Number, index: Number) {
                if (!numberEquals(selectedSource.value, source)) {
                    selectedSource.value = source
                    selectedIndices.value = _uA(index)
                    return
                }
                val next = selectedIndices.value.filter(fun(item: Number): Boolean {
                    return !numberEquals(item, index)
                })
                if (next.length == selectedIndices.value.length) {
                    next.push(index)
                }
                selectedIndices.value = next
                if (next.length <= 0) {
                    selectedSource.value = -2
                }
            }
            // A photo counts as selected only if its list is the current source and its index is
            // in the selection.
            val isSelected = fun(source: Number, index: Number): Boolean {
                return numberEquals(selectedSource.value, source) && selectedIndices.value.some(fun(item: Number): Boolean {
                    return numberEquals(item, index)
                })
            }
            // A photo dragged to another place in its group (l-dnd).
            val onReorderGroup = fun(index: Number, list: UTSArray<Any?>) {
                val group = suggestedGroups.value[index] ?: return
                // The drag list reports items untyped. They are cast back and replace the group's
                // photo order, and the list copy below triggers the re-render.
                group.photos = list.map(fun(item: Any?): PhotoItem {
                    return item as PhotoItem
                })
                suggestedGroups.value = suggestedGroups.value.slice()
            }
            val pickPhotos = fun() {
                // Up to 50 original-size album images per pick. The selection is cleared first,
                // since appending can reorder groups and shift photo positions.
                uni_chooseImage(ChooseImageOptions(count = 50, sizeType = _uA("original"), sourceType = _uA("album"), success = fun(res: ChooseImageSuccess) {
                    clearSelection()
                    wrapUTSPromise(suspend {
                        appendPhotos(res.tempFilePaths, isAnalyzingPhotos, sortSuggestedGroups, isExistingPhotoUrl, createPhotoItem, applyAnalysisToPhoto, extractDateKey, IMPORT_DEFAULT_TITLE, splitPhotoItems, createGroupFromPhotos, suggestedGroups, ungroupedPhotos, rebuildGroupsForDateKey)
                    })
                }))
            }
            val pickPhotosForNewGroup = fun() {
                // Picks at most MAX_PHOTOS_PER_GROUP images for a single new group.
                // createGroupFromAlbumPaths receives the popup state refs along with the picked
                // paths.
                uni_chooseImage(ChooseImageOptions(count = MAX_PHOTOS_PER_GROUP, sizeType = _uA("original"), sourceType = _uA("album"), success = fun(res: ChooseImageSuccess) {
                    clearSelection()
                    wrapUTSPromise(suspend {
                        createGroupFromAlbumPaths(pendingNewGroupFromUngrouped, isAnalyzingPhotos, pendingNewGroupPhotos, createGroupFromPhotos, currentGroupIndex, currentGroupInfo, showEditPopup, res.tempFilePaths, isExistingPhotoUrl, createPhotoItem, applyAnalysisToPhoto)
                    })
                }))
            }
            val promptCompleteGroupingBeforeImport = fun() {
                // Has only a confirm button. It states how many photos still sit in "未分组".
                uni_showModal(ShowModalOptions(title = "还有未分组的照片", content = "请先把 " + ungroupedPhotos.value.length.toString(10) + " 张未分组的照片移入分组或新建分组，再导入。", confirmText = "我知道了", showCancel = false))
            }
            // Empty groups are left out. Each target keeps its group's index in the current list.
            val collectImportTargets = fun(): UTSArray<ImportTarget> {
                val targets = UTSArray<ImportTarget>()
                suggestedGroups.value.forEachIndexed { i, group ->
                    if (group.photos.length > 0) {
                        targets.push(ImportTarget(group, i, -1))
                    }
                }
                return targets
            }
            val normalizeImportTitle = fun(value: String): String {
                val title = value.trim()
                return if (title != "") title else IMPORT_DEFAULT_TITLE
            }
            // Wraps the suspend upload in a promise, so the import action can call it without
            // being suspend itself.
            val uploadGroupPhotosTask = fun(photos: UTSArray<PhotoItem>): UTSPromise<UTSArray<ExperiencePhotoInput>> {
                return wrapUTSPromise(suspend {
                    uploadGroupPhotos(photos)
                })
            }
            // "2025-03-14 19:30" as a time; a group without a date is recorded now.
            val parseGroupTime = fun(date: String): Number {
                // Every run of digits becomes a number. For example, "2025-03-14 19:30" gives
                // [2025, 3, 14, 19, 30], and numbers past the fifth are ignored.
                val parts = Regex("\\d+").findAll(date).map { it.value.toInt() }.toList()
                if (parts.size < 3) {
                    return Date.now()
                }
                // The month is decremented because Date months count from 0. Missing hour and
                // minute default to 0, so "2025-03-14" becomes midnight local time.
                return Date(parts[0], parts[1] - 1, parts[2], parts.getOrElse(3) { 0 }, parts.getOrElse(4) { 0 }).getTime()
            }
            // Fields left unset become null rather than 0 or "": price and rating only when
            // positive, mood only when not empty. The currency is always "CNY".
            val buildImportPayload = fun(group: GroupItem, title: String, photos: UTSArray<ExperiencePhotoInput>): ExperienceUpsertPayload {
                val urls = photos.map(fun(photo: ExperiencePhotoInput): String {
                    return photo.url
                })
                // Recognised texts come from the group's local photos. Blank ones are dropped and
                // the rest are joined with newlines.
                val texts = group.photos.map(fun(photo: PhotoItem): String {
                    return photo.ocrText ?: ""
                }).filter(fun(text: String): Boolean {
                    return text.trim() != ""
                })
                // The cover is the first uploaded url, so it follows the upload result order
                // rather than the group's photo order.
                return ExperienceUpsertPayload(
                    title = title,
                    showTime = parseGroupTime(group.date),
                    price = if (group.price > 0) group.price else null,
                    currency = "CNY",
                    rating = if (group.rating > 0) normalizeRatingValue(group.rating) else null,
                    mood = if (group.mood != "") group.mood else null,
                    ocrText = if (texts.length > 0) texts.join("\n") else null,
                    coverImage = if (urls.length > 0) urls[0] else null,
                    photos = urls,
                    photoItems = photos,
                    tagIds = _uA()
                )
            }
            // Holds every piece of state and helper the import needs. Calling it runs the whole
            // batch import.
            val batchImport = OnBatchImportAction(totalCount, isAnalyzingPhotos, isImporting, ungroupedPhotos, promptCompleteGroupingBeforeImport, collectImportTargets, suggestedGroups, normalizeImportTitle, uploadGroupPhotosTask, buildImportPayload)
            // The selection is cleared before the import starts. The promise is not awaited here,
            // and isImporting disables the submit button while it runs.
            val onImport = fun() {
                clearSelection()
                wrapUTSPromise(suspend {
                    batchImport()
                })
            }
            // source is -1 for "未分组" or a group index, and it is stored with the tap handlers.
            // Tapping the photo body toggles selection. "移动" clears any selection before opening
            // the move sheet.
            val renderPhoto = fun(photo: PhotoItem, source: Number, index: Number, idPrefix: String): Any {
                return _cE("view", _uM("class" to _nC(_uA("photo-item", _uM("photo-item--selected" to isSelected(source, index))))), _uA(
                    _cE("view", _uM("id" to idPrefix, "class" to "photo-body", "onClick" to fun() {
                        toggleSelect(source, index)
                    }), _uA(
                        _cE("image", _uM("class" to "photo-image", "src" to photo.url, "mode" to "aspectFill"), null, 8, _uA("src")),
                        _cE("text", _uM("class" to "photo-name"), _tD((if (isSelected(source, index)) "✓ " else "") + fileName(photo.url)), 1),
                        _cE("text", _uM("class" to "photo-date"), _tD(if (photo.date != "") photo.date else "无日期"), 1)
                    ), 8, _uA("onClick")),
                    _cE("text", _uM("id" to (idPrefix + "-move"), "class" to "photo-move", "onClick" to fun() {
                        clearSelection()
                        onMovePhoto(source, index)
                    }), "移动", 8, _uA("onClick"))
                ), 2)
            }
            // Runs on each render and reads the refs, so any reassignment of groups, "未分组",
            // selection or popup state re-renders the page.
            return fun(): Any? {
                // Resolves the drag-and-drop list and item components used for photos inside
                // groups.
                val _component_l_dnd = resolveEasyComponent("l-dnd", GenUniModulesLimeDndComponentsLDndLDndClass)
                val _component_l_dnd_item = resolveEasyComponent("l-dnd-item", GenUniModulesLimeDndComponentsLDndItemLDndItemClass)
                val groups = suggestedGroups.value
                val ungrouped = ungroupedPhotos.value
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
                    _cE("view", _uM("class" to "import-header"), _uA(
                        _cE("text", _uM("class" to "import-title"), "批量导入"),
                        _cE("text", _uM("class" to "import-summary"), _tD(if (isAnalyzingPhotos.value) "正在分析图片..." else "共 " + totalCount.value.toString(10) + " 张照片，" + groups.length.toString(10) + " 个分组"), 1),
                        _cE("view", _uM("class" to "header-actions"), _uA(
                            _cE("button", _uM("id" to "import-pick", "class" to "header-btn", "onClick" to pickPhotos), "选择照片", 8, _uA("onClick")),
                            _cE("button", _uM("id" to "import-album-group", "class" to "header-btn", "onClick" to pickPhotosForNewGroup), "从相册新建分组", 8, _uA("onClick"))
                        ))
                    )),
                    _cE("scroll-view", _uM("class" to "import-body", "scroll-y" to true), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(groups, fun(group, g, __index, _cached): Any {
                            // Keys and ids come from the group's position, so they change when
                            // sorting moves a group.
                            val prefix = "group-" + g.toString(10)
                            return _cE("view", _uM("key" to prefix, "id" to prefix, "class" to "group-card"), _uA(
                                _cE("view", _uM("class" to "group-head"), _uA(
                                    _cE("text", _uM("class" to "group-name"), _tD(group.name), 1),
                                    _cE("text", _uM("class" to "group-meta"), _tD((if (group.date != "") group.date else "无日期") + (if (group.price > 0) " · ¥" + group.price.toString(10) else "") + " · " + group.photos.length.toString(10) + " 张"), 1),
                                    _cE("text", _uM("id" to (prefix + "-edit"), "class" to "group-action", "onClick" to fun() {
                                        openEditGroup(g)
                                    }), "编辑", 8, _uA("onClick")),
                                    _cE("text", _uM("id" to (prefix + "-delete"), "class" to "group-action", "onClick" to fun() {
                                        confirmDeleteGroup(g)
                                    }), "删除分组", 8, _uA("onClick"))
                                )),
                                // A new drag list whenever the group's photo count changes, so no item outlives its place.
                                _cV(_component_l_dnd, _uM("key" to (prefix + ":" + group.photos.length.toString(10)), "list" to group.photos, "column" to 3, "item-height" to 120, "onChange" to fun(list: UTSArray<Any?>) {
                                    onReorderGroup(g, list)
                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(_cE(Fragment, null, RenderHelpers.renderList(group.photos, fun(photo, p, __index, _cached): Any {
                                        // Drag items are keyed by photo id, which createPhotoItem
                                        // keeps distinct, so reordering moves items instead of
                                        // rebuilding them.
                                        return _cV(_component_l_dnd_item, _uM("key" to photo.id, "index" to p), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(renderPhoto(photo, g, p, prefix + "-photo-" + p.toString(10)))
                                        }), "_" to 2), 1032, _uA("index"))
                                    }), 128))
                                }), "_" to 2), 1032, _uA("list")),
                                if (numberEquals(selectedSource.value, g) && selectedIndices.value.length > 0) {
                                    _cE("button", _uM("key" to 0, "id" to (prefix + "-split"), "class" to "selection-btn", "onClick" to createGroupFromSelection), _tD("用所选照片新建分组（" + selectedIndices.value.length.toString(10) + "）"), 9, _uA("onClick"))
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        }), 128),
                        if (ungrouped.length > 0) {
                            // The "未分组" card is shown only while it has photos. It uses a plain
                            // grid with no dragging, so its order changes only through moves and
                            // appends.
                            _cE("view", _uM("key" to 0, "id" to "ungrouped", "class" to "group-card group-card--ungrouped"), _uA(
                                _cE("view", _uM("class" to "group-head"), _uA(
                                    _cE("text", _uM("class" to "group-name"), "未分组"),
                                    _cE("text", _uM("class" to "group-meta"), _tD(ungrouped.length.toString(10) + " 张，选择照片新建分组或移入分组"), 1)
                                )),
                                _cE("view", _uM("class" to "photo-grid"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(ungrouped, fun(photo, p, __index, _cached): Any {
                                        return renderPhoto(photo, -1, p, "ungrouped-photo-" + p.toString(10))
                                    }), 128)
                                )),
                                if (numberEquals(selectedSource.value, -1) && selectedIndices.value.length > 0) {
                                    _cE("button", _uM("key" to 0, "id" to "ungrouped-create-group", "class" to "selection-btn", "onClick" to createGroupFromSelection), _tD("用所选照片新建分组（" + selectedIndices.value.length.toString(10) + "）"), 9, _uA("onClick"))
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (numberEquals(totalCount.value, 0) && !isAnalyzingPhotos.value) {
                            _cE("text", _uM("key" to 1, "class" to "empty-text"), "从相册选择演出照片或票根，按日期、剧目和地点自动分组")
                        } else {
                            _cC("v-if", true)
                        }
                    )),
                    _cE("view", _uM("class" to "import-footer"), _uA(
                        _cE("button", _uM("id" to "import-submit", "class" to "submit-btn", "disabled" to isImporting.value, "onClick" to onImport), _tD(if (isImporting.value) "正在导入..." else "导入 " + groups.length.toString(10) + " 组"), 9, _uA("disabled", "onClick"))
                    )),
                    _cV(unref(GenPagesContentComponentsPopupEditInfoClass), _uM("modelValue" to showEditPopup.value, "onUpdate:modelValue" to fun(value: Boolean) {
                        showEditPopup.value = value
                    }, "initial-title" to currentGroupInfo.value.title, "initial-date" to currentGroupInfo.value.date, "initial-price" to currentGroupInfo.value.price, "initial-mood" to currentGroupInfo.value.mood, "initial-rating" to currentGroupInfo.value.rating, "onConfirm" to onEditConfirm), null, 8, _uA("modelValue", "initial-title", "initial-date", "initial-price", "initial-mood", "initial-rating"))
                ), 2)
            }
        }
        /**
         * Styles are normalised once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * Colours use CSS variables such as var(--page-bg), so the theme-dark and theme-light
         * classes on the root decide the actual values.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The map is rebuilt on each access of styles0. Only the lazy styles value above
                // keeps a single normalised copy.
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "backgroundColor" to "var(--page-bg)")), "import-header" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16)), "import-title" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)")), "import-summary" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "marginTop" to 4)), "header-actions" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginTop" to 12)), "header-btn" to _pS(_uM("flexGrow" to 1, "fontSize" to 14, "marginRight" to 8)), "import-body" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingRight" to 16, "paddingLeft" to 16)), "group-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "marginBottom" to 12)), "group-head" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "flexWrap" to "wrap", "marginBottom" to 8)), "group-name" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "var(--text-main)", "marginRight" to 8)), "group-meta" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "flexGrow" to 1)), "group-action" to _pS(_uM("fontSize" to 13, "color" to "var(--primary-color)", "marginLeft" to 12)), "photo-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "photo-item" to _pS(_uM("width" to 104, "marginRight" to 8, "marginBottom" to 8)), "photo-item--selected" to _pS(_uM("opacity" to 0.7)), "photo-image" to _pS(_uM("width" to 104, "height" to 78, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "photo-name" to _pS(_uM("fontSize" to 11, "color" to "var(--text-sub)")), "photo-date" to _pS(_uM("fontSize" to 11, "color" to "var(--text-third)")), "photo-move" to _pS(_uM("fontSize" to 12, "color" to "var(--primary-color)")), "selection-btn" to _pS(_uM("fontSize" to 14, "marginTop" to 8)), "empty-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)", "textAlign" to "center", "paddingTop" to 48)), "import-footer" to _pS(_uM("paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 24, "paddingLeft" to 16)), "submit-btn" to _pS(_uM("fontSize" to 16, "backgroundColor" to "#2b6cee", "color" to "#ffffff")))
            }
        /**
         * The page declares no props, emits, injections or local components. Its child components
         * are resolved in the render function instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
