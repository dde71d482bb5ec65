/*
 * Binds UpdateInfo items into header rows of a menu list, each row inflated from the menu header
 * layout. On bind, the item's type is looked up in ScenesManager. When a scene is found, its title
 * and description fill the row, and the item's retryCount is used as the icon's background
 * drawable id. Otherwise only the name text is set, from StringDecoder. Clicks are debounced and
 * passed to the listener given at construction, together with the row's position and item.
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
import app.ui.context.getAppResources
import app.modules.wifi.home.R
import com.vellafen.vest.blue39wifi.WifiItemMenuHeaderBinding
import app.util.codec.StringDecoder as Base64KeyDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.util.codec.StringDecoder

class MenuHeaderAdapter(val listener: OnItemClickListener<UpdateInfo>) :
        BindingRecyclerAdapter<UpdateInfo>() {

    /**
     * The view is inflated with attachToRoot false, so RecyclerView itself adds it to the parent.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderViewHolder(inflater.inflate(R.layout.wifi_item_menu_header, parent, false))
    }


    inner class HeaderViewHolder(view: View) : BindingViewHolder(view) {
        init {
            // The position and item are read when the click happens, not at bind time, so the
            // listener gets the item currently shown in this row.
            view.setOnDebouncedClickFunction { myView ->
                val pos = this.layoutPosition
                val data = adapter.items[pos] as UpdateInfo
                listener.onItemClick(myView, pos, data)
            }
        }

        /**
         * setItem runs first so the layout's data binding has the item before the scene fields
         * overwrite the views.
         */
        override fun bindData(data: UpdateInfo) {
            (binding as WifiItemMenuHeaderBinding).setItem(data)
            val landing = ScenesManager.instance.getScene(data.type)
            // With no scene for this type, the icon and subtitle keep whatever values the binding
            // set.
            if (landing == null) {
                (binding as WifiItemMenuHeaderBinding).nameText.text = StringDecoder.decode(byteArrayOf(), 100)
            } else {
                (binding as WifiItemMenuHeaderBinding).iconView.background = getAppResources().getDrawable(data.retryCount, null)
                (binding as WifiItemMenuHeaderBinding).nameText.text = landing.getSceneInfo().title
                (binding as WifiItemMenuHeaderBinding).subtitleView.text = landing.getSceneInfo().desc
                Base64KeyDecoder.decrypt2(byteArrayOf(), 70)
            }
        }
    }
}
