// Obfuscated names of androidx.fragment.app as the code names them, and the FragmentTransaction
// members call lines use (import the member to use it).
@file:Suppress("ClassName", "FunctionName")

package OOO0O00.o0O0oOo.oO0OoOo0

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction

typealias ooo0o_2 = FragmentManager

typealias oO00OOOo = Fragment

/** FragmentPagerAdapter, whose getItem subclasses implement as o00Ooo0o. */
abstract class oOOo0o0O(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {
    abstract fun o00Ooo0o(position: Int): Fragment

    override fun getItem(position: Int): Fragment = o00Ooo0o(position)
}

/** A new transaction on [fm] (FragmentManager.beginTransaction). */
fun o00Ooo0o(fm: FragmentManager): FragmentTransaction = fm.beginTransaction()

/** FragmentTransaction.show */
fun FragmentTransaction.o00O0oO(fragment: Fragment): FragmentTransaction = show(fragment)

/** FragmentTransaction.add(containerViewId, fragment, tag) */
fun FragmentTransaction.o0OoOOo(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    add(containerViewId, fragment, tag)

/** FragmentTransaction.commit */
fun FragmentTransaction.ooO0oO0o(): Int = commit()
