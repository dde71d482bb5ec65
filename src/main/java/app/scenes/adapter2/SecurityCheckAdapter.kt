/*
 * Shows a list of TypedLabel items, each row inflated from the security check item layout and
 * bound through its generated binding; every bind also writes the row's current adapter position
 * into the item's weight.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.main.scenes.databinding.ItemSecurityCheckBinding
import app.cache.model.TypedLabel

internal class SecurityCheckAdapter : BindingRecyclerAdapter<TypedLabel>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(LayoutIds.scenes_item_security_check, parent, false)
        return ViewHolder(view)
    }

    internal inner class ViewHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(data: TypedLabel) {
            val binder = mBinding as ItemSecurityCheckBinding
            binder.bind(data)
            // Rewritten on each bind, so weight tracks the latest position; adapterPosition is
            // RecyclerView.NO_POSITION (-1) while the holder has no position.
            data.weight = this.adapterPosition
        }
    }
}
