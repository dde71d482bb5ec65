/*
 * Refreshes the sort fragment after each observed change by copying the gallery model's children
 * into its documents. A null or empty list logs an event and shows only the empty view. Any other
 * list hides the empty view and shows the content and action views. Both branches then reapply the
 * sort mode for the first selected id.
 */
package app.clean.document.sort

import android.view.View
import androidx.lifecycle.Observer
import app.screen.model.MenuItem
import app.module.clean.databinding.AdConfigEntry
import app.track.EventReporter
import app.gallery.model.GalleryViewModel
import app.util.codec.StringDecoder as TextCipher

/**
 * ☆☆ 根据文档列表是否为空切换视图
 */
internal class CleanStateObserver(
    private val host: DocumentSortFragment
) : Observer<Any?> {

    override fun onChanged(state: Any?) {
        val newState = state as MenuItem?

        host.documents = (host.mModel as GalleryViewModel).model?.children

        if (host.documents.isNullOrEmpty()) {
            // 上报事件
            val category = TextCipher.decrypt(byteArrayOf(), 41)

            // The event label depends on the model count: 2 and 4 each pick their own decoded
            // label, and every other count shares a third. The category is the same in all three
            // cases.
            when ((host.mModel as GalleryViewModel).count) {
                2 -> {
                    TextCipher.decrypt(byteArrayOf(), 33)
                }
                4 -> {
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 0x08C)
                }
                else -> {
                    OOO0O00.oOOo00oO.o00Ooo0o.oo0OoOOo(byteArrayOf(), 0x02A)
                }
            }
                .let { label -> EventReporter.instance.logEvent(category, label) }

            (host.mBinding as AdConfigEntry).emptyView
                .apply {
                    visibility = View.VISIBLE
                }

            (host.mBinding as AdConfigEntry).contentView
                .apply {
                    visibility = View.GONE
                }

            (host.mBinding as AdConfigEntry).actionView
                .apply {
                    visibility = View.GONE
                }
        } else {
            (host.mBinding as AdConfigEntry).emptyView
                .apply {
                    visibility = View.GONE
                }

            (host.mBinding as AdConfigEntry).contentView
                .apply {
                    visibility = View.VISIBLE
                }

            (host.mBinding as AdConfigEntry).actionView
                .apply {
                    visibility = View.VISIBLE
                }
        }

        // Index 0 is read unconditionally, so selectedIds must hold at least one entry or this
        // throws.
        val selectedTabId = host.selectedIds[0]
        DocumentSortFragment.applySortMode(host, selectedTabId)
    }
}
