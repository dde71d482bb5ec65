/*
 * Scans for items, keeps them with a running total, and turns that total into a highlighted title
 * and body for a popup message. execute must run first, because it refills items and totalSize,
 * and isAvailable, the text builders and the first option all read them. Of the three options in
 * the group, only the first acts on the stored items.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.cache.store.ChatMessage
import app.cache.store.ItemGroup
import app.cache.store.NamedPredicate
import app.news.NewsPopupBase
import cn.wpandroideb.lictsalloy.vs.R.drawable as NewsPopupIds
import app.files.recent.source.RecentFilesSource
import app.media.scan.SinglePackageScanWorker
import app.screen.model.MenuItem
import app.util.FileUtils
import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.text.SpanUtils
import app.util.codec.StringDecoder as Base64KeyDecoder
import kotlinx.coroutines.delay

/**
 * News popup that sums the sizes of the scanned items and offers options to clean them.
 */
class JunkCleanTask : NewsPopupBase() {

    companion object {
        // Runs once when the class is loaded
        init {
            ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 22)
        }
    }

    /**
     * Built lazily, so the worker is created on the first execute or cleaning call, not when the
     * popup is constructed.
     */
    private val scanner: RecentFilesSource by lazy { 
        SinglePackageScanWorker(
            ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(),229),
            Base64KeyDecoder.decrypt2(byteArrayOf(),168)
        ) 
    }
    val items = mutableListOf<MenuItem>()
    var totalSize = 0L

    override fun isAvailable(input: Any?): Boolean {
        // Reads the total from the last execute. Before any scan it is 0, so the popup stays
        // unavailable until a scan totals more than 20,971,520.
        return totalSize > 20 * 1024 * 1024 // 20 MB
    }
    override fun getIconRes(): Int = NewsPopupIds.news_icon_pop_qq

    override suspend fun execute(input: Any?): Boolean {
        return try {
            // Clearing first keeps repeated runs from counting the same items twice.
            items.clear()
            totalSize = 0L

            scanner.queryRecent { item ->
                items.add(item)
                // The total grows by each item's id, so ids 15,000,000 and 8,000,000 give
                // 23,000,000, which passes isAvailable.
                totalSize += item.id
            }

            message.jumpText = buildTitle()
            message.lastMsg = buildBody()

            true
        } catch (e: Exception) {
            false
        }
    }

    fun buildTitle(): CharSequence {
        // Number and unit are joined so that highlight can find this exact text in the finished
        // string.
        val sizeText = FileUtils.formatSize(totalSize) + FileUtils.formatUnit(totalSize)
        val builder = StringBuilder()
        SpanUtils.buildTitle(byteArrayOf(), 89, builder, sizeText)
        return SpanUtils.highlight(
            SpanUtils.finishTitle(byteArrayOf(), 115, builder),
            Color.parseColor(Base64KeyDecoder.decrypt2(byteArrayOf(),232)),
            sizeText
        )
    }

    fun buildBody(): CharSequence {
        val sizeText = FileUtils.formatSize(totalSize) + FileUtils.formatUnit(totalSize)
        val builder = StringBuilder()
        SpanUtils.buildText(byteArrayOf(), 18, builder, sizeText)
        return SpanUtils.highlight(
            SpanUtils.finishText(byteArrayOf(), 217, builder),
            Color.parseColor(Base64KeyDecoder.decrypt2(byteArrayOf(),39)),
            sizeText
        )
    }

    override fun createMessage(): ChatMessage {
        return ChatMessage(
            1,
            Base64KeyDecoder.decrypt2(byteArrayOf(),141), ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(),105), "",
            ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(),219), buildTitle(), Base64KeyDecoder.decrypt2(byteArrayOf(),103), Base64KeyDecoder.decrypt2(byteArrayOf(),121), buildBody(),false
        ).apply {
            position = 19
            jumpVal = ""
        }
    }

    override fun createGroup(): ItemGroup {
        val options = mutableListOf<NamedPredicate>()
        options.add(NamedPredicate(Base64KeyDecoder.decrypt2(byteArrayOf(),193)) {
            // items is not cleared here, so the list stays as scanned while totalSize drops by
            // each id.
            items.forEach { scanner.canDelete(it); totalSize -= it.id }
            delay(700L)
            true
        })
        // This option and the next only wait 700 ms and report success, leaving items and
        // totalSize unchanged.
        options.add(NamedPredicate(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(),208)) { delay(700L); true })
        options.add(NamedPredicate(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(),113)) { delay(700L); true })

        return ItemGroup(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(),18), "", options)
    }
}
