/*
 * Renders a grid of photo or video tiles with a trailing add tile, and hands picking and uploading
 * to an xUploadMedia instance. Lists coming in through modelValue are passed to addFile. The
 * setChangeSync callback writes the resulting list into fileList and emits change and
 * update:modelValue. Tiles are absolutely positioned from itemWidth, which measureBox derives from
 * the container width, and from the numeric image height. A long press starts a drag that reorders
 * an index cache (modelValueLCache) while the finger moves; mEnd then rebuilds fileList in that
 * order and pushes it back to uMedia. onMounted must register the hooks and callbacks before the
 * initial modelValue is added.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.createSelectorQuery as uni_createSelectorQuery
import io.dcloud.uniapp.extapi.previewImage as uni_previewImage
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Props are delegated to $props and i18n to $data. upload and chooseFile read and write the
 * $exposed map, so a parent holding a ref calls the functions that setup passes to expose.
 */
open class GenUniModulesTmxUiComponentsXUploadMediaXUploadMedia : VueComponent {
	constructor(__ins: ComponentInternalInstance) : super(__ins) {}
	open var mode: String by `$props`
	open var videoOps: UTSJSONObject by `$props`
	open var maxCount: Number by `$props`
	open var url: String by `$props`
	open var name: String by `$props`
	open var header: UTSJSONObject by `$props`
	open var formData: UTSJSONObject by `$props`
	open var imgHeight: String by `$props`
	open var column: Number by `$props`
	open var okFileIsDelete: Boolean by `$props`
	open var uploadingFileIsDelete: Boolean by `$props`
	open var modelValue: UTSArray<XUPLOADFILE_FILE_VALUE> by `$props`
	/**
	 * Receives the item's render index and the item; deletion goes ahead only when the promise
	 * resolves to true.
	 */
	open var beforeDel: (index: Number, item: XUPLOADFILE_FILE_INFO) -> UTSPromise<Boolean> by `$props`
	open var beforeComplete: (item: XUPLOADFILE_FILE_INFO) -> XUPLOADFILE_FILE_INFO by `$props`
	open var beforeUpload: (item: XUPLOADFILE_FILE_INFO) -> UTSPromise<XUPLOADFILE_FILE_INFO> by `$props`
	open var autoStart: Boolean by `$props`
	open var sourceType: UTSArray<String> by `$props`
	open var compress: Boolean by `$props`
	open var compressedHeight: Number by `$props`
	open var compressedWidth: Number by `$props`
	open var quality: Number by `$props`
	open var addPos: String by `$props`
	open var align: String by `$props`
	open var i18n: Tmui4xI18nTml by `$data`
	/**
	 * Takes the i18n instance from xConfig so the template-facing proxy can reach translations.
	 */
	override fun data(): Map<String, Any?> {
		val i18n = xConfig.i18n as Tmui4xI18nTml
		return _uM("i18n" to i18n)
	}
	open var upload: () -> Unit
		get() {
			return unref(this.`$exposed`["upload"]) as () -> Unit
		}
		set(value) {
			setRefValue(this.`$exposed`, "upload", value)
		}
	open var chooseFile: () -> Unit
		get() {
			return unref(this.`$exposed`["chooseFile"]) as () -> Unit
		}
		set(value) {
			setRefValue(this.`$exposed`, "chooseFile", value)
		}
	companion object {
		/**
		 * Builds the reactive state, helpers, watchers and lifecycle hooks, then returns the
		 * render function. Everything below shares the closure variables declared here.
		 */
		var setup: (props: GenUniModulesTmxUiComponentsXUploadMediaXUploadMedia, context: SetupContext) -> Any? = fun(props, context): Any? {
			val expose = context.expose
			val __ins = getCurrentInstance()!!
			val _ctx = __ins.proxy as GenUniModulesTmxUiComponentsXUploadMediaXUploadMedia
			val _cache = __ins.renderCache
			fun emits(event: String, vararg args: Any?) {
				__ins.emit(event, *args)
			}
			val tm = getCurrentInstance()
			val i18n = xConfig.i18n
			// Reference to the grid container; the touch handlers read its bounding rect to turn
			// client coordinates into grid-local ones.
			val xUploadMediaRef = ref<UniElement?>(null)
			val moveItemRef = ref<UniElement?>(null)
			// Mirrors the list held by uMedia. It is assigned only by the setChangeSync callback,
			// by moveEnd after a drag and by the modelValue watcher when the list is emptied.
			val fileList = ref(_uA<XUPLOADFILE_FILE_INFO>())
			val itemWidth = ref<Number>(0)
			val containerHeight = ref<Number>(0)
			// Index of the item last touched, or -1 for none. The floating drag tile is shown
			// through vShow only while this is above -1.
			val activeIndex = ref<Number>(-1)
			val moveLeft = ref<Number>(0)
			val moveTop = ref<Number>(0)
			val showMoveItem = ref<Boolean>(false)
			// True while a drag order is in effect. After a release that did not count as a move,
			// it stays true for another 280 ms.
			val startLongTap = ref<Boolean>(false)
			val videoPath = ref<String>("")
			val showEditVideo = ref<Boolean>(false)
			// Pixel gap between cells, used both horizontally and vertically in every layout
			// calculation.
			val gap: Number = 4
			var uMedia: xUploadMedia? = xUploadMedia()
			var itemStartLeft: Number = 0
			var itemStartTop: Number = 0
			// Set only by mLongStart, so mMove and mEnd ignore touches that did not begin with an
			// accepted long press.
			var isTouching = false
			var touchStartY: Number = 0
			var touchStartX: Number = 0
			// Handle of the pending timer that clears startLongTap, so a newer release can cancel
			// an older one.
			var longTapTimerTemp: Number = 0
			// Current display order while dragging, as indexes into fileList
			var modelValueLCache: UTSArray<Number> = _uA()
			// Holds the handle of the latest delayed measureBox call; each scheduler clears it
			// first so only the newest measurement runs.
			var onResizeTimerTemp: Number = 66
			// imgHeight passed through checkIsCssUnit with the configured unit; the string is used
			// directly as each tile's CSS height.
			val imgHeightValue = computed<String>(fun(): String {
				return checkIsCssUnit(props.imgHeight, xConfig.unit)
			}
			)
			// Numeric pixel height of a tile. For rpx the characters r, p and x are stripped and
			// the number is converted, so "160rpx" gives rpx2px(160). Otherwise p, x, commas and %
			// are stripped, so "80px" gives 80.
			val numImgHeightValue = computed<Number>(fun(): Number {
				val h = imgHeightValue.value
				if (h.lastIndexOf("rpx") > -1) {
					return rpx2px(parseFloat(h.replace(UTSRegExp("[rpx]", "g"), "")))
				}
				return parseFloat(h.replace(UTSRegExp("[px,%]", "g"), ""))
			}
			)
			val borderColor = computed<String>(fun(): String {
				return if (xConfig.dark == "dark") {
					xConfig.borderDarkColor
				}
				 else {
					"#eeeeee"
				}
			}
			)
			val colorGray = computed<String>(fun(): String {
				return if (xConfig.dark == "dark") {
					xConfig.inputDarkColor
				}
				 else {
					"#f5f5f5"
				}
			}
			)
			val setColumnWidth = computed<String>(fun(): String {
				return (100 / props.column).toString(10) + "%"
			}
			)
			// Keeps only id, response and path, and round-trips them through JSON so emitted
			// arrays are plain objects detached from the reactive list.
			val getCacheValue = fun(files: UTSArray<XUPLOADFILE_FILE_INFO>): UTSArray<XUPLOADFILE_FILE_VALUE> {
				return JSON.parse<UTSArray<XUPLOADFILE_FILE_VALUE>>(JSON.stringify(files.map(fun(info: XUPLOADFILE_FILE_INFO): XUPLOADFILE_FILE_VALUE {
					return XUPLOADFILE_FILE_VALUE(
						id = info.id,
						response = info.response,
						path = info.path
					)
				}
				)))!!
			}
			// Deep copy through JSON of any list, used to seed uMedia from modelValue without
			// sharing the prop's objects.
			val cloneFileValues = fun(list: Any): UTSArray<XUPLOADFILE_FILE_VALUE> {
				return JSON.parse<UTSArray<XUPLOADFILE_FILE_VALUE>>(JSON.stringify(list))!!
			}
			// Pushes the current props into uMedia. A compressed width or height of 0 becomes
			// null. Only the header, maxCount, url, name and formData watchers and onMounted call
			// this, so changes to sourceType, compress or quality are picked up only on the next
			// of those calls.
			val initUploadMedia = fun() {
				uMedia!!.setConfig(XUPLOADFILE_INFO(
					maxCount = props.maxCount,
					sourceType = props.sourceType,
					url = props.url,
					name = props.name,
					header = props.header as UTSJSONObject,
					formData = props.formData,
					autoStart = props.autoStart,
					compress = props.compress,
					quality = props.quality,
					compressedWidth = if (numberEquals(props.compressedWidth, 0)) {
						null
					} else props.compressedWidth,
					compressedHeight = if (!numberEquals(props.compressedHeight, 0)) {
						props.compressedHeight
					} else null
				))
			}
			// Counts the add tile as one more cell while below maxCount and always reserves at
			// least one row. Example: 7 files, maxCount 9, column 5, height 80 gives 8 cells,
			// ceil(1.6) = 2 rows of 84, so 168.
			val getUploadBoxHeight = fun(): Number {
				val length = fileList.value.length
				val fillCount = if (length < props.maxCount) {
					length + 1
				} else {
					length
				}
				val rowHeight = numImgHeightValue.value + gap
				return Math.max(Math.ceil(fillCount / props.column) * rowHeight, rowHeight)
			}
			// Measures the .xUploadMedia node inside this instance and splits its width after
			// removing the gaps. Example: width 355 and column 5 gives (355 - 16) / 5 = 67.8. The
			// container height is recomputed too.
			val measureBox = fun() {
				uni_createSelectorQuery().`in`(tm!!.proxy).select(".xUploadMedia").boundingClientRect().exec(fun(ret) {
					val nodeInfo = ret[0] as NodeInfo
					val gapWidth = (props.column - 1) * gap
					itemWidth.value = (nodeInfo.width!! - gapWidth) / props.column
					containerHeight.value = getUploadBoxHeight()
				}
				)
			}
			// Runs on the global onResize event. It clears the touch origin and debounces
			// remeasuring to 200 ms after the last resize.
			val onResizeFn = fun() {
				touchStartY = 0
				touchStartX = 0
				clearTimeout(onResizeTimerTemp)
				onResizeTimerTemp = setTimeout(fun() {
					measureBox()
				}, 200)
			}
			// During a drag, maps a file index to its current display slot in modelValueLCache;
			// otherwise, or if the index is not in the cache, the slot is the index itself.
			val getSortIndex = fun(index: Number): Number {
				if (startLongTap.value && !numberEquals(modelValueLCache.length, 0)) {
					val sortIndex = modelValueLCache.indexOf(index)
					if (sortIndex >= 0) {
						return sortIndex
					}
				}
				return index
			}
			// The slot's column times the cell width. Example: slot 7, column 5, itemWidth 67.8
			// gives 2 × 71.8 = 143.6; getItemTop gives floor(7/5) × 84 = 84.
			val getItemLeft = fun(index: Number): Number {
				return (getSortIndex(index) % props.column) * (itemWidth.value + gap)
			}
			val getItemTop = fun(index: Number): Number {
				return Math.floor(getSortIndex(index) / props.column) * (numImgHeightValue.value + gap)
			}
			// The add tile occupies the slot right after the last file, so it uses the file count
			// as its slot number.
			val getAddLeft = fun(): Number {
				return (fileList.value.length % props.column) * (itemWidth.value + gap)
			}
			val getAddTop = fun(): Number {
				return Math.floor(fileList.value.length / props.column) * (numImgHeightValue.value + gap)
			}
			// Label background by status: status 1 gets a brownish tint, statuses 3, 4 and 5 a
			// reddish one, and anything else translucent black.
			val fillStyle = fun(item: XUPLOADFILE_FILE_INFO): String {
				if (numberEquals(item.status, 1)) {
					return "rgba(99, 83, 4, 0.5)"
				}
				if (numberEquals(item.status, 2)) {
					return "rgba(0, 0, 0, 0.5)"
				}
				if (numberEquals(item.status, 3) || numberEquals(item.status, 4) || numberEquals(item.status, 5)) {
					return "rgba(115, 26, 4, 0.7)"
				}
				return "rgba(0, 0, 0, 0.5)"
			}
			// Maps status to an index in the uploadStatus translation: 0→0, 1→1, 3→2, 2→3, 5→4.
			// Status 4 and any other value get an empty label.
			val UPLOAD_STATUS_NAME_LIST = fun(status: Number): String {
				if (numberEquals(status, 0)) {
					return i18n.t("tmui4x.uploadFile.uploadStatus", 0)
				}
				if (numberEquals(status, 3)) {
					return i18n.t("tmui4x.uploadFile.uploadStatus", 2)
				}
				if (numberEquals(status, 2)) {
					return i18n.t("tmui4x.uploadFile.uploadStatus", 3)
				}
				if (numberEquals(status, 1)) {
					return i18n.t("tmui4x.uploadFile.uploadStatus", 1)
				}
				if (numberEquals(status, 5)) {
					return i18n.t("tmui4x.uploadFile.uploadStatus", 4)
				}
				return ""
			}
			// Checks in order. A false okFileIsDelete blocks every delete with the tips2 toast.
			// Status 1 is blocked with tips1 when uploadingFileIsDelete is false. With the default
			// hook the file is removed at once and only update:modelValue is emitted. With a
			// custom hook, delete and update:modelValue are emitted after it resolves true, and a
			// rejection is swallowed.
			val deleteFile = fun(item: XUPLOADFILE_FILE_INFO, index: Number) {
				if (!props.okFileIsDelete) {
					uni_showToast(ShowToastOptions(title = i18n.t("tmui4x.uploadFile.tips2"), icon = "none", mask = true))
					return
				}
				if (numberEquals(item.status, 1) && !props.uploadingFileIsDelete) {
					uni_showToast(ShowToastOptions(title = i18n.t("tmui4x.uploadFile.tips1"), icon = "none", mask = true))
					return
				}
				if (props.beforeDel == NOOP_DEL) {
					uMedia!!.delFile(item.id)
					emits("update:modelValue", getCacheValue(uMedia!!.fileList))
					return
				}
				(props.beforeDel as (index: Number, item: XUPLOADFILE_FILE_INFO) -> UTSPromise<Boolean>)(index, item).then(fun(isDel: Boolean) {
					if (isDel) {
						uMedia!!.delFile(item.id)
						val values = getCacheValue(uMedia!!.fileList.slice(0))
						emits("delete", values)
						emits("update:modelValue", values)
					}
				}
				).catch(fun() {})
			}
			// mLongStart does not set activeIndex, so the dragged item is the one recorded here by
			// the tile's touchstart.
			val onItemTouchStart = fun(index: Number) {
				activeIndex.value = index
			}
			// Moves the dragged index in the order cache to the cell under the given point
			val moveFunc = fun(moveX: Number, moveY: Number) {
				val cellWidth = itemWidth.value + gap
				val cellHeight = numImgHeightValue.value + gap
				val lastRow = Math.ceil(fileList.value.length / props.column) - 1
				val colIndex = Math.floor(moveX / cellWidth)
				val rowIndex = Math.floor(moveY / cellHeight)
				val col = Math.min(Math.max(colIndex, 0), props.column - 1)
				val row = Math.min(Math.max(rowIndex, 0), lastRow)
				val targetIndex = Math.min(Math.max((if (row >= lastRow) {
					Math.min(col, (fileList.value.length - 1) % props.column)
				} else {
					col
				}) + row * props.column, 0), fileList.value.length - 1)
				if (startLongTap.value && modelValueLCache.length > 0) {
					val fromIndex = modelValueLCache.indexOf(activeIndex.value)
					if (fromIndex >= 0 && !numberEquals(fromIndex, targetIndex)) {
						modelValueLCache.splice(fromIndex, 1)
						modelValueLCache.splice(targetIndex, 0, activeIndex.value)
					}
				}
			}
			// Whether the point lies on an existing item cell
			val startAddSlot = fun(moveX: Number, moveY: Number): Boolean {
				val cellWidth = itemWidth.value + gap
				val cellHeight = numImgHeightValue.value + gap
				val lastRow = Math.ceil(fileList.value.length / props.column) - 1
				val colIndex = Math.floor(moveX / cellWidth)
				val rowIndex = Math.floor(moveY / cellHeight)
				if (colIndex >= 0 && rowIndex >= 0 && colIndex < props.column) {
					if (rowIndex > lastRow) {
						return false
					}
					return rowIndex < lastRow || colIndex <= (fileList.value.length - 1) % props.column
				}
				return false
			}
			// True if any file has status 1; long-press dragging is refused then.
			val hasUploading = fun(): Boolean {
				var i: Number = 0
				while (i < fileList.value.length) {
					if (numberEquals(fileList.value[i].status, 1)) {
						return true
					}
					i++
				}
				return false
			}
			// For a real move, fileList is rebuilt in cache order and the drag state is reset at
			// once. On the next tick the order is pushed into uMedia and update:modelValue is
			// emitted. Otherwise the cache is dropped and startLongTap is cleared after 280 ms,
			// with any earlier pending clear cancelled.
			val moveEnd = fun(moved: Boolean) {
				if (moved && startLongTap.value && modelValueLCache.length > 0) {
					val sorted = _uA<XUPLOADFILE_FILE_INFO>()
					var i: Number = 0
					while (i < modelValueLCache.length) {
						sorted.push(fileList.value[modelValueLCache[i]])
						i++
					}
					fileList.value = sorted
					startLongTap.value = false
					modelValueLCache = _uA()
					activeIndex.value = -1
					showMoveItem.value = false
					nextTick(fun() {
						uMedia!!._addFilesByself(fileList.value)
						emits("update:modelValue", getCacheValue(fileList.value))
					}
					)
				} else {
					modelValueLCache = _uA()
					activeIndex.value = -1
					showMoveItem.value = false
					clearTimeout(longTapTimerTemp)
					longTapTimerTemp = setTimeout(fun() {
						startLongTap.value = false
					}, 280)
				}
			}
			// Reads the container rect on every move, centres the floating tile on the finger by
			// subtracting half a cell, then updates the order.
			val mMove = fun(event: UniTouchEvent): UTSPromise<Boolean> {
				return wrapUTSPromise(suspend w@{
					if (!isTouching) {
						return@w false
					}
					val rect = await(xUploadMediaRef.value!!.getBoundingClientRectAsync())
					val touch = event.changedTouches[0]
					val x = touch.clientX - rect.left
					val y = touch.clientY - rect.top
					moveLeft.value = x - (itemWidth.value + gap) / 2
					moveTop.value = y - (numImgHeightValue.value + gap) / 2
					moveFunc(x, y)
					return@w true
				})
			}
			// Distance is the larger of the x and y offsets from the long-press origin. Example: 8
			// px across and 3 px down gives 8, which is not over 10, so the new order is
			// discarded. The floating tile snaps back to its start cell either way.
			val mEnd = fun(event: UniTouchEvent) {
				if (!isTouching) {
					return
				}
				isTouching = false
				val distance = Math.max(Math.abs(event.changedTouches[0].clientX - touchStartX), Math.abs(event.changedTouches[0].clientY - touchStartY))
				moveLeft.value = itemStartLeft
				moveTop.value = itemStartTop
				moveEnd(distance > 10)
			}
			// Starts a drag only when nothing has status 1 and the press is on an item cell. It
			// snaps the floating tile to that cell's origin and seeds the cache with the identity
			// order [0..n-1]. The press point maps back to the pressed item's own slot, so the
			// first moveFunc call normally leaves the order as it is.
			val mLongStart = fun(event: UniTouchEvent): UTSPromise<Boolean> {
				return wrapUTSPromise(suspend w@{
					if (hasUploading()) {
						return@w false
					}
					val rect = await(xUploadMediaRef.value!!.getBoundingClientRectAsync())
					val touch = event.changedTouches[0]
					val x = touch.clientX - rect.left
					val y = touch.clientY - rect.top
					if (!startAddSlot(x, y)) {
						return@w false
					}
					touchStartX = touch.clientX
					touchStartY = touch.clientY
					val cellWidth = itemWidth.value + gap
					val cellHeight = numImgHeightValue.value + gap
					itemStartLeft = Math.floor(x / cellWidth) * cellWidth
					itemStartTop = Math.floor(y / cellHeight) * cellHeight
					moveLeft.value = itemStartLeft
					moveTop.value = itemStartTop
					val order = _uA<Number>()
					var i: Number = 0
					while (i < fileList.value.length) {
						order.push(i)
						i++
					}
					modelValueLCache = order
					startLongTap.value = true
					showMoveItem.value = true
					isTouching = true
					moveFunc(x, y)
					return@w true
				})
			}
			// Photo mode opens the system image preview over all paths at the tapped index. Video
			// mode sets the path and opens the modal on the next tick. Any other mode does
			// nothing.
			val preview = fun(index: Number) {
				val imgPaths = fileList.value.map(fun(info: XUPLOADFILE_FILE_INFO): String {
					return info.path
				}
				)
				if (props.mode == "photo") {
					uni_previewImage(PreviewImageOptions(current = index, urls = imgPaths))
				}
				 else if (props.mode == "video") {
					videoPath.value = fileList.value[index].path
					nextTick(fun() {
						showEditVideo.value = true
					}
					)
				}
			}
			// Video options and mode are handed over right before picking, so the current prop
			// values apply.
			val chooseFile = fun() {
				uMedia!!.setVideoOps(props.videoOps, props.mode)
				uMedia!!.chooseMedia()
			}
			val upload = fun() {
				uMedia!!.start()
			}
			// Both empty is a no-op. An emptied list stops and clears uMedia and empties fileList
			// directly. Otherwise a JSON copy goes to addFile, fileList is not assigned here, and
			// a remeasure is debounced to 200 ms.
			watch(fun(): UTSArray<XUPLOADFILE_FILE_VALUE> {
				return props.modelValue
			}
			, fun(newValue: UTSArray<XUPLOADFILE_FILE_VALUE>) {
				if (numberEquals(fileList.value.length, 0) && numberEquals(newValue.length, 0)) {
					return
				}
				if (numberEquals(newValue.length, 0)) {
					uMedia!!.stop()
					uMedia!!.clear()
					fileList.value = _uA()
					return
				}
				uMedia!!.addFile(JSON.parse<UTSArray<XUPLOADFILE_FILE_VALUE>>(JSON.stringify(newValue))!!)
				clearTimeout(onResizeTimerTemp)
				onResizeTimerTemp = setTimeout(fun() {
					measureBox()
				}, 200)
			}
			)
			// This and the next four watchers all just reapply the upload config when their prop
			// changes.
			watch(fun(): UTSJSONObject {
				return props.header
			}
			, fun() {
				initUploadMedia()
			}
			)
			watch(fun(): Number {
				return props.maxCount
			}
			, fun() {
				initUploadMedia()
			}
			)
			watch(fun(): String {
				return props.url
			}
			, fun() {
				initUploadMedia()
			}
			)
			watch(fun(): String {
				return props.name
			}
			, fun() {
				initUploadMedia()
			}
			)
			watch(fun(): UTSJSONObject {
				return props.formData
			}
			, fun() {
				initUploadMedia()
			}
			)
			// Order matters: config and callbacks are registered before the initial modelValue is
			// added, then the grid is measured after 200 ms and resize events are subscribed.
			onMounted(fun() {
				initUploadMedia()
				// The user hook runs only when one was supplied and the status is not 1, 2, 4 or
				// 5. It gets the raw, unproxied item; otherwise the raw item is returned
				// unchanged.
				uMedia!!.setBeforeUpload(fun(item: XUPLOADFILE_FILE_INFO): UTSPromise<XUPLOADFILE_FILE_INFO> {
					val beforeUpload = props.beforeUpload as (item: XUPLOADFILE_FILE_INFO) -> UTSPromise<XUPLOADFILE_FILE_INFO>
					if (beforeUpload != NOOP_UPLOAD && !numberEquals(item.status, 1) && !numberEquals(item.status, 2) && !numberEquals(item.status, 4) && !numberEquals(item.status, 5)) {
						return beforeUpload(toRaw(item) as XUPLOADFILE_FILE_INFO)
					}
					return UTSPromise.resolve(toRaw(item) as XUPLOADFILE_FILE_INFO)
				}
				)
				// Emits complete and update:modelValue with the same trimmed values, then resolves
				// with the unmodified result.
				uMedia!!.addListenEvent("complete", { result ->
					val values = getCacheValue(result as UTSArray<XUPLOADFILE_FILE_INFO>)
					emits("complete", values)
					emits("update:modelValue", values)
					UTSPromise.resolve(result)
				}
				)
				// A supplied hook's return value replaces the item, and it receives the raw object
				// when the item is a reactive proxy; without a hook the item passes through.
				uMedia!!.setBeforeComplete({ value ->
					val item = value as XUPLOADFILE_FILE_INFO
					if (props.beforeComplete != NOOP_COMPLETE) {
						(props.beforeComplete as (item: XUPLOADFILE_FILE_INFO) -> XUPLOADFILE_FILE_INFO)(if (isProxy(item)) {
							toRaw(item) as XUPLOADFILE_FILE_INFO
						} else {
							item
						})
					} else {
						item
					}
				}
				)
				// The main path by which list changes reach the component: it updates fileList and
				// the container height, then emits change and update:modelValue.
				uMedia!!.setChangeSync(fun(files: UTSArray<XUPLOADFILE_FILE_INFO>) {
					fileList.value = files
					containerHeight.value = getUploadBoxHeight()
					val values = getCacheValue(files)
					emits("change", values)
					emits("update:modelValue", values)
				}
				)
				if (props.modelValue.length > 0) {
					uMedia!!.addFile(cloneFileValues(props.modelValue))
				}
				clearTimeout(onResizeTimerTemp)
				onResizeTimerTemp = setTimeout(fun() {
					measureBox()
				}, 200)
				uni__on("onResize", onResizeFn)
			}
			)
			// Cancels a pending measure, unsubscribes from resize and drops the uMedia instance.
			onBeforeUnmount(fun() {
				clearTimeout(onResizeTimerTemp)
				uni__off("onResize", onResizeFn)
				uMedia = null
			}
			)
			// These two functions become callable from a parent ref through the class's upload and
			// chooseFile accessors.
			expose(_uM("upload" to upload, "chooseFile" to chooseFile))
			return fun(): Any? {
				val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
				val _component_x_image = resolveEasyComponent("x-image", GenUniModulesTmxUiComponentsXImageXImageClass)
				val _component_x_modal = resolveEasyComponent("x-modal", GenUniModulesTmxUiComponentsXModalXModalClass)
				// Touch handlers sit on the grid container, not on tiles. Keying it by itemWidth
				// remounts the grid whenever the measured width changes.
				return _cE("view", null, _uA(
					_cE("view", _uM("onLongpress" to mLongStart, "onTouchmove" to mMove, "onTouchend" to mEnd, "onTouchcancel" to mEnd, "ref_key" to "xUploadMediaRef", "ref" to xUploadMediaRef, "class" to "xUploadMedia", "style" to _nS(_uM("height" to (containerHeight.value + "px"))), "key" to itemWidth.value), _uA(
						_cE(Fragment, null, RenderHelpers.renderList(fileList.value, fun(item, index, __index, _cached): Any {
							// During a drag every tile except the dragged one gets a 250 ms
							// transition so it slides into its new slot. The dragged tile is
							// hidden with opacity 0 because the floating copy stands in for it.
							return _cE("view", _uM("key" to item.id, "class" to "xUploadMediaItemParent", "style" to _nS(_uM("width" to (itemWidth.value + "px"), "height" to imgHeightValue.value, "left" to (getItemLeft(index) + "px"), "top" to (getItemTop(index) + "px"), "transitionDuration" to if ((!startLongTap.value || !numberEquals(index, activeIndex.value)) && startLongTap.value) {
								"250ms"
							} else {
								"0ms"
							}, "opacity" to if (startLongTap.value && numberEquals(index, activeIndex.value)) {
								0
							} else {
								1
							}))), _uA(
								_cE("view", _uM("class" to "xUploadMediaItem", "onClick" to fun() {
									preview(index)
								}, "onTouchstart" to fun() {
									onItemTouchStart(index)
								}, "style" to _nS(_uM("height" to "100%"))), _uA(
									_cE("view", _uM("onClick" to withModifiers(fun() {
										deleteFile(item, index)
									}, _uA("stop")), "class" to "xUploadMediaClose"), _uA(
										_cV(_component_x_icon, _uM("color" to "rgba(255,255,255,0.6)", "font-size" to "18", "name" to "close-line"))
									), 8, _uA("onClick")),
									if (_ctx.mode == "photo") {
										_cE("image", _uM("class" to "xUploadMediaImg", "mode" to "fi", "src" to item.path, "key" to item.id), null, 8, _uA("src"))
									} else {
										_cC("v-if", true)
									},
									if (_ctx.mode == "video") {
										_cE("video", _uM("object-fit" to "fill", "enable-progress-gesture" to false, "show-loading" to false, "show-progress" to false, "show-fullscreen-btn" to false, "show-play-btn" to false, "class" to "xUploadMediaImg", "width" to "100%", "height" to "100%", "src" to item.path, "key" to item.id), null, 8, _uA("src"))
									} else {
										_cC("v-if", true)
									},
									_cE("view", _uM("class" to "xUploadMediaLabel", "style" to _nS(_uM("backgroundColor" to fillStyle(item)))), _uA(
										_cE("text", _uM("class" to "xUploadMediaLabelText"), _tD(UPLOAD_STATUS_NAME_LIST(item.status)), 1)
									), 4)
								), 44, _uA("onClick", "onTouchstart"))
							), 4)
						}), 128),
						if (fileList.value.length < _ctx.maxCount) {
							_cE("view", _uM("onClick" to chooseFile, "class" to "xUploadMediaItemParent xUploadMediaItem", "style" to _nS(_uM("width" to (itemWidth.value + "px"), "height" to imgHeightValue.value, "left" to (getAddLeft() + "px"), "top" to (getAddTop() + "px"))), "key" to itemWidth.value), _uA(
								renderSlot(_ctx.`$slots`, "default", _uO(), fun(): UTSArray<Any> {
									return _uA(
										_cE("view", _uM("class" to "xUploadMediaAddSlot", "style" to _nS(_uM("border" to ("1px solid " + borderColor.value), "backgroundColor" to colorGray.value))), _uA(
											_cV(_component_x_icon, _uM("font-size" to "36", "color" to "#d6d6d6", "dark-color" to "#4a4a4a", "name" to "add-line"))
										), 4)
									)
								})
							), 4)
						} else {
							_cC("v-if", true)
						},
						withDirectives(_cE("view", _uM("ref_key" to "moveItemRef", "ref" to moveItemRef, "class" to "xUploadMediaMoveitem", "style" to _nS(_uM("left" to (moveLeft.value + "px"), "top" to (moveTop.value + "px"), "width" to (itemWidth.value + "px"), "height" to imgHeightValue.value))), _uA(
							if (isTrue(showMoveItem.value)) {
								_cE("view", _uM("key" to 0, "style" to _nS(_uM("backgroundColor" to "rgba(0,0,0,0.3)", "position" to "relative", "width" to "100%", "height" to "100%", "borderRadius" to "6px"))), _uA(
									_cE("view", _uM("class" to "xUploadMediaClose"), _uA(
										_cV(_component_x_icon, _uM("style" to _nS(_uM("opacity" to "0.5")), "color" to "white", "font-size" to "18", "name" to "close-line"), null, 8, _uA("style"))
									)),
									if (_ctx.mode == "photo") {
										_cV(_component_x_image, _uM("style" to _nS(_uM("opacity" to "0.7")), "width" to "100%", "height" to "100%", "src" to fileList.value[activeIndex.value].path, "key" to fileList.value[activeIndex.value].id), null, 8, _uA("style", "src"))
									} else {
										_cC("v-if", true)
									},
									_cE("view", _uM("style" to _nS(_uM("opacity" to 0.5, "backgroundColor" to fillStyle(fileList.value[activeIndex.value]))), "class" to "xUploadMediaLabel"), _uA(
										_cE("text", _uM("class" to "xUploadMediaLabelText"), _tD(UPLOAD_STATUS_NAME_LIST(fileList.value[activeIndex.value].status)), 1)
									), 4)
								), 4)
							} else {
								_cC("v-if", true)
							}
						), 4), _uA(
							_uA(vShow, activeIndex.value > -1)
						))
					), 36),
					_cV(_component_x_modal, _uM("title" to unref(i18n).t("tmui4x.uploadMedia.videoPreview"), "confirm-text" to unref(i18n).t("tmui4x.uploadMedia.close"), "show" to showEditVideo.value, "onUpdate:show" to fun(value: Boolean) {
						showEditVideo.value = value
					}, "height" to "360", "showCancel" to false, "overlay-click" to false, "show-close" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
						return _uA(
							if (isTrue(videoPath.value != "" && showEditVideo.value)) {
								_cE("video", _uM("key" to 0, "src" to videoPath.value, "style" to _nS(_uM("width" to "100%", "height" to "200px"))), null, 12, _uA("src"))
							} else {
								_cC("v-if", true)
							}
						)
					}), "_" to 1), 8, _uA("title", "confirm-text", "show", "onUpdate:show"))
				))
			}
		}
		var name = "xUploadMedia"
		/**
		 * Merged once, on first access, from styles0.
		 */
		val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
			_nCS(_uA(
				styles0
			))
		}
		val styles0: Map<String, Map<String, Map<String, Any>>>
			get() {
				// xUploadMediaItemParent transitions top, left and opacity; the render sets only
				// its duration, which turns the drag animation on or off.
				return _uM("xUploadMediaAddSlot" to _pS(_uM("height" to "100%", "width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center")), "xUploadMediaImg" to _pS(_uM("pointerEvents" to "none", "width" to "100%", "height" to "100%")), "xUploadMediaMoveitem" to _pS(_uM("position" to "absolute", "left" to 0, "top" to 0, "zIndex" to 8, "pointerEvents" to "none")), "xUploadMediaLabel" to _pS(_uM("position" to "absolute", "left" to "0rpx", "bottom" to "0rpx", "zIndex" to 5, "width" to "100%", "paddingTop" to 4, "paddingRight" to 6, "paddingBottom" to 4, "paddingLeft" to 6, "backgroundColor" to "rgba(0,0,0,0.6)")), "xUploadMediaLabelText" to _pS(_uM("lines" to 1, "textOverflow" to "ellipsis", "fontSize" to 10, "color" to "rgba(255,255,255,0.8)", "textAlign" to "center")), "xUploadMediaClose" to _pS(_uM("position" to "absolute", "right" to "0rpx", "top" to "0rpx", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "width" to 20, "height" to 20, "backgroundColor" to "rgba(0,0,0,0.4)", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "zIndex" to 5, "borderBottomLeftRadius" to 6)), "xUploadMediaItemParent" to _pS(_uM("position" to "absolute", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "transitionProperty" to "top,left,opacity", "transitionTimingFunction" to "ease")), "xUploadMediaItem" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "position" to "relative")), "xUploadMedia" to _pS(_uM("position" to "relative")), "xUploadMediaItemHover" to _pS(_uM("position" to "absolute", "zIndex" to 6, "width" to "100%", "height" to "100%", "borderTopWidth" to 3, "borderRightWidth" to 3, "borderBottomWidth" to 3, "borderLeftWidth" to 3, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#1C84FF", "borderRightColor" to "#1C84FF", "borderBottomColor" to "#1C84FF", "borderLeftColor" to "#1C84FF", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6)), "@TRANSITION" to _uM("xUploadMediaItemParent" to _uM("property" to "top,left,opacity", "timingFunction" to "ease")))
			}
		var inheritAttrs = true
		var inject: Map<String, Map<String, Any?>> = _uM()
		/**
		 * Events this component emits; update:modelValue accompanies every change, delete and
		 * complete emission.
		 */
		var emits: Map<String, Any?> = _uM("complete" to null, "change" to null, "delete" to null, "update:modelValue" to null)
		/**
		 * Every prop has a default. Tile height defaults to "80", columns to 5 and the file cap to
		 * 9, and the hook props default to the NOOP functions that the setup code compares
		 * against.
		 */
		var props = _nP(
			_uM("mode" to _uM("type" to "String", "required" to true, "default" to "photo"), "videoOps" to _uM("type" to "UTSJSONObject", "required" to true, "default" to fun(): UTSJSONObject {
				return _uO(
					"pageOrientation" to "auto",
					"albumMode" to "system",
					"sourceType" to _uA(
						"album",
						"camera"
					),
					"compressed" to true,
					"maxDuration" to 60,
					"camera" to "back"
				)
			}
			), "maxCount" to _uM("type" to "Number", "required" to true, "default" to 9), "url" to _uM("type" to "String", "required" to true, "default" to "https://mockapi.eolink.com/YOUR_PROJECT_KEY/admin/upload_pic/"), "name" to _uM("type" to "String", "required" to true, "default" to "file"), "header" to _uM("type" to "UTSJSONObject", "required" to true, "default" to fun(): UTSJSONObject {
				return _uO()
			}
			), "formData" to _uM("type" to "UTSJSONObject", "required" to false, "default" to fun(): UTSJSONObject {
				return _uO()
			}
			), "imgHeight" to _uM("type" to "String", "required" to true, "default" to "80"), "column" to _uM("type" to "Number", "required" to true, "default" to 5), "okFileIsDelete" to _uM("type" to "Boolean", "required" to true, "default" to true), "uploadingFileIsDelete" to _uM("type" to "Boolean", "required" to true, "default" to true), "modelValue" to _uM("type" to "Array", "required" to true, "default" to fun(): UTSArray<Any> {
				return _uA()
			}
			), "beforeDel" to _uM("type" to "Function", "required" to true, "default" to NOOP_DEL), "beforeComplete" to _uM("type" to "Function", "required" to true, "default" to NOOP_COMPLETE), "beforeUpload" to _uM("type" to "Function", "required" to true, "default" to NOOP_UPLOAD), "autoStart" to _uM("type" to "Boolean", "required" to true, "default" to true), "sourceType" to _uM("type" to "Array", "required" to true, "default" to fun(): UTSArray<String> {
				return _uA(
					"album",
					"camera"
				)
			}
			), "compress" to _uM("type" to "Boolean", "required" to true, "default" to true), "compressedHeight" to _uM("type" to "Number", "required" to true, "default" to 0), "compressedWidth" to _uM("type" to "Number", "required" to true, "default" to 0), "quality" to _uM("type" to "Number", "required" to true, "default" to 80), "addPos" to _uM("type" to "String", "required" to true, "default" to "after"), "align" to _uM("type" to "String", "required" to true, "default" to "left")),
		)
		/**
		 * Lists every declared prop, in declaration order.
		 */
		var propsNeedCastKeys = _uA(
			"mode",
			"videoOps",
			"maxCount",
			"url",
			"name",
			"header",
			"formData",
			"imgHeight",
			"column",
			"okFileIsDelete",
			"uploadingFileIsDelete",
			"modelValue",
			"beforeDel",
			"beforeComplete",
			"beforeUpload",
			"autoStart",
			"sourceType",
			"compress",
			"compressedHeight",
			"compressedWidth",
			"quality",
			"addPos",
			"align"
		)
		var components: Map<String, CreateVueComponent> = _uM()
	}
}
