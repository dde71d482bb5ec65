/*
 * Binds ContentItem menu entries into RecyclerView rows inflated from mine_item_menu. Each holder
 * registers a debounced click on its row that passes the clicked view, position and item to the
 * adapter's onItemClickListener. bindData picks between showLottieAnimation and showIconResource
 * by item type, and each of those hides one of the row's two views and shows the other.
 */
package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.drawable as MineIcons
import cn.wpandroideb.lictsalloy.vs.R.layout as MineLayouts
import com.app.feature.mine.databinding.MineMenuItemBinding
import app.wechat.model.ContentItem
import app.network.throttle.ViewClicks.setOnDebouncedClickFunction
import app.util.codec.StringDecoder as Decrypt2

/**
 * Adapter for the menu entries of the mine page; each entry shows either a Lottie animation or a static icon.
 */
class MineMenuAdapter : BindingRecyclerAdapter<ContentItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val v = inflater.inflate(MineLayouts.mine_item_menu, group, false)
        return ViewHolder(v)
    }

    internal inner class ViewHolder(v: View) : BindingViewHolder(v) {

        init {
            // The listener is read when the click happens, so one set after rows exist still gets
            // clicks, and with no listener the click does nothing.
            setOnDebouncedClickFunction(v) { p ->
                val listener = onItemClickListener
                if (listener != null) {
                    // The position is read on each click, so the item fetched matches where the
                    // row sits at that moment.
                    val position = layoutPosition
                    val item = adapter.items[position] as ContentItem
                    listener.onItemClick(p, position, item)
                }
            }
        }

        override fun bindData(item: ContentItem) {
            val data = item as ContentItem
            (binding as MineMenuItemBinding).item = item
            // Types 0 and 2 pass Decrypt2.decrypt results as the animation name and the image
            // assets folder. Any type outside 0 to 5 changes nothing, so a recycled holder keeps
            // whatever the last bind showed.
            when (data.type) {
                0 -> showLottieAnimation(Decrypt2.decrypt(byteArrayOf(), 109), Decrypt2.decrypt(byteArrayOf(), 17))
                1 -> showIconResource(MineIcons.mine_icon_lottery_card)
                2 -> showLottieAnimation(Decrypt2.decrypt(byteArrayOf(), 91), Decrypt2.decrypt(byteArrayOf(), 86))
                3 -> showIconResource(MineIcons.mine_icon_phrase)
                4 -> showIconResource(MineIcons.mine_icon_setting)
                5 -> showIconResource(MineIcons.mine_icon_about)
            }
        }

        /**
         * The image assets folder is set before the animation so the animation's images are loaded
         * from that folder.
         */
        fun showLottieAnimation(anim: String, assets: String) {
            (binding as MineMenuItemBinding).iconImage.visibility = View.GONE
            (binding as MineMenuItemBinding).animationView.visibility = View.VISIBLE
            (binding as MineMenuItemBinding).animationView.setImageAssetsFolder(assets)
            (binding as MineMenuItemBinding).animationView.setAnimation(anim)
        }

        /**
         * The animation view is hidden so only the static drawable shows.
         */
        fun showIconResource(res:Int) {
            (binding as MineMenuItemBinding).animationView.visibility = View.GONE
            (binding as MineMenuItemBinding).iconImage.visibility = View.VISIBLE
            (binding as MineMenuItemBinding).iconImage.setImageResource(res)
        }
    }
}
