/*
 * Describes a menu tab that is available only when the session's ad configuration reports
 * isCsyBlank. It mirrors AdConfigHolder, which checks isCcyBlank instead. All its other overrides
 * return fixed or decoded values.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.analytics.throttle.SimpleTabPage
import io.reactivex.rxjava3.core.Observable
import app.online.config.SessionManager
import app.util.codec.StringDecoder as TextDecoder
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.news.fragment.FragmentObservable
import cn.wpandroideb.lictsalloy.vs.R

class SceneInfo : SimpleTabPage() {
    override fun isAvailable(): Boolean {
        // A missing session or adConfig makes the comparison false, so the tab is unavailable.
        return SessionManager.getSession()?.adConfig?.isCsyBlank() == true
    }

    override fun getFragment(): Observable<Fragment> {
        // The decoded key is handed to FragmentObservable.
        return FragmentObservable(TextDecoder.decode(byteArrayOf(), 52))
    }

    override fun trackDrop() {
        EventDispatcher.onEventDropped(Base64KeyDecoder.decode(byteArrayOf(), 208))
    }

    override fun getTitle(): String {
        return TextDecoder.decode(byteArrayOf(), 194)
    }

    override fun getType(): Int {
        // Type code 200 differs from AdConfigHolder's 201.
        return 200
    }

    override fun getChildFragment(): Fragment? {
        return null
    }

    override fun getIconRes(): Int {
        return R.drawable.vob
    }

}
