package app.online.config

object SessionErrorLogger : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        // Errors while reading the cached entry are ignored
    }
}
