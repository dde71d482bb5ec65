/*
 * Contract for a loader: its slot, priority and load order, plus load, bindAd to attach an ad, and
 * notifyStatus2 for status events.
 */
package app.ad.loader

import ad.source.request.AdSourceInfo
import app.ad.core.listener.click.AdLoader
import com.vellafen.apiimpl.ad.entity.AdStatus

interface AdLoadCallback {
    val adSlot: AdSourceInfo
    val priority: Int
    /**
     * 绑定广告
     */
    fun bindAd(nativeAd: AdLoader?)

    val loadOrder: Int
    /**
     * 加载广告
     */
    fun load()

    /**
     * 广告事件回调
     */
    fun notifyStatus2(status: AdStatus, statusMsg: String = "")
}
