/*
 * Records which of two ViewPager pages is showing by setting the activity's pageType to one
 * decoded value for position 0 and another for every other position; the scroll callbacks do
 * nothing.
 */
package app.gallery.ui

import androidx.viewpager.widget.ViewPager
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.recycled.RecycledGalleryActivity

class PagerPageListener2(private val listener: RecycledGalleryActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        listener.pageType = if(position == 0) {
            Base64KeyDecoder.decrypt2(byteArrayOf(), 0x5c)
        } else {
            Base64KeyDecoder.decrypt2(byteArrayOf(), 0x1a)
        }
    }
}
