// Stand-in for the Toutiao (Pangle DP) news module that the news tab's ad-source factory finds by its
// ARouter path: an ad SDK, not served. Only the members the factory calls; nothing here implements it,
// and ARouter finds no module under a hidden path (the factory's own error branch then runs).
package com.tz.gg.thrid.ttnews

import android.app.Application
import androidx.fragment.app.Fragment
import app.framework.core.base.common.ui.TabHost
import io.reactivex.rxjava3.core.Single

interface ToutiaoNews {

    fun init(application: Application, code: String, appKey: String, appId: String, debug: Boolean)

    fun createNewsLoader(
        listCode: String, s1: String, t1: String, videoBack: String, videoBase: String, relatedCode: String,
    ): NewsLoader

    /** The module's own frame around a news fragment. */
    fun wrapFragment(fragment: Fragment): Fragment

    interface NewsLoader {
        fun loadAd(host: TabHost)
        fun getFragmentAd(): Single<Fragment>
    }
}
