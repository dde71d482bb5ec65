/*
 * Groups listener contracts for results and UI states with a shared default AdSettings.
 */
package app.feed.list.ui

import app.config.model.AdSettings
import app.util.codec.StringDecoder as Base64KeyDecoder

interface Callbacks {

    interface Listener {
        fun onSuccess(data: Any?)
        fun onError(error: Any?)
    }

    interface ExtendedListener : Listener {
        fun showLoading()
        fun hideLoading()
        fun showError(message: String)
        fun showEmpty()
        fun showContent()
        fun showMessage(message: String)
    }

    companion object Defaults {
        /**
         * Created once when the companion loads; its SDK type comes from StringDecoder.
         */
        val defaultAdSettings: AdSettings = AdSettings().apply {
            setSdkType(Base64KeyDecoder.decode(byteArrayOf(), 176))
        }
    }
}
