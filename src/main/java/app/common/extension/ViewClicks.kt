package app.common.extension

import android.view.View

/** Attaches [listener] to [view], as the row holders call it. */
fun setClickListener(view: View, listener: View.OnClickListener) {
    view.setOnClickListener(listener)
}
