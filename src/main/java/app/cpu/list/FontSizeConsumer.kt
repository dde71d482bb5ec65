/*
 * Consumer that sets the landing-page font size on the holder's CpuAdLoader from a stored count.
 */
package app.cpu.list

import io.reactivex.rxjava3.functions.Consumer
import android.view.View
import app.router.storage.KeyValueStore
import feed.cpu.loader.CpuAdLoader
import com.baidu.mobads.sdk.api.CpuLpFontSize

class FontSizeConsumer<T : Any>(private val holder: AbstractCpuFeed) : Consumer<T> {

    override fun accept(o: T) {
        // Throws ClassCastException for a non-View item; v is unused afterwards.
        val v = o as View
        val loader = holder.sessionLazy.value as CpuAdLoader
        val cnt: Int = KeyValueStore.instance.readCount()
        // Maps the stored font setting to the landing page font size
        val size = when (cnt) {
            // A count of 0 or above 3 falls back to EXTRA_LARGE, the same as 2.
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            3 -> CpuLpFontSize.XX_LARGE
            else -> CpuLpFontSize.EXTRA_LARGE
        }
        loader.fontSize = size
    }
}
