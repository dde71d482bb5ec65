/*
 * Adapter for the detail menu list: each row inflates mine_item_menu_detail and binds a
 * TypedValue2 into AdConfigHolder. Binding then sets the container's height from the model's type.
 * Type 1 rows also load model.value into the avatar view through Glide, with rounded corners. The
 * default avatar drawable shows while the image loads and if loading fails.
 */
package app.mine.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.base.lib.common.ext.dp
import com.bumptech.glide.RequestManager
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.drawable as MineIcons
import cn.wpandroideb.lictsalloy.vs.R.layout as MineLayouts
import app.feature.user.mine.binding.AdConfigHolder
import app.wechat.model.TypedValue2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class DetailMenuAdapter : BindingRecyclerAdapter<TypedValue2>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(MineLayouts.mine_item_menu_detail, parent, false)
        return DetailViewHolder(view)
    }

    inner class DetailViewHolder(itemView: View) : BindingViewHolder(itemView) {
        override fun bindData(item: TypedValue2) {
            val model = item as TypedValue2
            with(binding as AdConfigHolder) {
                bind(model)
                container.run {
                    // The height is written onto the container's existing layoutParams object in
                    // place rather than through a new params instance.
                    layoutParams.run {
                        // Type 1 rows are taller and show a rounded avatar
                        if (model.type == 1) {
                            height = 60.dp
                            (Glide.with(avatar) as RequestManager)
                                .load(model.value)
                                .placeholder(MineIcons.mine_icon_avatar)
                                .error(MineIcons.mine_icon_avatar)
                                .apply(RequestOptions().transform(RoundedCorners(60.dp)))
                                .into(avatar)
                        } else {
                            // Every type other than 1, including unknown values, gets the shorter
                            // 48 dp row, and no avatar load is started.
                            height = 48.dp
                        }
                    }
                }
            }
        }
    }
}
