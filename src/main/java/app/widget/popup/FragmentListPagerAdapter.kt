package app.widget.popup

import OOO0O00.o0O0oOo.oO0OoOo0.oOOo0o0O
import OOO0O00.o0O0oOo.oO0OoOo0.ooo0o_2

import androidx.fragment.app.Fragment

class FragmentListPagerAdapter(
    val fragments: List<Fragment>,
    fm: ooo0o_2
) : oOOo0o0O(fm, 1) {

    override fun getCount(): Int = fragments.size

    override fun o00Ooo0o(i: Int): Fragment = fragments[i]

}
