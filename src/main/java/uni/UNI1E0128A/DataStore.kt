package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.setInterval
import io.dcloud.uts.wrapUTSPromise
import kotlinx.coroutines.delay
import kotlin.math.min

open class DataStore private constructor() {
	companion object {
		private var instance: DataStore? = null

		fun getInstance(): DataStore {
			if (instance == null) {
				instance = DataStore()
			}
			return instance as DataStore
		}
	}
	open lateinit var experience: ExperienceRepository
	open lateinit var tag: TagRepository
	open lateinit var tagGroup: TagGroupRepository
	open lateinit var theater: TheaterRepository
	private var isInitialized: Boolean = false
	private var activeSyncTask: UTSPromise<Boolean>? = null
	private var activeRepairTask: UTSPromise<SyncRepairResult>? = null
	private var syncBackoffMs: Number = 0
	private val maxBackoffMs: Number = 300000
	private var syncTimer: Number? = null
	init {
		experience = ExperienceRepository()
		tag = TagRepository()
		tagGroup = TagGroupRepository()
		theater = TheaterRepository()
	}
	open fun init(syncRemote: Boolean = true): UTSPromise<Unit> {
		return wrapUTSPromise {
			ensureReady()
			if (syncRemote) {
				triggerBackgroundSync("init")
			}
		}
	}
	/**
	 * 强同步入口：刷新失败时抛出同步错误。
	 */
	open fun syncNow(maxAttempts: Number = 2, _includeSupplemental: Boolean = true): UTSPromise<Unit> {
		return wrapUTSPromise {
			val ok = (refreshWithRetry(maxAttempts, true)).await()
			if (!(ok)) {
				throw(buildSyncError())
			}
			;
		}
	}
	open fun refresh(_includeSupplemental: Boolean = true): UTSPromise<Boolean> {
		return wrapUTSPromise {
			// Without remote sync there is nothing to fetch, so stale error and retry state is
			// cleared and success is reported.
			if (!(canSyncRemote())) {
				getDataState().lastError = null
				getDataState().nextRetryAt = 0
				return@wrapUTSPromise true
			}
			this.ensureReady()
			// A pending repair takes priority: its ok result is returned and no new refresh
			// starts.
			if (activeRepairTask != null) {
				try {
					val repair: SyncRepairResult = (activeRepairTask as UTSPromise<SyncRepairResult>).await()
					return@wrapUTSPromise repair.ok
				}
				catch (err: Throwable) {
					getDataState().lastError = resolveErrorMessage(err)
					return@wrapUTSPromise false
				}
			}
			// Concurrent callers await the in-flight refresh instead of starting a second one.
			if (activeSyncTask != null) {
				return@wrapUTSPromise (activeSyncTask as UTSPromise<Boolean>).await()
			}
			val task = this.performRefresh()
			activeSyncTask = task
			try {
				val result = task.await()
				return@wrapUTSPromise result
			}
			finally {
				// Clears the slot only if it still holds this task, so a task started later by
				// another caller is not dropped.
				if (activeSyncTask == task) {
					activeSyncTask = null
				}
			}
		}
	}
	/**
	 * 带退避重试的刷新。
	 */
	open fun refreshWithRetry(maxAttempts: Number = 3, _includeSupplemental: Boolean = true): UTSPromise<Boolean> {
		return wrapUTSPromise {
			suspend fun _refreshWithRetryLoop(): Boolean {
				// A zero or negative maxAttempts still makes one attempt.
				val retries: Int = if (maxAttempts.toInt() > 0) {
					maxAttempts.toInt()
				} else {
					1
				}
				var attempt: Int = 0
				while (attempt < retries){
					if (!(canSyncRemote())) {
						return true
					}
					val ok = (this.refresh(_includeSupplemental)).await()
					if (ok) {
						return true
					}
					if (attempt < retries - 1) {
						// Linear backoff capped at 3000 ms: 900, 1800, 2700, then 3000 for every
						// later attempt.
						val delayMs = min(900 * (attempt + 1), 3000)
						delay(delayMs.toLong())
					}
					attempt += 1
				}
				// If remote sync became unavailable during the retries, that counts as success
				// rather than an error.
				if (!(canSyncRemote())) {
					return true
				}
				throw(buildSyncError())
			}
			_refreshWithRetryLoop()
		}
	}
	/**
	 * 按间隔周期刷新；无法远端同步时停止自动同步。
	 */
	open fun startAutoSync(intervalMs: Number = AUTO_SYNC_INTERVAL_MS) {
		if (!(canSyncRemote())) {
			this.stopAutoSync()
			return
		}
		// Calling this again while a timer runs does not add a second interval.
		if (syncTimer != null) {
			return
		}
		// Each tick makes a single attempt and discards its rejection.
		syncTimer = setInterval({
			(this.refreshWithRetry(1, true)).catch__2({
			})
		}, intervalMs)
	}
	open fun stopAutoSync() {
		val timer = syncTimer ?: return
		clearInterval(timer)
		syncTimer = null
	}
	/**
	 * 等待当前远端主数据验证和待修复任务进入稳定状态，忽略其错误。
	 */
	open fun waitForIdle(): UTSPromise<Unit> {
		return wrapUTSPromise {
			if (activeSyncTask != null) {
				try {
					(activeSyncTask as UTSPromise<Boolean>?)?.await()
				}
				catch (err: Throwable) {
				}
			}
			if (activeRepairTask != null) {
				try {
					(activeRepairTask as UTSPromise<SyncRepairResult>?)?.await()
				}
				catch (err: Throwable) {
				}
			}
		}
	}
	/**
	 * 重置运行时同步状态：退避、错误和进行中标记。
	 */
	open fun resetSyncRuntimeState() {
		syncBackoffMs = 0
		getDataState().syncing = false
		getDataState().lastSyncAt = 0
		getDataState().lastError = null
		getDataState().nextRetryAt = 0
	}
}
