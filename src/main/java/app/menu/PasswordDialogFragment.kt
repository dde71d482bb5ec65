/*
 * Describes a menu tab that overrides isVisible to return false, so it reports itself hidden in
 * every case. Its other members are constants, and its strings are decoded through StringDecoder
 * aliases.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.analytics.throttle.SimpleTabPage
import io.reactivex.rxjava3.core.Observable
import app.news.fragment.FragmentObservable
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import cn.wpandroideb.lictsalloy.vs.R

class PasswordDialogFragment : SimpleTabPage() {
    override fun getFragment(): Observable<Fragment> {
        // The fragment is still defined through FragmentObservable even though the page reports
        // itself hidden.
        return FragmentObservable(TextDecoder.decode(byteArrayOf(), 220))
    }

    override fun trackDrop() {
        EventDispatcher.onEventDropped(Base64KeyDecoder.decode(byteArrayOf(),
                60))
    }

    override fun getTitle(): String {
        return TextDecoder.decode(byteArrayOf(), 184)
    }

    override fun getType(): Int {
        // Type code 700 sits next to FetchConfigBlock's 701, but the two values are different.
        return 700
    }

    override fun isVisible(): Boolean {
        // Returns false unconditionally.
        return false
    }

    override fun getChildFragment(): Fragment? {
        return null
    }

    override fun getIconRes(): Int {
        return R.drawable.dnd
    }

}
