package app.online.config

/** A config upload ([ErrorReporter]) went through: noted in the config's log. */
internal object UploadResultHandler : () -> Unit {
    override fun invoke() {
        SessionManager.api.log("online config uploaded")
    }
}
