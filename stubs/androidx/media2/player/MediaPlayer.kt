package androidx.media2.player

import android.content.Context
import androidx.concurrent.futures.ResolvableFuture
import androidx.media2.common.UriMediaItem
import com.google.common.util.concurrent.ListenableFuture

/** Stand-in for media2's MediaPlayer, handing on to Android's own MediaPlayer. */
class MediaPlayer(private val context: Context) {
    val player = android.media.MediaPlayer()

    fun setMediaItem(item: UriMediaItem) {
        player.setDataSource(context, item.uri)
    }

    /**
     * Its future holds Unit, unlike media2's, which yields a PlayerResult.
     */
    fun prepare(): ListenableFuture<Unit> {
        val future = ResolvableFuture.create<Unit>()
        player.setOnPreparedListener { future.set(Unit) }
        player.setOnErrorListener { _, what, _ -> future.setException(IllegalStateException("error $what")); true }
        player.prepareAsync()
        return future
    }

    fun play() = player.start()

    fun close() = player.release()
}
