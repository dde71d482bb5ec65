/*
 * Checks that a queued ad request whose status listener throws does not stall the shared
 * AdRequestQueue. Request records each status it is told and, when failOnEnd is set, throws on any
 * status after LOAD_START. The test enqueues such a request, swallows what it throws, then expects
 * a second request to reach LOAD_START and then LOADING.
 */
package ad.loader

import ad.source.request.AdSourceInfo
import app.ad.core.listener.click.AdLoader
import app.ad.loader.AdLoadCallback
import com.vellafen.apiimpl.ad.entity.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRequestQueueTest {

    private class Request(id: String, val failOnEnd: Boolean) : AdLoadCallback {
        val statuses = mutableListOf<AdStatus>()
        override val adSlot = AdSourceInfo(id, "", "pos_$id")
        override val priority = 0
        override val loadOrder = 0
        override fun bindAd(nativeAd: AdLoader?) {}
        override fun load() {}
        override fun notifyStatus2(status: AdStatus, statusMsg: String) {
            statuses += status
            // check throws IllegalStateException; with failOnEnd set, LOAD_START passes and
            // LOADING, for example, throws.
            check(!(failOnEnd && status != AdStatus.LOAD_START)) { "listener failed" }
        }
    }

    @Test
    fun aRequestWhoseListenerThrowsLeavesLaterRequestsLoading() {
        runCatching { AdRequestQueue.instance.enqueue(Request("first", true)) }
        val next = Request("next", false)
        AdRequestQueue.instance.enqueue(next)
        // the next request is taken from the queue and loads, not left waiting
        assertEquals(listOf(AdStatus.LOAD_START, AdStatus.LOADING), next.statuses)
    }
}
