/*
 * Binds UpdateInfo items into home-style menu rows inflated from the menu home layout. It follows
 * the same path as the header rows. The item's type selects a scene from ScenesManager, whose
 * title and description fill the row. Here, though, retryCount is set as the icon's image resource
 * rather than its background. Debounced clicks report the row's current position and item to the
 * listener.
 */
package app.wifi.home.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.network.throttle.setOnDebouncedClickFunction
import app.cache.model.UpdateInfo
import app.base.mvvm.BindingRecyclerAdapter
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.modules.wifi.home.R
import com.vellafen.vest.blue39wifi.WifiItemMenuHomeBinding
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.util.codec.StringDecoder

class MenuHomeAdapter(val listener: OnItemClickListener<UpdateInfo>) :
        BindingRecyclerAdapter<UpdateInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return HomeViewHolder(inflater.inflate(R.layout.wifi_item_menu_home, parent, false))
    }

    inner class HomeViewHolder(view: View) : BindingRecyclerAdapter<UpdateInfo>.BindingViewHolder(view) {
        init {
            // Debouncing drops rapid repeat taps, so the listener is not called several times for
            // one press.
            view.setOnDebouncedClickFunction { myView ->
                val positon = this.layoutPosition
                // The item is looked up in the adapter's list by layout position at click time.
                val data = adapter.items[positon] as UpdateInfo
                listener.onItemClick(myView, positon, data)
            }
        }

        override fun bindData(data: UpdateInfo) {
            (binding as WifiItemMenuHomeBinding).setItem(data)
            val landing = ScenesManager.instance.getScene(data.type)
            // A missing scene leaves the icon image and subtitle untouched, so a recycled row can
            // keep values from an earlier bind.
            if (landing == null) {
                (binding as WifiItemMenuHomeBinding).nameText.text = StringDecoder.decode(byteArrayOf(), 105)
            } else {
                (binding as WifiItemMenuHomeBinding).iconView.setImageResource(data.retryCount)
                (binding as WifiItemMenuHomeBinding).nameText.text = landing.getSceneInfo().title
                (binding as WifiItemMenuHomeBinding).subtitleView.text = landing.getSceneInfo().desc
                StringDecoder.decode(byteArrayOf(), 169)
            }

        }
    }
}
