/*
 * Reacts to each OnlineConfigData change by building an ItemDescriptor and publishing it. When
 * msgCfg is present, its news ad settings go into the FragmentCache singleton and its font setting
 * becomes a scale on ActiveStatus. When data or msgCfg is null, only a debug line is logged, and a
 * default descriptor is used later. Either way the descriptor is filled from AppProxy, posted as a
 * Result2 on FragmentCache.observers, and NewsCacheManager then starts loading with
 * BooleanEventConsumer.
 */
package app.analytics.tracking

import androidx.lifecycle.Observer
import app.analytics.status.ActiveStatus
import app.analytics.throttle.AppProxy
import app.crash.report.LogHelper
import app.feed.item.ItemDescriptor
import app.fragment.pager.FragmentCache
import app.news.cache.NewsCacheManager
import app.online.config.OnlineConfigData
import app.screen.model.Result2
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as ObfuscationKeys

internal class UserInfoObserver(private val owner: TrackerHolder) : Observer<OnlineConfigData?> {
    override fun onChanged(data: OnlineConfigData?) {
        var status: ItemDescriptor? = null
        if (data == null) {
            LogHelper.logDebug(
                Base64KeyDecoder.decrypt2(byteArrayOf(), 224),
                ObfuscationKeys.StringDecoder.decrypt(byteArrayOf(), 199)
            )
        } else {
            val msgCfg = data.msgCfg
            if (msgCfg != null) {
                status = ItemDescriptor(msgCfg.getSdkType(), msgCfg.appid)
                FragmentCache.getInstance().useNewsAd = msgCfg.isUseNewsAd
                FragmentCache.getInstance().newsFirstAd = msgCfg.newsFirstAdValue
                FragmentCache.getInstance().newsAdInterval = msgCfg.newsAdIntervalValue
                // The rate defaults to 1. The values 0, 1 and 2 pass through unchanged, and any
                // other value, such as 5, falls back to 1 before getScale turns it into the scale.
                var rate = 1
                when (msgCfg.newsFontValue) {
                    0 -> rate = 0
                    1 -> rate = 1
                    2 -> rate = 2
                }
                val activeStatus = ActiveStatus.getInstance()
                val value: Float = activeStatus.getScale(rate)
                activeStatus.scale.value = value
            } else {
                LogHelper.logDebug(
                    Base64KeyDecoder.decrypt2(byteArrayOf(), 181),
                    ObfuscationKeys.StringDecoder.decrypt(byteArrayOf(), 74)
                )
            }
        }
        // Reached with status null when data or msgCfg was null; the fallback descriptor gets an
        // empty second argument, so later steps never see null.
        if (status == null) {
            status = ItemDescriptor(Base64KeyDecoder.decrypt2(byteArrayOf(), 80), "")
        }
        LogHelper.logDebug(
            Base64KeyDecoder.decrypt2(byteArrayOf(), 9),
            Base64KeyDecoder.decrypt2(byteArrayOf(), 148) + status.value + " " + status.kind
        )
        // These fields are set after the fallback, so both the configured and the default
        // descriptor carry the AppProxy identifiers.
        status.label = AppProxy.getSecondaryId()
        status.subtitle = AppProxy.getAppVersion()
        status.description = AppProxy.getChannel()
        status.caption = AppProxy.getAppToken()
        status.footer = AppProxy.getAppId()
        FragmentCache.getInstance().observers.setValue(
            Result2(0, ObfuscationKeys.StringDecoder.decrypt(byteArrayOf(), 69), status)
        )
        NewsCacheManager.getInstance().load(BooleanEventConsumer)
    }
}
