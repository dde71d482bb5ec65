// Stand-in for AndroidAutoSize's onAdaptListener (me.jessyan.autosize, JessYanCoding/AndroidAutoSize,
// served only from JitPack): told before and after AutoSize adapts an activity's density.
@file:Suppress("ClassName")

package me.jessyan.autosize

import android.app.Activity

interface onAdaptListener {
    fun onAdaptBefore(target: Any?, activity: Activity)

    fun onAdaptAfter(target: Any?, activity: Activity)
}
