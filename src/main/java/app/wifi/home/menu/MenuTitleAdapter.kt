/*
 * Supplies title rows for the menu list. Each row is bound to an EmptyMarker item and inflated
 * from the menu title layout. Binding clears the title text, and no click handling is attached.
 */
package app.wifi.home.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.model.EmptyMarker
import ad.manager.callback.AdLoader
import app.base.mvvm.BindingRecyclerAdapter
import app.modules.wifi.home.R
import app.module.wifi.main.databinding.WifiItemMenuTitleBinding
import lib.page.PageOwner

class MenuTitleAdapter(val listener: PageOwner, adLoader: AdLoader? = null) :
        BindingRecyclerAdapter<EmptyMarker>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return TitleViewHolder(inflater.inflate(R.layout.wifi_item_menu_title, parent, false))
    }

    inner class TitleViewHolder(view: View) : BindingRecyclerAdapter<EmptyMarker>.BindingViewHolder(view) {
        /**
         * Setting the text to null empties the TextView, so a recycled holder never shows text
         * from a previous bind.
         */
        override fun bindData(data: EmptyMarker) {
            (binding as WifiItemMenuTitleBinding).titleView.text = null
        }
    }
}
