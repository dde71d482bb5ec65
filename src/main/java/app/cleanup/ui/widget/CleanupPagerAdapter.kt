/*
 * Serves a fixed list of fragments to a pager and keeps a reference to whichever fragment the
 * pager reports as primary.
 */
package app.cleanup.ui.widget

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager

class CleanupPagerAdapter(
    fragmentManager: FragmentManager?,
    fragments: ArrayList<Fragment>,
) :
    FragmentPagerAdapter(fragmentManager!!) {

    private val fragments: List<Fragment> = fragments

    // Fragment the pager currently shows
    lateinit var primaryFragment: Fragment

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // The pager calls this whenever its current page changes.
        primaryFragment = `object` as Fragment
        super.setPrimaryItem(container, position, `object`)
    }

}
