package app.data.record

import app.core.log.Logs

/** Logs each permission request and answer with the screen it came from. */
object PermissionRecorder {
    fun record(event: String, source: String) {
        Logs.d("PermissionRecorder", "$event $source")
    }
}
