package uni.UNI1E0128A

/** The sync_state row that holds the whole-account sync state. */
val GLOBAL_SYNC_ENTITY: String = "global"

/** The storage key of this device's client id, sent with every change. */
val DEVICE_ID_KEY: String = "sync_device_id"

/** How often auto sync pulls changes while the app is open. */
val AUTO_SYNC_INTERVAL_MS: Number = 60000

/** At most this many pages are pulled in one bootstrap or change pull. */
val SYNC_PULL_MAX_PAGES: Number = 20

/** One page size under the three names the sync code uses. */
val SYNC_PAGE_LIMIT: Number = 200
val SYNC_BOOTSTRAP_LIMIT: Number = SYNC_PAGE_LIMIT
val SYNC_CHANGES_LIMIT: Number = SYNC_PAGE_LIMIT

/** repairState values of the sync state. */
val SYNC_REPAIR_IDLE: String = "idle"
val SYNC_REPAIR_VERIFYING: String = "verifying"
val SYNC_REPAIR_DRIFT: String = "drift"
val SYNC_REPAIR_BOOTSTRAP: String = "bootstrap"
