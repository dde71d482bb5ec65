/*
 * Binds hot-city entries to list rows: each holder it creates shows the city name, and shows the
 * selection tag only when the entry is flagged as selected.
 */
package app.city.ui

import android.view.View
import app.ui.adapter.binder.ItemBinder
import app.ui.adapter.holder.BaseDataBindingViewHolder
import app.ui.adapter.holder.BaseViewHolder2
import app.weather.databinding.ItemHotCityBinding
import com.dn.cxs.dragonking.weather.ui.city.entity.HotCityEntity

class HotCityAdapter(viewType: Int, layoutId: Int) : ItemBinder<HotCityEntity>(
    layoutId
) {


    override fun onCreateHolder(itemView: View): BaseViewHolder2<HotCityEntity> {
        return object : BaseDataBindingViewHolder<HotCityEntity, ItemHotCityBinding>(itemView) {
            override fun bindingData(data: HotCityEntity?) {
                val binding = mBinding as ItemHotCityBinding
                // The parameter is nullable; this cast throws on null and smart-casts data to
                // non-null for the lines below.
                data as HotCityEntity
                //设置当前城市状态
                if (data.isSelected) {
                    binding.selectTagTv.visibility = View.VISIBLE
                } else {
                    // Rows are recycled, so both branches must set visibility, or a reused row
                    // could keep a previous row's tag; GONE also frees the tag's space.
                    binding.selectTagTv.visibility = View.GONE
                }
                binding.selectHotCityItemTv.text = data.cityInfo.cityName()
            }
        }
    }
}
