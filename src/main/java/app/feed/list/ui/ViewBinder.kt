/*
 * Fun interface for lambdas that bind a View against its host FragmentActivity.
 */
package app.feed.list.ui

import android.view.View
import androidx.fragment.app.FragmentActivity

fun interface ViewBinder {
    fun bind(root: FragmentActivity, view: View)
}
