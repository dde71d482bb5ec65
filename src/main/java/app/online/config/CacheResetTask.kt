package app.online.config

internal object CacheResetTask : oOOoo00O.o00Ooo0o.o00Ooo0o.oO0OoOo0.o00Ooo0o {
    override fun run() {
        SessionManager.apply {
            subscription = null
        }
    }
}
