package app.feed.list.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** A tab's loader ([TabLoadResult.loader]): the view it binds leaves its parent when the page is destroyed. */
class LifeIndexes(private val lifecycle: Lifecycle?) : ViewBinder {
    override fun bind(root: FragmentActivity, view: View) {
        (lifecycle ?: root.lifecycle).addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) (view.parent as? ViewGroup)?.removeView(view)
        })
    }
}
