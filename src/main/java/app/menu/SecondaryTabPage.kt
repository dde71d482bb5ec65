/*
 * Defines a tab page of type 600 with a decoded title and drawable z_e. Its content comes from a
 * FragmentObservable built for a decoded key rather than from a fragment instance.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.common.source.Source
import app.news.fragment.FragmentObservable
import app.ui.tabs.page.SimpleTabPage
import app.util.codec.StringDecoder as StringDecryptor
import app.util.codec.StringDecoder as TextDecoder
import cn.wpandroideb.lictsalloy.vs.R

internal class SecondaryTabPage : SimpleTabPage() {
    override val type: Int
        get() = 600
    override val title: String
        get() {
            val decoded = StringDecryptor.decrypt(byteArrayOf(), 92)
            return decoded
        }
    override val iconRes: Int
        get() = R.drawable.z_e

    override val fragmentProvider: Source<Fragment>
        get() {
            val pageKey = TextDecoder.decode(byteArrayOf(), 8)
            val observable = FragmentObservable(pageKey)
            return observable
        }

    /**
     * Always null, so the page depends on fragmentProvider for its content.
     */
    override val fragment: Fragment?
        get() {
            return null
        }

    /**
     * A click only hands a decoded event key to EventDispatcher.onEventDropped.
     */
    override fun onClick() {
        val eventKey = TextDecoder.decode(byteArrayOf(), 234)
        EventDispatcher.onEventDropped(eventKey)
    }
}
