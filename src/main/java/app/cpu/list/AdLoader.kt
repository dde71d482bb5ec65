package app.cpu.list

import android.content.Context
import app.feed.list.ui.ApiHolder

class AdLoader(
    placeId: String,
    context: Context,
    adSlot: String,
) : AbstractCpuFeed(placeId, context, adSlot) {

    /**
     * Provider that serves the plain feed list.
     */
    val provider: ApiHolder.CpuFeedProvider = CpuListLoader()
}
