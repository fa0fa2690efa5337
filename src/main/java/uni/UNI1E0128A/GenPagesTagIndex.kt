/*
 * Runs a page for managing shared tags and their groups: it loads groups and tags from the
 * DataStore, puts each tag into its group's bucket, sorts everything by pinyin, filters by a
 * search keyword and renders collapsible group cards with tag chips, plus two popups for editing a
 * tag or a group. The constructor forwards the page lifecycle and scroll callbacks as global
 * events and records the scroll position, load options and readiness on xProvitae. setup keeps all
 * the working state in refs. Every save or delete goes through a store call and then loadData,
 * which refreshes the lists and re-expands every group. Tag creation needs a session and a
 * tag-limit check. Group actions need ensureCanManageTagGroup, and failed saves pass through
 * recoverWhenRecordMissing before any toast appears.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The only instance state is the i18n data field. The refs that drive the page live inside the
 * setup closure, so they are created again for each page instance.
 */
open class GenPagesTagIndex: Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Stores the scroll offset first, so xProvitae.scrollTop is updated even when the page
        // stack is empty and no event goes out.
        onPageScroll(fun(options: OnPageScrollOptions){
            xProvitae.scrollTop = options.scrollTop;
            val pages = getCurrentPages();
            // Guards the lookup below, which would read index -1 on an empty stack.
            if (numberEquals(pages.length, 0)) {
                return;
            }
            val curpage = pages[pages.length - 1];
            // Listeners receive the offset together with the route of the topmost page, so they
            // can ignore scrolls from other pages.
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to curpage.route));
        }, __ins);
        onResize(fun(options: OnResizeOptions){
            // The payload is an empty function, so listeners of this event and of the other
            // lifecycle events get no data.
            uni__emit("onResize", fun(){});
        }, __ins);
        onLoad(fun(options: OnLoadOptions){
            // Stores the result of serialising options to JSON and parsing it back into an object.
            // If parsing yields null, an empty map is stored instead.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO();
            uni__emit("onLoad", fun(){});
        }, __ins);
        onPageHide(fun(){
            uni__emit("onHide", fun(){});
        }, __ins);
        onReady(fun(){
            uni__emit("onReady", fun(){});
            // pageReady is set only after the onReady event has been emitted.
            xProvitae.pageReady = true;
        }, __ins);
        onPageShow(fun(){
            uni__emit("onShow", fun(){});
        }, __ins);
    }
    /**
     * i18n comes from xConfig and is cast to Tmui4xI18nTml. A value of another type would make
     * this cast throw when the component's data is built.
     */
    override fun data(): Map<String, Any?> {
        return _uM(
            "i18n" to (xConfig.i18n as Tmui4xI18nTml)
        );
    }
    open var i18n: Tmui4xI18nTml by `$data`;
    companion object {
        @Suppress("USELESS_CAST")
        var setup: (__props: GenPagesTagIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesTagIndex;
            val _cache = __ins.renderCache;
            // The same DataStore instance serves every load, save and delete below.
            val store = DataStore.getInstance();
            // Only the exact value "dark" selects the dark class. Any other value, including an
            // empty one, falls back to the light theme.
            val themeClass = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark";
                } else {
                    "theme-light";
                }
                ;
            }
            );
            // Used as the tint for every icon except the one on the new-tag button, which is fixed
            // to white.
            val deleteIconColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#8E8E93";
                } else {
                    "#94a3b8";
                }
                ;
            }
            );
            // Bound to the search input. Each change recomputes filteredGroups.
            val keyword = ref("");
            val groups = ref<UTSArray<TagGroupItem>>(UTSArray());
            val tags = ref<UTSArray<TagItem__1>>(UTSArray());
            // Holds the keys of the groups that are shown expanded. isGroupExpanded returns true
            // when a group's key is present, and toggling adds or removes that key.
            val collapsedGroupKeys = ref<UTSArray<String>>(UTSArray());
            // While editing, dialogValue holds the tag id (see openEditTag) and dialogOldValue
            // holds its name. For a new tag, both are empty.
            val dialogVisible = ref(false);
            val dialogIsEdit = ref(false);
            val dialogValue = ref("");
            val dialogOldValue = ref("");
            // null means the dialog opens with no group chosen, which is how the ungrouped bucket
            // is passed to the popup.
            val dialogGroupId = ref<String?>(null);
            val groupDialogVisible = ref(false);
            val groupDialogIsEdit = ref(false);
            val groupDialogValue = ref("");
            // Holds the id of the group being edited. It is empty for a new group, and
            // onGroupDelete refuses to act on an empty id.
            val groupDialogOldId = ref("");
            val groupDialogIcon = ref("folder-line");
            // Offers only the real groups as choices. The ungrouped bucket is not among them.
            val tagGroupOptions = computed<UTSArray<TagGroupOption>>(fun(): UTSArray<TagGroupOption> {
                return groups.value.map<TagGroupOption>(fun(group: TagGroupItem): TagGroupOption {
                    return TagGroupOption(group.id, group.name);
                }
                );
            }
            );
            // Builds the buckets, sorts them and then applies the keyword. With no keyword the
            // result always holds at least the ungrouped bucket, so the empty state below appears
            // only when a keyword filters everything out.
            val filteredGroups = computed<UTSArray<GroupView>>(fun(): UTSArray<GroupView> {
                // The ungrouped bucket always comes first; tags whose group is unknown land there too
                val result: UTSArray<GroupView> = UTSArray();
                // The empty id marks the ungrouped bucket. getGroupCollapseKey and the editable
                // flag in the template both depend on this.
                result.push(GroupView("", "\u672a\u5206\u7ec4", "folder-line", UTSArray()));
                run {
                    var i: Number = 0;
                    while (i < groups.value.length) {
                        val group = groups.value[i];
                        // Each group starts with an empty tag list, which the next loop fills.
                        result.push(GroupView(group.id, group.name, group.icon, UTSArray()));
                        i++;
                    }
                }
                run {
                    var i: Number = 0;
                    while (i < tags.value.length) {
                        val tag = tags.value[i];
                        // A null groupId is mapped to the empty id, so such tags match the
                        // ungrouped bucket.
                        val groupId = if (tag.groupId != null) {
                            tag.groupId!!;
                        } else {
                            "";
                        }
                        ;
                        // A linear search for every tag, so the cost grows with the tag count
                        // times the group count.
                        val target = result.find(fun(item: GroupView): Boolean {
                            return item.id == groupId;
                        }
                        );
                        if (target == null) {
                            result[0].tags.push(tag);
                            i++;
                            continue;
                        }
                        target.tags.push(tag);
                        i++;
                    }
                }
                run {
                    var i: Number = 0;
                    while (i < result.length) {
                        // Sorts the tags inside each bucket, the ungrouped one included.
                        result[i].tags.sort(fun(a: TagItem__1, b: TagItem__1): Number {
                            return compareByPinyin(a.name, b.name);
                        }
                        );
                        i++;
                    }
                }
                // Only the real groups are sorted by name. The ungrouped bucket is set aside so
                // that it stays first. For example, groups named B then A end up ordered as
                // ungrouped, A, B.
                val ungrouped = result[0];
                val others = result.slice(1);
                others.sort(fun(a: GroupView, b: GroupView): Number {
                    return compareByPinyin(a.name, b.name);
                }
                );
                // Empties the array in place. The ungrouped bucket and the sorted others are still
                // held in locals, so nothing is lost while it is refilled.
                result.length = 0;
                result.push(ungrouped);
                run {
                    var i: Number = 0;
                    while (i < others.length) {
                        result.push(others[i]);
                        i++;
                    }
                }
                // Matching ignores case and surrounding spaces. A keyword made only of spaces
                // counts as no keyword.
                val kw = keyword.value.trim().toLowerCase();
                if (kw == "") {
                    return result;
                }
                val filtered: UTSArray<GroupView> = UTSArray();
                run {
                    var i: Number = 0;
                    while (i < result.length) {
                        val group = result[i];
                        // A group whose name matches is kept even when none of its tags match. Its
                        // card then shows only the matched tags. For example, the keyword "wo" on
                        // a group named "Work" whose tags do not contain it gives a card with 0
                        // tags.
                        val matchedTags = group.tags.filter(fun(tag: TagItem__1): Boolean {
                            return tag.name.toLowerCase().includes(kw);
                        }
                        );
                        val groupMatched = group.name.toLowerCase().includes(kw);
                        if (matchedTags.length <= 0 && !groupMatched) {
                            i++;
                            continue;
                        }
                        // Builds a new view, so the buckets computed above keep their full tag
                        // lists.
                        filtered.push(GroupView(group.id, group.name, group.icon, matchedTags));
                        i++;
                    }
                }
                return filtered;
            }
            );
            // Maps the ungrouped bucket's empty id to a fixed key, so that it has a non-empty
            // entry in collapsedGroupKeys.
            val getGroupCollapseKey = fun(groupId: String): String {
                return if (groupId != "") {
                    groupId;
                } else {
                    "__ungrouped__";
                }
                ;
            }
            ;
            // Marks every currently visible group as expanded and drops earlier toggles. Because
            // it reads filteredGroups, a keyword active at that moment limits which groups are
            // marked.
            val syncCollapsedKeys = fun(){
                val nextGroups: UTSArray<String> = UTSArray();
                for(group in filteredGroups.value){
                    nextGroups.push(getGroupCollapseKey(group.id));
                }
                collapsedGroupKeys.value = nextGroups;
            }
            ;
            // A group counts as expanded only when its key is in the list.
            val isGroupExpanded = fun(groupId: String): Boolean {
                val groupKey = getGroupCollapseKey(groupId);
                return collapsedGroupKeys.value.includes(groupKey);
            }
            ;
            // Changes the array held by the ref in place, with splice or push, rather than
            // replacing it. The toggle is its own inverse.
            val toggleGroupExpand = fun(groupId: String){
                val groupKey = getGroupCollapseKey(groupId);
                val index = collapsedGroupKeys.value.indexOf(groupKey);
                if (index >= 0) {
                    collapsedGroupKeys.value.splice(index, 1);
                    return;
                }
                collapsedGroupKeys.value.push(groupKey);
            }
            ;
            // isActive is always false, so chips built from the store never render as active.
            val mapTagItem = fun(tag: DbTag): TagItem__1 {
                return TagItem__1(id = tag.id, name = tag.name, groupId = tag.groupId, isActive = false);
            }
            ;
            // An empty icon from the store falls back to the default folder icon, the same default
            // that the dialogs use.
            val mapGroupItem = fun(group: DbTagGroup): TagGroupItem {
                return TagGroupItem(id = group.id, name = group.name, icon = if (group.icon != "") {
                    group.icon;
                } else {
                    "folder-line";
                }
                );
            }
            ;
            // The two lists are fetched one after the other and are assigned only after both calls
            // succeed. A failure therefore leaves the previous lists in place and rejects the
            // returned promise. syncCollapsedKeys has to run after the assignment, because it
            // reads filteredGroups built from the new data.
            val loadData = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val groupRows = await(store.listTagGroups());
                    val tagRows = await(store.listSharedTags());
                    groups.value = groupRows.map<TagGroupItem>(mapGroupItem);
                    tags.value = tagRows.map<TagItem__1>(mapTagItem);
                    syncCollapsedKeys();
                }
                );
            }
            ;
            // Prefers the message from normalizeApiError and uses the caller's fallback only when
            // that message is empty.
            val resolveErrorMessage = fun(error: Any?, fallback: String): String {
                val normalized = normalizeApiError(error, 0);
                if (normalized.message != "") {
                    return normalized.message;
                }
                return fallback;
            }
            ;
            // Acts only on errors that resolveNeedSync recognises: it syncs the store and reloads.
            // Any other error is thrown again, so the caller's failure toast shows it.
            val recoverWhenRecordMissing = fun(error: Throwable): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Only whether resolveNeedSync returns null matters here. The returned value
                    // itself is not used.
                    val nsErr = resolveNeedSync(error);
                    if (nsErr == null) {
                        throw error;
                    }
                    await(store.ensureSynced());
                    await(loadData());
                }
                );
            }
            ;
            // The return value tells the caller whether to go on. When the limit is reached, this
            // also navigates to the upgrade page, so callers just stop without a toast.
            val ensureTagCreateAllowed = fun(totalTags: Number): Boolean {
                if (canCreateTagWithinLimit(totalTags)) {
                    return true;
                }
                navigateToTagPermissionUpgrade("pro_required_tag_limit");
                return false;
            }
            ;
            // Resolves for the admin and super_admin roles without checking membership. For other
            // users it resolves only when the membership check passes. Otherwise it navigates to
            // the upgrade page and rejects with a UniError whose code is 4031. Callers catch that
            // rejection and return quietly.
            val ensureCanManageTagGroup = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val currentRole = getCurrentRole();
                    if (currentRole == "admin" || currentRole == "super_admin") {
                        return@w;
                    }
                    if (!canCreateTagGroupByMembership(getCurrentUser())) {
                        navigateToGroupPermissionUpgrade("pro_required_group");
                        throw UniError(errSubject = "tag-group", errCode = 4031, errMsg = "\u6ca1\u6709\u6743\u9650");
                    }
                }
                );
            }
            ;
            // The casts give the limit check and the dialog refs the erased types that the
            // companion openTagDialog takes. The result is then called with only a group id.
            val openTagDialog = GenPagesTagIndexOpenTagDialog(ensureTagCreateAllowed as Function1<*, *> as (Any?) -> Any?, tags as Ref<*> as Ref<Any?>, dialogIsEdit as Ref<*> as Ref<Any?>, dialogValue as Ref<*> as Ref<Any?>, dialogOldValue as Ref<*> as Ref<Any?>, dialogGroupId as Ref<*> as Ref<Any?>, dialogVisible as Ref<*> as Ref<Any?>);
            val openCreateTag = fun(){
                // Opens the dialog for an ungrouped tag, because the empty id is turned into a
                // null group further down.
                openTagDialog("");
            }
            ;
            // Editing needs a session but not the tag-limit check, because no tag is created.
            val openEditTag = fun(tag: TagItem__1){
                requireSessionWithPrompt("\u6807\u7b7e\u7ba1\u7406").then(fun(allowed: Boolean){
                    if (!allowed) {
                        return;
                    }
                    dialogIsEdit.value = true;
                    dialogValue.value = tag.id;
                    dialogOldValue.value = tag.name;
                    dialogGroupId.value = tag.groupId;
                    dialogVisible.value = true;
                }
                );
            }
            ;
            // value is the name typed in the popup. In edit mode, the id to update comes from
            // dialogValue, which openEditTag set. A null groupId is sent to the store as an empty
            // string.
            val onTagConfirm = fun(value: String, groupId: String?): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val rawValue = value.trim();
                    // A name that is empty after trimming stops here with a toast, before any
                    // store call.
                    if (rawValue == "") {
                        uni_showToast(ShowToastOptions(title = "\u8bf7\u8f93\u5165\u6807\u7b7e\u7f16\u53f7", icon = "none"));
                        return@w;
                    }
                    try {
                        if (dialogIsEdit.value) {
                            await(store.updateSharedTag(dialogValue.value.trim(), rawValue, groupId ?: ""));
                            uni_showToast(ShowToastOptions(title = "\u5df2\u66f4\u65b0\u6807\u7b7e", icon = "success"));
                        } else {
                            // Counts the tags from a fresh store read rather than from tags.value,
                            // so tags added elsewhere since the last load count toward the limit.
                            val currentTags = await(store.listSharedTags());
                            if (!ensureTagCreateAllowed(currentTags.length)) {
                                return@w;
                            }
                            await(store.createSharedTag(rawValue, groupId ?: ""));
                            uni_showToast(ShowToastOptions(title = "\u5df2\u521b\u5efa\u6807\u7b7e", icon = "success"));
                        }
                        // By this point the save has succeeded. A failed refresh only shows a
                        // toast and never reaches the recovery path in the outer catch.
                        try {
                            await(loadData());
                        } catch (error: Throwable) {
                            uni_showToast(ShowToastOptions(title = resolveErrorMessage(error, "\u5df2\u4fdd\u5b58\uff0c\u4f46\u5237\u65b0\u5931\u8d25"), icon = "none"));
                        }
                    } catch (error: Throwable) {
                        // A failed save first goes to recovery. A toast with the save-failure
                        // fallback appears if the error is not a need-sync error or the recovery
                        // itself throws.
                        try {
                            await(recoverWhenRecordMissing(error));
                        } catch (recoverError: Throwable) {
                            uni_showToast(ShowToastOptions(title = resolveErrorMessage(recoverError, "\u4fdd\u5b58\u5931\u8d25"), icon = "none"));
                        }
                    }
                }
                );
            }
            ;
            // Acts only in edit mode with a non-empty id. It does nothing when the popup was
            // opened for a new tag.
            val onTagDelete = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val mId = dialogValue.value.trim();
                    if (!dialogIsEdit.value || mId == "") {
                        return@w;
                    }
                    try {
                        // A failed delete only shows a toast. Unlike a save, it does not go
                        // through recoverWhenRecordMissing.
                        await(store.deleteSharedTag(mId));
                        uni_showToast(ShowToastOptions(title = "\u5df2\u5220\u9664\u6807\u7b7e", icon = "success"));
                        await(loadData());
                    } catch (error: Throwable) {
                        uni_showToast(ShowToastOptions(title = resolveErrorMessage(error, "\u5220\u9664\u5931\u8d25"), icon = "none"));
                    }
                }
                );
            }
            ;
            // Any rejection from the permission check ends this call silently. For a failed
            // membership check, that check has already navigated to the upgrade page.
            val onNewGroup = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    try {
                        await(ensureCanManageTagGroup());
                    } catch (err: Throwable) {
                        return@w;
                    }
                    // Resets every group-dialog field, so nothing left over from an earlier edit
                    // reaches the popup.
                    groupDialogIsEdit.value = false;
                    groupDialogValue.value = "";
                    groupDialogIcon.value = "folder-line";
                    groupDialogOldId.value = "";
                    groupDialogVisible.value = true;
                }
                );
            }
            ;
            // Fills the popup from the clicked card's view, using the default icon when the view's
            // icon is empty.
            val onEditGroup = fun(group: GroupView): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    try {
                        await(ensureCanManageTagGroup());
                    } catch (err: Throwable) {
                        return@w;
                    }
                    groupDialogIsEdit.value = true;
                    groupDialogValue.value = group.name;
                    groupDialogIcon.value = if (group.icon == "") {
                        "folder-line";
                    } else {
                        group.icon;
                    }
                    ;
                    groupDialogOldId.value = group.id;
                    groupDialogVisible.value = true;
                }
                );
            }
            ;
            // Checks the permission again at confirm time, so a change in role or membership since
            // the popup opened still blocks the save.
            val onGroupConfirm = fun(value: String, icon: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val rawGroup = value.trim();
                    val rawIcon = icon.trim();
                    // The old id is used only in edit mode. Creating a group ignores it.
                    val oldId = groupDialogOldId.value.trim();
                    if (rawGroup == "") {
                        uni_showToast(ShowToastOptions(title = "\u8bf7\u8f93\u5165\u5206\u7ec4\u540d\u79f0", icon = "none"));
                        return@w;
                    }
                    try {
                        await(ensureCanManageTagGroup());
                    } catch (err: Throwable) {
                        return@w;
                    }
                    try {
                        // An empty icon returns before any store call, so it never reaches the
                        // recovery path even though it sits inside the try.
                        if (rawIcon == "") {
                            uni_showToast(ShowToastOptions(title = "\u8bf7\u9009\u62e9\u5206\u7ec4\u56fe\u6807", icon = "none"));
                            return@w;
                        }
                        if (groupDialogIsEdit.value) {
                            await(store.updateTagGroup(oldId, rawGroup, rawIcon));
                            uni_showToast(ShowToastOptions(title = "\u5df2\u66f4\u65b0\u5206\u7ec4", icon = "success"));
                        } else {
                            await(store.createTagGroup(rawGroup, rawIcon));
                            uni_showToast(ShowToastOptions(title = "\u5df2\u521b\u5efa\u5206\u7ec4", icon = "success"));
                        }
                        try {
                            await(loadData());
                        } catch (error: Throwable) {
                            uni_showToast(ShowToastOptions(title = resolveErrorMessage(error, "\u5df2\u4fdd\u5b58\uff0c\u4f46\u5237\u65b0\u5931\u8d25"), icon = "none"));
                        }
                    } catch (error: Throwable) {
                        try {
                            await(recoverWhenRecordMissing(error));
                        } catch (recoverError: Throwable) {
                            uni_showToast(ShowToastOptions(title = resolveErrorMessage(recoverError, "\u4fdd\u5b58\u5931\u8d25"), icon = "none"));
                        }
                    }
                }
                );
            }
            ;
            // Needs edit mode, a non-empty group id and the permission check, in that order.
            val onGroupDelete = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val groupId = groupDialogOldId.value.trim();
                    if (!groupDialogIsEdit.value || groupId == "") {
                        return@w;
                    }
                    try {
                        await(ensureCanManageTagGroup());
                    } catch (err: Throwable) {
                        return@w;
                    }
                    try {
                        // A failed delete only shows a toast. It goes through neither recovery nor
                        // a reload.
                        await(store.deleteTagGroup(groupId));
                        uni_showToast(ShowToastOptions(title = "\u5206\u7ec4\u5df2\u5220\u9664\uff0c", icon = "success"));
                        await(loadData());
                    } catch (error: Throwable) {
                        uni_showToast(ShowToastOptions(title = resolveErrorMessage(error, "\u5220\u9664\u5931\u8d25"), icon = "none"));
                    }
                }
                );
            }
            ;
            // The first load happens on mount. The returned promise is not awaited.
            onMounted(fun() {
                loadData();
            }
            );
            // The render function reads the refs and computed values above, so it re-renders when
            // any of them changes.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("class" to "search-section"), _uA(
                                _cE("view", _uM("class" to "search-box"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "search-line", "font-size" to "20", "color" to deleteIconColor.value), null, 8, _uA(
                                        "color"
                                    )),
                                    _cE("input", _uM("class" to "search-input", "placeholder" to "\u641c\u7d22\u6807\u7b7e\u6216\u5206\u7ec4...", "placeholder-class" to "placeholder-text", "modelValue" to keyword.value, "onInput" to fun(event: UniInputEvent){
                                        keyword.value = event.detail.value;
                                    }
                                    ), null, 40, _uA(
                                        "modelValue",
                                        "onInput"
                                    ))
                                ))
                            )),
                            if (filteredGroups.value.length > 0) {
                                _cE("view", _uM("key" to 0, "class" to "group-list"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(filteredGroups.value, fun(group, index, __index, _cached): Any {
                                        // Cards are keyed by position. The ungrouped bucket has
                                        // the empty id, so it is the only card that is not
                                        // editable.
                                        return _cV(unref(GenPagesTagComponentsGroupCardClass), _uM("key" to index, "name" to group.name, "icon" to group.icon, "count" to group.tags.length, "expanded" to isGroupExpanded(group.id), "editable" to (group.id != ""), "onToggle" to fun(){
                                            toggleGroupExpand(group.id);
                                        }
                                        , "onEdit" to fun(){
                                            onEditGroup(group);
                                        }
                                        ), _uM("content" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cE("view", _uM("class" to "tag-flex"), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(group.tags, fun(tag, index, __index, _cached): Any {
                                                        // Tapping a chip opens the tag popup in edit mode
                                                        // for that tag.
                                                        return _cV(unref(GenPagesTagComponentsTagChipClass), _uM("key" to index, "tag" to tag, "active" to tag.isActive, "onClick" to fun(){
                                                            openEditTag(tag);
                                                        }
                                                        ), null, 8, _uA(
                                                            "tag",
                                                            "active",
                                                            "onClick"
                                                        ));
                                                    }
                                                    ), 128),
                                                    _cE("view", _uM("class" to "tag-item is-add", "onClick" to fun(){
                                                        openTagDialog(group.id);
                                                    }
                                                    ), _uA(
                                                        _cV(_component_x_icon, _uM("name" to "add-line", "font-size" to "14", "color" to deleteIconColor.value), null, 8, _uA(
                                                            "color"
                                                        )),
                                                        _cE("text", _uM("class" to "tag-text-add"), "\u6dfb\u52a0")
                                                    ), 8, _uA(
                                                        "onClick"
                                                    ))
                                                ))
                                            );
                                        }
                                        ), "_" to 2), 1032, _uA(
                                            "name",
                                            "icon",
                                            "count",
                                            "expanded",
                                            "editable",
                                            "onToggle",
                                            "onEdit"
                                        ));
                                    }
                                    ), 128)
                                ))
                            } else {
                                _cE("view", _uM("key" to 1, "class" to "empty-state"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "inbox-line", "font-size" to "48", "color" to deleteIconColor.value), null, 8, _uA(
                                        "color"
                                    )),
                                    _cE("text", _uM("class" to "empty-title"), "\u6682\u65e0\u6807\u7b7e"),
                                    _cE("text", _uM("class" to "empty-subtitle"), "\u70b9\u51fb\u4e0b\u65b9\u6309\u94ae\u5f00\u59cb\u521b\u5efa")
                                ))
                            }
                        ))
                    )),
                    if (isTrue(!dialogVisible.value && !groupDialogVisible.value)) {
                        _cE("view", _uM("key" to 0, "class" to "bottom-floater"), _uA(
                            _cE("view", _uM("class" to "float-pill"), _uA(
                                _cE("view", _uM("class" to "pill-btn pill-left", "onClick" to onNewGroup), _uA(
                                    _cV(_component_x_icon, _uM("name" to "folder-add-line", "font-size" to "22", "color" to deleteIconColor.value), null, 8, _uA(
                                        "color"
                                    )),
                                    _cE("text", _uM("class" to "pill-text pill-text-normal"), "\u65b0\u5efa\u5206\u7ec4")
                                )),
                                _cE("view", _uM("class" to "pill-divider")),
                                _cE("view", _uM("class" to "pill-btn pill-right", "onClick" to openCreateTag), _uA(
                                    _cV(_component_x_icon, _uM("name" to "add-line", "font-size" to "22", "color" to "#ffffff")),
                                    _cE("text", _uM("class" to "pill-text pill-text-light"), "\u65b0\u5efa\u6807\u7b7e")
                                ))
                            ))
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    _cV(unref(GenPagesTagComponentsPopupTagEditClass), _uM("modelValue" to dialogVisible.value, "onUpdate:modelValue" to fun(value: Boolean){
                        dialogVisible.value = value;
                    }
                    , "is-edit" to dialogIsEdit.value, "initial-name" to dialogOldValue.value, "initial-group-id" to dialogGroupId.value, "group-options" to tagGroupOptions.value, "onConfirm" to onTagConfirm, "onDelete" to onTagDelete), null, 8, _uA(
                        "modelValue",
                        "onUpdate:modelValue",
                        "is-edit",
                        "initial-name",
                        "initial-group-id",
                        "group-options"
                    )),
                    _cV(unref(GenPagesTagComponentsPopupGroupEditClass), _uM("modelValue" to groupDialogVisible.value, "onUpdate:modelValue" to fun(value: Boolean){
                        groupDialogVisible.value = value;
                    }
                    , "is-edit" to groupDialogIsEdit.value, "initial-name" to groupDialogValue.value, "initial-icon" to groupDialogIcon.value, "onConfirm" to onGroupConfirm, "onDelete" to onGroupDelete), null, 8, _uA(
                        "modelValue",
                        "onUpdate:modelValue",
                        "is-edit",
                        "initial-name",
                        "initial-icon"
                    ))
                ), 2);
            }
            ;
        }
        ;
        /**
         * Opens the tag dialog for a new tag in groupId ("" for ungrouped) once a session is there
         * and ensureTagCreateAllowed (the tag-limit check) passes for the count of tags.
         */
        fun openTagDialog(ensureTagCreateAllowed: (Any?) -> Any?, tags: Ref<Any?>, dialogIsEdit: Ref<Any?>, dialogValue: Ref<Any?>, dialogOldValue: Ref<Any?>, dialogGroupId: Ref<Any?>, dialogVisible: Ref<Any?>, groupId: String): Any? {
            return requireSessionWithPrompt("\u6807\u7b7e\u7ba1\u7406").then(fun(allowed: Boolean){
                if (!allowed) {
                    return;
                }
                // Reads the count from the loaded tags.value. The cast to Boolean matches what
                // ensureTagCreateAllowed returns.
                if (!(ensureTagCreateAllowed((tags.value as UTSArray<*>).length) as Boolean)) {
                    return;
                }
                dialogIsEdit.value = false;
                dialogValue.value = "";
                dialogOldValue.value = "";
                // An empty id becomes null, so the popup opens with no group chosen.
                dialogGroupId.value = if (groupId == "") {
                    null;
                } else {
                    groupId;
                }
                ;
                dialogVisible.value = true;
            }
            );
        }
        /**
         * Runs the normalising step on styles0 once, on first access, and reuses the result after
         * that.
         */
        private val styles__delegate = lazy<Map<String, Map<String, Map<String, Any>>>>(fun(): Map<String, Map<String, Map<String, Any>>> {
            return _nCS(_uA(
                styles0
            ));
        }
        );
        val styles: Map<String, Map<String, Map<String, Any>>> by styles__delegate;
        /**
         * Builds a new map on every access. It is read through the lazy styles above.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")),
                    "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")),
                    "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 96, "paddingLeft" to 16)),
                    "search-section" to _pS(_uM("marginBottom" to 14)),
                    "search-box" to _pS(_uM("height" to 44, "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "backgroundColor" to "var(--input-bg)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12)),
                    "search-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to 8, "color" to "var(--text-main)", "fontSize" to 14)),
                    "group-list" to _pS(_uM("display" to "flex", "flexDirection" to "column")),
                    "tag-flex" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")),
                    "tag-item" to _pS(_uM("height" to 36, "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "var(--input-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "dashed", "borderRightStyle" to "dashed", "borderBottomStyle" to "dashed", "borderLeftStyle" to "dashed", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginRight" to 8, "marginBottom" to 8)),
                    "tag-text-add" to _pS(_uM("marginLeft" to 4, "fontSize" to 13, "color" to "var(--text-sub)")),
                    "empty-state" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 120)),
                    "empty-title" to _pS(_uM("marginTop" to 12, "fontSize" to 16, "color" to "var(--text-main)")),
                    "empty-subtitle" to _pS(_uM("marginTop" to 4, "fontSize" to 13, "color" to "var(--text-third)")),
                    "bottom-floater" to _pS(_uM("position" to "fixed", "left" to 0, "right" to 0, "bottom" to 24, "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "width" to "100%", "zIndex" to 20)),
                    "float-pill" to _pS(_uM("height" to 52, "borderTopLeftRadius" to 26, "borderTopRightRadius" to 26, "borderBottomRightRadius" to 26, "borderBottomLeftRadius" to 26, "backgroundColor" to "var(--card-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "boxShadow" to "0 8px 20px rgba(0, 0, 0, 0.08)", "paddingTop" to 0, "paddingRight" to 10, "paddingBottom" to 0, "paddingLeft" to 10)),
                    "pill-btn" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "height" to 40, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "minWidth" to 104, "paddingTop" to 0, "paddingRight" to 14, "paddingBottom" to 0, "paddingLeft" to 14)),
                    "pill-left" to _pS(_uM("backgroundColor" to "var(--input-bg)")),
                    "pill-right" to _pS(_uM("backgroundColor" to "#2b6cee")),
                    "pill-text" to _pS(_uM("marginLeft" to 4, "fontSize" to 14, "fontWeight" to "700")),
                    "pill-text-normal" to _pS(_uM("color" to "var(--text-main)")),
                    "pill-text-light" to _pS(_uM("color" to "#ffffff")),
                    "pill-divider" to _pS(_uM("width" to 8))
                );
            }
        /**
         * The component declares no props, emits, injections or local components. x-icon is
         * resolved at render time instead.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys = UTSArray<String>();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
