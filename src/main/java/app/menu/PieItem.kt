/*
 * Menu tab page of type 502 with a decoded title and the pie icon. It has no direct fragment and
 * hands out its content through pageFactory. onClick only passes a decoded event name to
 * EventDispatcher.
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

/**
 *
 * pie item
 *
 */
class PieItem : SimpleTabPage() {

    override val title: String
        get() = ByteDecoder.decode(byteArrayOf(), 69)

    override val fragment: Fragment?
        get() = null

    override val type: Int
        get() = 502

    override fun onClick() {
        EventDispatcher.onEventDropped(
            ByteDecoder.decode(byteArrayOf(), 249)
        )
    }

    /**
     * Evaluated on each access, so every read yields a new observable.
     */
    override val pageFactory: Observable<Fragment>
        get() = FragmentObservable(
            StringDecoder.decode(byteArrayOf(), 118)
        )

    override val iconRes: Int = R.drawable.pie

}
