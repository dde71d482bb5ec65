package app.ads.fragment

import androidx.fragment.app.Fragment
import app.core.log.Logs
import app.config.model.AdConfigEntry
import app.config.model.TaskInfo
import app.flow.fragment.FlowParams
import app.ads.fragment.WebPageFragment as AdScheduler
import app.flow.fragment.FragmentProvider
import app.feed.list.ui.launcher.ActivityLauncher
import app.online.config.SessionManager
import app.router.task.Task
import kotlin.random.Random

/*
 * Builds the ad fragment for a flow from a randomly picked entry of the
 * session's config; reports to the exception tracker and returns null when
 * there is nothing to pick from.
 */
class AdFragmentFactory(flowParams: FlowParams) : FragmentProvider {
    override fun createFragment(request: AdConfigEntry.PathRule, task: Task): Fragment? {
        val session = SessionManager.getSession()
        val config = if (session != null) session.userCfg else null
        if (config == null) {
            // no config, nothing to do
            // each byte is xor-chained with the one before it, the first one with a fixed key
            val s = byteArrayOf().let { b -> val k = 100; for (i in b.size - 1 downTo 1) b[i] = (b[i].toInt() xor b[i - 1].toInt()).toByte(); if (b.isNotEmpty()) b[0] = (b[0].toInt() xor k).toByte(); String(b, Charsets.UTF_8) }
            Logs.getExceptionTracker().log(s)
            return null
        }

        if (!config.hasEntries()) {
            // no entries, nothing to do
            val s = byteArrayOf().let { b -> val k = 123; for (i in b.size - 1 downTo 1) b[i] = (b[i].toInt() xor b[i - 1].toInt()).toByte(); if (b.isNotEmpty()) b[0] = (b[0].toInt() xor k).toByte(); String(b, Charsets.UTF_8) }
            Logs.getExceptionTracker().log(s)
            return null
        }

        val entries = config.entries!!
        val entry = entries.randomOrNull(Random.Default)
        if (entry == null) {
            // can't pick anything — bail out too
            val s = byteArrayOf().let { b -> val k = 162; for (i in b.size - 1 downTo 1) b[i] = (b[i].toInt() xor b[i - 1].toInt()).toByte(); if (b.isNotEmpty()) b[0] = (b[0].toInt() xor k).toByte(); String(b, Charsets.UTF_8) }
            Logs.getExceptionTracker().log(s)
            return null
        }

        return wrapAd(entry)
    }

    override fun setListener(launcher: ActivityLauncher) {
        launcher.clearTop = false
        launcher.showTitle = true
    }

    fun wrapAd(taskInfo: TaskInfo): AdScheduler {
        return AdScheduler.newInstance(taskInfo)
    }
}
