package app.scan.header.listener

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * 关闭点击监听器
 * 处理关闭按钮的点击事件，关闭当前Activity
 * 
 * @param container 扫描头部容器实例
 * @param context 上下文对象
 */
class CloseClickListener(container: JunkHeaderContainer, private val context: Context) : View.OnClickListener {
    /**
     * 点击事件回调方法
     * 如果context是Activity，则执行finish关闭当前页面
     * 
     * @param v 被点击的View
     */
    override fun onClick(v: View?) {
        if (context is Activity) {
            context.finish()
        }
    }
}
