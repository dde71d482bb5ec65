package app.flow

import android.content.Context
import app.config.model.AdConfigEntry
import app.core.log.Logs
import app.feed.list.ui.launcher.ActivityLauncher
import app.flow.fragment.FlowParams
import app.flow.fragment.createFragmentProvider
import app.router.task.Task
import com.tz.gg.pipe.AdsException

/**
 * Runs one flow rule: the provider its path prefix picks ([createFragmentProvider]) makes the
 * flow's page, sets its launch options, and the page opens full screen ([ActivityLauncher]).
 * [next] is what follows the page; it runs at once when no page can be made.
 */
object FlowRunner {

    fun start(context: Context, name: String, rule: AdConfigEntry.PathRule, next: Task, url: String = "", enabled: Boolean = false): Boolean {
        val params = FlowParams(rule, name, url, enabled)
        val provider = createFragmentProvider(params)
        val fragment = try {
            provider?.createFragment(rule, next)
        } catch (e: AdsException) {
            Logs.w(e.message)
            return false
        }
        if (provider == null || fragment == null) {
            next.execute()
            return false
        }
        val launcher = ActivityLauncher(context, fragment)
        provider.setListener(launcher)
        launcher.launch()
        return true
    }
}
