package app.shared.tools.android.view.ext

import android.view.View

/** Shows the view. */
fun View.refreshVisibility() {
    visibility = View.VISIBLE
}
