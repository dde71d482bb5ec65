/*
 * Describes a menu tab whose visibility goes through LotteryStore, looked up by the tab's own type
 * code. Its fragment, drop event and title come from StringDecoder aliases, and its icon is shared
 * with HomeTab.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.analytics.throttle.SimpleTabPage
import io.reactivex.rxjava3.core.Observable
import lottery.model.holder.LotteryStore
import app.news.fragment.FragmentObservable
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import cn.wpandroideb.lictsalloy.vs.R

class WifiDisconnectTab : SimpleTabPage() {
    override fun isVisible(): Boolean {
        // findItemByType is called with getType(), which is 100. Because the list it is tested
        // against has no elements, the !in test evaluates to true whatever the lookup returns.
        return LotteryStore.getStore().findItemByType(getType()) !in listOf<Int>()
    }

    override fun getFragment(): Observable<Fragment> {
        return FragmentObservable(TextDecoder.decode(byteArrayOf(), 201))
    }

    override fun trackDrop() {
        // The decoded name is passed to EventDispatcher.onEventDropped.
        EventDispatcher.onEventDropped(TextDecoder.decode(byteArrayOf(), 1))
    }

    override fun getTitle(): String {
        return Base64KeyDecoder.decode(byteArrayOf(), 180)
    }

    override fun getType(): Int {
        // Type code 100 also drives the visibility lookup above.
        return 100
    }

    override fun getChildFragment(): Fragment? {
        return null
    }

    override fun getIconRes(): Int {
        return R.drawable.rvp
    }

}
