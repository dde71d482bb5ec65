package app.scan.header.listener

import android.view.View
import app.config.model2.BatchConfig
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener

/**
 * 切换项监听器
 * 处理项目切换的点击事件，更改项目的激活状态并通知回调
 * 
 * @param container 垃圾清理容器实例
 */
class ToggleItemListener(private val container: CleanupJunkContainer) : OnItemClickListener<Any> {
    /**
     * 项点击回调方法
     * 切换项目的激活状态，更新数据，并触发切换回调和刷新适配器
     * 
     * @param view 被点击的视图
     * @param position 被点击项的位置索引
     * @param item 被点击项的数据对象，必须是BatchConfig类型
     */
    override fun onItemClick(view: View, position: Int, item: Any) {
        item as BatchConfig
        container.items[position].active = !container.items[position].active
        container.onItemToggle(container.items[position].active,container.items[position])
        container.detailAdapter.notifyDataSetChanged()
    }

}
