package app.album.dialog

import android.graphics.drawable.ColorDrawable

/** A divider that draws nothing: only a gap of [size] pixels between items. */
class SpaceDrawable(private val size: Int) : ColorDrawable(0) {
    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size
}
