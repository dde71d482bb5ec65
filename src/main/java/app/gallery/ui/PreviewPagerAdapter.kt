/*
 * Feeds a fixed list of fragments and their titles to a ViewPager by position through
 * FragmentPagerAdapter.
 */
package app.gallery.ui

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.recycled.RecycledGalleryActivity

class PreviewPagerAdapter(
    activity: RecycledGalleryActivity,
    val fragments: List<Fragment>,
    val titles: List<CharSequence>,
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {
    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * The count comes from fragments, so titles needs one entry per fragment or this lookup
     * throws.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getCount(): Int = fragments.size

}
