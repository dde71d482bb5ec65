/*
 * Builds a popup that reports the combined size of entries found by a scan worker and offers a
 * three-step cleanup. runCleanup should run first: it refills cacheItems and totalBytes from
 * cacheStatsLazy, then rebuilds the popup's note and label. needsCleanup and both message builders
 * read totalBytes. The first action in createActions calls canDelete on each stored entry and
 * lowers totalBytes; the other two actions only wait.
 */
package app.news.popup

import android.graphics.Color
import android.text.SpannableString
import app.cache.store.ItemGroup
import app.cache.store.NamedPredicate
import app.cache.store.PopupItem
import app.files.recent.source.RecentFilesSource
import app.media.scan.SinglePackageScanWorker
import app.news.NewsPopupBase
import cn.wpandroideb.lictsalloy.vs.R.drawable as NewsPopupIds
import app.screen.model.MenuItem
import app.util.codec.StringDecoder as ObfuscationKeys
import app.util.codec.StringDecoder as StringDecryptorRoot
import app.util.FileUtils
import app.util.text.SpanUtils
import kotlinx.coroutines.delay

class CacheCleanTask : NewsPopupBase() {

    /**
     * Sum of each collected entry's id. The first action lowers it again.
     */
    var totalBytes: Long = 0L
    /**
     * Created on first use; the same worker then serves queryRecent in runCleanup and canDelete in
     * the first action.
     */
    val cacheStatsLazy: Lazy<RecentFilesSource> = lazy {
        SinglePackageScanWorker(
            StringDecryptorRoot.decrypt(byteArrayOf(), 233),
            ObfuscationKeys.decode(byteArrayOf(), 116)
        )
    }
    /**
     * Entries from the latest runCleanup query, walked by the first action.
     */
    val cacheItems = ArrayList<MenuItem>()

    companion object {
        // Runs once when the class is loaded.
        init {
            ObfuscationKeys.decode(byteArrayOf(), 113)
        }
    }

    // Shown only once the collected size exceeds 20 MiB.
    override fun needsCleanup(item: Any?): Boolean {
        // The limit is 20 × 1024 × 1024. A total of exactly 20971520 returns false; 20971521
        // returns true.
        return totalBytes > 20971520L
    }

    override fun getIconResId(): Int = NewsPopupIds.news_icon_pop_wechat

    override suspend fun runCleanup(item: Any?): Boolean {
        return try {
            // Resetting both first keeps repeated runs from counting entries twice.
            cacheItems.clear()
            totalBytes = 0L
            cacheStatsLazy.value.queryRecent { entry ->
                cacheItems.add(entry)
                // The entry's id is treated as its byte size here.
                totalBytes += entry.id
            }
            // Built only after the query finishes, so both texts show the new total.
            popup().note = buildTitleMessage()
            popup().label = buildSizeMessage()
            true
        } catch (e: Exception) {
            // Any exception gives false, and cacheItems and totalBytes may then hold a partial
            // scan.
            false
        }
    }

    fun buildSizeMessage(): CharSequence {
        // Number and unit are joined with no separator, and this exact text is later searched for
        // in content.
        val formatted = FileUtils.formatSizeNumber(totalBytes) + FileUtils.formatSizeUnit(totalBytes)
        val builder = StringBuilder()
        SpanUtils.appendDecoded(byteArrayOf(), 166, builder, formatted)
        val content = SpanUtils.endDecoded(byteArrayOf(), 245, builder)
        val color = Color.parseColor(StringDecryptorRoot.decrypt(byteArrayOf(), 128))
        val keys = arrayOf<String?>(formatted)
        val spannable = SpannableString(content)
        // A parsed colour of 0 skips styling entirely, returning plain text.
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    // Only the first occurrence is styled; if the text is absent, the span is
                    // returned unstyled.
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return spannable
                    }
                    // Colour and bold the key, span flags 33 = exclusive/exclusive.
                    SpanUtils.setForegroundSpan(color, spannable, start, key.length + start, 33)
                    SpanUtils.setStyleSpan(1, spannable, start, key.length + start, 33)
                }
            }
        }
        return spannable
    }

    fun buildTitleMessage(): CharSequence {
        // Same steps as buildSizeMessage, but with different SpanUtils helpers and colour.
        val totalFormatted = FileUtils.formatSizeNumber(totalBytes) + FileUtils.formatSizeUnit(totalBytes)
        val builder = StringBuilder()
        SpanUtils.appendDecodedText(byteArrayOf(), 74, builder, totalFormatted)
        val content = SpanUtils.endDecodedText(byteArrayOf(), 134, builder)
        val color = Color.parseColor(StringDecryptorRoot.decrypt(byteArrayOf(), 168))
        val keys = arrayOf<String?>(totalFormatted)
        val spannable = SpannableString(content)
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return spannable
                    }
                    // Colour and bold the key, span flags 33 = exclusive/exclusive.
                    SpanUtils.setForegroundSpan(color, spannable, start, key.length + start, 33)
                    SpanUtils.setStyleSpan(1, spannable, start, key.length + start, 33)
                }
            }
        }
        return spannable
    }

    override fun createPopupItem(): PopupItem {
        // note and label use totalBytes at call time, so before runCleanup they show 0 or the last
        // total.
        val popup = PopupItem(
            id = 1,
            title = StringDecryptorRoot.decrypt(byteArrayOf(), 187),
            priority = ObfuscationKeys.decode(byteArrayOf(), 92),
            desc = "",
            subtitle = StringDecryptorRoot.decrypt(byteArrayOf(), 241),
            note = buildTitleMessage(),
            name = StringDecryptorRoot.decrypt(byteArrayOf(), 43),
            tag = ObfuscationKeys.decode(byteArrayOf(), 59),
            label = buildSizeMessage()
        )
        popup.position = 11
        // Overwrites the tag passed to the constructor.
        popup.tag = ""
        return popup
    }

    override fun createActions(): ItemGroup {
        // The order sets the step sequence. Only the first step removes entries; each step takes
        // at least 700 ms.
        val actions = arrayListOf(
            NamedPredicate(
                name = ObfuscationKeys.decode(byteArrayOf(), 185),
                condition = {
                    cacheItems.forEach { entry ->
                        cacheStatsLazy.value.canDelete(entry)
                        // The subtraction runs whatever canDelete returns. cacheItems is not
                        // cleared, so a second run subtracts the same ids again.
                        totalBytes -= entry.id
                    }
                    delay(700L)
                    true
                }
            ),
            NamedPredicate(
                name = StringDecryptorRoot.decrypt(byteArrayOf(), 223),
                condition = {
                    delay(700L)
                    true
                }
            ),
            NamedPredicate(
                name = ObfuscationKeys.decode(byteArrayOf(), 135),
                condition = {
                    delay(700L)
                    true
                }
            )
        )
        // Wraps the three steps with an empty label.
        return ItemGroup(
            category = StringDecryptorRoot.decrypt(byteArrayOf(), 188),
            label = "",
            items = actions
        )
    }
}
