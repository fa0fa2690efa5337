package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

open class DataStore private constructor() {
    companion object {
        private var instance: DataStore? = null

        // Lazily created shared instance.
        fun getInstance(): DataStore {
            if (instance == null) {
                instance = DataStore()
            }
            return instance as DataStore
        }
    }

    private var activeSyncTask: UTSPromise<Boolean>? = null
    private var activeRepairTask: UTSPromise<SyncRepairResult>? = null

    fun verifySyncState(): UTSPromise<SyncRepairResult> = wrapUTSPromise {
        this.ensureReady()
        if (!this.canSyncRemote()) {
            throw UTSError("当前未登录，无法校验同步状态")
        }
        // Concurrent callers share the running repair's result instead of starting another.
        if (this.activeRepairTask != null) {
            return@wrapUTSPromise (await<SyncRepairResult>(this.activeRepairTask!!))
        }
        // Waits for an in-flight sync to settle first; its failure is ignored so the repair still
        // runs.
        if (this.activeSyncTask != null) {
            try {
                await<Boolean>(this.activeSyncTask!!)
            }
            catch (e: Throwable) {
            }
        }
        // Re-checked because another caller may have started a repair while this one waited on the
        // sync.
        if (this.activeRepairTask != null) {
            return@wrapUTSPromise (await<SyncRepairResult>(this.activeRepairTask!!))
        }
        var repairTask = this.performVerifySyncState()
        // Verify and reload share this slot, so a reload requested during a verify gets the
        // verify's result.
        this.activeRepairTask = repairTask
        try {
            return@wrapUTSPromise (await<SyncRepairResult>(repairTask))
        }
        finally {
            // Clears the slot only if it still holds this task, so a newer task stored meanwhile
            // is kept.
            if (this.activeRepairTask == repairTask) {
                this.activeRepairTask = null
            }
        }
    }

    // Compares against the remote manifest; on drift tries an incremental pull first, then a full bootstrap.
    private fun performVerifySyncState(): UTSPromise<SyncRepairResult> = wrapUTSPromise {
        this.ensureReady()
        if (!this.canSyncRemote()) {
            throw UTSError("当前未登录，无法校验同步状态")
        }
        this.updateGlobalSyncState(GlobalSyncStatePatch(lastCheckedAt = Date.now(), repairState = SYNC_REPAIR_VERIFYING))
        var manifest = await<SyncManifestPayload>(this.fetchManifestPayload())
        var compare = this.compareLocalManifest(manifest)
        if (compare.inSync) {
            this.persistManifestState(manifest, SYNC_REPAIR_IDLE)
            return@wrapUTSPromise SyncRepairResult(true, false, false, "in_sync", manifest.serverSeq)
        }
        this.updateGlobalSyncState(GlobalSyncStatePatch(lastCheckedAt = Date.now(), repairState = SYNC_REPAIR_DRIFT))
        var incrementalResult = await<PullRemoteChangesResult>(this.pullRemoteChanges())
        if (incrementalResult.hasChanges) {
            this.emitTicketUpdated("sync_repair_incremental")
        }
        // The manifest is fetched again because the pull may have moved local state and the server
        // sequence.
        manifest = await<SyncManifestPayload>(this.fetchManifestPayload())
        compare = this.compareLocalManifest(manifest)
        if (compare.inSync) {
            this.persistManifestState(manifest, SYNC_REPAIR_IDLE)
            return@wrapUTSPromise SyncRepairResult(true, true, true, "incremental_repair", manifest.serverSeq)
        }
        var bootstrapResult = await<PullRemoteChangesResult>(this.performBootstrap(true))
        dataState.lastSyncAt = bootstrapResult.syncTime
        this.emitTicketUpdated("sync_repair_bootstrap")
        var latestGlobalState = this.getGlobalSyncState()
        // After a bootstrap the reported sequence comes from the stored global state, not the last
        // manifest.
        return@wrapUTSPromise SyncRepairResult(true, true, true, "bootstrap_repair", latestGlobalState.lastAppliedSeq)
    }

    fun rebuildLocalIndexes(): UTSPromise<Boolean> = wrapUTSPromise {
        this.ensureReady()
        DB.getInstance().transaction(fun() {
            this.experience.rebuildSearchIndex(false)
            this.updateGlobalSyncState(GlobalSyncStatePatch(lastCheckedAt = Date.now(), repairState = SYNC_REPAIR_IDLE), false)
        })
        // Set after the transaction block returns, so if the rebuild throws the flag keeps its old
        // value.
        setMetaValue("search_index_rebuild_needed", "0")
        true
    }

    fun reloadAllDataFromCloud(): UTSPromise<SyncRepairResult> = wrapUTSPromise {
        this.ensureReady()
        if (!this.canSyncRemote()) {
            throw UTSError("当前未登录，无法从云端重拉数据")
        }
        if (this.activeRepairTask != null) {
            return@wrapUTSPromise (await<SyncRepairResult>(this.activeRepairTask!!))
        }
        if (this.activeSyncTask != null) {
            try {
                await<Boolean>(this.activeSyncTask!!)
            }
            catch (e: Throwable) {
            }
        }
        // Re-checked because a repair may have started while waiting on the sync.
        if (this.activeRepairTask != null) {
            return@wrapUTSPromise (await<SyncRepairResult>(this.activeRepairTask!!))
        }
        var reloadTask = this.performReloadAllDataFromCloud()
        this.activeRepairTask = reloadTask
        try {
            return@wrapUTSPromise (await<SyncRepairResult>(reloadTask))
        }
        finally {
            if (this.activeRepairTask == reloadTask) {
                this.activeRepairTask = null
            }
        }
    }

}
