/*
 * Solid-colour drawable that reports an intrinsic height of 2 pixels, whatever its bounds.
 */
package app.feed.list.ui

import android.graphics.drawable.ColorDrawable

class FixedHeightDrawable(color: Int) : ColorDrawable(color) {
    override fun getIntrinsicHeight() = 2
}
