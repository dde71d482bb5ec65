package app.feed.list.ui

import android.view.View

fun interface ViewBinder {
    fun bind(root: FragmentActivity, view: View)
}
