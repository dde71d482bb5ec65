package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.news.fragment.FragmentObservable
import app.ui.tabs.SimpleTabPage
import cn.wpandroideb.lictsalloy.vs.R
import io.reactivex.rxjava3.core.Observable

class NoticeEntry : SimpleTabPage() {

    override fun getTitle(): String {
        return ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 198)
    }

    override fun getIconRes(): Int {
        return R.drawable.j8u
    }

    override fun getType(): Int {
        return 102
    }

    override fun getFragment(): Fragment? = null

    override fun getFragmentProvider(): Observable<Fragment>? {
        return FragmentObservable(ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 25))
    }

    override fun onClick() {
        EventDispatcher.onEventDropped(ObfuscationKeys.StringDecoder.StringDecoder.decrypt(byteArrayOf(), 115))
    }
}
