/*
 * Lets the user record shows with tags through `db`, search and delete them, and view a sync
 * status panel read from `dataState`. `setup` creates reactive refs for the list, tags, form
 * fields, search keyword and loading flag. It defines handlers that read and write through `db`,
 * and returns a render function that rebuilds the view from those refs on each render. Data is
 * loaded only after `db.init` resolves on mount. The class `init` block registers page lifecycle
 * hooks that re-emit each event through `$emit` and record scroll offset, load options and
 * readiness on `xProvitae`.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page subclass whose companion holds static component options; all page behaviour lives in the
 * `setup` closure and the lifecycle hooks in `init`.
 */
open class GenPagesDebugDbDemo(__ins: ComponentInternalInstance, __renderer: String?) : Page(__ins, __renderer) {
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs once per page instance. Every ref and handler below is local to this closure, so
         * the state is shared only through the returned render function and the callbacks it
         * installs.
         */
        var setup: (__props: GenPagesDebugDbDemo) -> Any? = fun(__props): Any? {
            val vue = getCurrentInstance()!!
            val ctx = vue.proxy as GenPagesDebugDbDemo
            val _cache = vue.renderCache
            val experiences = ref(_uA<DbExperience>())
            val tags = ref(_uA<DbTag>())
            // 表单状态
            val formTitle = ref("")
            // Selected tag ids do double duty. They are the tag filter for `search` in
            // `loadExperiences` and the `tagIds` saved with a new record, so toggling a chip
            // changes both.
            val selectedTagIds = ref<UTSArray<String>>(_uA())
            // 搜索与筛选
            val keyword = ref("")
            val isLoading = ref(false)
            // Builds year-month-day hour:minute from the local-time `Date` getters, zero-padding
            // every field except the year. `getMonth` is zero-based, so index 2 becomes 3 and
            // prints as 03, and 9 minutes prints as 09. Zero or a negative time returns a dash
            // instead.
            fun formatTime(time: Number): String {
                if (time <= 0) return "-";
                val d = Date(time);
                val month = d.getMonth() + 1
                val date = d.getDate()
                val hours = d.getHours()
                val minutes = d.getMinutes()
                return d.getFullYear().toString(10) + "-" + "${(if (month < 10) "0" + month.toString(10) else month.toString(10))}-" + "${(if (date < 10) "0" + date.toString(10) else date.toString(10))} " + "${(if (hours < 10) "0" + hours.toString(10) else hours.toString(10))}:" + (if (minutes < 10) "0" + minutes.toString(10) else minutes.toString(10));
            }
            // --- Alias ---
            val formatTimeAlias = fun(time: Number): String {
                return formatTime(time)
            }
            // 1. 加载基础标签
            fun loadTags() {
                // Replaces the whole tag list with the synchronous result of `db.tag.findAll`.
                tags.value = db.tag.findAll();
            }
            // 2. 加载观演记录 (带搜索和筛选)
            fun loadExperiences() {
                // An empty selection sends null for `tagIds` rather than an empty array, while the
                // keyword is sent as typed, even when empty.
                val filter = ExperienceFilter(keyword = keyword.value, tagIds = if (selectedTagIds.value.length > 0) selectedTagIds.value else null);
                experiences.value = db.experience.search(filter);
            }
            // 3. 标签交互
            fun toggleTag(tag: DbTag) {
                // A selected id is removed and an unselected one appended, so each id appears at
                // most once as long as ids enter only through here. The list is not reloaded, so
                // the new filter applies on the next `loadExperiences` call.
                val idx = selectedTagIds.value.indexOf(tag.id);
                if (idx >= 0) {
                    selectedTagIds.value.splice(idx, 1);
                } else {
                    selectedTagIds.value.push(tag.id);
                }
            }
            // 新增标签
            val addTag = fun(): UTSPromise<*> {
                // Opens an editable modal and creates a tag only when the user confirms with
                // non-empty content; the text is not trimmed. After `createTag` resolves, tags are
                // reloaded and the new tag is toggled, which adds it because its id is not yet
                // selected.
                return wrapUTSPromise(suspend {
                    showModal(ShowModalOptions(title = "新标签", editable = true, placeholderText = "例如: 音乐剧", success = fun(res) {
                        if (res.confirm && res.content != null && res.content!!.length > 0) {
                            db.createTag(res.content!!).then(fun(newTag: DbTag){
                                loadTags();
                                // 新建后自动选中
                                toggleTag(newTag);
                            }
                            );
                        }
                    }
                    ))
                })
            }
            ;
            // 4. 保存记录
            val saveItem = fun(): UTSPromise<Unit> {
                // Stops with a toast when the trimmed title is empty. Otherwise it awaits
                // `createExperience` with the current time as `showTime`, currency `CNY` and the
                // current selection as `tagIds`.
                return wrapUTSPromise(suspend w@{
                    if (formTitle.value.trim() == "") {
                        showToast(ShowToastOptions(title = "请输入名称", icon = "none"));
                        return@w;
                    }
                    // `isLoading` disables the save button and switches its label; the `finally`
                    // block clears it after both success and failure.
                    isLoading.value = true;
                    try {
                        await(db.createExperience(ExperienceUpsertPayload(title = formTitle.value, showTime = Date.now(), currency = "CNY", tagIds = selectedTagIds.value)));
                        // 重置表单
                        formTitle.value = "";
                        // The form is reset only after the create resolves, so a failed save keeps
                        // the entered title and tags.
                        selectedTagIds.value = _uA();
                        // The selection was just cleared, so the reload below filters by the
                        // keyword alone.
                        showToast(ShowToastOptions(title = "已保存"));
                        // 刷新列表
                        loadExperiences();
                    } catch (e: Throwable) {
                        // Any exception from the create is logged and reported with a toast, and
                        // the list is not reloaded.
                        console.error(e);
                        showToast(ShowToastOptions(title = "保存失败", icon = "none"));
                    } finally{
                        isLoading.value = false;
                    }
                })
            }
            ;
            // 5. 删除
            fun deleteExperience(id: String) {
                // Deletes only after the user confirms. On success the list reloads with the
                // current filter; on rejection a toast shows and the list stays as it was.
                showModal(ShowModalOptions(title = "确认删除?", success = fun(res) {
                    if (res.confirm) {
                        db.deleteExperience(id).then(fun(){
                            loadExperiences();
                        }
                        ).`catch`(fun(){
                            showToast(ShowToastOptions(title = "删除失败", icon = "none"));
                        }
                        );
                    }
                }
                ));
            }
            // 详情查看 (打印到控制台并弹窗)
            val showDetail = fun(item: DbExperience) {
                // Fetches the record again by id with its relations. If nothing is found, the
                // modal title is empty and the update time shows a dash because 0 is passed to
                // `formatTime`.
                val detail = db.experience.findWithRelations(item.id);
                console.log("Full Detail:", detail);
                showModal(ShowModalOptions(title = detail?.title ?: "", content = "标签: " + (detail?.tags?.map(fun(t: DbTag): String {
                    return t.name
                }
                )?.join(", ")) + "\n" + "更新时间: " + formatTime(detail?.updatedAt ?: 0)));
            }
            // Both loads wait for `db.init` to resolve, with tags loaded first.
            onMounted(fun() {
                db.init().then(fun(){
                    loadTags();
                    loadExperiences();
                }
                );
            }
            )
            // Rebuilds four blocks on each render: the sync panel from `dataState`, the add form,
            // the search row, and the scrollable result list with an empty-state line.
            return fun(): Any? {
                return _cE("view", _uM("class" to "p-4 flex flex-col gap-4"), _uA(
                    _cE("view", _uM("class" to "p-3 bg-gray-100 rounded-lg flex justify-between items-center"), _uA(
                        _cE("view", null, _uA(
                            _cE("text", _uM("class" to "text-sm text-gray-500"), "同步状态"),
                            _cE("view", _uM("class" to "flex items-center gap-2"), _uA(
                                _cE("view", _uM("class" to _nC(_uA("w-2 h-2 rounded-full", if (unref(dataState).isSyncing) "bg-green-500" else "bg-gray-400"))), null, 2),
                                _cE("text", _uM("class" to "font-bold"), _tD(if (unref(dataState).isSyncing) "同步中..." else "已就绪"), 1)
                            )),
                            if (unref(dataState).lastError != null) {
                                // The error text is rendered only while `lastError` is non-null;
                                // otherwise `_cC` puts a v-if comment node in its place.
                                _cE("text", _uM("key" to 0, "class" to "text-xs text-red-500"), _tD(unref(dataState).lastError), 1)
                            } else {
                                _cC("v-if", true)
                            }
                        )),
                        _cE("view", _uM("class" to "flex flex-col items-end"), _uA(
                            _cE("text", _uM("class" to "text-xs text-gray-400"), "上次同步"),
                            _cE("text", _uM("class" to "text-xs text-gray-600"), _tD(formatTimeAlias(unref(dataState).lastSyncAt)), 1)
                        ))
                    )),
                    _cE("view", _uM("class" to "p-4 border rounded-lg flex flex-col gap-3"), _uA(
                        _cE("text", _uM("class" to "font-bold text-lg"), "新增观演票夹"),
                        _cE("input", _uM("class" to "border p-2 rounded", "placeholder" to "输入剧目名称 (例如: 剧院魅影)", "modelValue" to unref(formTitle), "onInput" to fun(e: UniInputEvent){
                            // Copies each typed value into `formTitle`, which feeds back in as
                            // `modelValue`.
                            trySetRefValue(formTitle, e.detail.value)
                        }), null, 40, _uA(
                            "modelValue"
                        )),
                        _cE("view", null, _uA(
                            _cE("text", _uM("class" to "text-sm mb-1"), "选择标签:"),
                            _cE("scroll-view", _uM("direction" to "horizontal", "class" to "flex flex-row gap-2 h-8"), _uA(
                                _cE("view", _uM("class" to "flex-row"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(tags), fun(tag, __key, __index, _cached): Any {
                                        // Each chip is keyed by tag id, toggles its tag on click,
                                        // and gets the highlighted classes while its id is in
                                        // `selectedTagIds`.
                                        return _cE("view", _uM("key" to tag.id, "onClick" to fun(){
                                            toggleTag(tag)
                                        }, "class" to _nC(_uA("px-3 py-1 rounded-full border mr-2", if (unref(selectedTagIds).includes(tag.id)) {
                                            "bg-blue-100 border-blue-500 text-blue-700"
                                        } else {
                                            "bg-white border-gray-300"
                                        }
                                        ))), _uA(_cE("text", _uM("class" to "text-xs"), _tD(tag.name), 1)), 10, _uA(
                                            "onClick"
                                        ))
                                    }
                                    ), 128),
                                    _cE("view", _uM("class" to "px-3 py-1 rounded-full border border-dashed border-gray-400", "onClick" to addTag), _uA(
                                        _cE("text", _uM("class" to "text-xs text-gray-500"), "+ 新标签")
                                    ))
                                ))
                            ))
                        )),
                        _cE("button", _uM("class" to "bg-black text-white rounded-lg py-2 mt-2", "onClick" to saveItem, "disabled" to unref(isLoading)), _tD(if (unref(isLoading)) {
                            "保存中..."
                        } else {
                            "保存 (自动同步)"
                        }), 9, _uA(
                            "disabled"
                        ))
                    )),
                    _cE("view", _uM("class" to "flex flex-row gap-2 items-center"), _uA(
                        _cE("input", _uM("class" to "flex-1 border p-2 rounded text-sm", "placeholder" to "搜索关键词...", "modelValue" to unref(keyword), "onInput" to fun(e: UniInputEvent){
                            // `keyword` updates on every keystroke, but the list reloads only on
                            // confirm or when the search button is pressed.
                            trySetRefValue(keyword, e.detail.value)
                        }, "onConfirm" to ::loadExperiences), null, 40, _uA(
                            "modelValue"
                        )),
                        _cE("button", _uM("size" to "mini", "onClick" to ::loadExperiences), "搜索")
                    )),
                    _cE("scroll-view", _uM("class" to "flex-1 h-0 border-t pt-2", "scroll-y" to ""), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(unref(experiences), fun(item, __key, __index, _cached): Any {
                            // Tapping a row opens the detail modal. The delete text below uses the
                            // stop modifier, so its click does not also open details.
                            return _cE("view", _uM("key" to item.id, "class" to "p-3 border-b flex flex-row justify-between", "onClick" to fun(){
                                showDetail(item)
                            }), _uA(
                                _cE("view", _uM("class" to "flex-1"), _uA(
                                    _cE("view", _uM("class" to "flex flex-row items-center gap-2"), _uA(
                                        _cE("text", _uM("class" to "font-bold text-lg"), _tD(item.title), 1),
                                        if (item.tags != null) {
                                            // Badges appear only when the record has a `tags`
                                            // list; an empty list renders the container with no
                                            // badges.
                                            _cE("view", _uM("key" to 0, "class" to "flex flex-row gap-1"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(item.tags!!, fun(t, __key, __index, _cached): Any {
                                                    return _cE("text", _uM("key" to t.id, "class" to "text-[10px] bg-gray-200 px-1 rounded"), _tD(t.name), 1)
                                                }
                                                ), 128)
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    )),
                                    _cE("text", _uM("class" to "text-xs text-gray-500"), _tD(formatTime(item.showTime)), 1)
                                )),
                                _cE("view", _uM("class" to "flex flex-col items-end gap-1"), _uA(
                                    _cE("text", _uM("class" to "text-red-500 text-sm", "onClick" to withModifiers(fun(){
                                        // Confirmation and reload are handled inside
                                        // `deleteExperience`.
                                        deleteExperience(item.id)
                                    }
                                    , _uA(
                                        "stop"
                                    ))), "删除", 8, _uA(
                                        "onClick"
                                    ))
                                ))
                            ), 8, _uA(
                                "onClick"
                            ))
                        }
                        ), 128),
                        if (numberEquals(unref(experiences).length, 0)) {
                            // Shown whenever `experiences` is empty, including the moment before
                            // the first load after `db.init` resolves.
                            _cE("view", _uM("key" to 0, "class" to "p-4 text-center text-gray-400"), " 暂无数据 ")
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                ))
            }
            ;
        }
        ;
        /**
         * Built lazily on first access; `_nCS` receives an empty array, so no style entries are
         * supplied.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
    }
    /**
     * Backed by the component's `$data`; `data()` seeds it from `xConfig.i18n` with a cast.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    init {
        // Saves `scrollTop` on `xProvitae`, then emits `onPageScroll` with the offset and the
        // route of the top entry in `getCurrentPages`, skipping the emit when that stack is empty.
        var pageScrollFn = fun(options: OnPageScrollOptions) {
            xProvitae.scrollTop = options.scrollTop
            val curPage = getCurrentPages()
            if (!numberEquals(curPage.length, 0)) {
                val curPageRoute = curPage[minus(curPage.length, 1)].route
                `$emit`("onPageScroll", _uO("top" to options.scrollTop, "page" to curPageRoute))
            }
        }
        onPageScroll(pageScrollFn, __ins as GenericComponentInstance)
        // Resize, load, hide, ready and show each emit an event (hide as `onHide`) with an empty
        // function as its argument.
        onResize(fun(options) {
            `$emit`("onResize", fun() {})
        }
        , __ins as GenericComponentInstance)
        onLoad(fun(options) {
            // Options are round-tripped through `JSON.stringify` and `parseObject` to get a plain
            // object; a null parse result falls back to an empty object.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            `$emit`("onLoad", fun() {})
        }
        , __ins as GenericComponentInstance)
        onPageHide(fun() {
            `$emit`("onHide", fun() {})
        }
        , __ins as GenericComponentInstance)
        onReady(fun() {
            `$emit`("onReady", fun() {})
            // `pageReady` is set only after the `onReady` emit call returns.
            xProvitae.pageReady = true
        }
        , __ins as GenericComponentInstance)
        onPageShow(fun() {
            `$emit`("onShow", fun() {})
        }
        , __ins as GenericComponentInstance)
    }
}
