package app.feed.list.ui

import androidx.lifecycle.Observer

/**
 * Reloads the fragment's data when a non-negative count arrives while it is resumed.
 */
class ResumedCountObserver<T>(val fragment: NewsFeedFragment2) : Observer<T> {

    override fun onChanged(value: T) {
        val total = value as Int?
        if (fragment.isResumed && total != null && total >= 0) {
            fragment.viewModel().reload()
        }
    }
}
