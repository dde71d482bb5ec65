/*
 * Holds state for a Wi-Fi detail screen. items carries text tokens and backEvent carries title-bar
 * back presses, while repository is read by RemoveConnectCoroutine to remove connections.
 */
package app.wifi.detail

import app.base.mvvm.UiEventViewModel
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.wifi.repository.WifiRepository
import app.wire.packet.item.TextToken
import app.livedata.GoldLiveData

class WifiDetailViewModel(val repository: WifiRepository) : UiEventViewModel() {
    companion object {
        private val TAG = Base64KeyDecoder.decode(byteArrayOf(), 62)
    }

    val items: GoldLiveData<List<TextToken>> = GoldLiveData()

    /** The title bar's back button */
    val backEvent = GoldLiveData<Boolean>()
}
