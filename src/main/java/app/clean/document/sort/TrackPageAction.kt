package app.clean.document.sort

import app.clean.document.sort.MainTabsFragment as CleanFragment

import app.track.EventReporter
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder

class TrackPageAction(private val owner: CleanFragment) : () -> Unit {
    override fun invoke() {
        val model = CleanFragment.modelOf(owner)
        val screen = when (model.mode) {
            2 ->
                TextDecoder.decode(byteArrayOf(), 33)
            4 ->
                Base64KeyDecoder.decrypt(byteArrayOf(), 140)
            else ->
                Base64KeyDecoder.decrypt(byteArrayOf(), 42)
        }
        EventReporter.instance.logExposure(
            Base64KeyDecoder.decrypt(byteArrayOf(), 79),
            screen
        )
        CleanFragment.modelOf(owner).dispatcher.dispatch(64)
    }
}
