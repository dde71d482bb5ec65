/*
 * Pager callback that stores the newly selected page position on the host, then starts its preview
 * job.
 */
package app.gallery.ui

import androidx.viewpager2.widget.ViewPager2
import app.gallery.preview.PreviewActivity

class PagerPageListener(private val host: PreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        host.currentPosition = position
        host.launchPreviewJob()
    }
}
