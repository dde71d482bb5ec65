/*
 * Loads one slot by starting a timer, reporting LOAD_START and enqueuing itself on the shared
 * AdRequestQueue. Results come back through notifyStatus, which turns LOAD_SUCCESS or LOAD_FAILED
 * into one outcome for the callback: success if an ad is already bound or LoadedAdPool has one
 * cached for the slot, otherwise ERROR. Every ad bound here gets lock status 1.
 */
package app.ad.loader

import ad.loader.AdRequestQueue
import app.core.log.Logs
import ad.source.request.AdRequest
import ad.source.request.AdSourceInfo
import app.ad.core.impl.loader.task.LoadedAdPool
import app.ad.core.listener.click.AdLoader
import app.screen.model.PairConsumer
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.text.SpanUtils
import com.vellafen.apiimpl.ad.entity.AdStatus
import app.util.codec.StringDecoder as StringCipher

class AdLoadTask(
    override val adContext: AdRequest,
    override val slot: AdSourceInfo,
    val callback: PairConsumer<AdStatus, String>,
) : AbstractAdLoader(adContext, slot) {
    private val logTag = SpanUtils.appendWithSuffix(
        StringBuilder().append(StringCipher.decode(byteArrayOf(), 22)),
        slot.slotName,
        ']'
    )
    override val priority: Int get() = adContext.priority

    override fun bindAd(nativeAd: AdLoader?) {
        super.bindAd(nativeAd)
        // Requires a non-null ad with a non-null adParam; lock status is set after the base bind.
        nativeAd!!.adParam!!.setLockStatus(1)
    }

    override val loadOrder: Int get() = adContext.loadOrder

    override fun load() {
        // The timer starts before enqueueing, so the timeout also covers time spent waiting in the
        // queue.
        startTimer(adContext.timeout)
        notifyStatus2(AdStatus.LOAD_START)

        AdRequestQueue.instance.enqueue(this)
    }

    override fun release() {
        super.release()
        cancelTimer()
        // The task is removed from both places because it may still be pending or already in the
        // loader queue for the slot's adId.
        AdRequestQueue.instance.let {
            //1.移除等待组
            it.pending.items.remove(this)
            //2.移除请求组
            it.loaders[slot.adId]?.adQueue?.items?.remove(this)
        }
    }

    override fun notifyStatus(status: AdStatus, statusMsg: String) {
        Logs.i(
            logTag,
            SpanUtils.appendDecryptedWith(
                byteArrayOf(), 28,
                StringBuilder().append(StringDecryptorRoot.decrypt(byteArrayOf(), 182)).append(status),
                statusMsg
            )
        )
        when (status) {
            AdStatus.LOAD_SUCCESS, AdStatus.LOAD_FAILED -> {
                var msg = ""
                var result = false

                // With no ad bound, a cached ad from the pool counts as success. Example:
                // LOAD_FAILED with a cached ad gives LOAD_SUCCESS and an empty message; with
                // nothing cached, LOAD_SUCCESS gives ERROR with an empty message, and LOAD_FAILED
                // gives ERROR with a message holding the slot name.
                if (this.currentAd == null) {
                    LoadedAdPool.getInstance().getCachedAd(slot)?.let { wrapper ->
                        super.bindAd(wrapper)
                        // super.bindAd skips this class's override, so lock status 1 is set here.
                        wrapper.adParam!!.setLockStatus(1)
                        result = true

                    } ?: let {
                        if (status == AdStatus.LOAD_FAILED) {
                            msg = SpanUtils.appendDecoded(
                                byteArrayOf(), 176,
                                StringBuilder().append(StringDecryptorRoot.decrypt(byteArrayOf(), 180))
                                    .append(slot.slotName)
                            )
                        }
                    }
                } else {
                    result = true
                }
                Logs.i(
                    logTag,
                    SpanUtils.appendDecryptedWith(
                        byteArrayOf(), 200,
                        StringBuilder().append(StringDecryptorRoot.decrypt(byteArrayOf(), 243)).append(result),
                        msg
                    )
                )
                // statusMsg from the incoming event is not passed on in this branch; only msg is.
                if (result) {
                    callback.accept(AdStatus.LOAD_SUCCESS, msg)
                } else {
                    callback.accept(AdStatus.ERROR, msg)
                }
            }

            else -> {
                // Every other status goes to the callback unchanged.
                callback.accept(status, statusMsg)
            }
        }
    }
}
