/*
 * Tool tab page of type 1500, using the same pie drawable as PieItem. The title, click event and
 * fragment source are decoded strings. The fragment comes only from pageFactory, since the
 * fragment property is null.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import io.reactivex.rxjava3.core.Observable
import app.news.fragment.FragmentObservable
import app.ui.tabs.page.SimpleTabPage
import app.util.codec.StringDecoder as ByteDecoder
import cn.wpandroideb.lictsalloy.vs.R

class ToolItem : SimpleTabPage() {

    override val title: String
        get() = ByteDecoder.decode(byteArrayOf(), 126)

    override val fragment: Fragment?
        get() = null

    override val type: Int
        get() = 1500

    override fun onClick() {
        // The click's only effect is this EventDispatcher report.
        EventDispatcher.onEventDropped(ByteDecoder.decode(byteArrayOf(), 73))
    }

    override val pageFactory: Observable<Fragment>
        get() = FragmentObservable(ByteDecoder.decode(byteArrayOf(), 225))

    override val iconRes: Int = R.drawable.pie

}
