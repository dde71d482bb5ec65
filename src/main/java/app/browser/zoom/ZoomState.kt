package app.browser.zoom

import app.livedata.GoldLiveData
import androidx.lifecycle.LiveData
import app.router.storage.KeyValueStore
import androidx.lifecycle.Transformations
import app.util.codec.StringDecoder

class ZoomState {
    val zoomLevel = GoldLiveData<Int>()
    private val zoomScales: LiveData<Float> by lazy { Transformations.map(zoomLevel, ZoomScaleMapper(this)) }

    init {
        // Stored levels outside 1..3 fall back to level 2
        zoomLevel.setValue(KeyValueStore.instance.readCount().takeIf { it in 1..3 } ?: 2)
    }

    fun getZoomScale(): LiveData<Float> = zoomScales

    /** The text-size chooser's names: its seek-bar positions 0..2 are the levels 1..3. */
    val scaleState: ZoomState
        get() = this

    fun currentLevel(): Int = (zoomLevel.value ?: 2) - 1

    fun scaleFor(position: Int): Float = position + 1f

    /** Sets the level and stores it where the next start reads it. */
    fun update(level: Float) {
        zoomLevel.setValue(level.toInt())
        KeyValueStore.instance.writeCount(level.toInt())
    }

    companion object Factory {
        private val sharedZoomState by lazy { ZoomState() }

        init {
            StringDecoder.decode(byteArrayOf(), 103)
        }

        fun getInstance(): ZoomState = sharedZoomState
    }
}
