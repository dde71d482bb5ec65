package app.gallery.ui

import OOO0O00.o0O0oOo.oO0OoOo0.oOOo0o0O
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.recycled.RecycledGalleryActivity

class PreviewPagerAdapter(
    activity: RecycledGalleryActivity,
    val fragments: List<Fragment>,
    val titles: List<CharSequence>,
    fm: FragmentManager,
    behavior: Int
) : oOOo0o0O(fm, behavior) {
    override fun o00Ooo0o(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getCount(): Int = fragments.size

}
