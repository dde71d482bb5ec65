/*
 * Implements ItemBinder with most callbacks left empty. bindItem passes the holder and a string
 * from Base64KeyDecoder.decrypt2 to EventLogger.logEvent, and applyItem asks EventLogger for a
 * dialog. prepareItem and loadItem each rebuild a string from bytes and report it to
 * EventDispatcher.onEventDropped. No state is held, so call order does not matter.
 */
package app.analytics.tracking

import android.content.Context
import app.analytics.throttle.EventDispatcher
import ad.source.request.AdRequest
import app.feed.item.ItemBinder
import app.feed.item.FeedItem
import app.util.codec.StringDecoder as Base64KeyDecoder

class StartupInitializer : ItemBinder {
    override fun hideOverlay(context: Context, request: AdRequest) {}
    override fun refresh() {}
    override fun onCreate() {}
    override fun onResume() {}

    override fun onDestroy() {}
    override fun bindItem(
        context: Context,
        holder: FeedItem
    ) {
        EventLogger.logEvent(
            holder,
            Base64KeyDecoder.decrypt2(byteArrayOf(), 27)
        )
    }

    override fun setOverlayEnabled(enabled: Boolean) {}
    override fun showOverlay(
        context: Context,
        param: AdRequest
    ) {}
    override fun applyItem(
        context: Context,
        holder: FeedItem
    ) {
        EventLogger.showDialog(context)
    }

    override fun prepareItem(
        context: Context,
        param: AdRequest
    ) {
        val bytes = byteArrayOf()
        // Undo the chained XOR encoding of the string
        for (i in bytes.size - 1 downTo 1) {
            // The loop walks downward so that byte i is XORed with byte i-1 while that byte is
            // still encoded; going upward would combine it with an already restored value.
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // Byte 0 has no predecessor, so a fixed constant takes its place; the guard keeps a
        // zero-length array from indexing out of range.
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 159).toByte()
        EventDispatcher.onEventDropped(String(bytes, Charsets.UTF_8))
    }

    fun loadItem(
        context: Context,
        param: AdRequest
    ) {
        val bytes = byteArrayOf()
        // Undo the chained XOR encoding of the string
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        // Same reversal as prepareItem; only the constant applied to byte 0 differs.
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 22).toByte()
        EventDispatcher.onEventDropped(String(bytes, Charsets.UTF_8))
    }
}
