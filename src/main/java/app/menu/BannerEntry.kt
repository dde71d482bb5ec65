package app.menu

import androidx.fragment.app.Fragment
import app.analytics.throttle.EventDispatcher
import app.news.fragment.FragmentObservable
import app.ui.tabs.SimpleTabPage
import app.util.codec.StringDecoder as Base64KeyDecoder
import cn.wpandroideb.lictsalloy.vs.R
import io.reactivex.rxjava3.core.Observable
import lottery.model.holder.LotteryStore.TabTypeResolver

class BannerEntry : SimpleTabPage() {

    override fun getTitle(): String = Base64KeyDecoder.decrypt2(byteArrayOf(), 135)

    override fun getIconRes(): Int = R.drawable.fml

    override fun getType(): Int = 300

    override fun getFragment(): Fragment? = null

    override fun getFragmentProvider(): Observable<Fragment>? {
        return FragmentObservable(Base64KeyDecoder.decrypt2(byteArrayOf(), 83))
    }

    override fun onClick() {
        EventDispatcher.onEventDropped(Base64KeyDecoder.decrypt2(byteArrayOf(), 220))
    }

    override fun isVisible(): Boolean {
        // 不显示的栏目
        val tabType = TabTypeResolver.instance.resolveTabType(getType())
        val unused = listOf(
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            12,
            13,
            17,
            18,
        )
        return tabType !in unused
    }
}
