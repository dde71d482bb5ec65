/*
 * Reports an exposure event tagged with a screen label, then sends code 2 through the owner's
 * model dispatcher.
 */
package app.clean.document.sort

import app.clean.document.sort.MainTabsFragment

import app.track.EventReporter
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder

class ShowTrackAction(private val owner: MainTabsFragment) : () -> Unit {
    override fun invoke() {
        val model = MainTabsFragment.modelOf(owner)
        // Modes 2 and 4 each select their own decoded label, and every other mode, such as 0,
        // takes the default branch.
        val screen = when (model.mode) {
            2 ->
                TextDecoder.decode(byteArrayOf(), 33)
            4 ->
                Base64KeyDecoder.decrypt(byteArrayOf(), 140)
            else ->
                Base64KeyDecoder.decrypt(byteArrayOf(), 42)
        }
        EventReporter.instance.logExposure(
            Base64KeyDecoder.decrypt(byteArrayOf(), 49),
            screen
        )
        MainTabsFragment.modelOf(owner).dispatcher.dispatch(2)
    }
}
