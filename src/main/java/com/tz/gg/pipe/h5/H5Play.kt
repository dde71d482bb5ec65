package com.tz.gg.pipe.h5

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface H5Play : IProvider {
    fun canPlay(context: Context): Boolean

    /** Plays the H5 game ([canPlay] opens it). */
    fun play(context: Context) = canPlay(context)
}
