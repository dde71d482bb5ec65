package com.vimedia.ad.nat

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vimedia.ad.common.ADParam

/**
 * Stand-in for the vimedia ad SDK's native ad data: the ad's view is a plain placeholder, a
 * solid grey shape with the word "Ad"; its texts are the position's name; clicks on the views
 * the app registers are reported to the SDK.
 */
class NativeData(private val param: ADParam) {
    val renderType: String = ""
    val mImageList: List<String>? = null
    val mIconUrl: String? = null
    val mLogoBitmap: Bitmap? = null
    private var view: View? = null

    /** The ad's own view, made in the application's context as the SDK does. */
    fun ooO00(): View? = view ?: render(Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as android.content.Context)

    /** Title, description and button text. */
    fun oO0OoOo0(): String? = param.getPositionName()
    fun oOO00Oo(): String? = null
    fun o00Ooo0o(): String? = null

    /** Registers the views that take the ad's clicks. */
    fun o0O0OO0(container: ViewGroup, clickViews: List<View>, params: ViewGroup.LayoutParams) {
        (clickViews + container).forEach { it.setOnClickListener { param.onADClick() } }
    }

    private fun render(context: android.content.Context): View {
        val v = view ?: TextView(context).apply {
            text = "Ad"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            background = GradientDrawable().apply { setColor(Color.GRAY) }
            minHeight = 120
        }
        view = v
        return v
    }
}
