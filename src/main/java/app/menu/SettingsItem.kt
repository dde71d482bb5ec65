/*
 * Settings tab page, type 1200. Like the other SimpleTabPage items, it returns null for fragment
 * and provides content lazily via pageFactory. Its click reports a decoded event name to
 * EventDispatcher without navigating itself.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import io.reactivex.rxjava3.core.Observable
import app.news.fragment.FragmentObservable
import app.ui.tabs.page.SimpleTabPage
import app.util.codec.StringDecoder
import cn.wpandroideb.lictsalloy.vs.R

class SettingsItem : SimpleTabPage() {
    override val title: String
        get() = StringDecoder.decode(byteArrayOf(), 4)

    override val fragment: Fragment?
        get() = null

    override val type: Int
        get() = 1200

    override fun onClick() {
        EventDispatcher.onEventDropped(
            StringDecoder.decode(byteArrayOf(), 43)
        )
    }

    /**
     * Rebuilt on every property read.
     */
    override val pageFactory: Observable<Fragment>
        get() = FragmentObservable(StringDecoder.decode(byteArrayOf(), 78))

    override val iconRes: Int = R.drawable.xp8

}
