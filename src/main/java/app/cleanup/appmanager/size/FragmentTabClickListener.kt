/*
 * Handles a click by logging a screen event and calling cleanSelected on the view model item
 * chosen by the pager's primary fragment type: index 1 for FrequentAppsFragment, 2 for
 * AppSizeFragment, 3 otherwise.
 */
package app.cleanup.appmanager.size

import android.view.View
import app.track.EventReporter
import app.util.codec.StringDecoder as TextDecoder
import host.cleanup.appmanager.AppManagerActivity

/**
 * Runs cleanSelected on the adapter that belongs to the currently shown fragment tab.
 */
class FragmentTabClickListener(private val owner: AppManagerActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        EventReporter.logScreen(TextDecoder.decode(byteArrayOf(), 36))
        val fragment = owner.pagerAdapter?.primaryFragment
        // A null primaryFragment falls into else and cleans item 3; a missing item at the chosen
        // index makes the call a no-op.
        when (fragment) {
            is FrequentAppsFragment -> owner.viewModel.items[1]?.cleanSelected()
            is AppSizeFragment -> owner.viewModel.items[2]?.cleanSelected()
            else -> owner.viewModel.items[3]?.cleanSelected()
        }
    }
}
