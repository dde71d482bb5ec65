package app.overlay.guide.item.spec

import android.view.LayoutInflater
import android.view.View

/**
 * A view a guide shows beside its highlighted target: [getSpanCount] is the side it is anchored to
 * (1 left, 2 top, 3 right, 4 below, 5 over the target), [getItemHeight] how it lines up along that side
 * (16 centred, 32 at the start, 48 at the end), and the offsets move it by that many dp.
 */
interface ItemSpec {
    fun getSpanCount(): Int

    fun getItemHeight(): Int

    fun getOffsetX(): Int

    fun getOffsetY(): Int

    fun createView(inflater: LayoutInflater): View
}
