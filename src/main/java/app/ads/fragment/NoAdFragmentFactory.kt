package app.ads.fragment

import androidx.fragment.app.Fragment
import com.tz.gg.pipe.AdsException
import app.ads.present.EventQueue
import app.config.model.AdConfigEntry
import app.flow.fragment.FlowParams
import app.flow.fragment.FragmentProvider
import app.feed.list.ui.launcher.ActivityLauncher
import app.router.task.Task
import app.util.codec.StringDecoder as Base64KeyDecoder

/**
 * Fragment provider that never builds an ad fragment: it flushes the event
 * queue and then throws AdsException(63, ...).
 */
class NoAdFragmentFactory(flowParams: FlowParams) : FragmentProvider {
    override fun createFragment(request: AdConfigEntry.PathRule, task: Task): Fragment? {
        EventQueue.flush()
        throw AdsException(63, Base64KeyDecoder.decrypt2(byteArrayOf(), 15))
    }

    override fun setListener(launcher: ActivityLauncher) {
        launcher.clearTop = false
        launcher.showTitle = true
    }
}
