package app.flow.fragment

import androidx.fragment.app.Fragment
import app.config.model.AdConfigEntry
import app.feed.list.ui.launcher.ActivityLauncher
import app.router.task.Task

/**
 * 获取页面的provider
 * 用于定义每个页流程的fragment
 *
 */
 interface FragmentProvider {
    /**
     * 根据路径规则和路由任务创建 `Fragment`。
     */
    fun createFragment(
        node: AdConfigEntry.PathRule,
        router: Task
    ): Fragment?

    /**
     * 设置 Activity 启动回调。
     */

    fun setListener(callback: ActivityLauncher)

}
