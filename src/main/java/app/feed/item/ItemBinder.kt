package app.feed.item

import ad.source.request.AdRequest
import android.content.Context

/**
 * Binds [FeedItem]s and ad requests in a [Context], with host lifecycle hooks.
 */
interface ItemBinder {

    fun refresh()

    fun bindItem(context: Context, item: FeedItem)

    fun showOverlay(context: Context, request: AdRequest)

    fun hideOverlay(context: Context, request: AdRequest)

    fun setOverlayEnabled(enabled: Boolean)

    fun onCreate()

    fun onDestroy()

    fun onResume()

    fun prepareItem(context: Context, request: AdRequest)

    fun applyItem(context: Context, item: FeedItem)
}
