/*
 * Supplies a guide overlay item whose view is a plain FrameLayout holding an ImageView of the
 * resource given at construction, with fixed layout values and no click handling.
 */
package app.ui.guide

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.overlay.guide.item.spec.ItemSpec

class ImageItemFactory(private val imageRes: Int) : ItemSpec {

    override fun getSpanCount(): Int = 4

    override fun getItemHeight(): Int = 48

    override fun getOffsetX(): Int = 0

    override fun getOffsetY(): Int = -20

    override fun createView(inflater: LayoutInflater): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val image = ImageView(context)
        image.setImageResource(imageRes)
        // Added without layout params, so the image gets FrameLayout's default match-parent size.
        root.addView(image)
        return root
    }
}
