/*
 * Restarts scratching and then reapplies progress on AdRewardCallback's fragment, whatever the
 * result code.
 */
package app.mirorio.lottie

class MirorioRestartCallback(private val outer: AdRewardCallback) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        outer.fragment.startScratch()
        outer.fragment.applyProgress()
    }

}
