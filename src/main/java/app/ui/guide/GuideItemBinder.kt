/*
 * Specifies one guide overlay item with fixed size and offset values, plus a view inflated from a
 * layout whose image forwards debounced taps to the optional listener.
 */
package app.ui.guide

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.network.throttle.setOnDebouncedClickFunction
import app.main.board.ui.R
import app.main.board.ui.databinding.GuideItemBinding
import app.overlay.guide.item.spec.ItemSpec

class GuideItemBinder(
    private val clickListener: View.OnClickListener?
) : ItemSpec {

    override fun getSpanCount(): Int = 4

    override fun getItemHeight(): Int = 48

    override fun getOffsetX(): Int = -18

    override fun getOffsetY(): Int = 90

    override fun createView(inflater: LayoutInflater): View {
        val binding = DataBindingUtil.inflate<GuideItemBinding>(
            inflater, R.layout.dazibao_item_guide_first, null, false
        )
        binding.imageView.setOnDebouncedClickFunction {
            // A null listener makes taps do nothing.
            clickListener?.onClick(it)
        }
        return binding.root
    }
}
