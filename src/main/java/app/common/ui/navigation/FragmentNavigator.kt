package app.common.ui.navigation

import androidx.fragment.app.Fragment

/** A page that opens another fragment in its place. */
interface FragmentNavigator {
    fun startFragment(fragment: Fragment)
}
