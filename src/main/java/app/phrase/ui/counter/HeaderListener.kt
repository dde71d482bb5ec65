/*
 * Handles the phrase fragment's two header toolbar callbacks: back sends an app-local broadcast,
 * while the wallet button finishes the hosting activity.
 */
package app.phrase.ui.counter

import android.content.Intent
import app.di.AppGraph.baseAppComponent
import app.util.codec.StringDecoder
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class HeaderListener(@JvmField val fragment: PhraseFragment) : CommonHeaderToolbar.ToolbarListener {
    override fun onBackClick() {
        LocalBroadcastManager.getInstance(baseAppComponent.context())
            .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 36)))
    }

    override fun onWalletClick() {
        fragment.requireActivity().finish()
    }
}
