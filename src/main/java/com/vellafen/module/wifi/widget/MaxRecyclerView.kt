package com.vellafen.module.wifi.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxRecyclerView constructor(context: Context) : RecyclerView(context, null, 0) {
    // measure the full content height so the list never scrolls on its own
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }
}
