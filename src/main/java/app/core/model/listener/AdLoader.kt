/*
 * Loads ads from a fetch configuration; getFragmentAd returns a nullable Single that emits the ad
 * Fragment.
 */
package app.core.model.listener

import androidx.fragment.app.Fragment
import lib.config.FetchConfigBlock
import io.reactivex.rxjava3.core.Single

interface AdLoader {

    /**
     * 加载广告
     */
    fun loadAd(config: FetchConfigBlock)


    /**
     * 获取Fragment广告
     */
    fun getFragmentAd(): Single<Fragment>?
}
