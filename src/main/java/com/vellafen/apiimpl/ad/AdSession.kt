/*
 * show stores the host, releases any earlier load task and starts a new AdLoadTask whose listener
 * sends the SDK's statuses back to onStatus. onStatus maps each status through bizStatus and drops
 * the ones with no mapping. On load success it builds the ad's view with the current factory and
 * shows it before reporting. close releases the task and clears the host, so a later show starts a
 * fresh load.
 */
package com.vellafen.apiimpl.ad

import ad.source.request.AdRequest
import ad.source.request.AdSourceInfo
import app.ad.listener.click.AdViewHolder
import app.ad.loader.AdLoadTask
import app.ads.cache.holder.AdEntry
import app.screen.model.PairConsumer
import app.ad.impl.AdSessionListener
import app.screen.model.ValueConsumer
import app.ui.overlay.host.Presenter
import app.ui.overlay.host.ViewHost
import app.ui.overlay.render.ViewFactory
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.lang.ref.SoftReference
import com.vellafen.api.biz.ad.entity.ad.AdStatus as BizStatus

/**
 * One ad shown in a host: loads the placement's ad (from the loaded-ad pool or the SDK), puts
 * its view into the host once loaded, and tells each status to the consumer as the app's
 * [BizStatus].
 */
class AdSession(
    val request: AdRequest,
    val source: AdSourceInfo,
    val consumer: ValueConsumer<in AdEntry<AdRequest>?>,
) : Presenter {
    private var task: AdLoadTask? = null
    private var host: ViewHost? = null
    /**
     * Starts as the request's factory; the Presenter overload of show replaces it before loading.
     */
    private var factory: ViewFactory? = request.viewFactory

    fun show(viewHost: ViewHost, layoutId: Int) {
        host = viewHost
        // The old task is released before the new one starts, so two loads never run side by side.
        task?.release()
        @Suppress("UNCHECKED_CAST")
        task = AdLoadTask(request, source, AdSessionListener(this) as PairConsumer<AdStatus, String>)
            .also { it.load() }
    }

    override fun show(host: ViewHost, factory: ViewFactory): Boolean {
        this.factory = factory
        show(host, 0)
        // The load's outcome arrives later through the consumer, not through this return value.
        return true
    }

    override fun close() {
        task?.release()
        task = null
        host?.clearViews()
    }

    fun onStatus(status: AdStatus, message: String) {
        // NORMAL and LOAD_END map to null and return here with no report.
        var biz = bizStatus(status) ?: return
        var tag = message
        // Building the view throws through the non-null assertions if the task or its current ad
        // is missing. Any failure while building or showing turns the report into ERROR with the
        // exception's message, or an empty one.
        if (status == AdStatus.LOAD_SUCCESS) {
            try {
                // The holder keeps the host only through a soft reference.
                val holder = AdViewHolder().apply { adViewRef = SoftReference(host) }
                val view = task!!.currentAd!!.createView(source.key, holder, factory, task)
                holder.showView(view, source.key)
            } catch (e: Exception) {
                biz = BizStatus.ERROR
                tag = e.message ?: ""
            }
        }
        consumer.accept(AdEntry(request, biz, tag))
    }

    companion object {
        /** The app's status for the SDK's; null for the steps the app doesn't report. */
        @JvmStatic
        fun bizStatus(status: AdStatus): BizStatus? = when (status) {
            AdStatus.LOAD_START, AdStatus.LOADING -> BizStatus.LOADING
            AdStatus.LOAD_SUCCESS -> BizStatus.LOAD_SUCCESS
            AdStatus.SHOW_SUCCESS -> BizStatus.SHOW
            AdStatus.CLICK -> BizStatus.CLICK
            AdStatus.REWARD -> BizStatus.REWARD
            AdStatus.CLOSE -> BizStatus.CLOSE
            // The three failure states all report as ERROR. The when lists all twelve values with
            // no else, so a new SDK state will not compile until it is mapped here.
            AdStatus.ERROR, AdStatus.SHOW_FAILED, AdStatus.LOAD_FAILED -> BizStatus.ERROR
            AdStatus.NORMAL, AdStatus.LOAD_END -> null
        }
    }
}
