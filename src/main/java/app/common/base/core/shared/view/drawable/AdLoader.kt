package app.common.base.core.shared.view.drawable

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/** A dialog's background: a white card with corners of [radiusDp] dp. */
class AdLoader(context: Context?, radiusDp: Int) : GradientDrawable() {
    init {
        setColor(Color.WHITE)
        cornerRadius = radiusDp * (context?.resources?.displayMetrics?.density ?: 1f)
    }
}
