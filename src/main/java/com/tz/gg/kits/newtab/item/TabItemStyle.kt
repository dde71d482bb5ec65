package com.tz.gg.kits.newtab.item

import androidx.annotation.ColorRes

/**
 * How the tab views look, set by the host before its tabs are built: the text size in sp
 * ([offset]; a negative size keeps the layout's) and the colour state list of the text
 * ([defaultColor]; 0 keeps the layout's).
 */
object TabItemStyle {

    @JvmStatic
    var offset: Float = -1F

    @ColorRes
    @JvmStatic
    var defaultColor: Int = 0
}
