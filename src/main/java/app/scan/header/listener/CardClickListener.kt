package app.scan.header.listener

import android.view.View
import app.config.model2.RoutingTarget
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener

/**
 * 垃圾清理容器项点击监听器
 * 处理垃圾清理容器项的点击事件
 * 
 * @param container 垃圾清理容器实例
 */
class CardClickListener(private val container: CleanupJunkContainer) : OnItemClickListener<Any> {
    /**
     * 项点击回调方法
     * 调用容器的onItemClick回调，传递被点击的路由目标
     * 
     * @param view 被点击的视图
     * @param position 被点击项的位置索引
     * @param item 被点击项的数据对象，必须是RoutingTarget类型
     */
    override fun onItemClick(view: View, position: Int, item: Any) {
        container.onItemClick(item as RoutingTarget)
    }
}
