/*
 * Rx Action that sets the fragment's disposable to null when run, so the fragment drops its
 * subscription reference.
 */
package app.feed.list.ui

import io.reactivex.rxjava3.functions.Action
import app.feed.list.ui.NewsFeedFragment as FragmentActivity2

class ResetTaskRunnable(private val host: FragmentActivity2) : Action {
    override fun run() {
        host.disposable = null
    }
}
