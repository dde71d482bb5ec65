// The feed's tab bar text scale under the obfuscated name the code's call lines use; Material's
// TabLayout has no such member, so it is kept on the view.
@file:Suppress("FunctionName", "ClassName")

package app.obfuscated

import com.google.android.material.tabs.TabLayout

/** The tabs' text scale (the feed's tab bar sets it when the text size setting grows), kept on the view. */
var TabLayout.O000O0O: Float
    get() = getTag(cn.wpandroideb.lictsalloy.vs.R.id.tab_layout) as? Float ?: 1f
    set(value) {
        setTag(cn.wpandroideb.lictsalloy.vs.R.id.tab_layout, value)
        requestLayout()
    }
