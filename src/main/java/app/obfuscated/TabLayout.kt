// Material's TabLayout.OnTabSelectedListener and TabLayout.Tab members under the obfuscated names the
// code's call lines use.
@file:Suppress("FunctionName", "ClassName")

package app.obfuscated

import com.google.android.material.tabs.TabLayout

/** TabLayout.OnTabSelectedListener, whose methods its implementations name o00Ooo0o/oOO00Oo/ooO00. */
interface ObfuscatedTabSelectedListener : TabLayout.OnTabSelectedListener {
    /** onTabReselected */
    fun o00Ooo0o(tab: TabLayout.Tab?)

    /** onTabSelected */
    fun oOO00Oo(tab: TabLayout.Tab?)

    /** onTabUnselected */
    fun ooO00(tab: TabLayout.Tab?)

    override fun onTabReselected(tab: TabLayout.Tab?) = o00Ooo0o(tab)

    override fun onTabSelected(tab: TabLayout.Tab?) = oOO00Oo(tab)

    override fun onTabUnselected(tab: TabLayout.Tab?) = ooO00(tab)
}

/** The tabs' text scale (the feed's tab bar sets it when the text size setting grows), kept on the view. */
var TabLayout.O000O0O: Float
    get() = getTag(cn.wpandroideb.lictsalloy.vs.R.id.tab_layout) as? Float ?: 1f
    set(value) {
        setTag(cn.wpandroideb.lictsalloy.vs.R.id.tab_layout, value)
        requestLayout()
    }

/** TabLayout.Tab.getPosition */
val TabLayout.Tab.oO0OoOo0: Int
    get() = position
