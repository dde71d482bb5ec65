/*
 * Describes a fixed menu tab whose fragment key, drop-event name and title are all decoded through
 * the TextDecoder alias. It adds no availability or visibility rule of its own.
 */
package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.analytics.throttle.SimpleTabPage
import io.reactivex.rxjava3.core.Observable
import app.news.fragment.FragmentObservable
import app.util.codec.StringDecoder as TextDecoder
import cn.wpandroideb.lictsalloy.vs.R

class FetchConfigBlock : SimpleTabPage() {
    override fun getFragment(): Observable<Fragment> {
        // The fragment is supplied lazily as an Observable and not created here.
        return FragmentObservable(TextDecoder.decode(byteArrayOf(), 105))
    }

    override fun trackDrop() {
        EventDispatcher.onEventDropped(TextDecoder.decode(byteArrayOf(), 53))
    }

    override fun getTitle(): String {
        return TextDecoder.decode(byteArrayOf(), 233)
    }

    override fun getType(): Int {
        // Type code 701 is unique among these pages.
        return 701
    }

    override fun getChildFragment(): Fragment? {
        // No child fragment.
        return null
    }

    override fun getIconRes(): Int {
        return R.drawable.b0a
    }

}
