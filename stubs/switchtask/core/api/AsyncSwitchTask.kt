// Stand-in for the switchtask library's AsyncSwitchTask (no served artifact): only what the app
// calls, the callback its tasks report errors to.
package switchtask.core.api

object AsyncSwitchTask {
    @JvmField
    var errorCallback: ErrorCallback? = null
}

/** Told of an error a task threw, with the task's tag. */
interface ErrorCallback {
    fun onError(tag: String?, throwable: Exception)
}
