/*
 * A tab page of type 1300 that is visible only while AppProxy reports tracking as not allowed, the
 * same condition CheckedItem requires first. It exposes no direct fragment; its content comes
 * through pageFactory. A click only reports a decoded event name to EventDispatcher.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.AppProxy
import app.analytics.throttle.EventDispatcher
import io.reactivex.rxjava3.core.Observable
import app.news.fragment.FragmentObservable
import app.ui.tabs.page.SimpleTabPage
import app.util.codec.StringDecoder as ByteDecoder
import app.util.codec.StringDecoder
import cn.wpandroideb.lictsalloy.vs.R

class InverseItem : SimpleTabPage() {

    override val isVisible: Boolean get() {
        return !AppProxy.isTrackingAllowed()
    }

    override val title: String
        get() = ByteDecoder.decode(byteArrayOf(), 203)

    override val fragment: Fragment?
        get() = null

    override val type: Int
        get() = 1300

    override fun onClick() {
        EventDispatcher.onEventDropped(
            ByteDecoder.decode(byteArrayOf(), 51)
        )
    }

    /**
     * As a getter, this builds a fresh FragmentObservable on each read rather than caching one.
     */
    override val pageFactory: Observable<Fragment>
        get() = FragmentObservable(
            StringDecoder.decode(byteArrayOf(), 101))

    override val iconRes: Int = R.drawable.s6z

}
