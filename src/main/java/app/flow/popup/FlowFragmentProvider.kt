/*
 * Creates the popup fragment for a flow request and sets how that fragment is launched.
 * createFragment decodes two keys, derives a FlowPath from flowSettings and passes all of these to
 * UnlockRedPackFragment.create, together with a FlowStatusReporter bound to that path and the
 * shared FlowStatusLogger. setListener sets launch mode 17, uses one animation resource for all
 * four transitions and turns on the title.
 */
package app.flow.popup

import androidx.fragment.app.Fragment
import app.common.ui.popup.PopupConfigurer
import app.config.model.AdConfigEntry.PathRule as FlowRequest
import app.flow.fragment.FragmentProvider
import app.flow.fragment.FlowParams
import app.feed.list.ui.launcher.ActivityLauncher
import app.router.task.Task

class FlowFragmentProvider(val flowSettings: FlowParams) : FragmentProvider {

    companion object {
        /**
         * This runs once, when the class is first loaded, and the decoded string is not kept.
         */
        init {
            // XOR-chained string, decoded and discarded
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (130 xor bs[0].toInt()).toByte()
            String(bs, Charsets.UTF_8)
        }
    }

    override fun createFragment(request: FlowRequest, task: Task): Fragment {
        // XOR-chained strings: each byte is xored with the one before it, the first with a key
        val bottomBytes = byteArrayOf()
        // The loop runs from the last index down, so each byte is xored with its neighbour before
        // that neighbour is rewritten; for example, bytes [5, 3, 6] with key 174 become [171, 6,
        // 5].
        for (i in bottomBytes.size - 1 downTo 1) {
            bottomBytes[i] = (bottomBytes[i].toInt() xor bottomBytes[i - 1].toInt()).toByte()
        }
        if (bottomBytes.isNotEmpty()) bottomBytes[0] = (bottomBytes[0].toInt() xor 174).toByte()
        val bottomKey = String(bottomBytes, Charsets.UTF_8)
        val path = flowSettings.toFlowPath()
        val topBytes = byteArrayOf()
        for (i in topBytes.size - 1 downTo 1) {
            topBytes[i] = (topBytes[i].toInt() xor topBytes[i - 1].toInt()).toByte()
        }
        if (topBytes.isNotEmpty()) topBytes[0] = (topBytes[0].toInt() xor 177).toByte()
        return UnlockRedPackFragment.create(
            String(topBytes, Charsets.UTF_8), bottomKey, FlowStatusReporter(path), FlowStatusLogger
        )
    }

    override fun setListener(launcher: ActivityLauncher) {
        launcher.launchMode = 17
        launcher.setAnimations(
            PopupConfigurer.animationRes,
            PopupConfigurer.animationRes,
            PopupConfigurer.animationRes,
            PopupConfigurer.animationRes
        )
        launcher.showTitle = true
    }

}
