package app.analytics.status

import androidx.lifecycle.MutableLiveData
import app.browser.zoom.ZoomScaleMapper
import app.browser.zoom.ZoomState

/**
 * The news text size the online config asks for: its font setting (0..2) read as the text-zoom
 * level one above it, and [scale], the text scale of that level.
 */
class ActiveStatus private constructor() {

    val scale = MutableLiveData<Float>()

    fun getScale(rate: Int): Float = ZoomScaleMapper(ZoomState.getInstance()).apply(rate + 1)

    companion object {
        private val status by lazy { ActiveStatus() }

        @JvmStatic
        fun getInstance(): ActiveStatus = status
    }
}
