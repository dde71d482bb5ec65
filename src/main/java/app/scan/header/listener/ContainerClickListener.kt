package app.scan.header.listener

import android.view.View
import app.scenes.landing.BaseScenesLanding
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import com.vellafen.module.viewContainer.RecommendViewContainer

/**
 * 容器项点击监听器
 * 处理推荐视图容器项的点击事件
 * 
 * @param container 推荐视图容器实例
 */
class ContainerClickListener(private val container: RecommendViewContainer) : OnItemClickListener<Any> {
    /**
     * 项点击回调方法
     * 将数据对象转为BaseScenesLanding类型，调用其enterScene方法进入场景
     * 
     * @param view 被点击的视图
     * @param position 被点击项的位置索引
     * @param item 被点击项的数据对象，必须是BaseScenesLanding类型
     */
    override fun onItemClick(view: View, position: Int, item: Any) {
        (item as BaseScenesLanding).enterScene(container.context)
    }
}
