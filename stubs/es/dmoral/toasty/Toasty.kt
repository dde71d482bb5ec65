// Stand-in for Toasty (es.dmoral.toasty, GrenderG/Toasty, served only from JitPack): a Toast whose
// view is a rounded frame in the tint colour holding the icon and the message, as Toasty's is.
package es.dmoral.toasty

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

/**
 * Builds a new Toast, not yet shown, whose view is a horizontal frame made in code that holds an
 * optional icon tinted in the text colour, followed by the message at 16sp.
 */
object Toasty {

    @JvmStatic
    fun custom(
        context: Context,
        message: CharSequence,
        icon: Drawable?,
        tintColor: Int,
        textColor: Int,
        duration: Int,
        withIcon: Boolean,
        shouldTint: Boolean
    ): Toast {
        val toast = Toast(context)
        val density = context.resources.displayMetrics.density
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val h = (24 * density).toInt()
            val v = (12 * density).toInt()
            setPadding(h, v, h, v)
        }
        // When shouldTint is false, this frame gets no background, unlike Toasty, which then still
        // sets its default frame drawable.
        if (shouldTint) {
            layout.background = GradientDrawable().apply {
                cornerRadius = 24 * density
                setColor(tintColor)
            }
        }
        // A null icon with withIcon true is skipped silently here, whereas Toasty throws
        // IllegalArgumentException.
        if (withIcon && icon != null) {
            val size = (24 * density).toInt()
            val iconView = ImageView(context)
            val drawable = icon.mutate()
            drawable.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            iconView.setImageDrawable(drawable)
            layout.addView(iconView, LinearLayout.LayoutParams(size, size).apply {
                marginEnd = (8 * density).toInt()
            })
        }
        val textView = TextView(context).apply {
            text = message
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        layout.addView(textView)
        @Suppress("DEPRECATION")
        toast.view = layout
        toast.duration = duration
        return toast
    }
}
