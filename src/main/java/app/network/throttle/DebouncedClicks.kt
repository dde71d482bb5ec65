package app.network.throttle

import android.view.View

/** Runs [function] on a click of this view, once per burst of clicks ([ViewClicks]). */
fun <T : View> T.setOnDebouncedClickFunction(function: (view: T) -> Unit) {
    val view = this
    ViewClicks.setOnDebouncedClickFunction(view) { function(view) }
}

/** The same as the extension, with the view as the first argument. */
@JvmName("setOnDebouncedClickFunctionOn")
fun <T : View> setOnDebouncedClickFunction(view: T, function: (view: T) -> Unit) {
    view.setOnDebouncedClickFunction(function)
}
