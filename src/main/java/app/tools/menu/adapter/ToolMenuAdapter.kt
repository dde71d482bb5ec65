/*
 * Shows a list of ToolItem entries in a RecyclerView, one inflated menu row per item.
 * onCreateViewHolder inflates the row layout and wraps it in ToolViewHolder, whose init attaches a
 * debounced click handler that passes the clicked view, its position and the item to the base
 * class's onItemClickListener. bindData sets the icon from the item, then picks the title text and
 * background color by the item's numeric type, with a fallback branch for any other type. For one
 * type the icon also depends on the shared TorchControl.isTorchOn flag.
 */
package app.tools.menu.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import cn.wpandroideb.lictsalloy.vs.R.drawable as DrawableRes
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.scenes.tools.databinding.ToolMenuItemBinding
import app.torch.tools.model.ToolItem
import app.torch.control.TorchControl
import app.network.throttle.ViewClicks
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as StringCipher
import lib.image.view.ext.loadImage as setImageRes

class ToolMenuAdapter : BindingRecyclerAdapter<ToolItem>() {

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; parent is
     * still passed so the row's layout params resolve against it.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        //创建布局
        val itemView = inflater.inflate(
            LayoutIds.cleanupx_tools_item_menu,
            parent,
            false
        )
        val holder = ToolViewHolder(itemView)
        return holder
    }

    /**
     * 自定义类继承BindingViewHolder  用于绑定数据  同时实现点击事件
     */
    inner class ToolViewHolder(itemView: View) : BindingViewHolder(itemView) {

        init {
            // Clicks go through ViewClicks debouncing, and when no onItemClickListener is set the
            // click does nothing.
            ViewClicks.setOnDebouncedClickFunction(itemView) { view ->

                onItemClickListener?.let {
                    // Position is read when the click happens, not captured at bind time, so it
                    // matches the row's current place in the list.
                    val position = layoutPosition
                    it.onItemClick(
                        view,
                        position,
                        this@ToolMenuAdapter.adapter.items[position] as ToolItem
                    )
                }
            }
        }

        /**
         * Every branch sets both title and background, so a recycled row never keeps the previous
         * item's text or color. Each string comes from a decoder call, and Color.parseColor throws
         * IllegalArgumentException if the result is not a valid color.
         */
        override fun bindData(data: ToolItem) {
            //图标不一样
            (mBinding as ToolMenuItemBinding).icon.setImageRes(data.retryCount)
            // 按工具类型设置标题和背景色
            when (data.type) {
                // Type codes are matched exactly, and any value not listed falls to the else
                // branch.
                111 -> {
                    (mBinding as ToolMenuItemBinding).title.text = StringCipher.decrypt(byteArrayOf(), 14)
                    (mBinding as ToolMenuItemBinding).background.setBackgroundColor(Color.parseColor(StringCipher.decrypt(byteArrayOf(), 69)))
                }

                211 -> {
                    (mBinding as ToolMenuItemBinding).title.text = StringDecoder.decode(byteArrayOf(), 43)
                    (mBinding as ToolMenuItemBinding).background.setBackgroundColor(Color.parseColor(StringCipher.decrypt(byteArrayOf(), 210)))
                }

                311 -> {
                    (mBinding as ToolMenuItemBinding).title.text = StringDecoder.decode(byteArrayOf(), 54)
                    (mBinding as ToolMenuItemBinding).background.setBackgroundColor(Color.parseColor(StringCipher.decrypt(byteArrayOf(), 79)))
                }
                411 -> {
                    (mBinding as ToolMenuItemBinding).title.text = StringDecoder.decode(byteArrayOf(), 59)
                    (mBinding as ToolMenuItemBinding).background.setBackgroundColor(Color.parseColor(StringCipher.decrypt(byteArrayOf(), 65)))

                }

                // Replaces the icon set above when the torch flag is off. The flag is read only
                // during binding, so the row shows a change only after it is bound again.
                511 -> {
                    (mBinding as ToolMenuItemBinding).title.text = StringDecoder.decode(byteArrayOf(), 143)
                    (mBinding as ToolMenuItemBinding).background.setBackgroundColor(Color.parseColor(StringCipher.decrypt(byteArrayOf(), 40)))
                    // 手电筒关闭时显示关闭图标
                    if (TorchControl.isTorchOn) {
                        (mBinding as ToolMenuItemBinding).icon.setImageRes(data.retryCount)
                    } else {
                        (mBinding as ToolMenuItemBinding).icon.setImageRes(DrawableRes.cleanup_icon_tools_flashlight_close)

                    }
                }

                611 -> {
                    (mBinding as ToolMenuItemBinding).title.text = StringDecoder.decode(byteArrayOf(), 46)
                    (mBinding as ToolMenuItemBinding).background.setBackgroundColor(Color.parseColor(StringCipher.decrypt(byteArrayOf(), 64)))
                }

                711 -> {
                    (mBinding as ToolMenuItemBinding).title.text = StringCipher.decrypt(byteArrayOf(), 76)
                    (mBinding as ToolMenuItemBinding).background.setBackgroundColor(Color.parseColor(StringCipher.decrypt(byteArrayOf(), 67)))
                }

                811 -> {
                    (mBinding as ToolMenuItemBinding).title.text = StringDecoder.decode(byteArrayOf(), 185)
                    (mBinding as ToolMenuItemBinding).background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 234)))
                }

                else -> {
                    (mBinding as ToolMenuItemBinding).title.text = StringCipher.decrypt(byteArrayOf(), 71)
                    (mBinding as ToolMenuItemBinding).background.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 1)))
                }
            }
        }


    }

}
