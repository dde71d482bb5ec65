package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.news.fragment.FragmentObservable
import app.ui.tabs.SimpleTabPage
import app.util.codec.StringDecoder as Base64KeyDecoder
import cn.wpandroideb.lictsalloy.vs.R
import io.reactivex.rxjava3.core.Observable

class TicketEntry : SimpleTabPage() {

    override fun getTitle(): String = ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 56)

    override fun getIconRes(): Int = R.drawable.pie

    override fun getType(): Int = 500

    override fun getFragment(): Fragment? = null

    override fun getFragmentProvider(): Observable<Fragment>? {
        return FragmentObservable(Base64KeyDecoder.decrypt2(byteArrayOf(), 135))
    }

    override fun onClick() {
        EventDispatcher.onEventDropped(ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 47))
    }
}
