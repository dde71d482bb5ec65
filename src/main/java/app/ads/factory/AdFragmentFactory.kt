/*
 * Builds the ad popup fragment for a path rule. It reads the flow path from the injected
 * FlowParams and copies the path's four step ad names, source, key and extras into a
 * FlowPopupArgs. It then wraps the task in a CountdownFinishConsumer, which runs the task once it
 * receives zero or less.
 */
package app.ads.factory

import androidx.fragment.app.Fragment
import app.config.model.AdConfigEntry
import app.flow.fragment.FragmentProvider
import app.flow.fragment.FlowParams
import app.feed.list.ui.launcher.ActivityLauncher
import app.router.task.Task
import com.tz.gg.zz.ul.style.plaque.AdPFragment
import popup.flow.scenes.FlowPopupArgs

class AdFragmentFactory(private val flowProvider: FlowParams) : FragmentProvider {
    override fun createFragment(request: AdConfigEntry.PathRule, task: Task): Fragment {
        val path = flowProvider.toFlowPath()
        // The close flag comes from the rule.
        val args = FlowPopupArgs(
            100,
            request.isCloseEnabled
        )
        args.stepAdName1 = path.getStepAdName(1)
        args.stepAdName2 = path.getStepAdName(2)
        args.stepAdName3 = path.getStepAdName(3)
        args.stepAdName4 = path.getStepAdName(4)
        args.from = path.from
        args.flowKey = path.flowKey
        args.extras = path.param
        args.enabled=flowProvider.enabled
        return AdPFragment.newInstance(args, CountdownFinishConsumer(task))
    }

    /**
     * Sets the launcher's options when the launcher is passed in.
     */
    override fun setListener(launcher: ActivityLauncher) {
        launcher.resultCode = 1
        launcher.clearTop = false
        launcher.showTitle = true
        launcher.animated = false
    }

}
