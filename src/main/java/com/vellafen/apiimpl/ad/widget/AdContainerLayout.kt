package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.widget.FrameLayout

/** The frame an ad's view is put in, with the ad's attributes. */
class AdContainerLayout(context: Context) : FrameLayout(context) {
    var adClickCount = 0
    var adVisibility = 0
    var adIndex = 0
    var adRatio = 1f
}
