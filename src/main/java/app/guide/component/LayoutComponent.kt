package app.guide.component

import android.view.LayoutInflater
import android.view.View
import app.overlay.guide.item.spec.ItemSpec

/** A guide component inflated from [layoutRes], shown below the target at its start. */
class LayoutComponent(private val layoutRes: Int) : ItemSpec {

    override fun getSpanCount(): Int = 4

    override fun getItemHeight(): Int = 32

    override fun getOffsetX(): Int = 0

    override fun getOffsetY(): Int = 0

    override fun createView(inflater: LayoutInflater): View = inflater.inflate(layoutRes, null, false)
}
