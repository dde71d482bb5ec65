/*
 * Keeps PreviewActivity's pages in step with observed data. Each emission replaces host.items and
 * points the pager adapter at it. If the current mediaItem is still in the list, the pager jumps
 * to its index without animation and launches its preview job. Only the first match counts.
 */
package app.gallery.ui

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.data.model3.Page
import app.gallery.preview.PreviewActivity

class PagesObserver <T> (private val host: PreviewActivity): Observer<List<Page>> {
    override fun onChanged(data: List<Page>) {
        if (data.isEmpty()) host.finish()
        host.items.clear()
        host.items.addAll(data)
        host.pagerAdapter.items = host.items
        for ((index, item) in host.items.withIndex()) {
            if (host.mediaItem == item) {
                host.currentPosition = index
                val pager: ViewPager2 = host.viewBinding.preview
                pager.setCurrentItem(host.currentPosition, false)
                host.launchPreviewJob()
                break
            }
        }
        host.pagerAdapter.notifyDataSetChanged()
    }
}
