/*
 * Defines a tab page of type 1000 that is never visible and supplies its content through a
 * FragmentObservable. Reading fragment writes to KeyValueStore before returning null, and a click
 * passes a decoded key to EventDispatcher.onEventDropped.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.router.storage.KeyValueStore
import app.common.source.Source
import app.news.fragment.FragmentObservable
import app.ui.tabs.page.SimpleTabPage
import app.util.codec.StringDecoder as StringDecryptor
import app.util.codec.StringDecoder as TextDecoder
import cn.wpandroideb.lictsalloy.vs.R

internal class TertiaryTabPage : SimpleTabPage() {
    override val type: Int
        get() = 1000
    override val title: String
        get() {
            val decoded = StringDecryptor.decrypt(byteArrayOf(), 44)
            return decoded
        }
    override val isVisible: Boolean
        get() {
            return false
        }
    override val iconRes: Int
        get() = R.drawable.fml

    override val fragmentProvider: Source<Fragment>
        get() {
            val pageKey = TextDecoder.decode(byteArrayOf(), 104)
            val observable = FragmentObservable(pageKey)
            return observable
        }

    /**
     * This getter has a side effect: every read writes the value 2 again under the same decoded
     * key, even though the result is always null.
     */
    override val fragment: Fragment?
        get() {
            val store = KeyValueStore.instance
            val storeKey = StringDecryptor.decrypt(byteArrayOf(), 125)
            store.kv.encode(storeKey, 2)
            return null
        }

    override fun onClick() {
        val eventKey = StringDecryptor.decrypt(byteArrayOf(), 236)
        EventDispatcher.onEventDropped(eventKey)
    }
}
