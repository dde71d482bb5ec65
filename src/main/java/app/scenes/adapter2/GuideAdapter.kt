/*
 * Renders landing guide rows in a RecyclerView and reports taps on them. Each GuideViewHolder
 * wires debounced clicks on the whole row and on actionButton to onItemClickListener, passing the
 * view, layoutPosition and the item at that position. bindData fills the icon, button text, title
 * and description from the item.
 */
package app.scenes.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.mvvm.BindingRecyclerAdapter
import app.network.throttle.setOnDebouncedClickFunction
import cn.wpandroideb.lictsalloy.vs.R.layout as LayoutIds
import app.scenes.landing.BaseScenesLanding
import app.scenes.views.GuideViews
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as StringKeyDecoder

/**
 * 首页引导项适配器
 * 负责引导图标、说明文字和操作按钮的显示
 */
class GuideAdapter : BindingRecyclerAdapter<BaseScenesLanding>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.scenes_item_landing_guide, parent, false)
        return GuideViewHolder(view)
    }

    inner class GuideViewHolder(view: View) : BindingViewHolder(view) {
        /**
         * Listeners are set once per holder, not in bindData, so they read layoutPosition at click
         * time to find the current item. When a listener is set and that entry is null, a
         * NullPointerException is thrown.
         */
        init {

            view.setOnDebouncedClickFunction {
                onItemClickListener?.onItemClick(
                    it, layoutPosition, items[layoutPosition] ?: throw NullPointerException(
                        StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(
                            byteArrayOf(), 147)))
            }
            (binding as GuideViews).actionButton.setOnDebouncedClickFunction {
                // The row and the button report to one listener, which can tell them apart by the
                // view it receives.
                onItemClickListener?.onItemClick(
                    it, layoutPosition, items[layoutPosition] ?: throw NullPointerException(StringKeyDecoder.decode(byteArrayOf(
                    ), 119)
                ))
            }

        }


        override fun bindData(data: BaseScenesLanding) {
            val item = data as BaseScenesLanding
            // 设置图标
            (binding as GuideViews).iconImage.setImageResource(item.getGuideIconRes())

            // 设置操作按钮
            (binding as GuideViews).actionButton.text = item.sceneState.buttonText

            (binding as GuideViews).titleText.text = item.sceneState.title
            (binding as GuideViews).descText.text = item.sceneState.description
        }
    }


}
