/*
 * Defines the tab page of type 400, with no visibility override. Its title, click event name and
 * fragment source are all decoded strings. The fragment property stays null because content is
 * delivered through pageFactory. Clicking does nothing beyond reporting to EventDispatcher.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import io.reactivex.rxjava3.core.Observable
import app.news.fragment.FragmentObservable
import app.ui.tabs.page.SimpleTabPage
import app.util.codec.StringDecoder as ByteDecoder
import app.util.codec.StringDecoder
import cn.wpandroideb.lictsalloy.vs.R

class SecondaryItem : SimpleTabPage() {

    override val title: String
        get() = StringDecoder.decode(byteArrayOf(), 116)

    override val fragment: Fragment?
        get() = null
    override val type: Int
        get() = 400

    override fun onClick() {
        EventDispatcher.onEventDropped(
            StringDecoder.decode(byteArrayOf(), 127)
        )
    }

    /**
     * A getter, so a separate observable is created each time.
     */
    override val pageFactory: Observable<Fragment>
        get() = FragmentObservable(ByteDecoder.decode(byteArrayOf(), 156))

    override val iconRes: Int = R.drawable.jf0
}
