/*
 * Holds one shared, nullable MediaPlayer as a static field for all callers.
 */
package app.lottery.goldfly

import android.media.MediaPlayer

object SoundPlayer {
    @JvmField
    var mediaPlayer: MediaPlayer? = null
}
