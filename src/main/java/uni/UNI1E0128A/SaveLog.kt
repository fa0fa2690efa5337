package uni.UNI1E0128A

import io.dcloud.uts.UTSJSONObject

/** One step of saving a record, in the app's log (the system log page shows it). */
fun logSaveStage(stage: String, data: UTSJSONObject? = null) {
    Logger.getInstance().info("[ticket-save] " + stage, data)
}
