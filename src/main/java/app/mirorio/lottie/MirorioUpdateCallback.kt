/*
 * Restarts scratching and then reapplies progress on the given fragment, whatever result code it
 * receives.
 */
package app.mirorio.lottie

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class MirorioUpdateCallback(
    private val fragment: MirorioFragment
) : (Int) -> Unit {

    override fun invoke(resultCode: Int) {
        fragment.startScratch()
        fragment.applyProgress()
    }
}
