/*
 * Reacts to a tapped entry. If the entry has a non-zero count or a non-empty value, it clears
 * both, saves the held item list with a timestamp through the host store, and posts the entry's
 * position. Then it branches on the entry's type. Types 0 to 3 drop an event and check an online
 * ad-config flag, then either broadcast, open a routed page, or show a toast. Types 4 and 5 send
 * event parameters and open a route. statusData logs each ad status it receives.
 */
package app.ad.status.action

import app.util.codec.StringDecoder
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.base.mvvm.UiEventViewModel
import app.ui.toast.ToastUtils
import app.screen.model.ValueConsumer
import app.network.throttle.Router
import app.util.log3.Logger
import app.wechat.model.ContentItem
import app.wechat.model.ItemBatch
import app.store.StoreProvider
import app.analytics.throttle.EventDispatcher
import app.online.config.SessionManager
import app.online.config.onlineConfig
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder as EventParamsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.h5.H5Play
import java.util.Date

/**
 * host's store saves the item batch whenever an entry is reset while items is non-null.
 */
class AdActionHandler(val host: StoreProvider) : UiEventViewModel() {

    companion object {
        /**
         * An entry counts as reset when its count equals NONE and its value is empty.
         */
        const val NONE = 0

        init {
            // Decoded once when the class loads; the result is not kept
            Base64KeyDecoder.decode(byteArrayOf(), 102)
        }
    }

    // Items saved again whenever an entry's state is reset
    var items: List<ContentItem>? = null
    val listData = MutableLiveData<List<Any>>()
    /**
     * Posted only when an entry was actually reset, so observers refresh just that position.
     * Setting value must happen on the main thread.
     */
    val positionData = MutableLiveData<Int>()

    fun handleAction(context: Context, position: Int, item: ContentItem) {
        // Either field alone triggers the reset. For example, count 2 with an empty value still
        // resets. Count 0 with an empty value skips the save and post, but the type branch below
        // still runs.
        if (item.count != NONE || item.value.isNotEmpty()) {
            item.value = ""
            item.count = NONE
            // With items null nothing is saved, yet the position is still posted.
            items?.let {
                // Date().time stamps the batch in epoch milliseconds.
                host.store.value.save(ItemBatch(it, Date().time))
            }
            positionData.value = position
        }

        // A type outside 0 to 5 gets no action beyond the reset above.
        when (item.type) {
            0 -> {
                EventDispatcher.dropEvent(Base64KeyDecoder.decode(byteArrayOf(), 140))
                // The safe-call chain gives null when the config or adConfig is absent. The ==
                // true check treats null as false, so the toast is shown.
                val enabled = SessionManager.sessionStore.onlineConfig?.adConfig?.isDefaultActionEnabled()
                if (enabled == true) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(Base64KeyDecoder.decode(byteArrayOf(), 113)))
                } else {
                    ToastUtils.show(Base64KeyDecoder.decode(byteArrayOf(), 64))
                }
            }
            1 -> {
                EventDispatcher.dropEvent(StringDecoder.decode(byteArrayOf(), 147))
                val roll = SessionManager.sessionStore.onlineConfig?.adConfig?.isLotteryBlank()
                if (roll == true) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 74)))
                } else {
                    ToastUtils.show(StringDecoder.decode(byteArrayOf(), 146))
                }
            }
            2 -> {
                EventDispatcher.dropEvent(StringDecoder.decode(byteArrayOf(), 204))
                val sola = SessionManager.sessionStore.onlineConfig?.adConfig?.isSourceIdBlank()
                if (sola == true) {
                    // navigation() returns an untyped result. canPlay runs only when that result
                    // is an H5Play; otherwise nothing happens.
                    ARouter.getInstance().build(Base64KeyDecoder.decode(byteArrayOf(), 240)).navigation().run {
                        if (this is H5Play) canPlay(context)
                    }
                } else {
                    ToastUtils.show(Base64KeyDecoder.decode(byteArrayOf(), 66))
                }
            }
            3 -> {
                EventDispatcher.dropEvent(StringDecoder.decode(byteArrayOf(), 105))
                val googleId = SessionManager.sessionStore.onlineConfig?.adConfig?.isGoogleIdBlank()
                if (googleId == true) {
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(Intent(Base64KeyDecoder.decode(byteArrayOf(), 11)))
                } else {
                    ToastUtils.show(Base64KeyDecoder.decode(byteArrayOf(), 196))
                }
            }
            4 -> {
                val name = Base64KeyDecoder.decode(byteArrayOf(), 175)
                // The event name is used twice: to build the params, then again stored under a
                // second key.
                val params = EventParamsHelper.buildParams(byteArrayOf(), 207, name)
                params.put(Base64KeyDecoder.decode(byteArrayOf(), 125), name)
                EventParamsHelper.sendParams(byteArrayOf(), 15, EventDispatcher, params)
                // Unlike types 0 to 3, no config flag is checked here; the route always opens
                // after the params are sent.
                Router.openRouteWithArg(
                    context,
                    Base64KeyDecoder.decode(byteArrayOf(), 212),
                    Base64KeyDecoder.decode(byteArrayOf(), 24)
                )
            }

            5 -> {
                val name = StringDecoder.decode(byteArrayOf(), 153)
                val params = EventParamsHelper.buildParams(byteArrayOf(), 133, name)
                params.put(StringDecoder.decode(byteArrayOf(), 143), name)
                EventParamsHelper.sendParams(byteArrayOf(), 175, EventDispatcher, params)
                Router.openRouteWithArg(
                    context,
                    Base64KeyDecoder.decode(byteArrayOf(), 224),
                    Base64KeyDecoder.decode(byteArrayOf(), 14)
                )
            }
        }
    }

    /**
     * Every status, null included, is logged.
     */
    val statusData: ValueConsumer<AdStatus?> = object : ValueConsumer<AdStatus?> {
        override fun accept(value: AdStatus?) {
            Logger.log(
                StringDecoder.decode(byteArrayOf(), 121),
                StringDecoder.decode(byteArrayOf(), 139) + value
            )
            // ordinal depends on the declaration order of AdStatus, so reordering its constants
            // changes which status drops this event.
            if (value != null && value.ordinal == 3) {
                EventDispatcher.dropEvent(StringDecoder.decode(byteArrayOf(), 185))
            }
        }
    }
}
