package app.ads.present

import app.config.model.TaskInfo
import app.di.AppGraph
import app.feed.list.ui.launcher.ActivityLauncher
import app.ads.fragment.WebPageFragment

/** Opens a deep-link task's page ([WebPageFragment]) full screen. */
object AdLoader {
    fun showDialog(task: TaskInfo) {
        ActivityLauncher(AppGraph.baseAppComponent.context(), WebPageFragment.newInstance(task)).launch()
    }
}
