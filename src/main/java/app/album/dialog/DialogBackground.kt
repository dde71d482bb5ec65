package app.album.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** The gallery dialogs' background: a rounded card, white unless given another fill colour. */
class DialogBackground(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(if (color == 0) Color.WHITE else color)
        cornerRadius = 12f * (context?.resources?.displayMetrics?.density ?: 1f)
    }
}
