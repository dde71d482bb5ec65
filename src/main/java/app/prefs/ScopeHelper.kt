package app.prefs

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ScopeHelper {
    private val mainScope by lazy { MainScope() }

    // Runs the block on the main scope; a failure is only printed.
    fun <T> launch(block: suspend () -> T): Job = mainScope.launch {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
