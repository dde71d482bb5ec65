/*
 * Adapter for the APK menu list: each row inflates mine_item_menu_apk and binds an EmptyModel into
 * ApkMenuLayout. For type 0 it hides the default icon and shows the wealth icon. Clicks are
 * debounced through ViewClicks and go to the adapter's onItemClickListener with the row's current
 * layout position and its model. Without a listener, a click does nothing.
 */
package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.network.throttle.ViewClicks
import cn.wpandroideb.lictsalloy.vs.R.drawable as MineIcons
import cn.wpandroideb.lictsalloy.vs.R.layout as MineLayouts
import app.feature.user.mine.binding.ApkMenuLayout
import app.wechat.model.EmptyModel

class ApkMenuAdapter : BindingRecyclerAdapter<EmptyModel>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(MineLayouts.mine_item_menu_apk, parent, false)
        return ApkViewHolder(view)
    }

    inner class ApkViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            ViewClicks.setOnDebouncedClickFunction(itemView) { view ->
                onItemClickListener?.let {
                    // layoutPosition is read when the click happens, so the position and the model
                    // taken from adapter.items match the row's current place rather than its place
                    // when it was bound.
                    val position = layoutPosition
                    val model = adapter.items[position] as EmptyModel
                    it.onItemClick(view, position, model)
                }
            }
        }

        override fun bindData(item: EmptyModel) {
            val model = item as EmptyModel
            with(binding as ApkMenuLayout) {
                bind(model)

                // Only type 0 changes the icons; any other type leaves the visibility and image of
                // both icon views as they are.
                when(model.type) {
                    0 -> {
                        val icon = MineIcons.mine_icon_god_of_wealth
                        defaultIcon.visibility = View.GONE
                        wealthIcon.visibility = View.VISIBLE
                        wealthIcon.setImageResource(icon)
                    }

                    else -> {}
                }
            }
        }
    }
}
