/*
 * Shows SceneOptions as home menu rows, each inflated from one layout and filled through the
 * binding helper. Row clicks are debounced and passed to the given listener with the row's
 * position and item. Binding looks up a scene for the option's type in ScenesManager and reads the
 * row title from that scene's state.
 */
package app.wifi.home.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.base.mvvm.BindingRecyclerAdapter
import app.cache.model.SceneOptions
import app.network.throttle.setOnDebouncedClickFunction
import app.util.codec.StringDecoder
import app.wifi.home.R
import app.module.wifi.main.databinding.WifiItemMenuHomePlusBinding
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.list.adapter.getItems
import app.base.mvvm.binding

class HomeMenuAdapter(@JvmField val listener: OnItemClickListener<SceneOptions>) : BindingRecyclerAdapter<SceneOptions>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.wifi_item_menu_home_plus, parent, false)
        return ItemViewHolder(view)
    }
    inner class ItemViewHolder(view: View) : BindingViewHolder(view) {
        init {
            view.setOnDebouncedClickFunction {
                // The position is read when the click happens, not when the holder is created, so
                // it matches the row as currently laid out.
                val position = layoutPosition
                val item = adapter.getItems()[position] as SceneOptions
                listener.onItemClick(it, position, item)
            }
        }
        override fun bindData(data: SceneOptions) {
            val scene = ScenesManager.getInstance().getScene(data.type)
            if (scene == null) {
                // No scene registered for this type
                binding<WifiItemMenuHomePlusBinding>().title.text = StringDecoder.decode(byteArrayOf(), 251)
            } else {
                // The icon comes from the option itself, while the title comes from the scene's
                // current state.
                binding<WifiItemMenuHomePlusBinding>().icon.setImageResource(data.iconRes)
                binding<WifiItemMenuHomePlusBinding>().title.text= scene.getSceneState().title
                scene.getSceneState().description
            }
        }
    }
}
