/*
 * Describes a menu tab that only counts as available when the session's ad configuration reports
 * isCcyBlank. Its other overrides return fixed values, and its strings come from StringDecoder
 * through either alias.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.analytics.throttle.SimpleTabPage
import io.reactivex.rxjava3.core.Observable
import app.news.fragment.FragmentObservable
import app.online.config.SessionManager
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import cn.wpandroideb.lictsalloy.vs.R

class AdConfigHolder : SimpleTabPage() {
    override fun isAvailable(): Boolean {
        // If there is no session or no adConfig, the chain yields null. Since null == true is
        // false, the tab is then unavailable.
        return SessionManager.getSession()?.adConfig?.isCcyBlank() == true
    }

    override fun getFragment(): Observable<Fragment> {
        // The decoded string picks what FragmentObservable emits.
        return FragmentObservable(Base64KeyDecoder.decode(byteArrayOf(), 218))
    }

    override fun trackDrop() {
        EventDispatcher.onEventDropped(TextDecoder.decode(byteArrayOf(), 20))
    }

    override fun getTitle(): String {
        return Base64KeyDecoder.decode(byteArrayOf(), 154)
    }

    override fun getType(): Int {
        // Type code 201 differs from every other tab shown here.
        return 201
    }

    override fun getChildFragment(): Fragment? {
        return null
    }

    override fun getIconRes(): Int {
        return R.drawable.wwi
    }

}
