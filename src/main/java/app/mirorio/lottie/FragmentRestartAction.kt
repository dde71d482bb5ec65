/*
 * Callback that restarts the scratch on the host fragment and then applies its progress, ignoring
 * the Int it receives.
 */
package app.mirorio.lottie

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class FragmentRestartAction(
    private val fragment: MirorioFragment
) : Function1<Int, Unit> {

    override fun invoke(sessionId: Int) {
        MirorioFragment.startScratch(fragment)
        fragment.applyProgress()
    }
}
