package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.news.fragment.FragmentObservable
import app.ui.tabs.SimpleTabPage
import app.util.codec.StringDecoder as Base64KeyDecoder
import cn.wpandroideb.lictsalloy.vs.R
import io.reactivex.rxjava3.core.Observable

class HelpEntry : SimpleTabPage() {

    override fun getFragmentProvider(): Observable<Fragment>? {
        return FragmentObservable(ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 212))
    }

    override fun getTitle(): String {
        return Base64KeyDecoder.decrypt2(byteArrayOf(), 159)
    }

    override fun getIconRes(): Int {
        return R.drawable.j8u
    }

    override fun getType(): Int {
        return 202
    }

    override fun getFragment(): Fragment? = null

    override fun onClick() {
        EventDispatcher.onEventDropped(ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 17))
    }
}
