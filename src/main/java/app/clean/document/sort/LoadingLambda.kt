/*
 * Logs an exposure event labelled by the fragment's current sort mode, with the same mode 4, mode
 * 2 and default labels as the click listener, and then sets the fragment's scene type to 4.
 */
package app.clean.document.sort

import app.clean.document.sort.MainTabsFragment

import app.track.EventReporter
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.codec.StringDecoder as StringCodec

class LoadingLambda(val sortMode: MainTabsFragment) : () -> Unit {
    override fun invoke() {
        val mode = sortMode.model.sortMode
        val event = StringDecryptorRoot.decrypt(byteArrayOf(), 115)
        val action = when (mode) {
            4 -> StringCodec.decode(byteArrayOf(), 140)
            2 -> StringDecryptorRoot.decrypt(byteArrayOf(), 33)
            else -> StringCodec.decode(byteArrayOf(), 42)
        }
        EventReporter.logExposure(event, action)
        sortMode.model.sceneInfo.setSceneType(4)
    }
}
