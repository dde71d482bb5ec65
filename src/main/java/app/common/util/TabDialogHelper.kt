/*
 * Builds the parts of a tabbed settings UI and a confirmation dialog. Tab-item lists are made
 * first and then wrapped by createTab into a TxTab with a title. The option getters supply fixed
 * integer choices. showConfirmDialog builds styled message text and shows it through
 * NormalDialogFragment on the given activity.
 */
package app.common.util

import app.util.codec.StringDecoder as ObfuscationKeys
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import app.config.model2.TaggedSetting
import app.di.AppGraph
import app.screen.model.MediaItem
import app.util.codec.StringDecoder as StringDecryptorRoot
import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment

/**
 * Helper class for TabDialog setup and display
 */
class TabDialogHelper {

    /**
     * Order matters: the first entry is flagged true and the second false. Each title is a decoded
     * string, and each callback is attached unchanged.
     */
    fun buildTabItems(onFirstTabClick: () -> Unit, onSecondTabClick: () -> Unit): List<TaggedSetting> {
        val items = mutableListOf<TaggedSetting>()
        items.add(TaggedSetting(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 230), true, onFirstTabClick))
        items.add(TaggedSetting(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 105), false, onSecondTabClick))
        return items
    }

    fun getSpacingOptions(): ArrayList<Int> {
        // Each getter builds a new mutable list on every call, so a caller may change it without
        // affecting later calls.
        return arrayListOf(4, 8)
    }

    fun getSizeOptions(): ArrayList<Int> {
        // These are six powers of two, from 16 to 512.
        return arrayListOf(16, 32, 64, 128, 256, 512)
    }

    fun getIndexOptions(): ArrayList<Int> {
        return arrayListOf(1, 2)
    }

    /**
     * This has the same shape as buildTabItems, true then false, but with different decoded
     * titles.
     */
    fun buildSecondaryTabItems(onFirstTabClick: () -> Unit, onSecondTabClick: () -> Unit): List<TaggedSetting> {
        val items = mutableListOf<TaggedSetting>()
        items.add(TaggedSetting(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 124), true, onFirstTabClick))
        items.add(TaggedSetting(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 142), false, onSecondTabClick))
        return items
    }

    fun createTab(title: String, items: List<TaggedSetting>): TxTab {
        // The tab is built on the application from AppGraph, so the graph must be initialised
        // before this runs.
        val tab = TxTab(AppGraph.baseAppComponent.application())
        tab.setupWithTabLayout(TxTab.TabItem(title, items))
        return tab
    }

    fun showConfirmDialog(
        activity: FragmentActivity,
        selectList: List<MediaItem>,
        failedCallback: () -> Unit,
        sureCallback: () -> Unit,
        filesOrPhotos: String
    ) {
        // The message joins three parts in order: a plain decoded prefix, the count with
        // filesOrPhotos in one color, and a decoded suffix in a second color.
        val content = SpannableStringBuilder()
            .run {
                append(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 119))
                append(SpannableStringBuilder().apply {
                    // No separator is added, so 3 items with a label give "3" directly followed by
                    // that label.
                    append(selectList.size.toString() + filesOrPhotos)
                    setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 19))
                        ), 0, this.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                })
                append(SpannableStringBuilder().apply {
                    append(ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 122))
                    setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 136))
                        ), 0, this.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                })
            }
        // A decoded string and the styled content come first, then two more decoded strings, then
        // failedCallback before sureCallback, in the order the DialogBean constructor takes them.
        val bean = NormalDialogFragment.DialogBean(
            StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 94),
            content,
            ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 39),
            ObfuscationKeys.StringDecoder.StringDecoder.decode(byteArrayOf(), 196),
            failedCallback,
            sureCallback
        )

        val dialog = NormalDialogFragment.newInstance(bean)
        // show commits a fragment transaction on the activity's supportFragmentManager under a
        // decoded tag. It must run while the activity can still commit one.
        dialog.show(activity.supportFragmentManager, StringDecryptorRoot.StringDecoder.Base64KeyDecoder.decrypt2(byteArrayOf(), 126))
    }
}
