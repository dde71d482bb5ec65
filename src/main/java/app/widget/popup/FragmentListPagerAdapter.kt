/*
 * Serves a fixed list of fragments to a ViewPager, one page per element. The 1 passed to
 * FragmentPagerAdapter is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package app.widget.popup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import androidx.fragment.app.Fragment

class FragmentListPagerAdapter(
    val fragments: List<Fragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, 1) {

    override fun getCount(): Int = fragments.size

    override fun getItem(i: Int): Fragment = fragments[i]

}
